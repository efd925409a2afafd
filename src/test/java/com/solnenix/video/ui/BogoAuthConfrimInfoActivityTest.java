/*
 * Tests the confirm-info screen of identity verification, starting from a stored record that is
 * either unpaid or paid. In the unpaid case, two payment methods are offered and a payment ends
 * unfinished, leaving the order unpaid. The face check is refused, and the right button deletes
 * the record and sets the status to -1. In the paid case, the face check screen opens; its button,
 * with camera and storage granted, ends in a toast and starts nothing.
 */
package com.solnenix.video.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.videoline.dialog.BogoPayAuthDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BogoAuthConfrimInfoActivityTest extends IdentityScreens {

    @Test
    public void feePaymentStaysUnpaidThenRecordIsDeleted() throws Exception {
        Store.User user = withRecord(false);
        Activity confirm = open(BogoAuthConfrimInfoActivity.class);
        assertEquals("张三", text(confirm, R.id.tv_name));
        assertEquals("110101199001011234", text(confirm, R.id.tv_card));

        click(confirm.findViewById(R.id.tv_face_auth));
        View methods = dialog(BogoPayAuthDialog.class).getWindow().getDecorView();
        // The pay dialog lists two methods, and the first one is picked.
        assertEquals(2, rows(methods).size());
        click(item(methods, 0));
        until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        Store.Order order = server.store.orders.get("auth1");
        // The order with the fixed id auth1 records 30.00 and stays unpaid after the unfinished
        // payment.
        assertEquals("30.00", order.money);
        assertFalse(order.paid);
        // orderPay answers 1 for the known order and 0 for an unknown id.
        assertEquals(1, call("orderPay", "uid", user.id, "token", user.token, "ordersid", "auth1", "pay_id", "2"));
        assertEquals(0, call("orderPay", "uid", user.id, "token", user.token, "ordersid", "auth9", "pay_id", "2"));
        // With the fee unpaid, the face check is refused with 0, and the reopened screen still
        // shows the unpaid status with status 0.
        assertEquals(0, call("faceVerify", "uid", user.id, "token", user.token, "photo", server.url() + "/files/front.jpg"));
        confirm = open(BogoAuthConfrimInfoActivity.class);
        assertEquals("请支付实名认证费用", text(confirm, R.id.tv_status));
        assertEquals("0", user.user_auth_status);

        // The right button deletes the record: the screen finishes, the user's auth is cleared and
        // the status becomes -1.
        click(confirm.findViewById(R.id.right_btn));
        assertTrue(confirm.isFinishing());
        assertEquals("认证信息已删除", ShadowToast.getTextOfLatestToast());
        assertNull(user.auth);
        assertEquals("-1", user.user_auth_status);
    }

    @Test
    public void paidRecordLeadsToTheFaceCheckThatTheLicenceStops() throws Exception {
        withRecord(true);
        Activity confirm = open(BogoAuthConfrimInfoActivity.class);
        assertEquals("已支付实名认证费用", text(confirm, R.id.tv_status));
        assertEquals("人脸验证", text(confirm, R.id.tv_face_auth));

        click(confirm.findViewById(R.id.tv_face_auth));
        Activity face = next(confirm, BogoFaceVerificationActivity.class);
        // Permissions are granted after the face screen opens and before its button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(face.findViewById(R.id.tv_face_verification));

        assertEquals("授权失败，请检查文件", ShadowToast.getTextOfLatestToast());
        // No further activity is started after the failure toast.
        assertNull(shadowOf(face).getNextStartedActivity());
    }
}
