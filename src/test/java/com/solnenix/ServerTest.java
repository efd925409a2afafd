package com.solnenix;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.solnenix.videoline.manage.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API server replacement on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start(0);
        AppConfig.MAIN_URL = server.url();
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Runs the main looper until no request is in flight and no reply is waiting. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("requests still running");
            }
            sleep();
        } while (dispatcher.runningCallsCount() > 0 || dispatcher.queuedCallsCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks as a user would, then lets the app and the server answer. */
    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** Calls the server directly, as the app's Api would, and returns the reply's code. */
    protected int call(String action, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + ApiServer.API_PATH + action).post(form.build()).build();
        try (Response response = OkGo.getOkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getInt("code");
        }
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }
}
