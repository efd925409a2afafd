/*
 * Plain stand-in for ShareSDK's PlatformDb (the service can't be reached here): a local identity,
 * one per platform on this device.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private final String name;

    PlatformDb(String name) {
        this.name = name;
    }

    public String getUserId() {
        return name + "_local";
    }

    public String getUserName() {
        return name + "用户";
    }

    public String getUserIcon() {
        return "";
    }
}
