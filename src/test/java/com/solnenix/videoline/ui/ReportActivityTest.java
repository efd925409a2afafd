/*
 * Checks the report screen opened for another user: submitting before any reason row is checked
 * only shows a toast and leaves the test server's report list empty, while a checked reason plus
 * typed text sends a report naming that user and closes the screen.
 */
package com.solnenix.videoline.ui;

import android.content.Intent;
import android.widget.ListView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportActivityTest extends ServerTest {

    @Test
    public void reportsTheUserWithAReason() {
        signIn("13800000131");
        Store.User other = server.store.newUser("13800000132");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("REPORT_USER_ID", other.id)).setup().get();
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.reports.isEmpty());

        ((ListView) report.findViewById(R.id.lv_reason)).setItemChecked(3, true);
        type(report.findViewById(R.id.et_content), "发广告");
        click(report.findViewById(R.id.tv_submit));
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals(other.id, server.store.reports.get(0).get("to_user_id"));
        // Checking list row 3 is expected to send the reason 垃圾广告, so the typed text 发广告 is not
        // what lands in the reason field.
        assertEquals("垃圾广告", server.store.reports.get(0).get("reason"));
        assertTrue(report.isFinishing());
    }
}
