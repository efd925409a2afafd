/*
 * Exercises the settings screen against the test server, each test signing in with its own phone
 * number first. Most tests click a row and check the screen, URI, toast or dialog that follows.
 * Where the outcome depends on server data, they change the server store or seed between clicks.
 * The version test follows an offered update through DownloadManager down to a real file download.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoAuthConfrimInfoActivity;
import com.solnenix.video.ui.BogoAuthStatusActivity;
import com.solnenix.video.ui.BogoUpdatePassActivity;
import com.solnenix.video.ui.BogoVerifiedOneActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.video.ui.BogoLoginMainActivity;
import com.solnenix.video.ui.BogoWalletActivity;
import com.solnenix.videoline.manage.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ServerTest {

    private Activity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Reads the second child of a settings row, which holds the row's value text, such as the
     * cache size or the version number.
     */
    private static String detail(Activity setting, int item) {
        return ((TextView) ((ViewGroup) setting.findViewById(item)).getChildAt(1)).getText().toString();
    }

    @Test
    public void opensEachEntryFromTheMeTab() {
        signIn("13800000011");
        Activity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        // settle() runs before the pager moves to page 4, the tab expected to hold the iv_setting
        // button that opens settings.
        settle();
        ((ViewPager) main.findViewById(R.id.main_view_page)).setCurrentItem(4, false);
        click(main.findViewById(R.id.iv_setting));
        Activity setting = next(main, SettingActivity.class);

        click(setting.findViewById(R.id.wallet));
        started(setting, BogoWalletActivity.class);
        click(setting.findViewById(R.id.update_password));
        started(setting, BogoUpdatePassActivity.class);
        click(setting.findViewById(R.id.custom_qq));
        // The customer-service entry opens no screen of the app; it starts a mqqwpa chat URI whose
        // uin is expected to be 10000.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", shadowOf(setting).getNextStartedActivity().getDataString());
        click(setting.findViewById(R.id.sett_black));
        started(setting, BlackListActivity.class);
        click(setting.findViewById(R.id.sett_about_me));
        WebView about = next(setting, WebViewActivity.class).findViewById(R.id.webview);
        // The about entry opens a WebViewActivity whose WebView must load the server's /h5/about
        // path.
        assertEquals(server.url() + "/h5/about", shadowOf(about).getLastLoadedUrl());
        click(setting.findViewById(R.id.feed_back));
        next(setting, WealthDetailedActivity.class);

        click(setting.findViewById(R.id.left_btn));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void shopManagementFollowsTheVerificationStatus() {
        Store.User user = signIn("13800000012");
        Activity setting = open();
        click(setting.findViewById(R.id.shop_manager));
        started(setting, BogoVerifiedOneActivity.class);

        // The store's user is changed between clicks without reopening the screen, so each click
        // must read the status anew. Before this change, with the store's initial status, the
        // verification form opens.
        user.user_auth_status = "0";
        click(setting.findViewById(R.id.shop_manager));
        assertEquals("认证信息审核中", ShadowToast.getTextOfLatestToast());
        started(setting, BogoAuthConfrimInfoActivity.class);

        user.user_auth_status = "2";
        click(setting.findViewById(R.id.shop_manager));
        assertEquals("2", started(setting, BogoAuthStatusActivity.class).getStringExtra("status"));

        user.user_auth_status = "1";
        click(setting.findViewById(R.id.shop_manager));
        assertEquals(server.url() + "/h5/apply_shop?type=0", started(setting, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void clearsTheCacheAndShowsItsSize() throws Exception {
        signIn("13800000013");
        // Writes 2048 zero bytes into the app cache dir before the screen opens, so the size shown
        // is 2048 / 1024 = 2.0KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached"))) {
            out.write(new byte[2048]);
        }
        Activity setting = open();
        assertEquals("2.0KB", detail(setting, R.id.clear_cache));
        click(setting.findViewById(R.id.clear_cache));
        // After the click the same row shows 0B, so the cache is both emptied and measured again.
        assertEquals("0B", detail(setting, R.id.clear_cache));
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() throws Exception {
        signIn("13800000014");
        Activity setting = open();
        assertEquals("2021120101", detail(setting, R.id.version_update));
        // An older number on the server, 2021110101, must give only the no-update toast and no
        // dialog at all.
        server.store.seed.getAsJsonObject("version").getAsJsonObject("android").addProperty("version_number", "2021110101");
        click(setting.findViewById(R.id.version_update));
        assertEquals("没有可更新的版本~", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // One above the shown 2021120101 makes DownloadManager show its offer, titled with the
        // server's number.
        server.store.seed.getAsJsonObject("version").getAsJsonObject("android").addProperty("version_number", "2021120102");
        click(setting.findViewById(R.id.version_update));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2021120102", shadowOf(offer).getTitle().toString());
        // Pressing update runs DownloadManager.fetch, which writes into the external cache dir
        // under the apk name that the settings screen set.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(setting.getExternalCacheDir(), "peiwan-2021120102-relase.apk");
        // The download runs on its own thread and reports back through the main looper, so the
        // file can still be missing or empty here. File.length() gives 0 in both cases, and the
        // loop allows up to 500 settle passes.
        for (int i = 0; i < 500 && apk.length() == 0; i++) {
            settle();
        }
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("app.apk"));
    }

    @Test
    public void blackListUnblocks() {
        Store.User user = signIn("13800000015");
        Store.User other = server.store.newUser("13800000016");
        other.user_nickname = "小红";
        // Blocking is set straight on the store, so the list must load it from the server when it
        // opens.
        user.blocked.add(other.id);
        Activity setting = open();
        click(setting.findViewById(R.id.sett_black));
        Activity list = next(setting, BlackListActivity.class);
        settle();
        assertEquals("小红", ((TextView) item(list.getWindow().getDecorView(), 0).findViewById(R.id.item_tv_name)).getText().toString());

        click(item(list.getWindow().getDecorView(), 0));
        // Tapping a row asks for confirmation in a MaterialDialog, and its positive button
        // performs the unblock.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals("已解除拉黑", ShadowToast.getTextOfLatestToast());
        assertTrue(user.blocked.isEmpty());
        assertEquals(0, rows(list.getWindow().getDecorView()).size());
    }

    @Test
    public void logOutClearsTheUser() {
        signIn("13800000017");
        Activity setting = open();
        click(setting.findViewById(R.id.sett_login_out));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertNull(SaveData.getInstance().getUserInfo());
        started(setting, BogoLoginMainActivity.class);
    }

    /** The language switch has a handler but no row in the list. */
    @Test
    public void languageSwitch() {
        signIn("13800000018");
        SettingActivity setting = (SettingActivity) open();
        View row = new View(setting);
        row.setId(R.id.sett_switch_language);
        // A detached View given that id is passed to onClick directly, and item 1 of the language
        // dialog it shows is then picked.
        setting.onClick(row);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(setting.isFinishing());
        // NEW_TASK together with CLEAR_TASK brings the main screen back as the root of a cleared
        // task, while settings itself finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started(setting, BogoVideoMainActivity.class).getFlags());
    }
}
