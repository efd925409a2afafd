package com.solnenix.video.ui;

import android.app.Activity;
import android.content.Intent;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.Store;

public class TmpRaceTest extends ServerTest {
    @Test
    public void race() {
        Store.User me = signIn("13800000001");
        for (int i = 0; i < 2; i++) { Store.Video v = server.store.newVideo(me.id); v.topic_id = "1"; }
        int bad = 0;
        for (int i = 0; i < 40; i++) {
            Intent intent = new Intent().putExtra("TOPIC_ID", "1").putExtra("TOPIC_NAME", "x");
            Activity a = Robolectric.buildActivity(BogoVideoTopicListActivity.class, intent).setup().get();
            settle();
            int n = rows(a.findViewById(R.id.fragment)).size();
            if (n != 2) bad++;
        }
        System.out.println("RACE bad=" + bad);
    }
}
