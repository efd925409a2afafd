/*
 * Robolectric tests of the newer publish flow, started from the main screen's record menu. The
 * video helper registers metadata and a mid-point frame for a temp file. answer delivers a
 * permission dialog's result, pick goes from the menu to a publish screen, and works reads the
 * user's list from the server. The first test covers permission denial, an empty title, preview,
 * goods, location, hiding the location and the city tab. The second covers the real-name gate and
 * the 60-second limit. The location comes from system properties, which noFix clears after each
 * test.
 */
package com.solnenix.video.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bgvideorecord.lky.bgvideorecord.record.RecordVideoActivity;
import com.huijiashop.video.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.ServerTest;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.ui.CuckooSmallVideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import apiserver.Store;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BogoPushVideoNewActivityTest extends ServerTest {

    @After
    public void noFix() {
        System.clearProperty("location.city");
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    @Test
    public void publishesAPickedVideoWithGoodsAndLocation() throws Exception {
        Store.User me = signIn("13800000071");
        // These properties supply the location fix; the publish screen shows the city, and the
        // video stores the latitude.
        System.setProperty("location.city", "深圳");
        System.setProperty("location.lat", "22.54");
        System.setProperty("location.lng", "114.05");
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        choose(main, R.id.tv_select_video);
        // The first choice only asks for permissions, so no toast has been shown yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        choose(main, R.id.tv_select_video);
        // Permissions are granted to the app before the granted answer, so the gallery picker
        // opens next.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        answer(main, PackageManager.PERMISSION_GRANTED);
        File file = video(30000);
        // The picker's result carries the 30-second file as its data URI, which opens the publish
        // screen.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        BogoPushVideoNewActivity push = next(main, BogoPushVideoNewActivity.class);
        assertEquals("深圳", ((TextView) push.findViewById(R.id.tv_address)).getText().toString());

        click(push.findViewById(R.id.tv_push));
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
        // A missing title stops the flow before any file is uploaded.
        assertTrue(server.store.files.isEmpty());

        click(push.findViewById(R.id.iv_thumb));
        CuckooSmallVideoPlayerActivity preview = next(push, CuckooSmallVideoPlayerActivity.class);
        assertEquals(file.getPath(), preview.getIntent().getStringExtra("VIDEO_URL"));
        click(preview.findViewById(R.id.fl_root));
        assertTrue(preview.isFinishing());

        click(push.findViewById(R.id.ll_choose_goods));
        BogoChooseGoodsActivity goods = next(push, BogoChooseGoodsActivity.class);
        settle();
        RecyclerView list = goods.findViewById(R.id.recycleView);
        // Row 1 of the goods list is the goods with id "2", which the stored video carries.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add));
        goods.onBackPressed();
        // Going back sets the goods screen's result, which is then delivered to the publish screen
        // by hand.
        shadowOf(push).receiveResult(goods.getIntent(), shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());

        type(push.findViewById(R.id.et_title), "海边日落");
        click(push.findViewById(R.id.tv_push));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());
        Store.Video video = server.store.videos.values().iterator().next();
        assertEquals("海边日落", video.title);
        assertEquals("2", video.goods_id);
        assertEquals("22.54", video.lat);
        assertEquals(30, video.duration);
        // The width is the 64 registered by the video helper.
        assertEquals(64, video.width);
        // Fetches the uploaded file with the app's own OkHttp client and compares it byte for byte
        // with the local file.
        try (Response served = OkGo.getOkHttpClient().newCall(new Request.Builder().url(video.video_url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), served.body().bytes());
        }
        assertTrue(works(me).contains("\"title\":\"海边日落\""));

        // A second ordinary publish gives video "2"; the next screen publishes video "3".
        push = pick(main);
        type(push.findViewById(R.id.et_title), "夜市");
        click(push.findViewById(R.id.tv_push));
        push = pick(main);
        // Hidden, and still hidden after a tap without the location permission: no location is sent.
        click(push.findViewById(R.id.tv_address));
        click(push.findViewById(R.id.tv_address));
        assertEquals("不显示", ((TextView) push.findViewById(R.id.tv_address)).getText().toString());
        type(push.findViewById(R.id.et_title), "不露位置");
        click(push.findViewById(R.id.tv_push));
        assertEquals("", server.store.videos.get("3").lat);
        assertEquals("", server.store.videos.get("3").lng);

        // The city tab lists the two videos published here, and neither in another city.
        click(main.findViewById(R.id.tv_city));
        // Videos 1 and 2 were published with the 深圳 location; video 3 had none, so it is not
        // listed.
        assertEquals(2, rows(main.findViewById(R.id.sw_refresh)).size());
        System.setProperty("location.city", "北京");
        // A fresh main screen reads the new city, 北京, where nothing was published.
        main = mainScreen();
        click(main.findViewById(R.id.tv_city));
        assertEquals(0, rows(main.findViewById(R.id.sw_refresh)).size());
    }

    @Test
    public void uploadGateAndLengthLimit() throws Exception {
        Store.User me = signIn("13800000072");
        // With upload_need_auth on, both picking and recording require a verified identity.
        server.store.seed.getAsJsonObject("config").addProperty("upload_need_auth", "1");
        BogoVideoMainActivity main = mainScreen();
        choose(main, R.id.tv_select_video);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        choose(main, R.id.tv_record);
        // Recording appears to start after a short delay, so a second of looper time passes before
        // checking that nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).getNextStartedActivity());

        me.user_auth_status = "1";
        choose(main, R.id.tv_record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(main, RecordVideoActivity.class);
        choose(main, R.id.tv_select_video);
        // 61000 ms is over the 60-second limit, so a toast is shown and the publish screen is not
        // started.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(61000))));
        settle();
        assertEquals("视频长度超过60秒", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The main screen of the signed-in user, allowed to read the device's files. */
    private BogoVideoMainActivity mainScreen() {
        // Grants both storage permissions, so later menu choices go to the picker without a
        // permission dialog.
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return main;
    }

    /** Picks a video from the gallery and opens the publish screen for it. */
    private BogoPushVideoNewActivity pick(BogoVideoMainActivity main) throws Exception {
        choose(main, R.id.tv_select_video);
        // Each picked video is 20 seconds long, within the limit.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(20000))));
        return next(main, BogoPushVideoNewActivity.class);
    }

    /** The answer of the system's permission dialog, which the screen started last, for each permission asked. */
    private void answer(Activity main, int result) {
        // Answers every permission in the last request with the same result.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        // The permission request is delivered back as the result of the activity it started, with
        // the names and results extras filled in.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        settle();
    }

    /** Taps the record button and the given choice of its menu. */
    private void choose(Activity main, int choice) {
        // The record button opens a menu dialog, and choice is the id of the view to tap in it.
        click(main.findViewById(R.id.iv_record));
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(choice));
    }

    /** A video file on the device, as the media framework reads it: 64x48, ms long. */
    private static File video(long ms) throws Exception {
        File file = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), "not really a video".getBytes());
        String path = file.getAbsolutePath();
        // Metadata is registered by absolute path, the same path the screen receives through the
        // file URI.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        // The frame time is in microseconds, at the middle: for 30000 ms it is 30000 × 1000 / 2 =
        // 15,000,000 µs.
        ShadowMediaMetadataRetriever.addFrame(path, ms * 1000 / 2, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** The user's works as the server lists them. */
    private String works(Store.User me) {
        StringBuilder reply = new StringBuilder();
        // Asks the server for the "self" list, page 1; only a successful reply is appended.
        Api.getVideoIndexList(me.id, me.token, "self", 1, "", "", "", "", "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                reply.append(s);
            }
        });
        // settle lets the request finish and its callback run, so the reply is filled in before it
        // is returned; it is empty if no success arrived.
        settle();
        return reply.toString();
    }
}
