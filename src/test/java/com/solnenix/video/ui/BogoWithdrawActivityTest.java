/*
 * Tests the withdraw screen. The controller kept in the field lets bind() run pause and resume on
 * the same screen after the bind screen finishes, and submit() types an amount and taps withdraw.
 * After each step the tests check the server store's balance and bound accounts, and the toast
 * each refusal shows.
 */
package com.solnenix.video.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.huijiashop.video.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BogoWithdrawActivityTest extends WalletScreens {

    /**
     * Kept so that bind() can cycle the same screen's lifecycle and the helpers can reach its
     * views after open().
     */
    private ActivityController<BogoWithdrawActivity> withdraw;

    private BogoWithdrawActivity open() {
        withdraw = Robolectric.buildActivity(BogoWithdrawActivity.class).setup();
        settle();
        return withdraw.get();
    }

    /** The view of a pay method's row (0 Alipay, 1 WeChat). */
    private View row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on both pay rows being on screen.
        return ((RecyclerView) withdraw.get().findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Fills the bind screen that the withdraw screen opened, submits it, and returns to the withdraw screen. */
    private void bind(String account) {
        BogoWithdrawAccountActivity bind = next(withdraw.get(), BogoWithdrawAccountActivity.class);
        type(bind.findViewById(R.id.et_account), account);
        type(bind.findViewById(R.id.et_name), "张三");
        click(bind.findViewById(R.id.tv_withdraw));
        until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Runs the withdraw screen's pause and resume callbacks, as coming back from the bind
        // screen would, and then settles whatever those callbacks load.
        withdraw.pause().resume();
        settle();
    }

    private void submit(String money) {
        type(withdraw.get().findViewById(R.id.et_withdraw), money);
        click(withdraw.get().findViewById(R.id.tv_withdraw));
    }

    @Test
    public void bindsAlipayAndWithdrawsWithinTheBalance() throws Exception {
        Store.User me = earner();
        BogoWithdrawActivity activity = open();
        // 20.00 is the earner's gift income plus the conversion income.
        assertEquals("可提现金额20.00元，单笔10元起不超过5000元", text(activity, R.id.tv_desc));

        click(row(0, R.id.tv_bind));
        bind("a@b.cn");
        assertEquals("a@b.cn", me.accounts.get("1").get("account_number"));

        click(row(0, R.id.cb_check));
        // Withdrawing 15 of 20.00 leaves 5.00 in the description; the next 10 exceeds that, so it
        // is refused and the balance stays 5.0.
        submit("15");
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("可提现金额5.00元，单笔10元起不超过5000元", text(activity, R.id.tv_desc));
        submit("10");
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(5.0, me.money, 0.001);
    }

    @Test
    public void refusesEmptyAmountNoMethodAndAmountsOutsideTheLimits() throws Exception {
        Store.User me = earner();
        // A balance of 10000 keeps the balance check out of the way, so 5001 is refused by the
        // per-withdrawal limit alone.
        me.money = 10000;
        open();
        submit("");
        assertEquals("请填写提现金额!", ShadowToast.getTextOfLatestToast());
        // A fractional amount draws the same toast as an empty one.
        submit("12.5");
        assertEquals("请填写提现金额!", ShadowToast.getTextOfLatestToast());
        submit("20");
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        click(row(1, R.id.cb_check));
        // WeChat has no bound account yet, so submitting opens the bind screen that bind() fills;
        // on return the WeChat row is still checked.
        submit("20");
        bind("x");
        assertTrue(me.accounts.get("2").get("account_number").startsWith("Wechat"));
        assertTrue(((CheckBox) row(1, R.id.cb_check)).isChecked());
        submit("9");
        assertEquals("单笔提现10元起，不超过5000元", ShadowToast.getTextOfLatestToast());
        submit("5001");
        assertEquals("单笔提现10元起，不超过5000元", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, me.money, 0.001);
    }
}
