package com.solnenix.video.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BogoMinerTaskActivityTest extends ServerTest {

    /** The task screen as opened from the first row of my miners. */
    private BogoMinerTaskActivity openTasks(Store.User user, String kind, int videos) throws Exception {
        for (int i = 0; i < videos; i++) {
            server.store.newVideo(user.id);
        }
        user.coin = 10000;
        call("buyMiner", "uid", user.id, "token", user.token, "miner_id", kind);
        BogoMyMinersListActivity mine = Robolectric.buildActivity(BogoMyMinersListActivity.class).setup().get();
        settle();
        RecyclerView miners = mine.findViewById(R.id.recycleview);
        click(miners.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_task));
        BogoMinerTaskActivity tasks = next(mine, BogoMinerTaskActivity.class);
        settle();
        return tasks;
    }

    @Test
    public void tasksLoadPageByPage() throws Exception {
        RecyclerView list = openTasks(signIn("13800000021"), "2", 15).findViewById(R.id.recycleView);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        settle();
        assertEquals("任务十二：观看视频完成任务", ((TextView) item(list, 11).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("去完成", ((TextView) item(list, 11).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void watchingATaskVideoToTheEndRewardsIt() throws Exception {
        Store.User user = signIn("13800000022");
        user.user_auth_status = "1";
        BogoMinerTaskActivity tasks = openTasks(user, "1", 6);
        RecyclerView list = tasks.findViewById(R.id.recycleView);
        assertEquals(5, list.getAdapter().getItemCount());
        click(item(list, 0));
        next(tasks, BogoVideoPlayerActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        settle();
        assertEquals("任务完成，获得2.00矿币", ShadowToast.getTextOfLatestToast());
        assertEquals(2.0, user.miner_coin, 0.001);
    }

    @Test
    public void aTaskRewardsEachRunningMinerOnceForAVerifiedUser() throws Exception {
        Store.User user = signIn("13800000023");
        for (int i = 0; i < 6; i++) {
            server.store.newVideo(user.id);
        }
        user.coin = 200;
        call("buyMiner", "uid", user.id, "token", user.token, "miner_id", "1");
        call("buyMiner", "uid", user.id, "token", user.token, "miner_id", "1");
        assertEquals(10003, call("commitMinerTask", "uid", user.id, "token", user.token, "video_id", "1"));
        user.user_auth_status = "1";
        assertEquals(1, call("commitMinerTask", "uid", user.id, "token", user.token, "video_id", "1"));
        assertEquals(4.0, user.miner_coin, 0.001);
        assertEquals(0, call("commitMinerTask", "uid", user.id, "token", user.token, "video_id", "1"));
        // The sixth video is past the five tasks of this kind.
        assertEquals(0, call("commitMinerTask", "uid", user.id, "token", user.token, "video_id", "6"));
        user.miners.get(0).end_time = 0;
        assertEquals(1, call("commitMinerTask", "uid", user.id, "token", user.token, "video_id", "2"));
        assertEquals(6.0, user.miner_coin, 0.001);
    }
}
