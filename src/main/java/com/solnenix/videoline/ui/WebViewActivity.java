package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huijiashop.video.R;
import com.solnenix.videoline.base.BaseActivity;

/**
 * Shows a web page under a title bar, unless the page draws its own; the app's own H5 pages get
 * the "AndroidJs" bridge they call.
 */
public class WebViewActivity extends BaseActivity {

    private static final String TITLE = "TITLE";
    private static final String URL = "URL";
    private static final String HIDE_TITLE_BAR = "HIDE_TITLE_BAR";
    private static final String ADD_JS = "ADD_JS";

    private WebView webView;

    /**
     * Opens the url. hideTitleBar: the page has its own title bar; addJs: a page of the app's shop
     * that calls the bridge. An empty title shows the page's own.
     */
    public static void openH5Activity(Context context, boolean hideTitleBar, String title, String url, boolean addJs) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(HIDE_TITLE_BAR, hideTitleBar);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(ADD_JS, addJs);
        context.startActivity(intent);
    }

    @Override
    protected boolean hasTopBar() {
        return !getIntent().getBooleanExtra(HIDE_TITLE_BAR, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        final String title = getIntent().getStringExtra(TITLE);
        getTopBar().setTitle(title);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    getTopBar().setTitle(pageTitle);
                }
            }
        });
        if (getIntent().getBooleanExtra(ADD_JS, false)) {
            webView.addJavascriptInterface(new WebViewClickInterface(this, webView), "AndroidJs");
        }
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected void initPlayerDisplayData() {
    }
}
