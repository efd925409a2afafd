/*
 * Replacement for blankj utilcode's AppUtils (the served 1.30.7 needs AndroidX): the app facts the
 * app reads, from the package manager.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The installed version code, or -1 if the package is not found.
     */
    public static int getAppVersionCode() {
        Application app = ToastUtils.app();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
