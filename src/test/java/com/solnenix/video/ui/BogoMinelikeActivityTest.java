package com.solnenix.video.ui;

import android.app.Activity;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.videoline.fragment.BogoCustomModeMineFragment;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import org.junit.Test;

import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoMinelikeActivityTest extends ServerTest {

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
        server.store.newVideo(cook.id).title = "别人的";
        Store.Video liked = server.store.newVideo(cook.id);
        liked.title = "喜欢的";
        liked.likes.add(me.id);
        Activity meTab = host(new BogoCustomModeMineFragment());

        assertEquals("喜欢的", only(meTab, R.id.ll_like));
        assertEquals("作品", only(meTab, R.id.ll_works));
    }
}
