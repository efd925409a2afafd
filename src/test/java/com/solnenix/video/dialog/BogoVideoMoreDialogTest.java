/*
 * Checks the share sheet on the main feed. The QQ entry is hidden when the config turns QQ login
 * off. The copy entry puts a share link with my id as invite code on the clipboard, and the report
 * entry opens the report screen for the video's author.
 */
package com.solnenix.video.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.videoline.manage.AppConfig;
import com.solnenix.videoline.ui.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoVideoMoreDialogTest extends ServerTest {

    @Test
    public void sharesCopiesTheLinkAndReports() {
        Store.User me = signIn("13800000111");
        Store.User author = server.store.newUser("13800000112");
        server.store.newVideo(author.id);
        // The seed config is changed and reloaded before the main screen is built, so the sheet
        // sees QQ login turned off.
        server.store.seed.getAsJsonObject("config").addProperty("open_login_qq", 0);
        loadConfig();
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.ll_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_qq).getVisibility());
        // Tapping WeChat has no asserted result, and the same sheet object is used for the taps
        // that follow.
        click(sheet.findViewById(R.id.ll_wechat));

        click(sheet.findViewById(R.id.ll_copy));
        assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
        // The expected link is MAIN_URL followed by the share path with id 1 and my user id as
        // invite_code.
        assertEquals(AppConfig.MAIN_URL + "/mapi/public/index.php/api/share_api/index/id/1/invite_code/" + me.id,
                ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        click(sheet.findViewById(R.id.ll_repory));
        assertEquals(author.id, started(main, ReportActivity.class).getStringExtra("REPORT_USER_ID"));
    }
}
