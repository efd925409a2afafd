/*
 * Drives the miner-coin purchase screen, opened from the miner income hub. It checks the balance
 * shown, the two payment rows, the amount check and the live price, then tries to pay with each
 * method in turn. The first payment leaves an unpaid order on the server. The second is refused on
 * the device, so the user's 3 coins never change.
 */
package com.solnenix.video.ui;

import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BogoBuyMinersActivityTest extends ServerTest {

    @Test
    public void aMinerCoinPurchaseStaysUnpaid() throws Exception {
        Store.User user = signIn("13800000081");
        user.miner_coin = 3;
        BogoMinersIncomeActivity hub = Robolectric.buildActivity(BogoMinersIncomeActivity.class).setup().get();
        settle();
        click(hub.findViewById(R.id.rl_buy));
        BogoBuyMinersActivity buy = next(hub, BogoBuyMinersActivity.class);
        settle();
        // The 3 coins set on the user appear with two decimals.
        assertEquals("3.00", ((TextView) buy.findViewById(R.id.tv_miners)).getText().toString());
        View methods = buy.findViewById(R.id.recycleView);
        // Two payment methods are listed; the second row is chosen near the end of the test.
        assertEquals(2, rows(methods).size());
        click(buy.findViewById(R.id.tv_pay));
        // Paying with no amount only toasts a request for a quantity.
        assertEquals("请输入购买数量!", ShadowToast.getTextOfLatestToast());

        type(buy.findViewById(R.id.et_number), ".");
        settle();
        // A lone dot prices at zero rather than failing to parse.
        assertEquals("0.00元", ((TextView) buy.findViewById(R.id.tv_money)).getText().toString());
        type(buy.findViewById(R.id.et_number), "10");
        settle();
        // Ten coins price at 5.0, so the rate seen here is 0.5 per coin.
        assertEquals("5.0元", ((TextView) buy.findViewById(R.id.tv_money)).getText().toString());
        click(buy.findViewById(R.id.tv_pay));
        // Alipay answers on a thread of its own.
        for (int i = 0; i < 200 && !"支付未完成".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
        // The loop gives up after 200 rounds, so a payment that never answers fails at this assert
        // instead of hanging.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // After the unfinished payment the price field is reset.
        assertEquals("0元", ((TextView) buy.findViewById(R.id.tv_money)).getText().toString());
        Store.Order order = server.store.orders.get("miner1");
        assertEquals("10.00", order.credit);
        assertFalse(order.paid);
        // The order still accepts a pay call afterwards, which shows it was left open.
        assertEquals(1, call("orderPay", "uid", user.id, "token", user.token, "ordersid", "miner1", "pay_id", "2"));

        // With the second method chosen, paying 4 coins is refused before any order is made, and
        // the coin count stays 3.
        click(item(methods, 1));
        type(buy.findViewById(R.id.et_number), "4");
        click(buy.findViewById(R.id.tv_pay));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(3, user.miner_coin, 0.001);
    }
}
