package com.solnenix.video.ui;

import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.videoline.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class BogoWalletActivityTest extends WalletScreens {

    @Test
    public void showsCoinsAndMoneyAndOpensIncome() throws Exception {
        earner();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.wallet));
        BogoWalletActivity wallet = next(settings, BogoWalletActivity.class);
        settle();

        assertEquals("50", text(wallet, R.id.tv_coin));
        assertEquals("20.00", text(wallet, R.id.tv_income));
        assertEquals(View.INVISIBLE, wallet.findViewById(R.id.ll_coupon).getVisibility());
        click(wallet.findViewById(R.id.rl_advans_income));
        next(wallet, BogoWalletIncomeActivity.class);
    }
}
