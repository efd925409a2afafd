/*
 * Plain stand-in for ShareSDK's Wechat platform (the service can't be had here): only its name.
 */
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
