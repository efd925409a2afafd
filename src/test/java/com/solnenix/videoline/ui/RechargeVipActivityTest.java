/*
 * Opens the VIP plans from the me tab, picks the first plan and then the first pay method in the
 * dialog, and waits for billing to report an unpaid result. The order this creates stays unpaid in
 * the store and can still be paid through the server call.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.huijiashop.video.R;
import com.solnenix.video.frag.BogoIndexMinFragment;
import com.solnenix.video.ui.WalletScreens;
import com.solnenix.videoline.dialog.BogoPayAuthDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RechargeVipActivityTest extends WalletScreens {

    @Test
    public void plansArePaidThroughBillingThatAnswersUnpaid() throws Exception {
        Store.User user = signIn("13800000018");
        Activity meTab = host(new BogoIndexMinFragment());
        click(meTab.findViewById(R.id.ll_vip));
        RechargeVipActivity vip = next(meTab, RechargeVipActivity.class);
        settle();
        RecyclerView plans = vip.findViewById(R.id.recycleView);
        assertEquals(3, rows(plans).size());

        click(plans.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView methods = dialog(BogoPayAuthDialog.class).findViewById(R.id.recycleView);
        // Settles after the dialog appears so that its method list is loaded before the first row
        // is tapped.
        settle();
        click(methods.findViewHolderForAdapterPosition(0).itemView);
        // Billing answers asynchronously, so until() idles the main looper for up to 20 s while
        // waiting for the unpaid toast.
        until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Store.Order order = server.store.orders.get("vip1");
        assertEquals("1", order.credit);
        assertFalse(order.paid);
        assertEquals(1, call("orderPay", "uid", user.id, "token", user.token, "ordersid", "vip1", "pay_id", "2"));
    }
}
