/*
 * Stores string settings in the private "settings" preferences file; apply writes them to disk in
 * the background.
 */
package com.solnenix.videoline.utils;

import android.content.Context;

/**
 * Settings kept in the app's preferences.
 */
public class CuckooSharedPreUtil {

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
