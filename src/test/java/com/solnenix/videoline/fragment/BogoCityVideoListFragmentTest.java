/*
 * Checks the city video list fragment against the test server. Twelve videos are seeded in each of
 * two cities, and the fragment is hosted in a screen of its own. Scrolling to the last row makes
 * the fragment ask for the next page. The tests count the rows, check each row's city in the
 * store, and swap the server's handler so that page loads fail.
 */
package com.solnenix.videoline.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.solnenix.ServerTest;
import com.solnenix.videoline.R;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import org.junit.Test;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoCityVideoListFragmentTest extends ServerTest {

    @Test
    public void listsTheCitysVideosPageByPage() {
        Store.User me = signIn("13800000091");
        for (int i = 0; i < 12; i++) {
            server.store.newVideo(me.id).city = "泰安";
            server.store.newVideo(me.id).city = "北京";
        }
        Activity host = host(new BogoCityVideoListFragment());
        RecyclerView list = host.findViewById(R.id.recycleView);
        // The first page holds 10 of the 12 matching videos.
        assertEquals(10, rows(list).size());
        for (int i = 0; i < 2; i++) {
            // Scrolling to the last shown row asks for the next page; the second pass finds no
            // more, which leaves 12 rows.
            list.scrollToPosition(rows(list).size() - 1);
            settle();
        }
        assertEquals(12, rows(list).size());
        for (Object row : rows(list)) {
            assertEquals(server.store.videos.get(((VideoModel) row).getId()).city, "泰安");
        }
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        Store.User me = signIn("13800000092");
        for (int i = 0; i < 12; i++) {
            server.store.newVideo(me.id).city = "泰安";
        }
        Activity host = host(new BogoCityVideoListFragment());
        RecyclerView list = host.findViewById(R.id.recycleView);
        ApiServer.Handler videos = server.handler("getVideoIndexList");
        // Both a thrown exception and a failure reply leave the list at its first 10 rows;
        // restoring the saved handler and scrolling again loads the rest.
        server.on("getVideoIndexList", req -> { throw new RuntimeException("down"); });
        toEnd(list);
        server.on("getVideoIndexList", req -> { throw new ApiServer.Reply.Fail(0, "稍后再试"); });
        toEnd(list);
        assertEquals(10, rows(list).size());
        server.on("getVideoIndexList", videos);
        toEnd(list);
        assertEquals(12, rows(list).size());
    }

    /** Up to the top, then down row by row as a finger would, to the last row. */
    private void toEnd(RecyclerView list) {
        // The row count is read on every pass, so rows loaded along the way are scrolled through
        // too.
        for (int i = 0; i < rows(list).size(); i++) {
            list.scrollToPosition(i);
            settle();
        }
    }
}
