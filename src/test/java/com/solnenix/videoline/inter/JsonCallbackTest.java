package com.solnenix.videoline.inter;

import android.app.Activity;
import android.content.Context;

import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoLoginMainActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.manage.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JsonCallbackTest extends ServerTest {

    @Test
    public void aStaleTokenLogsOut() throws Exception {
        Store.User user = signIn("13800000020");
        String first = user.token;
        assertEquals(10001, call("getUserDataByMe", "uid", user.id, "token", "unknown"));
        assertEquals(1, call("getUserDataByMe", "uid", user.id, "token", first));
        server.store.login(user);
        assertEquals(10001, call("getUserDataByMe", "uid", user.id, "token", first));

        final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Api.getUserDataByMe(user.id, first, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return screen;
            }
        });
        settle();
        assertNull(SaveData.getInstance().getUserInfo());
        started(screen, BogoLoginMainActivity.class);
    }
}
