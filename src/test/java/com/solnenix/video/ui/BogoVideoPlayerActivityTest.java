/*
 * Checks that the player opened from a topic's list pages only through that topic's videos. The
 * topic screen is built directly with TOPIC_ID 1 while twenty-five other videos exist, so any page
 * taken from elsewhere would show up in the played list or its count. The player is then started
 * on the last row of the topic's first page, as a tap would, and must fetch the remaining two.
 */
package com.solnenix.video.ui;

import android.content.Intent;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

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

public class BogoVideoPlayerActivityTest extends ServerTest {

    @Test
    public void topicVideosPageWithinTheTopic() {
        Store.User me = signIn("13800000071");
        // Created first, so these are the oldest and would fill any page that ignored the topic.
        for (int i = 0; i < 25; i++) {
            server.store.newVideo(me.id).title = "其他" + i;
        }
        for (int i = 0; i < 12; i++) {
            Store.Video video = server.store.newVideo(me.id);
            video.title = "美食" + i;
            video.topic_id = "1";
        }
        BogoVideoTopicListActivity topic = Robolectric.buildActivity(BogoVideoTopicListActivity.class,
                new Intent().putExtra(BogoVideoTopicListActivity.TOPIC_ID, "1")).setup().get();
        settle();
        // Newest first over 美食11 down to 美食0, so row 8 is 美食3.
        click(item(topic.getWindow().getDecorView(), 8));
        BogoVideoPlayerActivity player = next(topic, BogoVideoPlayerActivity.class);
        settle();
        VerticalViewPager pager = player.findViewById(R.id.vertical_view_page);
        assertEquals("美食3", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());

        // Moving to the last loaded video makes the player ask for the next page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        // Every video in the player's list, old and newly paged, belongs to topic 1.
        for (VideoModel video : player.getIntent().<VideoModel>getParcelableArrayListExtra(BogoVideoPlayerActivity.VIDEO_LIST)) {
            assertEquals("1", server.store.videos.get(video.getId()).topic_id);
        }
        // Twelve is the whole topic, with none of the 25 others.
        assertEquals(12, pager.getAdapter().getCount());

        // Opened on the last video of the topic's first page, as a tap on it would, the player asks for the next page.
        List<VideoModel> first = (List<VideoModel>) rows(topic.getWindow().getDecorView()).subList(0, 10);
        // Position 9 on page 1 is the tenth and last row of the topic's first page.
        BogoVideoPlayerActivity.start(topic, "", "1", new ArrayList<>(first), 9, 1, "topic");
        BogoVideoPlayerActivity last = next(topic, BogoVideoPlayerActivity.class);
        // Runs work posted with a delay up to 100 ms, then waits for the replies.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        assertEquals(12, ((VerticalViewPager) last.findViewById(R.id.vertical_view_page)).getAdapter().getCount());
    }
}
