/*
 * Replacement for the permission helper that the app imports from blankj utilcode (the served
 * 1.30.7 has no OnPermissionListener): checks and asks with the support library's calls.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Granted when every permission is held already. Otherwise the missing ones are asked for and
     * reported at once as denied; the system's answer reaches the activity, not the listener.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        String[] missing = denied.toArray(new String[0]);
        ActivityCompat.requestPermissions(activity, missing, requestCode);
        listener.onPermissionDenied(missing);
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }
}
