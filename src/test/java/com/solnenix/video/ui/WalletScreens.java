package com.solnenix.video.ui;

import android.app.Activity;
import android.app.Dialog;

import com.huijiashop.video.R;

import org.robolectric.shadows.ShadowDialog;

import apiserver.Store;
import cn.qqtheme.framework.widget.WheelView;

import static org.junit.Assert.assertEquals;

/**
 * Helpers of the wallet, income and invite screens' tests.
 */
public abstract class WalletScreens extends IdentityScreens {

    /** A time in March 2021 (unix seconds). */
    protected static final String MARCH_2021 = "1615766400";

    /**
     * A signed-in user with 50 coins who has earned 10.00 from a viewer's gift (consumption) and
     * 10.00 from 20 miner coins converted (miner).
     */
    protected Store.User earner() throws Exception {
        Store.User me = signIn("13800000010");
        me.coin = 50;
        me.miner_coin = 20;
        Store.User viewer = server.store.newUser("13800000011");
        viewer.coin = 100;
        server.store.login(viewer);
        assertEquals(1, call("doSendGift", "uid", viewer.id, "token", viewer.token, "to_user_id", me.id, "gift_id", "3"));
        assertEquals(1, call("submitConversion", "uid", me.id, "token", me.token, "amount", "20"));
        return me;
    }

    /** Binds an Alipay account for the user and withdraws the money through it. */
    protected void withdraw(Store.User me, String money) throws Exception {
        assertEquals(1, call("WithdrawBind", "uid", me.id, "token", me.token, "type", "1", "name", "张三", "account_number", "a@b.cn"));
        assertEquals(1, call("doWithdraw", "uid", me.id, "token", me.token, "type", "1", "money", money));
    }

    /** Picks the year and month in the screen's month picker. */
    protected void pick(Activity screen, int year, int month) {
        click(screen.findViewById(R.id.tv_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.yearWheel)).setSelectedIndex(year - 1970);
        ((WheelView) picker.findViewById(R.id.monthWheel)).setSelectedIndex(month - 1);
        click(picker.findViewById(R.id.tv_sure));
    }
}
