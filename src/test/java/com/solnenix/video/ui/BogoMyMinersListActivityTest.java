/*
 * Robolectric test of the my-miners screen, reached from the main screen's fifth page. It buys
 * miner "1" for the user through the API, then checks the row's name, its daily reward text and
 * the countdown that starts near 30 days. It then taps the row's task icon, the right button and
 * the buy entry, and checks which screen each one starts.
 */
package com.solnenix.video.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BogoMyMinersListActivityTest extends ServerTest {

    @Test
    public void myMinersCountDownAndOpenTheirEntries() throws Exception {
        Store.User user = signIn("13800000031");
        user.coin = 100;
        // 100 coins are given and spent on this purchase, so the list holds one row.
        call("buyMiner", "uid", user.id, "token", user.token, "miner_id", "1");
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        ((ViewPager) main.findViewById(R.id.main_view_page)).setCurrentItem(4, false);
        settle();
        click(main.findViewById(R.id.ll_miners));
        BogoMyMinersListActivity mine = next(main, BogoMyMinersListActivity.class);
        settle();
        View row = ((RecyclerView) mine.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小型矿机", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("每日奖励:10币/5任务", ((TextView) row.findViewById(R.id.tv_reward)).getText().toString());
        // 30 days from the purchase: 720 hours less the seconds since.
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().startsWith("剩余时间：719:5"));

        click(row.findViewById(R.id.iv_task));
        // The task screen gets the miner id as its "id" extra.
        assertEquals("1", started(mine, BogoMinerTaskActivity.class).getStringExtra("id"));
        click(mine.findViewById(R.id.right_btn));
        started(mine, BogoMinersIncomeActivity.class);
        click(mine.findViewById(R.id.rl_buy_miners));
        started(mine, BogoMinersListActivity.class);
    }
}
