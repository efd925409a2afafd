/*
 * Shows a shop web page inside a fragment. initView configures the WebView with three JavaScript
 * bridges and a CuckooWebChromeClient that is given this fragment. initDate then builds the shop
 * address from the config and the saved user's id and token, and loads it; it uses webView, so
 * initView must have run first. onActivityResult passes file-chooser results back to that chrome
 * client, and onDestroy detaches the WebView, destroys it and clears the field.
 */
package com.solnenix.video.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.WebViewClickInterface;
import com.solnenix.videoline.utils.JavaScriptInterface;
import com.solnenix.videoline.webview.config.CuckooWebChromeClient;
import com.solnenix.videoline.webview.config.ImageClickInterface;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BogoHomeShopFragment extends BaseFragment {
    public boolean mPageFinish;
    public boolean mProgress90;
    private ProgressBar mProgressBar;
    private WebView webView;
    /**
     * Kept so that file-chooser results and hideCustomView reach the same client that is installed
     * on the WebView.
     */
    private CuckooWebChromeClient mWebChromeClient;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_shop, null);
    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.webview);
        mProgressBar = view.findViewById(R.id.pb_progress);
        initWebView();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initDate(View view) {
        // Both the config chain and userInfo are used without null checks, so missing init data or
        // no saved user throws before anything loads.
        String shop_home = ConfigModel.getInitData().getApp_shop().getShop_home();
        UserModel userInfo = SaveData.getInstance().getUserInfo();
        String shopurl = "";
        // If the address already has a '?', a query exists and the parameters are added with '&':
        // "shop/home?a=1" becomes "shop/home?a=1&uid=7&token=t&isApp=1", while "shop/home" gets
        // "?uid=7...". A '?' at index 0 counts as absent.
        if (shop_home.indexOf("?") > 0) {
            shopurl = shop_home + "&uid=" + userInfo.getId() + "&token=" + userInfo.getToken()+"&isApp=1";
        }else {
            shopurl = shop_home + "?uid=" + userInfo.getId() + "&token=" + userInfo.getToken()+"&isApp=1";
        }
        Log.e("shopurl",shop_home);
        webView.loadUrl(shopurl);
    }

    @Override
    protected void initSet(View view) {

    }

    private void initWebView() {
        // The bar starts visible and is hidden only when startProgress90to100 reaches the value
        // 1000.
        mProgressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true); // 设置js可用
        webSettings.setBlockNetworkImage(false);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        // Page scripts call native code through the names "JavaScriptInterface", "injectedObject"
        // and "AndroidJs", so these strings must match what the page uses.
        webView.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources inside an https page are blocked; older versions
            // keep the WebView default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setTextZoom(80);
        webView.setWebChromeClient(mWebChromeClient = new CuckooWebChromeClient(this));
        webView.addJavascriptInterface(new ImageClickInterface(getActivity()), "injectedObject");
        //添加js js交给接口
        webView.addJavascriptInterface(new WebViewClickInterface(getActivity(), webView), "AndroidJs");
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The light status bar is applied each time the fragment becomes visible; getActivity can
        // be null if this call arrives before attach.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            }
        }
    }


    /**
     * 模拟进度条加载
     */
    public void startProgress90to100() {
        // Posts 101 delayed updates with values 901 to 1001, each after progress*2 ms, so they
        // land from 1802 ms to 2002 ms. The update with value 1000, at 2000 ms, hides the bar, and
        // 1001 then runs on the hidden bar.
        for (int progress = 901; progress <= 1001; progress++) {
            final int mprogress = progress;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(mprogress);
                    if (mprogress == 1000) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, progress * 2);
        }
    }

    /**
     * 退出全屏
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        // After leaving fullscreen, the screen is locked back to portrait; getActivity must be
        // non-null here.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code chooses the legacy or the Android 5 chooser callback; any other code is
        // ignored.
        if (requestCode == CuckooWebChromeClient.FILECHOOSER_RESULTCODE) {
            mWebChromeClient.onFileChooserResult(intent, resultCode);
        } else if (requestCode == CuckooWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            mWebChromeClient.onFileChooserResultForAndroid5(intent, resultCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }





    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers resumes JavaScript timers for every WebView in the process, not just this
        // one.
        webView.resumeTimers();
        //非横屏时设置竖屏
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is removed from its parent, blanked, stopped and stripped of its clients
            // before destroy, so no callback reaches this fragment after teardown. Nulling the
            // field makes a second call skip this block.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

    }
}
