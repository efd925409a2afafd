/*
 * Checks the shop income screen against records in the server store. The first test covers the
 * current month's total and rows, and counts page requests by wrapping the getShopIncome handler.
 * It also covers the month picker and its cancel button. The second test makes chosen requests
 * fail. A failed load-more is asked for again when the last row comes back into view. A failed
 * pull-to-refresh stops the spinner and shows a toast.
 */
package com.solnenix.video.ui;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.huijiashop.video.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BogoGoodsIncomeActivityTest extends WalletScreens {

    @Test
    @Config(qualifiers = "h2000dp")
    public void listsTheMonthsEarningsPageByPage() throws Exception {
        Store.User me = signIn("13800000016");
        server.store.record(me, Store.SHOP, "").put("money", "8.00");
        // Only the first record, worth 8.00, moves to March 2021; the twelve added next stay in
        // the current month.
        server.store.records.get(0).put("addtime", MARCH_2021);
        for (int i = 0; i < 12; i++) {
            server.store.record(me, Store.SHOP, "").put("money", "1.50");
        }
        List<Integer> pages = new ArrayList<>();
        ApiServer.Handler income = server.handler("getShopIncome");
        // Wraps the real handler to log each requested page number, then hands the request on.
        server.on("getShopIncome", req -> {
            pages.add(req.num("page"));
            return income.handle(req);
        });
        BogoGoodsIncomeActivity goods = Robolectric.buildActivity(BogoGoodsIncomeActivity.class).setup().get();
        settle();

        // Twelve current records of 1.50 give 18.00; the March record is left out.
        assertEquals("18.00", text(goods, R.id.tv_income));
        assertEquals(12, rows(goods.getWindow().getDecorView()).size());
        // Twelve rows took three page requests, in order.
        assertEquals(Arrays.asList(1, 2, 3), pages);
        // Picking March 2021 reloads the list with only the 8.00 record.
        pick(goods, 2021, 3);
        assertEquals("8.00", text(goods, R.id.tv_income));
        assertEquals(1, rows(goods.getWindow().getDecorView()).size());

        click(goods.findViewById(R.id.tv_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.tv_cancel));
        // Cancel closes the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndIsAskedAgain() throws Exception {
        Store.User me = signIn("13800000017");
        for (int i = 0; i < 12; i++) {
            server.store.record(me, Store.SHOP, "").put("money", "1.50");
        }
        List<Integer> pages = new ArrayList<>();
        ApiServer.Handler income = server.handler("getShopIncome");
        server.on("getShopIncome", req -> {
            pages.add(req.num("page"));
            // Calls 2 and 4 fail: the first load-more, and the refresh that comes after the retry.
            if (pages.size() == 2 || pages.size() == 4) {
                throw new RuntimeException("down");
            }
            return income.handle(req);
        });
        BogoGoodsIncomeActivity goods = Robolectric.buildActivity(BogoGoodsIncomeActivity.class).setup().get();
        settle();
        RecyclerView list = goods.findViewById(R.id.recycleView);
        // No rows kept aside, so the last row is bound again when it comes back into view.
        list.setItemViewCacheSize(0);
        list.scrollToPosition(9);
        settle();
        // Reaching row 9 asked for page 2, which failed.
        assertEquals(Arrays.asList(1, 2), pages);
        list.scrollToPosition(0);
        settle();
        list.scrollToPosition(9);
        settle();
        // Coming back to row 9 asks for page 2 again, and this third call succeeds.
        assertEquals(Arrays.asList(1, 2, 2), pages);
        assertEquals(12, rows(list).size());

        list.scrollToPosition(0);
        settle();
        SwipeRefreshLayout refresh = goods.findViewById(R.id.sw_refresh);
        // Reuses the pull gesture helper from the miner task screen's test.
        BogoMinerTaskActivityTest.pull(refresh);
        settle();
        // The refresh asks for page 1 as the fourth call, which fails.
        assertEquals(Arrays.asList(1, 2, 2, 1), pages);
        assertFalse(refresh.isRefreshing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }
}
