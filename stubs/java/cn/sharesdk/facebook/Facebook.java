/*
 * Plain stand-in for ShareSDK's Facebook platform (the service can't be had here): only its name.
 */
package cn.sharesdk.facebook;

public final class Facebook {

    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
