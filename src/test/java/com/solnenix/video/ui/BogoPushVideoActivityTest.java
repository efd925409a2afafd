/*
 * Robolectric test of the older publish screen. Two small files are written to the cache, and the
 * media shadow is told the video lasts 20000 ms. A topic is picked on the topic screen and its
 * result is delivered back. A price is set with the dialog's seek bar, a title is typed and the
 * video is published. The test then checks the stored video's title, topic, price, duration and
 * height, and that the screen's MediaPlayer reached the END state.
 */
package com.solnenix.video.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BogoPushVideoActivityTest extends ServerTest {

    @Test
    public void publishesWithTopicAndPrice() throws Exception {
        signIn("13800000074");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Only the paths matter here: the shadow media player answers from the info registered for
        // the path.
        File video = Files.write(new File(dir, "clip.mp4").toPath(), "video".getBytes()).toFile();
        File cover = Files.write(new File(dir, "cover.jpg").toPath(), "cover".getBytes()).toFile();
        // A duration of 20000 ms is registered for the video's path; the stored duration is
        // expected in seconds, 20.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ShadowMediaPlayer[] probe = new ShadowMediaPlayer[1];
        // Captures the shadow of the MediaPlayer the screen creates, so its final state can be
        // checked after publishing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> probe[0] = shadow);
        BogoPushVideoActivity push = Robolectric.buildActivity(BogoPushVideoActivity.class, new Intent()
                .putExtra("VIDEO_PATH", video.getPath()).putExtra("VIDEO_COVER_PATH", cover.getPath())
                .putExtra("VIDEO_WIDTH", 720).putExtra("VIDEO_HEIGHT", 1280)).setup().get();

        click(push.findViewById(R.id.rl_sel_topic));
        BogoSelTopicActivity topics = next(push, BogoSelTopicActivity.class);
        settle();
        click(((RecyclerView) topics.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(1).itemView);
        // The topic screen's result is delivered to the publish screen by hand, using the code and
        // intent that the topic screen set.
        shadowOf(push).receiveResult(topics.getIntent(), shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("旅行", ((TextView) push.findViewById(R.id.tv_topic_name)).getText().toString());

        click(push.findViewById(R.id.rl_sel_price));
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar)).setProgress(15);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("15", ((TextView) push.findViewById(R.id.tv_video_price)).getText().toString());

        type(push.findViewById(R.id.et_title), "付费教程");
        click(push.findViewById(R.id.btn_push));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Store.Video published = server.store.videos.values().iterator().next();
        assertEquals("付费教程", published.title);
        assertEquals("2", published.topic_id);
        assertEquals(15, published.coin);
        assertEquals(20, published.duration);
        // The height comes from the VIDEO_HEIGHT extra of 1280.
        assertEquals(1280, published.height);
        // END means the player was released by the time publishing finished.
        assertEquals(ShadowMediaPlayer.State.END, probe[0].getState());
    }
}
