/*
 * Exercises the identity-verification form reached from the me tab of IdentityScreens: name, ID
 * number, agreement box, two ID photos and a region. pickPhoto answers the form's picker request
 * with a cached file whose bytes are the given word, so the upload found on the server can be
 * matched to the side it came from. The first test completes the form and follows it to the
 * confirmation screen. The second leaves out the back photo and expects a refusal that stores
 * nothing.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.huijiashop.video.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BogoVerifiedOneActivityTest extends IdentityScreens {

    private Activity form() {
        Activity tab = meTab();
        click(tab.findViewById(R.id.ll_auth));
        return next(tab, BogoVerifiedOneActivity.class);
    }

    @Test
    public void submitsRecordWithPhotosAndRegionFromTheMeTab() throws Exception {
        Store.User user = signIn("13800000011");
        Activity form = form();
        fill(form);
        // A name of a single space is refused like an empty one.
        type(form.findViewById(R.id.et_name), " ");
        click(form.findViewById(R.id.tv_next));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        type(form.findViewById(R.id.et_name), "张三");
        pickPhoto(form, R.id.rl_positive, "front");
        pickPhoto(form, R.id.rl_negative, "back");
        click(form.findViewById(R.id.tv_city));
        pickRegion(1);
        // The region is shown as province, city and county joined by dashes.
        assertEquals("上海-上海-黄浦区", text(form, R.id.tv_city));
        click(form.findViewById(R.id.tv_next));

        // A successful submit closes the form.
        assertTrue(form.isFinishing());
        // The record is stored with status 0; an unverified user stays at -1, as the second test
        // shows.
        assertEquals("0", user.user_auth_status);
        assertEquals("上海", user.auth.get("province"));
        assertEquals("黄浦区", user.auth.get("county"));
        String front = (String) user.auth.get("front_img");
        // The store's key follows /files/ in the URL, and adding 7, the length of "/files/", skips
        // to it; the bytes stored under it must read back as front.
        assertEquals("front", new String(server.store.files.get(front.substring(front.indexOf("/files/") + 7)), "UTF-8"));
        assertTrue(((String) user.auth.get("back_img")).startsWith(server.url() + "/files/video_cover/"));
        Activity confirm = next(form, BogoAuthConfrimInfoActivity.class);
        settle();
        assertEquals("张三", text(confirm, R.id.tv_name));
        assertEquals("请支付实名认证费用", text(confirm, R.id.tv_status));
    }

    @Test
    public void serverRefusesIncompleteRecord() throws Exception {
        Store.User user = signIn("13800000012");
        Activity form = form();
        fill(form);
        pickPhoto(form, R.id.rl_positive, "front");
        // Lets the front upload finish before submitting.
        settle();
        click(form.findViewById(R.id.tv_next));

        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        // The form stays open and neither the record nor the status changed.
        assertFalse(form.isFinishing());
        assertNull(user.auth);
        assertEquals("-1", user.user_auth_status);
    }

    /** Picks a photo for the ID side behind the view, as the system picker would answer; its upload runs on. */
    private void pickPhoto(Activity form, int side, String content) throws Exception {
        click(form.findViewById(side));
        // The file is written after the click but before the result, so it exists when the form
        // reads the returned URI.
        File photo = new File(form.getCacheDir(), content + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(content.getBytes("UTF-8"));
        }
        // The pending picker request is taken from the shadow and answered with the same intent,
        // so the form receives it as its own result.
        Intent picked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private void fill(Activity form) {
        type(form.findViewById(R.id.et_name), "张三");
        type(form.findViewById(R.id.et_card), "110101199001011234");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
    }
}
