package com.solnenix.videoline.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solnenix.videoline.manage.AppConfig;

import java.util.UUID;

/**
 * Small helpers: checks, device id, web pages and image loading.
 */
public class Utils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3-9.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * An id of this device made from its build values, the same on every call.
     */
    public static String getUniquePsuedoID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(build.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    /**
     * Opens the address in the browser.
     */
    public static void openWeb(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A server-relative image path made absolute.
     */
    public static String getCompleteImgUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return AppConfig.MAIN_URL + url;
    }

    public static void loadHttpImg(String url, ImageView imageView) {
        loadHttpImg(imageView.getContext(), url, imageView);
    }

    public static void loadHttpImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getCompleteImgUrl(url)).into(imageView);
    }

    public static void loadHttpImg(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(getCompleteImgUrl(url)).apply(RequestOptions.placeholderOf(placeholder)).into(imageView);
    }

    public static void loadHeadHttpImg(Context context, String url, ImageView imageView) {
        loadHttpImg(context, url, imageView);
    }

    public static void loadUserIcon(Context context, String url, ImageView imageView) {
        loadHttpImg(context, url, imageView);
    }
}
