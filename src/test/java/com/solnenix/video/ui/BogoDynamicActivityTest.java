/*
 * Publishes one dynamic through the API and opens the dynamics screen through UIHelp. It checks
 * that the single listed row carries the posted text and the author's nickname.
 */
package com.solnenix.video.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.solnenix.ServerTest;
import com.solnenix.videoline.utils.UIHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoDynamicActivityTest extends ServerTest {

    @Test
    public void showsPublishedDynamics() throws Exception {
        Store.User me = signIn("13800000001");
        assertEquals(1, call("pushDynamic", "uid", me.id, "token", me.token, "content", "今天天气好"));
        // A bare Activity serves only as the screen that starts the dynamics one.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelp.showDynamicActivity(opener);
        BogoDynamicActivity dynamics = next(opener, BogoDynamicActivity.class);
        settle();

        // Rows are taken from the whole content view, so the count covers every list on the
        // screen.
        List<?> rows = rows(dynamics.findViewById(android.R.id.content));
        assertEquals(1, rows.size());
        assertEquals("今天天气好", ((JSONObject) rows.get(0)).getString("content"));
        assertEquals(me.user_nickname, ((JSONObject) rows.get(0)).getString("user_nickname"));
    }
}
