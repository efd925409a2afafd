/*
 * Converts miner coins to money, starting from the miner income hub. An empty amount is refused
 * and a lone dot prices at zero. Seven coins price at 3.5, a rate of 0.5 per coin. Submitting
 * takes 7 of 20 coins, leaving 13, adds 3.5 to the money and books a record with source miner.
 * Asking for 13.5 of the remaining 13 is refused and changes neither balance.
 */
package com.solnenix.video.ui;

import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoMinerConversionActivityTest extends ServerTest {

    @Test
    public void convertsMinerCoinsToMoneyAtTheServersRate() throws Exception {
        Store.User user = signIn("13800000061");
        user.miner_coin = 20;
        BogoMinersIncomeActivity hub = Robolectric.buildActivity(BogoMinersIncomeActivity.class).setup().get();
        settle();
        click(hub.findViewById(R.id.rl_conversion));
        BogoMinerConversionActivity conversion = next(hub, BogoMinerConversionActivity.class);
        click(conversion.findViewById(R.id.tv_submit));
        assertEquals("请输入转换金额!", ShadowToast.getTextOfLatestToast());

        type(conversion.findViewById(R.id.et_miners), ".");
        settle();
        assertEquals("0.00/元", ((TextView) conversion.findViewById(R.id.tv_money)).getText().toString());
        type(conversion.findViewById(R.id.et_miners), "7");
        settle();
        assertEquals("3.5/元", ((TextView) conversion.findViewById(R.id.tv_money)).getText().toString());
        click(conversion.findViewById(R.id.tv_submit));
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(13, user.miner_coin, 0.001);
        assertEquals(3.5, user.money, 0.001);
        // The conversion is the first record in the store, so it sits at index 0.
        assertEquals("miner", server.store.records.get(0).get("source"));

        type(conversion.findViewById(R.id.et_miners), "13.5");
        click(conversion.findViewById(R.id.tv_submit));
        // 13.5 is more than the 13 coins left, so the request is refused and both balances stay as
        // they were.
        assertEquals("矿币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(13, user.miner_coin, 0.001);
        assertEquals(3.5, user.money, 0.001);
    }
}
