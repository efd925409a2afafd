/*
 * Drives the registration screen under Robolectric against ServerTest's in-process server, and
 * checks each outcome by the latest toast and the server's user store. open builds the activity
 * and fills every field, so each test then retypes only the fields it varies. The first test
 * registers with a code the server actually sent and a real user's id as invite code. The second
 * walks the refusals in turn, each step keeping the fields left by the one before.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.widget.CheckBox;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.manage.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BogoRegisterActivityTest extends ServerTest {

    /**
     * Differs from the numbers the tests seed (…05, …06), so registering it creates a user instead
     * of hitting the taken-mobile refusal.
     */
    private static final String MOBILE = "13800000004";

    /**
     * Both password fields get the same value, so the mismatch check passes until a test retypes
     * the confirmation.
     */
    private Activity open(String mobile, String code, String inviteCode) {
        Activity activity = Robolectric.buildActivity(BogoRegisterActivity.class).setup().get();
        type(activity.findViewById(R.id.et_mobile), mobile);
        type(activity.findViewById(R.id.et_code), code);
        type(activity.findViewById(R.id.et_password), "pass-1");
        type(activity.findViewById(R.id.et_confrim_password), "pass-1");
        type(activity.findViewById(R.id.et_inviteCode), inviteCode);
        return activity;
    }

    @Test
    public void registersWithTheSentCodeAndAnInviteCode() {
        // The inviter is created before the form opens because its id is typed as the invite code;
        // from here on the store holds one user.
        Store.User inviter = server.store.newUser("13800000005");
        loadConfig();
        Activity activity = open(MOBILE, "", inviter.id);
        click(activity.findViewById(R.id.tv_send_code));
        // The code is read back from the server's store after sending, so the test types exactly
        // what the server issued for MOBILE.
        type(activity.findViewById(R.id.et_code), server.store.codes.get(MOBILE).code);
        click(activity.findViewById(R.id.tv_login));
        // The agreement box is still unticked, so the click is refused before any request is made.
        assertEquals("请阅读并同意用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        // Still only the inviter, because the refused click created no account.
        assertEquals(1, server.store.users.size());

        ((CheckBox) activity.findViewById(com.joker.api.R.id.checkbox)).setChecked(true);
        type(activity.findViewById(R.id.et_confrim_password), "pass-2");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.users.size());
        type(activity.findViewById(R.id.et_confrim_password), "pass-1");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The id that SaveData holds after login is the new user's key in the store, which ties
        // the local session to the server record.
        Store.User user = server.store.users.get(SaveData.getInstance().getId());
        assertEquals(MOBILE, user.mobile);
        assertEquals("pass-1", user.password);
        assertEquals(inviter.id, user.invited_by);
        started(activity, BogoVideoMainActivity.class);
    }

    @Test
    public void refusesAnEmptyMobileAMissingForcedInviteANeverSentCodeAndATakenMobile() {
        Store.User taken = server.store.newUser("13800000006");
        // The forced-invite flag must be in the seed before loadConfig, or an empty invite field
        // would not be refused.
        server.store.seed.getAsJsonObject("config").addProperty("is_force_invite", "1");
        loadConfig();
        Activity activity = open("", "123456", "");
        ((CheckBox) activity.findViewById(com.joker.api.R.id.checkbox)).setChecked(true);
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());

        type(activity.findViewById(R.id.et_mobile), MOBILE);
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());

        // The invite check passes because this is a real user's id, which leaves the never-sent
        // code as the next thing to fail.
        type(activity.findViewById(R.id.et_inviteCode), taken.id);
        click(activity.findViewById(R.id.tv_login));
        // The server sent no code to MOBILE, so 123456 is refused.
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        // With a mobile that is already registered, the duplicate-mobile refusal shows even though
        // the code is still wrong.
        type(activity.findViewById(R.id.et_mobile), taken.mobile);
        click(activity.findViewById(R.id.tv_login));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // None of the four attempts created an account or left a local session.
        assertEquals(1, server.store.users.size());
        assertNull(SaveData.getInstance().getUserInfo());
    }
}
