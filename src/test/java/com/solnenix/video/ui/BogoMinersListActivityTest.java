/*
 * Robolectric test of the miner shop opened from my miners. buy taps a row's buy button, checks
 * the confirm dialog's text and confirms. With 150 coins and a first miner priced at 100 coins for
 * 30 days, the first purchase succeeds and the second is refused for lack of coins.
 */
package com.solnenix.video.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoMinersListActivityTest extends ServerTest {

    /** Taps buy on the row and confirms in the dialog. */
    private void buy(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_buy));
        // The confirm dialog must be the latest dialog shown, and its text is checked before
        // confirming.
        assertEquals("确定购买矿机?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confrim));
    }

    @Test
    public void buysMinersWhileTheCoinsLast() throws Exception {
        Store.User user = signIn("13800000041");
        // 150 coins covers one miner at 100 but not a second: 150 − 100 = 50 < 100.
        user.coin = 150;
        BogoMyMinersListActivity mine = Robolectric.buildActivity(BogoMyMinersListActivity.class).setup().get();
        settle();
        click(mine.findViewById(R.id.rl_buy_miners));
        BogoMinersListActivity shop = next(mine, BogoMinersListActivity.class);
        settle();
        RecyclerView list = shop.findViewById(R.id.recycleview);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100币/30天", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        buy(list, 0);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50, user.coin);
        assertEquals(1, user.miners.size());
        // The end time is in seconds: now plus 30 × 86400, with a tolerance of 2 seconds for the
        // time the purchase took.
        assertEquals(System.currentTimeMillis() / 1000 + 30 * 86400, user.miners.get(0).end_time, 2);

        buy(list, 0);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        // The refused purchase leaves the coins and the miner count unchanged.
        assertEquals(50, user.coin);
        assertEquals(1, user.miners.size());
    }
}
