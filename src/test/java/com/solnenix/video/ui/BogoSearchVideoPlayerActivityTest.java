/*
 * Checks that the player opened from search results pages through the keyword's matches only. Each
 * test signs in, seeds titled videos, opens search through UIHelp and searches. The first test
 * then taps a result and swipes to the end. The second starts the player on the last row of the
 * first page. Results come newest first, ten to a page, so twelve matches take a second page.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.utils.UIHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.Store;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BogoSearchVideoPlayerActivityTest extends ServerTest {

    @Test
    public void searchResultsPageByKeyword() {
        Store.User me = signIn("13800000081");
        // Each round adds one title that holds the keyword and one that does not, so a page that
        // ignored the keyword would show the second kind too.
        for (int i = 0; i < 12; i++) {
            server.store.newVideo(me.id).title = "猫" + i;
            server.store.newVideo(me.id).title = "狗" + i;
        }
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelp.showVideoSearchAcitivty(opener);
        BogoVideoSearchActivity search = next(opener, BogoVideoSearchActivity.class);
        type(search.findViewById(R.id.et_key_word), "猫");
        click(search.findViewById(R.id.tv_search));
        // The tag follows FragmentPagerAdapter's naming for the pager's first page, the video
        // results; item 2 is the third row.
        click(item(search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView(), 2));
        BogoSearchVideoPlayerActivity player = next(search, BogoSearchVideoPlayerActivity.class);
        settle();
        // Newest first over 猫11 down to 猫0, so the third row is 猫9.
        assertEquals("猫9", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());
        List<VideoModel> videos = player.getIntent().getParcelableArrayListExtra(BogoSearchVideoPlayerActivity.VIDEO_LIST);
        ((VerticalViewPager) player.findViewById(R.id.vertical_view_page)).setCurrentItem(videos.size() - 1);
        // Moving to the last of the ten loaded videos makes the player ask for page two; the list
        // read from the intent then holds all twelve, with the oldest, 猫0, at index 11.
        settle();
        assertEquals(12, videos.size());
        assertEquals("猫0", videos.get(11).getTitle());
    }

    @Test
    public void openedOnTheLastResultItAsksForTheNextPage() {
        Store.User me = signIn("13800000082");
        for (int i = 0; i < 12; i++) {
            server.store.newVideo(me.id).title = "猫" + i;
        }
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelp.showVideoSearchAcitivty(opener);
        BogoVideoSearchActivity search = next(opener, BogoVideoSearchActivity.class);
        type(search.findViewById(R.id.et_key_word), "猫");
        click(search.findViewById(R.id.tv_search));
        // As a tap on the tenth result, the last of the first page, would open it.
        List<VideoModel> found = (List<VideoModel>) rows(search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView());
        // Position 9 on page 1 is the tenth and last row of the first page, as a tap on it would
        // pass.
        BogoSearchVideoPlayerActivity.start(search, me.id, "", new ArrayList<>(found), 9, 1, "猫");
        BogoSearchVideoPlayerActivity player = next(search, BogoSearchVideoPlayerActivity.class);
        // Advancing the main looper 100 ms runs work posted with a delay up to then, before settle
        // waits for the replies.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        // Twelve means the ten passed in plus the two from page two.
        assertEquals(12, ((VerticalViewPager) player.findViewById(R.id.vertical_view_page)).getAdapter().getCount());
    }
}
