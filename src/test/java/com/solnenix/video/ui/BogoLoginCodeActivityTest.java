/*
 * Tests login by code. A sent code, read from the server store, signs the user in, saves their id
 * and starts the main screen. The second test covers refusals. An empty mobile sends nothing. A
 * wrong code and a code stamped ten minutes ago both give the same error, and nothing is saved or
 * started.
 */
package com.solnenix.video.ui;

import android.app.Activity;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.manage.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BogoLoginCodeActivityTest extends ServerTest {

    private static final String MOBILE = "13800000003";

    @Test
    public void logsInWithTheSentCode() {
        Store.User user = server.store.newUser(MOBILE);
        loadConfig();
        Activity activity = Robolectric.buildActivity(BogoLoginCodeActivity.class).setup().get();
        type(activity.findViewById(R.id.et_mobile), MOBILE);
        click(activity.findViewById(R.id.tv_send_code));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(activity.findViewById(R.id.et_code), server.store.codes.get(MOBILE).code);
        click(activity.findViewById(R.id.tv_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The saved id matches the server user, so the session was stored on the device.
        assertEquals(user.id, SaveData.getInstance().getId());
        started(activity, BogoVideoMainActivity.class);
    }

    @Test
    public void refusesAnEmptyMobileAMismatchedAndAnExpiredCode() {
        server.store.newUser(MOBILE);
        loadConfig();
        Activity activity = Robolectric.buildActivity(BogoLoginCodeActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_send_code));
        assertEquals(activity.getString(R.string.mobile_login_mobile_error), ShadowToast.getTextOfLatestToast());
        // No code is stored, so the empty mobile never reached the server.
        assertTrue(server.store.codes.isEmpty());

        type(activity.findViewById(R.id.et_mobile), MOBILE);
        click(activity.findViewById(R.id.tv_send_code));
        String sent = server.store.codes.get(MOBILE).code;
        // Always types a value that differs from the sent code.
        type(activity.findViewById(R.id.et_code), sent.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        // Puts back the right code stamped ten minutes ago, so only its age can make it fail.
        server.store.codes.put(MOBILE, new Store.Code(sent, System.currentTimeMillis() - 10 * 60 * 1000));
        type(activity.findViewById(R.id.et_code), sent);
        click(activity.findViewById(R.id.tv_login));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt saved a user or started a screen.
        assertNull(SaveData.getInstance().getUserInfo());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
