/*
 * Exercises the video feed fragment of the main screen. The first test seeds 13 videos and checks
 * paging in the vertical pager: 10, then 3, then nothing more. It also checks the follow tab,
 * empty and then holding one video after a follow, and the city grid, which pages the same way and
 * reloads from its first page. The second test holds back non-city list requests so the city tab
 * is chosen while a recommended page is pending. It then checks that the pager stays hidden and
 * that no video plays after a refresh or a bottom tab change.
 */
package com.solnenix.video.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.event.BogoOnBottomTabChangeEvent;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.video.utils.BogoVideoPlayerUtils;
import com.solnenix.videoline.LiveConstant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import apiserver.ApiServer;
import apiserver.Store;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BogoIndexVideoFragmentTest extends ServerTest {

    @Test
    public void feedPagesToTheEndAndSwitchesTabs() throws Exception {
        Store.User me = signIn("13800000051");
        Store.User author = server.store.newUser("13800000052");
        Store.User other = server.store.newUser("13800000053");
        // Twelve videos by one author plus one by another give 13 in all, more than one page of
        // 10.
        for (int i = 1; i <= 12; i++) {
            server.store.newVideo(author.id).title = "视频" + i;
        }
        server.store.newVideo(other.id).title = "别人的视频";
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        VerticalViewPager pager = main.findViewById(R.id.vertical_view_page);
        assertEquals(10, pager.getAdapter().getCount());
        // The other user's video, created last, is the one on screen at first.
        assertEquals("别人的视频", ((TextView) main.findViewById(R.id.tv_video_title)).getText().toString());

        // Reaching the last loaded item fetches the next page, so 10 + 3 = 13.
        pager.setCurrentItem(9);
        settle();
        assertEquals(13, pager.getAdapter().getCount());
        // At the end nothing more arrives and the count stays 13.
        pager.setCurrentItem(12);
        settle();
        assertEquals(13, pager.getAdapter().getCount());

        // Following nobody, the follow tab shows its empty view.
        click(main.findViewById(R.id.tv_follow));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_empty).getVisibility());
        // doLoveTheUser toggles. The first call follows the other user, so the tab then shows
        // their one video. The second call unfollows, which leaves my follows empty.
        assertEquals(1, call("doLoveTheUser", "uid", me.id, "token", me.token, "to_user_id", other.id));
        click(main.findViewById(R.id.tv_follow));
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, call("doLoveTheUser", "uid", me.id, "token", me.token, "to_user_id", other.id));
        assertTrue(me.follows.isEmpty());

        click(main.findViewById(R.id.tv_city));
        RecyclerView grid = main.findViewById(R.id.recycleView);
        // The city tab shows the refresh layout with its grid, which pages 10 at a time like the
        // pager.
        assertEquals(View.VISIBLE, main.findViewById(R.id.sw_refresh).getVisibility());
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollToPosition(9);
        settle();
        assertEquals(13, grid.getAdapter().getItemCount());
        // Back on the tab, the grid starts again from its first page: the 13 videos once each.
        click(main.findViewById(R.id.tv_recommend));
        click(main.findViewById(R.id.tv_city));
        assertEquals(13, grid.getAdapter().getItemCount());
    }

    @Test
    public void theCityGridKeepsThePagerAndItsVideoHidden() {
        signIn("13800000054");
        server.store.newVideo(server.store.newUser("13800000055").id);
        ApiServer.Handler list = server.handler("getVideoIndexList");
        // Non-city list requests are held for 300 ms (300,000,000 ns) on the server side before
        // the real handler answers, so recommended pages arrive late.
        server.on("getVideoIndexList", req -> {
            if (!"city".equals(req.str("type"))) {
                LockSupport.parkNanos(300_000_000L);
            }
            return list.handle(req);
        });
        ActivityController<BogoVideoMainActivity> app = Robolectric.buildActivity(BogoVideoMainActivity.class).setup();
        settle();
        // The city tab is chosen while the recommended page is still on its way.
        app.get().findViewById(R.id.tv_recommend).performClick();
        // Only tasks already due on the main looper run here, so the held recommended reply can
        // still be pending when the city tab is tapped.
        shadowOf(getMainLooper()).idle();
        click(app.get().findViewById(R.id.tv_city));
        assertEquals(View.GONE, app.get().findViewById(R.id.vertical_view_page).getVisibility());

        // Back from a player screen (it asks for a refresh), then back to the home tab.
        LiveConstant.is_need_refresh = 1;
        // With the refresh flag set, the screen is paused and resumed. The player must not be
        // playing 200 ms later while the city tab is still chosen.
        app.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(BogoVideoPlayerUtils.getInstance().isPlaying());
        LiveConstant.tab_select_pos = 0;
        // A bottom tab change event with position 0 must not start playback either.
        EventBus.getDefault().post(new BogoOnBottomTabChangeEvent());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(BogoVideoPlayerUtils.getInstance().isPlaying());
    }
}
