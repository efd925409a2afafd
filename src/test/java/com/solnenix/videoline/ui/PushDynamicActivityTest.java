/*
 * Publishes a post from the main screen's record menu. An empty post is refused first. Then two
 * files written to the cache directory are handed back as the picker's result, text is typed and
 * the post is sent. The store's first post and a fetch of its second image URL check the text and
 * that the files arrived in order.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.huijiashop.video.R;
import com.lzy.okgo.OkGo;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoVideoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushDynamicActivityTest extends ServerTest {

    @Test
    public void publishesTextAndImagesFromTheRecordMenu() throws Exception {
        signIn("13800000075");
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.iv_record));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dynamic));
        PushDynamicActivity push = next(main, PushDynamicActivity.class);
        click(push.findViewById(R.id.right_btn));
        assertEquals("请填写内容或添加图片", ShadowToast.getTextOfLatestToast());

        click(push.findViewById(R.id.tv_pick));
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Intent picked = new Intent();
        // The first item's label is empty, and addItem appends the second file, so the result
        // holds two URIs in order.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(Files.write(new File(dir, "a.jpg").toPath(), "first".getBytes()).toFile())));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(Files.write(new File(dir, "b.jpg").toPath(), "second".getBytes()).toFile())));
        // Feeds the intent that the pick button started back to the screen with RESULT_OK, as the
        // picker would.
        shadowOf(push).receiveResult(shadowOf(push).getNextStartedActivity(), Activity.RESULT_OK, picked);
        type(push.findViewById(R.id.et_content), "今天去海边");
        click(push.findViewById(R.id.right_btn));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());

        Map<String, Object> dynamic = server.store.dynamics.get(0);
        assertEquals("今天去海边", dynamic.get("content"));
        List<?> images = (List<?>) dynamic.get("images");
        // Fetching the second URL through the app's OkHttp client returns the second file's bytes;
        // try-with-resources closes the response.
        try (Response served = OkGo.getOkHttpClient().newCall(new Request.Builder().url((String) images.get(1)).build()).execute()) {
            assertEquals("second", served.body().string());
        }
    }
}
