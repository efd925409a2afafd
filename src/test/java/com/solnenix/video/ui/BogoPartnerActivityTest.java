/*
 * Robolectric tests of the partner application, using helpers from IdentityScreens. apply taps the
 * address field, picks a region by province index and submits. The first test walks through
 * refusal for non-shops, a missing region, a submitted application under review and a later one
 * that replaces the stored region. The second sets a partner fee, so applying leads to a payment
 * dialog. An unpaid attempt then leaves no partner record.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.videoline.dialog.BogoApplyPartnerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BogoPartnerActivityTest extends IdentityScreens {

    /**
     * province is the index in the region picker: 0 gives "北京-北京-东城区" and 1 gives "上海".
     */
    private void apply(Activity partner, int province) {
        click(partner.findViewById(R.id.ll_address));
        pickRegion(province);
        click(partner.findViewById(R.id.tv_apply_partner));
    }

    @Test
    public void appliesFromTheMeTabAndALaterApplicationReplacesIt() {
        Store.User user = signIn("13800000020");
        Activity tab = meTab();
        click(tab.findViewById(R.id.ll_partner));
        // A user who is not a shop is refused with a toast and no screen opens.
        assertEquals("成为商家后可申请合伙人", ShadowToast.getTextOfLatestToast());

        // Changing the server's user takes effect on the next tap, which is checked against the
        // server again.
        user.is_shop = "1";
        click(tab.findViewById(R.id.ll_partner));
        Activity partner = next(tab, BogoPartnerActivity.class);
        settle();
        assertEquals("0.00", text(partner, R.id.tv_money));
        click(partner.findViewById(R.id.tv_apply_partner));
        // Submitting before a region is picked only shows a toast.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        apply(partner, 0);
        assertEquals("北京-北京-东城区", text(partner, R.id.tv_address));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(partner.isFinishing());
        // "0" marks the application as submitted and waiting, which is why the next tap on the
        // entry reports the review in progress.
        assertEquals("0", user.is_partner);
        click(tab.findViewById(R.id.ll_partner));
        assertEquals("正在审核", ShadowToast.getTextOfLatestToast());

        // A second application overwrites the stored region with Shanghai and its area code.
        apply(open(BogoPartnerActivity.class), 1);
        assertEquals("上海", user.partner.get("province"));
        assertEquals("310101", user.partner.get("area_code"));
    }

    @Test
    public void dueFeeGoesToPaymentThatStaysUnpaid() throws Exception {
        Store.User user = signIn("13800000021");
        // Setting the partner fee in the seed data makes the screen show 500.00 and ask for
        // payment on apply.
        server.store.seed.getAsJsonObject("fees").addProperty("partner", "500.00");
        Activity partner = open(BogoPartnerActivity.class);
        assertEquals("500.00", text(partner, R.id.tv_money));
        apply(partner, 0);

        View methods = dialog(BogoApplyPartnerDialog.class).getWindow().getDecorView();
        // The fee is raised before a payment method is picked, so the refresh seen below is a
        // fresh server read.
        server.store.seed.getAsJsonObject("fees").addProperty("partner", "600.00");
        // Method 1 is WeChat, which is not installed, so the payment fails at once.
        click(item(methods, 1));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The unpaid result's event made the screen ask the server again.
        assertEquals("600.00", text(partner, R.id.tv_money));
        assertFalse(server.store.orders.get("partner1").paid);
        // Submitting directly while the fee is unpaid returns 0, and neither a partner record nor
        // a pending status is stored.
        assertEquals(0, call("submitPartnerInfo", "uid", user.id, "token", user.token, "province", "北京"));
        assertNull(user.partner);
        assertEquals("-1", user.is_partner);
    }
}
