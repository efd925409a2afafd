/*
 * Covers the password reset screen. It sends a code, rejects a mismatched confirmation and resets
 * the password. After each step the server's login call shows which password is live. The second
 * test covers the refusals. A malformed mobile sends no code, and a missing code is caught before
 * any request. A wrong code leaves the old password in place and the screen open.
 */
package com.solnenix.video.ui;

import android.app.Activity;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BogoForgetActivityTest extends ServerTest {

    private static final String MOBILE = "13800000001";

    /**
     * Creates the account with a known old password. Each test calls this first, so the login
     * checks have something to compare against.
     */
    private Store.User account() {
        Store.User user = server.store.newUser(MOBILE);
        user.password = "old-pass";
        return user;
    }

    @Test
    public void resetsPasswordWithTheSentCode() throws Exception {
        account();
        Activity activity = Robolectric.buildActivity(BogoForgetActivity.class).setup().get();

        type(activity.findViewById(R.id.et_mobile), MOBILE);
        click(activity.findViewById(R.id.tv_send_code));
        // The send button is disabled as soon as a code goes out.
        assertFalse(activity.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // The code is read straight from the server store, so no message has to be received.
        type(activity.findViewById(R.id.et_code), server.store.codes.get(MOBILE).code);
        type(activity.findViewById(R.id.et_password), "new-pass");
        type(activity.findViewById(R.id.et_confrim_password), "new-pas");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught on the device: the old password still logs in.
        assertEquals(1, call("userPassLogin", "mobile", MOBILE, "password", "old-pass"));

        type(activity.findViewById(R.id.et_confrim_password), "new-pass");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1, call("userPassLogin", "mobile", MOBILE, "password", "new-pass"));
        // A result of 0 shows the old password no longer works.
        assertEquals(0, call("userPassLogin", "mobile", MOBILE, "password", "old-pass"));
    }

    @Test
    public void refusesWrongCodeEmptyFieldAndInvalidMobile() throws Exception {
        account();
        Activity activity = Robolectric.buildActivity(BogoForgetActivity.class).setup().get();

        type(activity.findViewById(R.id.et_mobile), "12345");
        click(activity.findViewById(R.id.tv_send_code));
        assertEquals(activity.getString(R.string.mobile_login_mobile_error), ShadowToast.getTextOfLatestToast());
        // An empty code store shows the malformed mobile never reached the server.
        assertTrue(server.store.codes.isEmpty());

        type(activity.findViewById(R.id.et_mobile), MOBILE);
        click(activity.findViewById(R.id.tv_login));
        // With a valid mobile but no code, the screen asks for the code first.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.tv_send_code));
        String sent = server.store.codes.get(MOBILE).code;
        // This always types a value different from the sent code: 111111 if the code is 000000,
        // otherwise 000000.
        type(activity.findViewById(R.id.et_code), sent.equals("000000") ? "111111" : "000000");
        type(activity.findViewById(R.id.et_password), "new-pass");
        type(activity.findViewById(R.id.et_confrim_password), "new-pass");
        click(activity.findViewById(R.id.tv_login));

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the screen open for another try.
        assertFalse(activity.isFinishing());
        assertEquals(1, call("userPassLogin", "mobile", MOBILE, "password", "old-pass"));
    }
}
