/*
 * Follows a password change from settings to a fresh login, checking toasts, the server's stored
 * password and the local session at each step. A wrong old password and a mismatched confirmation
 * are refused and leave both the session and the stored password as they were. The accepted change
 * clears the session and leads to the login screen, where the new password must work.
 */
package com.solnenix.video.ui;

import android.app.Activity;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BogoUpdatePassActivityTest extends ServerTest {

    @Test
    public void changesThePasswordWithTheOldOneThenLogsOut() {
        Store.User user = signIn("13800000019");
        // Set on the server record directly, so the test knows the old password.
        user.password = "old-pass";
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.update_password));
        Activity activity = next(setting, BogoUpdatePassActivity.class);
        type(activity.findViewById(R.id.tv_old_pass), "wrong-pass");
        type(activity.findViewById(R.id.tv_new_pass), "new-pass");
        type(activity.findViewById(R.id.tv_comfrim_pass), "new-pass");
        click(activity.findViewById(R.id.tv_comfrim));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The refused attempt keeps the user signed in.
        assertEquals(user.id, SaveData.getInstance().getId());

        type(activity.findViewById(R.id.tv_old_pass), "old-pass");
        // The old password is now right, so only the mismatch stops the change.
        type(activity.findViewById(R.id.tv_comfrim_pass), "new-pas");
        click(activity.findViewById(R.id.tv_comfrim));
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        // The refusal left the server's password untouched.
        assertEquals("old-pass", user.password);
        type(activity.findViewById(R.id.tv_comfrim_pass), "new-pass");
        click(activity.findViewById(R.id.tv_comfrim));
        assertEquals("密码已修改，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(SaveData.getInstance().getUserInfo());

        // Logging in with the new password restores the same user id, which shows the server
        // stored it.
        Activity login = next(activity, BogoLoginMainActivity.class);
        type(login.findViewById(R.id.et_mobile), "13800000019");
        type(login.findViewById(R.id.et_password), "new-pass");
        click(login.findViewById(R.id.tv_login));
        assertEquals(user.id, SaveData.getInstance().getId());
    }
}
