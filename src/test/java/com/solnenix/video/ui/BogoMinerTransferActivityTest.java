/*
 * Robolectric test of transferring miner coins from the income hub. It funds the signed-in user
 * with 20 miner coins and opens the transfer screen from the hub. It then checks the toasts and
 * both balances for an unknown user, an amount above the balance, a valid transfer, a transfer to
 * oneself and a fractional amount.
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

public class BogoMinerTransferActivityTest extends ServerTest {

    /**
     * Fills in the recipient id and the amount, then submits; each call is one transfer attempt.
     */
    private void transfer(BogoMinerTransferActivity screen, String to, String amount) {
        type(screen.findViewById(R.id.et_name), to);
        type(screen.findViewById(R.id.et_money), amount);
        click(screen.findViewById(R.id.tv_submit));
    }

    @Test
    public void transfersMinerCoinsToAKnownUserWithinTheBalance() throws Exception {
        Store.User other = server.store.newUser("13800000072");
        Store.User user = signIn("13800000071");
        user.miner_coin = 20;
        BogoMinersIncomeActivity hub = Robolectric.buildActivity(BogoMinersIncomeActivity.class).setup().get();
        settle();
        click(hub.findViewById(R.id.rl_transfer));
        BogoMinerTransferActivity screen = next(hub, BogoMinerTransferActivity.class);
        settle();
        // The balance of 20 is shown with two decimals.
        assertEquals("20.00", ((TextView) screen.findViewById(R.id.tv_commission)).getText().toString());

        transfer(screen, "999999", "5");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // 20.5 is above the balance of 20, so the transfer is refused and the balance stays 20.
        transfer(screen, other.id, "20.5");
        assertEquals("矿币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(20, user.miner_coin, 0.001);
        transfer(screen, other.id, "5");
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast());
        assertEquals(15, user.miner_coin, 0.001);
        assertEquals(5, other.miner_coin, 0.001);
        // Sending to one's own id leaves the balance at 15.
        transfer(screen, user.id, "3");
        assertEquals(15, user.miner_coin, 0.001);
        // Fractional amounts move exactly: 15 − 2.5 = 12.5 for the sender and 5 + 2.5 = 7.5 for
        // the recipient.
        transfer(screen, other.id, "2.5");
        assertEquals(12.5, user.miner_coin, 0.001);
        assertEquals(7.5, other.miner_coin, 0.001);
    }
}
