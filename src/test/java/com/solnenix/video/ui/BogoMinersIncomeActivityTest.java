/*
 * Robolectric test of the miner income hub. It opens the hub from my miners and checks that the
 * user's 12.5 miner coins are shown as "12.50" and that the conversion entry is visible. It then
 * taps each entry and checks which screen that entry starts.
 */
package com.solnenix.video.ui;

import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class BogoMinersIncomeActivityTest extends ServerTest {

    @Test
    public void hubShowsTheMinerCoinsAndOpensItsEntries() throws Exception {
        // The balance is set on the server's user before the screens load, so the hub reads it
        // from there.
        signIn("13800000051").miner_coin = 12.5;
        BogoMyMinersListActivity mine = Robolectric.buildActivity(BogoMyMinersListActivity.class).setup().get();
        settle();
        click(mine.findViewById(R.id.right_btn));
        BogoMinersIncomeActivity hub = next(mine, BogoMinersIncomeActivity.class);
        settle();
        assertEquals("12.50", ((TextView) hub.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_conversion).getVisibility());
        click(hub.findViewById(R.id.rl_buy));
        // Each click is checked through the activity it starts; the hub stays open, so the next
        // entry can be tapped.
        started(hub, BogoBuyMinersActivity.class);
        click(hub.findViewById(R.id.rl_conversion));
        started(hub, BogoMinerConversionActivity.class);
        click(hub.findViewById(R.id.rl_transfer));
        started(hub, BogoMinerTransferActivity.class);
    }
}
