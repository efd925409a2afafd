/*
 * Plain stand-in for ShareSDK's PlatformDb (the service can't be reached here): a local identity.
 * The user id is the platform name and an id made once per install and kept in SharedPreferences.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PlatformDb {

    private final String name;

    PlatformDb(String name) {
        this.name = name;
    }

    public String getUserId() {
        SharedPreferences prefs = app().getSharedPreferences("sharesdk_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).commit();
        }
        return name + "_" + id;
    }

    public String getUserName() {
        return name + "用户";
    }

    public String getUserIcon() {
        return "";
    }

    /**
     * The running application, as Android's ActivityThread knows it.
     */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
