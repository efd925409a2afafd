/*
 * Drives the mobile login screen. One test opens it from a deep link that carries an inviter's id
 * while the config forces invites, signs up by code, and checks that the new user is stored with
 * that inviter. The other test signs up through QQ. Both end on the profile completion screen.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.manage.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CuckooMobileLoginActivityTest extends ServerTest {

    @Test
    public void codeLoginCarriesTheDeepLinkInviteCode() {
        Store.User inviter = server.store.newUser("13800000007");
        // With invites forced and the install-link flag set, the screen shows the link's invite
        // code.
        server.store.seed.getAsJsonObject("config").addProperty("is_force_invite", "1");
        loadConfig();
        SaveData.getInstance().setInstallLink(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.test/login?invite_code=" + inviter.id));
        Activity activity = Robolectric.buildActivity(CuckooMobileLoginActivity.class, link).setup().get();
        TextView invite = activity.findViewById(R.id.tv_invite_code);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals(inviter.id, invite.getText().toString());

        type(activity.findViewById(R.id.et_mobile), "13800000008");
        click(activity.findViewById(R.id.tv_send_code));
        // The code is read from the server store for this number after the send tap.
        type(activity.findViewById(R.id.et_code), server.store.codes.get("13800000008").code);
        click(activity.findViewById(R.id.btn_submit));
        next(activity, PerfectRegisterInfoActivity.class);
        // The second stored user is taken as the one just created, after the inviter.
        Store.User user = server.store.users.values().toArray(new Store.User[0])[1];
        assertEquals("13800000008", user.mobile);
        assertEquals(inviter.id, user.invited_by);
        // The value 0 matches landing on the profile completion screen.
        assertEquals(0, user.is_reg_perfect);
    }

    @Test
    public void qqSignInCreatesAnAccount() {
        loadConfig();
        Activity activity = Robolectric.buildActivity(CuckooMobileLoginActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_qq));
        // Waits for the QQ sign-in flow to start its next screen.
        awaitStart(activity);
        next(activity, PerfectRegisterInfoActivity.class);
        assertTrue(server.store.users.values().iterator().next().plat_key.startsWith("2:QQ_"));
    }
}
