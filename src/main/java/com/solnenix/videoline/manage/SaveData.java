/*
 * Stores the signed-in user as Gson JSON in the private "save_data" preferences and reads it back
 * on demand, with no copy held in memory. getId and getToken go through getUserInfo, so they
 * reflect the last saveData call. The same file also holds an install-link flag and the raw
 * configuration JSON that ConfigModel reads.
 */
package com.solnenix.videoline.manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.modle.UserModel;

/**
 * The signed-in user, kept in the app's preferences.
 */
public class SaveData {

    private static final String USER = "user_info";
    private static final String INSTALL_LINK = "install_link";

    /**
     * Created lazily on the first getInstance call. It holds no user state itself, since each
     * method fetches the preferences again.
     */
    private static SaveData instance;

    private SharedPreferences preferences() {
        return CuckooApplication.getInstances().getSharedPreferences("save_data", Context.MODE_PRIVATE);
    }

    public static SaveData getInstance() {
        if (instance == null) {
            instance = new SaveData();
        }
        return instance;
    }

    public void saveData(UserModel userModel) {
        // A null user stores a null string, which SharedPreferences treats as removing the key, so
        // getUserInfo then returns null. apply updates memory at once and writes to disk in the
        // background.
        preferences().edit().putString(USER, userModel == null ? null : new Gson().toJson(userModel)).apply();
    }

    /**
     * The saved user, or null when nobody is signed in.
     */
    public UserModel getUserInfo() {
        String json = preferences().getString(USER, null);
        // Each call parses the JSON anew, so the returned object is a fresh copy; changing it
        // saves nothing until it is passed back to saveData.
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public String getId() {
        UserModel userModel = getUserInfo();
        // When signed out this gives an empty string rather than null, so callers can send it
        // without a null check.
        return userModel == null ? "" : userModel.getId();
    }

    public String getToken() {
        UserModel userModel = getUserInfo();
        return userModel == null ? "" : userModel.getToken();
    }

    public void setInstallLink(boolean installLink) {
        preferences().edit().putBoolean(INSTALL_LINK, installLink).apply();
    }

    public boolean isInstallLink() {
        return preferences().getBoolean(INSTALL_LINK, false);
    }

    public void saveConfig(String json) {
        preferences().edit().putString("config", json).apply();
    }

    /**
     * The JSON of the configuration last loaded, or null.
     */
    public String getConfig() {
        return preferences().getString("config", null);
    }
}
