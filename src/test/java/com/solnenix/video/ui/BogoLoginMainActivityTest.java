package com.solnenix.video.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.ui.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BogoLoginMainActivityTest extends ServerTest {

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        Store.User user = server.store.newUser("13800000002");
        user.password = "secret";
        user.user_nickname = "小明";
        Store.Video video = server.store.newVideo(user.id);
        video.title = "第一个视频";

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        Activity login = next(launch, BogoLoginMainActivity.class);
        type(login.findViewById(R.id.et_mobile), "13800000002");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请填写登录密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login.findViewById(R.id.et_password), "secret");
        click(login.findViewById(R.id.tv_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.id, SaveData.getInstance().getId());

        BogoVideoMainActivity main = next(login, BogoVideoMainActivity.class);
        settle();
        ViewPager pager = main.findViewById(R.id.main_view_page);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, ((VerticalViewPager) main.findViewById(R.id.vertical_view_page)).getAdapter().getCount());
        assertEquals("第一个视频", ((TextView) main.findViewById(R.id.tv_video_title)).getText().toString());
        pager.setCurrentItem(4, false);
        settle();
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
    }
}
