/*
 * Plain stand-in for ShareSDK's QQ platform (the service can't be had here): only its name.
 */
package cn.sharesdk.tencent.qq;

public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
