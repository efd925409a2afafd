/*
 * Covers the main login screen. In the first test the launch screen leads to it, and a missing
 * password is refused before any screen starts. A password login then saves the user and opens the
 * main screen: five tabs, a video pager with the one seeded video, and the nickname on the last
 * tab. The second test turns QQ login off in the seed config and follows the forget, register,
 * agreement, privacy and code-login links. The third signs in through WeChat twice. The first time
 * creates an account with an unfinished profile and opens the profile form; the second goes
 * straight to the main screen without adding an account.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.ui.LaunchActivity;
import com.solnenix.videoline.ui.PerfectRegisterInfoActivity;
import com.solnenix.videoline.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
        // Nothing started, so the empty password was caught on the device.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login.findViewById(R.id.et_password), "secret");
        click(login.findViewById(R.id.tv_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.id, SaveData.getInstance().getId());

        BogoVideoMainActivity main = next(login, BogoVideoMainActivity.class);
        settle();
        ViewPager pager = main.findViewById(R.id.main_view_page);
        assertEquals(5, pager.getAdapter().getCount());
        // One seeded video, so the vertical pager holds one page.
        assertEquals(1, ((VerticalViewPager) main.findViewById(R.id.vertical_view_page)).getAdapter().getCount());
        assertEquals("第一个视频", ((TextView) main.findViewById(R.id.tv_video_title)).getText().toString());
        // Index 4 is the last of the five tabs, where the nickname is shown.
        pager.setCurrentItem(4, false);
        settle();
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
    }

    @Test
    public void entriesLinksAndSignInFlags() throws Exception {
        // The flag is changed before loadConfig so the screen reads it when it is built.
        server.store.seed.getAsJsonObject("config").addProperty("open_login_qq", 0);
        loadConfig();
        Activity login = Robolectric.buildActivity(BogoLoginMainActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_wechat).getVisibility());

        click(login.findViewById(R.id.tv_login));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // Logging in with no mobile is refused on the device.
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login.findViewById(R.id.tv_forget));
        next(login, BogoForgetActivity.class);
        click(login.findViewById(R.id.tv_register));
        next(login, BogoRegisterActivity.class);

        Spanned links = (Spanned) ((TextView) login.findViewById(R.id.tv_user_agreement)).getText();
        // The first span in the agreement text opens the user agreement page.
        links.getSpans(0, 1, ClickableSpan.class)[0].onClick(null);
        WebView page = next(login, WebViewActivity.class).findViewById(R.id.webview);
        assertEquals(server.url() + "/h5/user_agreement", shadowOf(page).getLastLoadedUrl());
        // Offsets 12 to 13 fall inside the privacy span; its text is checked to make sure the
        // right span was hit.
        ClickableSpan privacy = links.getSpans(12, 13, ClickableSpan.class)[0];
        assertEquals("《用户隐私政策》", links.subSequence(links.getSpanStart(privacy), links.getSpanEnd(privacy)).toString());
        privacy.onClick(null);
        page = next(login, WebViewActivity.class).findViewById(R.id.webview);
        assertEquals(server.url() + "/h5/private_clause", shadowOf(page).getLastLoadedUrl());

        click(login.findViewById(R.id.tv_codeLogin));
        next(login, BogoLoginCodeActivity.class);
        // Switching to code login also finishes this screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatSignInCompletesTheProfileOnce() {
        loadConfig();
        Activity login = Robolectric.buildActivity(BogoLoginMainActivity.class).setup().get();
        click(login.findViewById(R.id.ll_wechat));
        // awaitStart waits for the WeChat result to start the next screen.
        awaitStart(login);
        Activity perfect = next(login, PerfectRegisterInfoActivity.class);
        Store.User user = server.store.users.values().iterator().next();
        // The new account's profile is not yet complete, and no user is saved on the device.
        assertEquals(0, user.is_reg_perfect);
        assertNull(SaveData.getInstance().getUserInfo());

        // The form is prefilled with the default nickname for WeChat users.
        assertEquals("Wechat用户", ((EditText) perfect.findViewById(R.id.et_nickname)).getText().toString());
        type(perfect.findViewById(R.id.et_nickname), "微信小明");
        click(perfect.findViewById(R.id.tv_submit));
        started(perfect, BogoVideoMainActivity.class);
        assertEquals("微信小明", user.user_nickname);
        assertEquals(user.id, SaveData.getInstance().getId());

        login = Robolectric.buildActivity(BogoLoginMainActivity.class).setup().get();
        click(login.findViewById(R.id.ll_wechat));
        awaitStart(login);
        started(login, BogoVideoMainActivity.class);
        // The second WeChat sign-in reused the first account.
        assertEquals(1, server.store.users.size());
    }
}
