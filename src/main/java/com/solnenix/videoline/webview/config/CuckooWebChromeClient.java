/*
 * Connects a WebView to its hosting fragment. File requests save the page's callback and start a
 * picker for result. The fragment must then call the matching result method, which completes the
 * callback once and clears it. Full-screen video is added to the activity's decor view and removed
 * again on hide.
 */
package com.solnenix.videoline.webview.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solnenix.video.fragment.BogoHomeShopFragment;

/**
 * For the H5 pages shown in a fragment: a page's video goes full screen (landscape) over the
 * activity, and a page's file input opens a file picker, whose result the fragment hands back
 * through onFileChooserResult / onFileChooserResultForAndroid5 with the request code it came with.
 */
public class CuckooWebChromeClient extends WebChromeClient {

    /**
     * The two request codes tell the fragment which result method to call.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private final BogoHomeShopFragment fragment;
    /**
     * Each pending callback is kept from the picker's start until its result arrives, then cleared
     * so a second result does nothing.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageForAndroid5;
    private View customView;
    private CustomViewCallback customViewCallback;

    public CuckooWebChromeClient(BogoHomeShopFragment fragment) {
        this.fragment = fragment;
    }

    /** From 90 on, the fragment's progress bar runs to 100 and goes, once. */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 90 && !fragment.mProgress90) {
            fragment.mProgress90 = true;
            fragment.startProgress90to100();
        }
    }

    /**
     * Called by name by WebViews before Android 5.0 to pick a file.
     */
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        uploadMessage = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        fragment.startActivityForResult(intent, FILECHOOSER_RESULTCODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        uploadMessageForAndroid5 = callback;
        // Returning true tells the WebView this client will complete the callback, so a result
        // method must always be called, even on cancel.
        fragment.startActivityForResult(params.createIntent(), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        return true;
    }

    public void onFileChooserResult(Intent intent, int resultCode) {
        if (uploadMessage != null) {
            // A cancelled pick or a missing intent sends null, which still releases the page's
            // file input.
            uploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            uploadMessage = null;
        }
    }

    public void onFileChooserResultForAndroid5(Intent intent, int resultCode) {
        if (uploadMessageForAndroid5 != null) {
            // parseResult gives null when the pick was cancelled.
            uploadMessageForAndroid5.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
            uploadMessageForAndroid5 = null;
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        // Adding the view to the decor view places it over the whole window, toolbar included.
        decorView().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        // Without a shown view, a hide call does nothing.
        if (customView != null) {
            decorView().removeView(customView);
            // The WebView must be told the custom view is gone before it resumes inline playback.
            customViewCallback.onCustomViewHidden();
            customView = null;
        }
    }

    /**
     * Needs the fragment to be attached; getActivity is null otherwise.
     */
    private ViewGroup decorView() {
        return (ViewGroup) fragment.getActivity().getWindow().getDecorView();
    }
}
