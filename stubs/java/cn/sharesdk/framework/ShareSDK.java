/*
 * Plain stand-in for ShareSDK (QQ, WeChat and Facebook can't be reached here): hands out stand-in
 * platforms whose sign-in completes with a local identity.
 */
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
