/*
 * Replacement for the permission helper that the app imports from blankj utilcode (the served
 * 1.30.7 has no OnPermissionListener): checks and asks with the support library's calls.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Granted when every permission is held already. Otherwise the missing ones are asked for
     * through a fragment without a view, which hands the system's answer to the listener.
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
        Asker asker = new Asker();
        asker.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, null).commitNowAllowingStateLoss();
        asker.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    /**
     * Passes the system's answer on and leaves; an interrupted request (no results) counts as
     * denied, and one recreated with its activity has no listener to answer.
     */
    public static class Asker extends Fragment {
        OnPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (grantResults.length > 0 && denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }
}
