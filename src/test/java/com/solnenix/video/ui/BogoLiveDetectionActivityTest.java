/*
 * Runs the face detection screen for a user whose identity record is on file and follows the
 * server's faceVerify answers. Three failed checks count down the remaining chances and then
 * refuse the record. A deleted frame directory stops one attempt without an upload, and a matching
 * photo passes. A failed request closes the loading dialog. The check helper waits for either the
 * count dialog or the screen finishing and returns null for the second, so each test reads one
 * attempt at a time.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.video.camera.PicUtils;
import com.solnenix.video.dialog.BogoFaceVerCountDialog;
import com.solnenix.videoline.utils.FileUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The face check begins behind the licence check of BogoFaceVerificationActivity, which no stand-in
 * passes: these tests start the detection screen as that screen would after a passed check.
 */
public class BogoLiveDetectionActivityTest extends IdentityScreens {

    /** Runs the camera until the check's outcome: the count dialog, or the screen finishing. */
    private BogoFaceVerCountDialog check(Activity detection) {
        // The dialog must be both a count dialog and showing, so one left over from an earlier
        // attempt that is now closed does not end the wait.
        until(() -> detection.isFinishing() || ShadowDialog.getLatestDialog() instanceof BogoFaceVerCountDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return detection.isFinishing() ? null : dialog(BogoFaceVerCountDialog.class);
    }

    /**
     * Reads the remaining-chances text from the count dialog.
     */
    private static String count(BogoFaceVerCountDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void countsFailedChecksUntilTheRecordIsRefused() throws Exception {
        Store.User user = withRecord(true);
        Activity detection = open(BogoLiveDetectionActivity.class);

        BogoFaceVerCountDialog dialog = check(detection);
        // The first failure leaves two chances.
        assertEquals("人脸验证未通过，您还有2次机会", count(dialog));
        click(dialog.findViewById(R.id.tv_retry));
        dialog = check(detection);
        assertEquals("人脸验证未通过，您还有1次机会", count(dialog));
        click(dialog.findViewById(R.id.tv_retry));
        // The third failure finishes the screen instead of showing the dialog.
        assertNull(check(detection));
        assertEquals("2", user.user_auth_status);
        // Once refused, the record takes no further faceVerify call.
        assertEquals(0, call("faceVerify", "uid", user.id, "token", user.token, "photo", "/files/front.jpg"));

        Activity status = next(detection, BogoFaceStatusActivity.class);
        // Uploading again from the status screen clears the record and resets the status before
        // the first verification step opens.
        click(status.findViewById(R.id.tv_reupload));
        next(status, BogoVerifiedOneActivity.class);
        assertNull(user.auth);
        assertEquals("-1", user.user_auth_status);
    }

    @Test
    public void stopsOnAMissingFrameAndPassesWhenThePhotoMatches() throws Exception {
        Store.User user = withRecord(true);
        Activity detection = open(BogoLiveDetectionActivity.class);
        until(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        // Deleting the face picture directory while the progress dialog shows removes the captured
        // frame before it is uploaded.
        FileUtil.deleteFile(PicUtils.FACE_PIC_DIR);
        int files = server.store.files.size();
        until(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The file count is unchanged, so the missing frame stopped the upload.
        assertEquals(files, server.store.files.size());
        // The attempt stopped on the device did not use up any of the three checks.
        assertEquals(3, user.auth.get("checks"));

        BogoFaceVerCountDialog dialog = check(detection);
        // Points the record's front image at a frame already uploaded, so the next check matches.
        String frame = server.store.files.keySet().stream().filter(key -> key.startsWith("image/")).findFirst().get();
        user.auth.put("front_img", "/files/" + frame);
        click(dialog.findViewById(R.id.tv_retry));
        assertNull(check(detection));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user.user_auth_status);
    }

    @Test
    public void aFailedCheckRequestClosesTheLoadingDialog() throws Exception {
        withRecord(true);
        AtomicInteger calls = new AtomicInteger();
        // Every faceVerify call fails, and the counter shows when the first request has arrived.
        server.on("faceVerify", req -> {
            calls.incrementAndGet();
            throw new RuntimeException("down");
        });
        open(BogoLiveDetectionActivity.class);
        until(() -> calls.get() > 0);
        // The loading dialog is closed, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }
}
