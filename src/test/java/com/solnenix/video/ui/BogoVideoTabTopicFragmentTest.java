/*
 * Hosts the topic tab fragment and checks its topic list, the topic video list, the hot videos and
 * the author ranking reached from its buttons, and the order banner. topicTab signs in, seeds
 * three users and three videos over topics 1 and 2, then hosts the fragment. It stores the users
 * in fields that the assertions read afterwards. The counts and orderings checked below follow
 * from the likes seeded there.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.model.VideoTopicModel;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.CuckooOrderActivity;

import org.junit.Test;

import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BogoVideoTabTopicFragmentTest extends ServerTest {

    /**
     * Set by topicTab, so each test calls it before reading these.
     */
    private Store.User me;
    private Store.User cook;
    private Store.User walker;

    /** Cook's one food video has one like; walker's food video has two, the travel one none. */
    private Activity topicTab() {
        me = signIn("13800000001");
        cook = server.store.newUser("13800000002");
        walker = server.store.newUser("13800000003");
        video(cook, "面条", "1").likes.add(me.id);
        Store.Video rice = video(walker, "米饭", "1");
        rice.likes.add(me.id);
        rice.likes.add(cook.id);
        video(walker, "山路", "2");
        // Hosting comes after seeding, so the fragment's first requests see these videos.
        return host(new BogoVideoTabTopicFragment());
    }

    private Store.Video video(Store.User author, String title, String topic) {
        Store.Video video = server.store.newVideo(author.id);
        video.title = title;
        video.topic_id = topic;
        return video;
    }

    private static String title(Object video) {
        return ((VideoModel) video).getTitle();
    }

    @Test
    public void opensATopicWithItsVideos() {
        Activity tab = topicTab();
        List<?> topics = rows(tab.findViewById(android.R.id.content));
        assertEquals(3, topics.size());
        assertEquals("美食", ((VideoTopicModel) topics.get(0)).getName());
        // Topic 1 holds two videos here, 面条 and 米饭, while the row at index 2 has none.
        assertEquals("2", ((VideoTopicModel) topics.get(0)).getCount());
        assertEquals("0", ((VideoTopicModel) topics.get(2)).getCount());

        // Row 1 opens the topic holding 米饭 and 面条.
        click(item(tab.findViewById(android.R.id.content), 1));
        BogoVideoTopicListActivity topic = next(tab, BogoVideoTopicListActivity.class);
        settle();
        List<?> videos = rows(topic.findViewById(R.id.fragment));
        assertEquals(2, videos.size());
        // 米饭 was created after 面条, and it comes first.
        assertEquals("米饭", title(videos.get(0)));
        assertEquals("面条", title(videos.get(1)));
    }

    @Test
    public void hotVideosAndRankingFollowTheLikes() {
        Activity tab = topicTab();
        click(tab.findViewById(R.id.ll_hot));
        BogoHotVideoActivity hot = next(tab, BogoHotVideoActivity.class);
        settle();
        List<?> videos = rows(hot.getWindow().getDecorView());
        // All three videos appear, and 米饭 with two likes ranks above 面条 with one.
        assertEquals(3, videos.size());
        assertEquals("米饭", title(videos.get(0)));
        assertEquals("面条", title(videos.get(1)));

        click(tab.findViewById(R.id.ll_ranking));
        BogoHotVideoUserRankingActivity ranking = next(tab, BogoHotVideoUserRankingActivity.class);
        settle();
        List<?> users = rows(ranking.getWindow().getDecorView());
        // Only authors with videos rank, so me is absent; walker comes first.
        assertEquals(2, users.size());
        assertEquals(walker.id, ((UserModel) users.get(0)).getId());
        // Matches the two likes on walker's videos.
        assertEquals("2", ((UserModel) users.get(0)).getFollow_num());
        assertEquals(cook.id, ((UserModel) users.get(1)).getId());
        click(item(ranking.getWindow().getDecorView(), 1));
        // Tapping cook's row opens a page that gets cook's id in the "str" extra.
        assertEquals(cook.id, shadowOf(ranking).getNextStartedActivity().getStringExtra("str"));
    }

    @Test
    public void orderBannerOpensTheOrderPage() {
        Activity tab = topicTab();
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.view_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        CuckooOrderActivity order = next(tab, CuckooOrderActivity.class);
        String url = shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the end of the URL is checked, as the start comes from the test server.
        assertTrue(url, url.endsWith("/h5/user_order"));
    }
}
