package com.solnenix.videoline.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.solnenix.ServerTest;
import com.solnenix.videoline.R;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import org.junit.Test;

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
        assertEquals(10, rows(list).size());
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(rows(list).size() - 1);
            settle();
        }
        assertEquals(12, rows(list).size());
        for (Object row : rows(list)) {
            assertEquals(server.store.videos.get(((VideoModel) row).getId()).city, "泰安");
        }
    }
}
