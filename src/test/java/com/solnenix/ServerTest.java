package com.solnenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.manage.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import apiserver.Accounts;
import apiserver.ApiServer;
import apiserver.Store;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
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
    public void stopServer() throws Exception {
        settle();
        server.stop();
        // A new event bus for the next test, so that the screens left open here get none of its events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A user on the server, signed in to the app as after a login, with the configuration loaded. */
    protected Store.User signIn(String mobile) {
        Store.User user = server.store.newUser(mobile);
        server.store.login(user);
        SaveData.getInstance().saveData(new Gson().fromJson(new Gson().toJson(Accounts.userData(user)), UserModel.class));
        loadConfig();
        return user;
    }

    /** The configuration loaded from the server, as the launcher does. */
    protected void loadConfig() {
        Api.getConfig(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ConfigModel.saveInitData(ApiUtils.toJsonObject(s).getString("data"));
            }
        });
        settle();
    }

    /** Starts the screen that the opener's last startActivity named, with its extras. */
    protected static <T extends Activity> T next(Activity opener, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(opener, expected)).setup().get();
    }

    /** The intent of the opener's last startActivity, which must name the expected screen. */
    protected static Intent started(Activity opener, Class<?> expected) {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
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
        } while (dispatcher.runningCallsCount() > 0 || dispatcher.queuedCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Settles until the opener starts a screen, for work that passes through another thread first. */
    protected void awaitStart(Activity opener) {
        for (int i = 0; i < 500 && shadowOf(opener).peekNextStartedActivity() == null; i++) {
            settle();
        }
    }

    /** The fragment in a screen of its own, with its data loaded. */
    protected Activity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
    }

    /** The rows of the list (R.id.recycleView) in the view. */
    protected static List<?> rows(View view) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.recycleView)).getAdapter()).getData();
    }

    /** The row shown at the adapter position of the list (R.id.recycleView) in the view. */
    protected static View item(View view, int position) {
        return ((RecyclerView) view.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView;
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
