/*
 * Opens the wallet from settings for the earner set up in WalletScreens, with shopping money and
 * both waiting incomes set on the server record. It checks the wallet's figures and those on the
 * income screen that the wallet opens. Waiting amounts are shown with two decimals, 3 as 3.00 and
 * 4.5 as 4.50.
 */
package com.solnenix.video.ui;

import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.videoline.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoWalletActivityTest extends WalletScreens {

    @Test
    public void showsCoinsAndMoneyAndOpensIncome() throws Exception {
        Store.User me = earner();
        // Set on the server record before the wallet opens, so its first load reads them.
        me.shopping_money = "12.50";
        me.extension_waiting = 3;
        me.consumption_waiting = 4.5;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.wallet));
        BogoWalletActivity wallet = next(settings, BogoWalletActivity.class);
        settle();

        // The coin count and income are not set in this test, so they come from the record that
        // earner returns.
        assertEquals("50", text(wallet, R.id.tv_coin));
        assertEquals("20.00", text(wallet, R.id.tv_income));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_coupon).getVisibility());
        // The coupon figure is shopping_money as given, string for string.
        assertEquals("12.50", text(wallet, R.id.tv_coupon));
        click(wallet.findViewById(R.id.rl_advans_income));
        BogoWalletIncomeActivity income = next(wallet, BogoWalletIncomeActivity.class);
        settle();
        assertEquals("待收益:3.00", text(income, R.id.tv_wait_extension));
        assertEquals("待收益:4.50", text(income, R.id.tv_wait_consumption));
    }
}
