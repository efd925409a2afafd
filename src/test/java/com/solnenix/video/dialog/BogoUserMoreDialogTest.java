/*
 * Tests the more-options sheet on another user's home page. It opens the sheet from the more icon,
 * turns a block on and off against the test store, and checks the chat and report entries. The
 * sheet is reopened through more() before each step, since the block pick closes it.
 */
package com.solnenix.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoVideoHomePageActivity;
import com.solnenix.videoline.ui.ReportActivity;
import com.solnenix.videoline.ui.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BogoUserMoreDialogTest extends ServerTest {

    private BogoVideoHomePageActivity page;

    /**
     * Taps the page's more icon and returns the newest dialog, so each call yields the sheet just
     * opened rather than an earlier one.
     */
    private Dialog more() {
        click(page.findViewById(R.id.iv_more));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void blocksUnblocksChatsAndReports() {
        Store.User me = signIn("13800000121");
        Store.User other = server.store.newUser("13800000122");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // The user page is reached through Common.jumpUserPage from a bare host activity and
        // picked up as the next activity that host starts.
        Common.jumpUserPage(opener, other.id);
        page = next(opener, BogoVideoHomePageActivity.class);
        settle();

        Dialog sheet = more();
        assertEquals("拉黑", ((TextView) sheet.findViewById(R.id.tv_black)).getText().toString());
        click(sheet.findViewById(R.id.ll_black));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // The block is checked in the server's store for my user, not only through the toast.
        assertTrue(me.blocked.contains(other.id));

        sheet = more();
        // With the block in place the same entry shows the other label, and a second tap removes
        // the id from my blocked set again.
        assertEquals("取消拉黑", ((TextView) sheet.findViewById(R.id.tv_black)).getText().toString());
        click(sheet.findViewById(R.id.ll_black));
        assertFalse(me.blocked.contains(other.id));

        // The chat and report entries each get a freshly opened sheet. Report must hand the viewed
        // user's id to the report screen.
        click(more().findViewById(R.id.ll_chat));
        assertEquals("私信功能暂不可用", ShadowToast.getTextOfLatestToast());
        click(more().findViewById(R.id.ll_report));
        assertEquals(other.id, started(page, ReportActivity.class).getStringExtra("REPORT_USER_ID"));
    }
}
