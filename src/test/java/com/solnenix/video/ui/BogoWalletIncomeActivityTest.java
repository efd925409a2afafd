/*
 * Drives the wallet income screen against the test server. earner() seeds a user with 10.00 of
 * gift income and 10.00 of miner income, and open() starts the screen and waits for its loads.
 * Each test then checks the totals, the filtered record list of the income fragment and the
 * withdrawal fragment on the pager's second page. Filtering goes through the source tabs and the
 * month picker that WalletScreens provides.
 */
package com.solnenix.video.ui;


import android.support.v4.view.ViewPager;

import com.huijiashop.video.R;
import com.solnenix.video.json.IncomeDetailBean;
import com.solnenix.videoline.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Map;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BogoWalletIncomeActivityTest extends WalletScreens {

    /**
     * Builds the screen and runs it through resume, then settles so the totals and the first page
     * of records are shown before any assertion.
     */
    private BogoWalletIncomeActivity open() {
        BogoWalletIncomeActivity income = Robolectric.buildActivity(BogoWalletIncomeActivity.class).setup().get();
        settle();
        return income;
    }

    /**
     * Rows come back untyped, so each is cast to the income bean to read its amount string, such
     * as "10.00", or "-10.00" for a withdrawal.
     */
    private static String money(Object row) {
        return ((IncomeDetailBean) row).getMoney();
    }

    @Test
    public void showsTotalsBySourceAndRecordsByStatus() throws Exception {
        earner();
        BogoWalletIncomeActivity income = open();

        // The total of 20.00 is the 10.00 gift plus the 10.00 from converting 20 miner coins,
        // while the advert and extension sources stay at 0.00.
        assertEquals("20.00", text(income, R.id.tv_all_income));
        assertEquals("10.00", text(income, R.id.tv_consumption));
        assertEquals("10.00", text(income, R.id.tv_miner_income));
        assertEquals("0.00", text(income, R.id.tv_advert_income));
        assertEquals("0.00", text(income, R.id.tv_extension_income));
        assertEquals("待收益:0.00", text(income, R.id.tv_wait_consumption));
        assertEquals("0.00/币", text(income, R.id.tv_miner));
        // The two rows are the gift and the conversion; the consumption tab narrows them to one
        // and the advert tab to none.
        assertEquals(2, rows(income.bogoIncomeDetailFragment.getView()).size());

        click(income.findViewById(R.id.tv_consution));
        assertEquals(1, rows(income.bogoIncomeDetailFragment.getView()).size());
        click(income.findViewById(R.id.tv_advert));
        assertEquals(0, rows(income.bogoIncomeDetailFragment.getView()).size());

        click(income.findViewById(R.id.tv_trans));
        next(income, WebViewActivity.class);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void filtersByMonthListsWithdrawalsAndPages() throws Exception {
        Store.User me = earner();
        // Only the conversion record is redated to March 2021, so the first list shows just the
        // gift.
        for (Map<String, Object> record : server.store.records) {
            if ("miner".equals(record.get("source"))) {
                record.put("addtime", MARCH_2021);
            }
        }
        withdraw(me, "10");
        BogoWalletIncomeActivity income = open();
        assertEquals(1, rows(income.bogoIncomeDetailFragment.getView()).size());

        click(income.findViewById(R.id.tv_miners));
        pick(income, 2021, 3);
        assertEquals("2021年3月", text(income, R.id.tv_time));
        assertEquals("10.00", money(rows(income.bogoIncomeDetailFragment.getView()).get(0)));
        click(income.findViewById(R.id.tv_consution));
        assertTrue(rows(income.bogoIncomeDetailFragment.getView()).isEmpty());
        pick(income, 2021, 4);
        assertTrue(rows(income.bogoIncomeDetailFragment.getView()).isEmpty());
        ((ViewPager) income.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(rows(income.bogoWithdrawDetailFragment.getView()).isEmpty());
        pick(income, 2021, 3);
        assertTrue(rows(income.bogoWithdrawDetailFragment.getView()).isEmpty());
        // The withdrawal made just before opening the screen falls in the current month, so
        // picking that month lists its single -10.00 row.
        pick(income, LocalDate.now().getYear(), LocalDate.now().getMonthValue());
        assertEquals("-10.00", money(rows(income.bogoWithdrawDetailFragment.getView()).get(0)));
        ((ViewPager) income.findViewById(R.id.view_pager)).setCurrentItem(0);

        // Eleven new advert records, all dated now, which is more than one screenful needs to
        // hold.
        for (int i = 0; i < 11; i++) {
            server.store.income(me, "advert", "视频红包", 1);
        }
        // The screen is tall enough to show every row, so showing the last row loads the next page.
        click(income.findViewById(R.id.tv_advert));
        assertEquals(11, rows(income.bogoIncomeDetailFragment.getView()).size());
    }
}
