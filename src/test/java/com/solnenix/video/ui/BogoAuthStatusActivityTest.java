/*
 * Checks how the me tab's verification entry routes by the user's status. With a stored record and
 * the initial status, it opens the confirm screen. With status 1 it opens a status screen whose
 * button just closes it and keeps the record. With status 2, the status screen's button deletes
 * the record, sets the status to -1 and starts BogoVerifiedOneActivity.
 */
package com.solnenix.video.ui;

import android.app.Activity;

import com.huijiashop.video.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BogoAuthStatusActivityTest extends IdentityScreens {

    @Test
    public void meTabRoutesByTheVerificationStatus() throws Exception {
        Store.User user = withRecord(true);
        Activity tab = meTab();
        click(tab.findViewById(R.id.ll_auth));
        started(tab, BogoAuthConfrimInfoActivity.class);

        // The status is changed on the store object between taps, and the same tab is reused each
        // time.
        user.user_auth_status = "1";
        click(tab.findViewById(R.id.ll_auth));
        Activity passed = next(tab, BogoAuthStatusActivity.class);
        assertEquals("认证成功", text(passed, R.id.tv_status));
        click(passed.findViewById(R.id.tv_btn));
        assertTrue(passed.isFinishing());
        // Closing the passed screen leaves the stored record in place.
        assertNotNull(user.auth);

        // With status 2, the button both finishes the screen and clears the record, so the
        // deletion toast and the next screen are checked together.
        user.user_auth_status = "2";
        click(tab.findViewById(R.id.ll_auth));
        Activity refused = next(tab, BogoAuthStatusActivity.class);
        assertEquals("认证失败", text(refused, R.id.tv_status));
        click(refused.findViewById(R.id.tv_btn));
        assertTrue(refused.isFinishing());
        assertEquals("认证信息已删除", ShadowToast.getTextOfLatestToast());
        started(refused, BogoVerifiedOneActivity.class);
        assertNull(user.auth);
        assertEquals("-1", user.user_auth_status);
    }
}
