/*
 * Tests the shop fragment inside the main screen. It checks the web view's start URL with my
 * credentials, its chrome client and mixed-content setting, and the progress bar shown at 50 and
 * hidden at 100. It also checks the JavaScript bridge registered as AndroidJs. The bridge calls
 * cover an unfinished payment toast, a URL opened in a web view screen, and share and navigation
 * dialogs requested from a background thread.
 */
package com.solnenix.video.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huijiashop.video.R;
import com.solnenix.video.dialog.BogoNavigationDialog;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.video.ui.WalletScreens;
import com.solnenix.videoline.dialog.CuckooShareDialog;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.WebViewClickInterface;
import com.solnenix.videoline.webview.config.CuckooWebChromeClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class BogoHomeShopFragmentTest extends WalletScreens {

    @Test
    public void loadsTheShopPageWithTheBridgeAndKeepsItsChromeClient() throws Exception {
        Store.User me = signIn("13800000017");
        AppCompatActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        BogoHomeShopFragment shop = null;
        // Scans the main screen's fragments and keeps the last match. If there is none, shop stays
        // null and the next line throws.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            shop = each instanceof BogoHomeShopFragment ? (BogoHomeShopFragment) each : shop;
        }
        WebView web = shop.getView().findViewById(R.id.webview);

        // The start URL carries the test server's base URL, my uid and token, and isApp=1.
        assertEquals(server.url() + "/h5/shop_home?uid=" + me.id + "&token=" + me.token + "&isApp=1", shadowOf(web).getLastLoadedUrl());
        assertSame(CuckooWebChromeClient.class, shadowOf(web).getWebChromeClient().getClass());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        View bar = shop.getView().findViewById(R.id.pb_progress);
        // The chrome client is driven by hand. After 3 s of simulated time the bar is still shown
        // at 50 and gone at 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, bar.getVisibility());
        // Both calls are made with no assertion after them; the file-chooser result is a cancel
        // with no data.
        shop.hideCustomView();
        shop.onActivityResult(CuckooWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5, Activity.RESULT_CANCELED, null);

        WebViewClickInterface bridge = (WebViewClickInterface) shadowOf(web).getJavascriptInterface("AndroidJs");
        // The payment JSON has type 1 and an order info string. The flow ends in the
        // unfinished-payment toast, which until waits for.
        bridge.PayIntegral("{\"type\":\"1\",\"pay_info\":\"out_trade_no=1\"}");
        until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        bridge.JumpUrl("{\"url\":\"" + server.url() + "/h5/goods\"}");
        WebViewActivity page = next(main, WebViewActivity.class);
        assertEquals(server.url() + "/h5/goods", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // The page calls the bridge on the WebView's own thread; its dialogs show on the UI thread.
        Thread js = new Thread(() -> {
            // Both calls are made off the main thread. The thread is joined and the main looper
            // settled before the shown dialogs are read.
            bridge.ShareShopUrl("{\"name\":\"a\",\"gid\":\"1\"}");
            bridge.NavigationUrl("{\"lat\":\"36.2\",\"lng\":\"117.1\"}");
        });
        js.start();
        js.join();
        settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The two most recent dialogs must be the share dialog and then the navigation dialog, in
        // call order.
        assertSame(CuckooShareDialog.class, shown.get(shown.size() - 2).getClass());
        assertSame(BogoNavigationDialog.class, shown.get(shown.size() - 1).getClass());
    }
}
