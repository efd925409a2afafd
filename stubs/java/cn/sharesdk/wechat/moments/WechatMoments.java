/*
 * Plain stand-in for ShareSDK's WechatMoments platform (the service can't be had here): only its name.
 */
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
