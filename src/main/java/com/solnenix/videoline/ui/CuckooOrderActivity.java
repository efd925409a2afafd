/*
 * Shows a WebView: initView sets it up and initData loads the order page address from the cached
 * configuration. initData relies on initView having already assigned webView. Taps on the back
 * button reach onClick and close the screen.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huijiashop.video.R;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.modle.ConfigModel;

/**
 * The user's orders: the shop's order page, under a bar whose back button closes the screen.
 */
public class CuckooOrderActivity extends BaseActivity {

    View top;

    private WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_order;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webview);
        // Scripts must run for the page to call the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this view instead of being handed off to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // Pages reach the bridge object under the name AndroidJs.
        webView.addJavascriptInterface(new WebViewClickInterface(this, webView), "AndroidJs");
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        webView.loadUrl(ConfigModel.getInitData().getApp_shop().getUser_order_url());
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
