/*
 * Checks where the launch screen sends the user: to the login screen, shaped by the server config,
 * when no user is saved, and to the main screen when one is.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;
import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoLoginMainActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.videoline.modle.ConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class LaunchActivityTest extends ServerTest {

    @Test
    public void opensLoginWithoutSavedUserAndFollowsTheConfig() {
        // Set before launch so that the config loaded at launch turns QQ sign-in off, which hides
        // its button while WeChat's stays.
        server.store.seed.getAsJsonObject("config").addProperty("open_login_qq", 0);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();

        BogoLoginMainActivity login = next(launch, BogoLoginMainActivity.class);
        assertEquals(0, ConfigModel.getInitData().getOpen_login_qq());
        assertEquals(View.GONE, login.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_wechat).getVisibility());
    }

    @Test
    public void opensMainScreenForSavedUser() {
        signIn("13800000003");
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();

        next(launch, BogoVideoMainActivity.class);
    }
}
