/*
 * Builds a route-planning URI for one of three map apps and opens it with an ACTION_VIEW intent
 * pinned to that app's package, so no other app is offered. Each app has its own query format,
 * built by gaode, tencent or baidu from a field prefix or key plus the coordinates and name.
 * Callers check the matching isXxxInstalled method first, because startActivity throws
 * ActivityNotFoundException when no activity in that package takes the URI.
 */
package com.solnenix.video.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.solnenix.videoline.CuckooApplication;

/**
 * Route planning in the map apps installed on the device. A start or destination at 0,0 is given
 * by its name alone, or left to the map app (the current position) when it has no name either.
 */
public class MapUtil {

    /**
     * These package names serve both the install check and setPackage on the intent.
     */
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";
    private static final String BAIDU = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    public static void openGaoDeNavi(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        open(activity, GAODE, "amap://route/plan/?sourceApplication=" + Uri.encode(activity.getPackageName())
                + gaode("s", slat, slon, sname) + gaode("d", dlat, dlon, dname) + "&dev=0&t=0");
    }

    public static void openTencentMap(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        open(activity, TENCENT, "qqmap://map/routeplan?type=drive" + tencent("from", slat, slon, sname)
                + tencent("to", dlat, dlon, dname) + "&referer=" + Uri.encode(activity.getPackageName()));
    }

    public static void openBaiDuNavi(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Only this URI declares its coordinates as gcj02; the other two send no coordinate
        // system.
        open(activity, BAIDU, "baidumap://map/direction?mode=driving&coord_type=gcj02" + baidu("origin", slat, slon, sname)
                + baidu("destination", dlat, dlon, dname) + "&src=" + Uri.encode(activity.getPackageName()));
    }

    private static String gaode(String prefix, double lat, double lon, String name) {
        // Example: prefix "d" with 39.9, 116.4 and name "X" gives "&dlat=39.9&dlon=116.4&dname=X".
        // At 0,0 only "&dname=X" remains, and with no name either the result is the empty string.
        String named = name == null || name.isEmpty() ? "" : "&" + prefix + "name=" + Uri.encode(name);
        return lat == 0 && lon == 0 ? named : "&" + prefix + "lat=" + lat + "&" + prefix + "lon=" + lon + named;
    }

    private static String tencent(String key, double lat, double lon, String name) {
        String named = name == null || name.isEmpty() ? "" : "&" + key + "=" + Uri.encode(name);
        // Tencent puts the name before the coordinates. For example, key "to" with name "X" at
        // 22.5, 114.1 gives "&to=X&tocoord=22.5,114.1".
        return lat == 0 && lon == 0 ? named : named + "&" + key + "coord=" + lat + "," + lon;
    }

    private static String baidu(String key, double lat, double lon, String name) {
        // Only both values exactly 0 count as no position. A point with just one of them at 0, on
        // the equator or the prime meridian, is still sent as coordinates.
        if (lat == 0 && lon == 0) {
            return name == null || name.isEmpty() ? "" : "&" + key + "=" + Uri.encode(name);
        }
        // Baidu takes one value, "latlng:lat,lon" with an optional "|name:..." appended. The whole
        // value is encoded once, name included.
        return "&" + key + "=" + Uri.encode("latlng:" + lat + "," + lon + (name == null || name.isEmpty() ? "" : "|name:" + name));
    }

    private static void open(Activity activity, String packageName, String uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName));
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flags 0, because only whether the package exists matters, and NameNotFoundException
            // means it is not installed. It uses the application context, so it works without an
            // Activity.
            CuckooApplication.getInstances().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
