/*
 * Replacement for blankj utilcode's LogUtils (the served 1.30.7 needs AndroidX): the contents are
 * joined with spaces and written to the Android log.
 */
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, TextUtils.join(" ", contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, TextUtils.join(" ", contents));
    }
}
