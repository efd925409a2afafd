package com.solnenix.video.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoVideoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.Store;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BogoIndexVideoFragmentTest extends ServerTest {

    @Test
    public void feedPagesToTheEndAndSwitchesTabs() throws Exception {
        Store.User me = signIn("13800000051");
        Store.User author = server.store.newUser("13800000052");
        Store.User other = server.store.newUser("13800000053");
        for (int i = 1; i <= 12; i++) {
            server.store.newVideo(author.id).title = "视频" + i;
        }
        server.store.newVideo(other.id).title = "别人的视频";
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        VerticalViewPager pager = main.findViewById(R.id.vertical_view_page);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("别人的视频", ((TextView) main.findViewById(R.id.tv_video_title)).getText().toString());

        pager.setCurrentItem(9);
        settle();
        assertEquals(13, pager.getAdapter().getCount());
        pager.setCurrentItem(12);
        settle();
        assertEquals(13, pager.getAdapter().getCount());

        click(main.findViewById(R.id.tv_follow));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_empty).getVisibility());
        assertEquals(1, call("doLoveTheUser", "uid", me.id, "token", me.token, "to_user_id", other.id));
        click(main.findViewById(R.id.tv_follow));
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, call("doLoveTheUser", "uid", me.id, "token", me.token, "to_user_id", other.id));
        assertTrue(me.follows.isEmpty());

        click(main.findViewById(R.id.tv_city));
        RecyclerView grid = main.findViewById(R.id.recycleView);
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
}
