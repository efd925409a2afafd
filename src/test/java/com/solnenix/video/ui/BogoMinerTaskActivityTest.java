/*
 * Robolectric tests for the miner task list, run against the local API server that ServerTest
 * provides. startTasks prepares the data: it creates videos, funds the user, buys a miner through
 * the API and opens my miners. It then taps the first row's task icon and builds the task screen
 * from the intent that tap started. openTasks does the same and also waits for the first page. The
 * controller field keeps that screen so a test can pause and resume it. The tests check paging,
 * reload after a pull, recovery from failed requests, and that a late page 1 does not duplicate
 * rows.
 */
package com.solnenix.video.ui;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import apiserver.ApiServer;
import apiserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class BogoMinerTaskActivityTest extends ServerTest {

    /**
     * Set by each startTasks call; tasksLoadPageByPage uses it to pause and resume the task screen
     * after coming back from the player.
     */
    private ActivityController<BogoMinerTaskActivity> controller;

    /** The task screen as opened from the first row of my miners. */
    private BogoMinerTaskActivity openTasks(Store.User user, String kind, int videos) throws Exception {
        BogoMinerTaskActivity tasks = startTasks(user, kind, videos);
        settle();
        return tasks;
    }

    /** The task screen started from the first row of my miners, its first requests sent. */
    private BogoMinerTaskActivity startTasks(Store.User user, String kind, int videos) throws Exception {
        // Each new video belongs to the user; with 15 of them the tests expect 10 rows on page 1
        // and 12 once page 2 has loaded.
        for (int i = 0; i < videos; i++) {
            server.store.newVideo(user.id);
        }
        // Funds the user before buyMiner, so the purchase has a balance to draw on.
        user.coin = 10000;
        call("buyMiner", "uid", user.id, "token", user.token, "miner_id", kind);
        BogoMyMinersListActivity mine = Robolectric.buildActivity(BogoMyMinersListActivity.class).setup().get();
        settle();
        RecyclerView miners = mine.findViewById(R.id.recycleview);
        click(miners.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_task));
        // started(mine, ...) returns the intent the row tap launched, so the task screen gets the
        // same extras the real tap would give it.
        controller = Robolectric.buildActivity(BogoMinerTaskActivity.class, started(mine, BogoMinerTaskActivity.class)).setup();
        return controller.get();
    }

    /**
     * Pulls the list down from its top as a finger would. Robolectric draws no frames, so the end of
     * the spinner's (child 1's) animation, which starts the refresh, is called here.
     */
    static void pull(ViewGroup refresh) throws Exception {
        // All four events share one timestamp: down at y 10, moves to 400 and 800, up at 800, a
        // 790-pixel downward drag.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 800, 0));
        // onAnimationEnd is not public on View, so reflection with setAccessible is needed to call
        // it.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(refresh.getChildAt(1));
    }

    @Test
    public void tasksLoadPageByPage() throws Exception {
        Store.User user = signIn("13800000021");
        user.user_auth_status = "1";
        BogoMinerTaskActivity tasks = openTasks(user, "2", 15);
        RecyclerView list = tasks.findViewById(R.id.recycleView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Showing the last loaded row makes the screen ask for page 2, which brings the count from
        // 10 to 12.
        list.scrollToPosition(9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        settle();
        assertEquals("任务十二：观看视频完成任务", ((TextView) item(list, 11).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("去完成", ((TextView) item(list, 11).findViewById(R.id.tv_status)).getText().toString());

        // Back from watching the first task to its end, and after a pull, the list starts again from
        // page 1: each task once, the first one done.
        list.scrollToPosition(0);
        settle();
        // The first row opens the player; idling the main looper for 16 seconds runs its timers as
        // if the video had played to its end.
        click(item(list, 0));
        next(tasks, BogoVideoPlayerActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        settle();
        // Pausing and resuming runs the screen's resume path, after which the first row shows as
        // done.
        controller.pause().resume();
        settle();
        assertEquals("已完成", ((TextView) item(list, 0).findViewById(R.id.tv_status)).getText().toString());
        list.scrollToPosition(9);
        settle();
        // Still 12 after the reload, so page 2 was not appended a second time.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle();
        // A pull from the top restarts from page 1; the count of 12 after scrolling shows the old
        // rows were replaced, not doubled.
        pull(tasks.findViewById(R.id.sw_refresh));
        settle();
        list.scrollToPosition(9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndIsAskedAgain() throws Exception {
        Store.User user = signIn("13800000022");
        user.user_auth_status = "1";
        // A one-element array lets the handler lambda see the flag that the test flips.
        boolean[] down = {false};
        // Keeps the server's own handler so the wrapper can delegate to it while the flag is off.
        ApiServer.Handler taskList = server.handler("getMinersTaskList");
        server.on("getMinersTaskList", req -> {
            if (down[0]) {
                throw new RuntimeException("down");
            }
            return taskList.handle(req);
        });
        BogoMinerTaskActivity tasks = openTasks(user, "2", 15);
        RecyclerView list = tasks.findViewById(R.id.recycleView);
        // No rows kept aside, so the last row is bound again when it comes back into view.
        list.setItemViewCacheSize(0);
        // Page 2 fails while the flag is set; clearing it and scrolling away and back rebinds row
        // 9, which asks for page 2 again and reaches 12 rows.
        down[0] = true;
        list.scrollToPosition(9);
        settle();
        down[0] = false;
        list.scrollToPosition(0);
        settle();
        list.scrollToPosition(9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // A failing refresh must still stop the spinner and show the network error toast.
        down[0] = true;
        list.scrollToPosition(0);
        settle();
        SwipeRefreshLayout refresh = tasks.findViewById(R.id.sw_refresh);
        pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLateFirstPageReplacesTheListInsteadOfAppending() throws Exception {
        Store.User user = signIn("13800000023");
        // The screen's second page-1 request waits until load-more has asked for page 2. The server
        // handles one call at a time under its store; waiting on the store lets the others in.
        boolean[] pageTwoAsked = {false};
        // Counts page-1 requests; only the second one is held back, by the ++ check below.
        int[] firstPages = {0};
        ApiServer.Handler taskList = server.handler("getMinersTaskList");
        server.on("getMinersTaskList", req -> {
            try {
                if (req.num("page") == 2) {
                    pageTwoAsked[0] = true;
                    // This call runs while holding the store's monitor, so notifyAll can wake a
                    // held page-1 call that is waiting on the store.
                    server.store.notifyAll();
                }
                boolean held = req.num("page") == 1 && ++firstPages[0] == 2;
                // The held call waits at most 10 times 1 second, then goes on even if page 2 was
                // never asked for.
                for (int i = 0; held && !pageTwoAsked[0] && i < 10; i++) {
                    server.store.wait(1000);
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return taskList.handle(req);
        });
        RecyclerView list = startTasks(user, "2", 15).findViewById(R.id.recycleView);
        // The server answers on other threads, so the main looper is idled every 5 ms, up to 2000
        // times, until page 1 shows 10 rows.
        for (int i = 0; i < 2000 && rows(list).size() < 10; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        list.scrollToPosition(9);
        settle();
        // Scrolling to row 9 a second time asks for page 2 again in case the late page 1 has just
        // replaced the list.
        list.scrollToPosition(9);
        settle();
        // Collecting the ids in a set shows that the 12 rows are 12 different tasks.
        Set<Object> tasks = new HashSet<>();
        for (Object row : rows(list)) {
            tasks.add(((VideoModel) row).getId());
        }
        assertEquals(12, rows(list).size());
        assertEquals(12, tasks.size());
    }
}
