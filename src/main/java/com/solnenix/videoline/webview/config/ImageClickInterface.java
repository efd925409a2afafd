package com.solnenix.videoline.webview.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The object H5 pages call when an image is tapped: it shows the image in an image viewer.
 */
public class ImageClickInterface {

    private final Activity activity;

    public ImageClickInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openImage(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"));
        } catch (ActivityNotFoundException e) {
            Log.e("openImage", e.getMessage());
        }
    }
}
