/*
 * Checks the like and works lists opened from the me tab; each shows only the signed-in user's own
 * entries. It also checks that the player opened from the like list pages on to the eleventh liked
 * video, and that a failed load-more is asked for again.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.content.Intent;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.fragment.BogoCustomModeMineFragment;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import apiserver.ApiServer;
import apiserver.Store;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;

public class BogoMinelikeActivityTest extends ServerTest {

    /**
     * Opens the list behind a me-tab entry, asserts it holds exactly one row, and returns that
     * row's title.
     */
    private String only(Activity meTab, int entry) {
        click(meTab.findViewById(entry));
        BogoMinelikeActivity list = next(meTab, BogoMinelikeActivity.class);
        settle();
        List<?> rows = rows(list.getWindow().getDecorView());
        assertEquals(1, rows.size());
        return ((VideoModel) rows.get(0)).getTitle();
    }

    @Test
    public void listsOwnLikesAndWorks() {
        Store.User me = signIn("13800000001");
        Store.User cook = server.store.newUser("13800000002");
        server.store.newVideo(me.id).title = "作品";
        // A video by another user that nobody liked belongs in neither list.
        server.store.newVideo(cook.id).title = "别人的";
        Store.Video liked = server.store.newVideo(cook.id);
        liked.title = "喜欢的";
        liked.likes.add(me.id);
        Activity meTab = host(new BogoCustomModeMineFragment());

        assertEquals("喜欢的", only(meTab, R.id.ll_like));
        assertEquals("作品", only(meTab, R.id.ll_works));
    }

    @Test
    public void theLikesPlayerPagesOnThroughTheUsersOwnLikes() {
        Store.User me = signIn("13800000003");
        Store.User cook = server.store.newUser("13800000004");
        // Eleven likes, so a first page of ten leaves one for the next page.
        for (int i = 0; i < 11; i++) {
            server.store.newVideo(cook.id).likes.add(me.id);
        }
        Activity meTab = host(new BogoCustomModeMineFragment());
        click(meTab.findViewById(R.id.ll_like));
        BogoMinelikeActivity likes = next(meTab, BogoMinelikeActivity.class);
        settle();
        // The list shows only the first page of ten.
        assertEquals(10, rows(likes.getWindow().getDecorView()).size());
        click(item(likes.getWindow().getDecorView(), 0));
        BogoVideoPlayerActivity player = next(likes, BogoVideoPlayerActivity.class);
        settle();
        VerticalViewPager pager = player.findViewById(R.id.vertical_view_page);
        // Moving to index 9, the last of the first ten, makes the player load the next page,
        // bringing the count to 11.
        pager.setCurrentItem(9);
        settle();
        assertEquals(11, pager.getAdapter().getCount());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        Store.User me = signIn("13800000005");
        for (int i = 0; i < 11; i++) {
            server.store.newVideo(me.id).likes.add(me.id);
        }
        BogoMinelikeActivity likes = Robolectric.buildActivity(BogoMinelikeActivity.class,
                new Intent().putExtra("title", "喜欢")).setup().get();
        settle();
        ApiServer.Handler list = server.handler("getVideoNewList");
        // Load-more fails while this handler is set; restoring the saved handler lets the second
        // request succeed.
        server.on("getVideoNewList", req -> {
            throw new RuntimeException("down");
        });
        likes.onLoadMoreRequested();
        settle();
        server.on("getVideoNewList", list);
        likes.onLoadMoreRequested();
        settle();
        // The retried page adds the eleventh row.
        assertEquals(11, rows(likes.getWindow().getDecorView()).size());
    }
}
