/*
 * Covers the two ways the tests reach WealthDetailedActivity. Opened from the Me tab's wallet row,
 * it lists money records. Opened from the settings feedback row, it takes feedback text, refuses
 * empty text and shows the sent entry at the top of its list.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.huijiashop.video.R;
import com.solnenix.video.frag.BogoIndexMinFragment;
import com.solnenix.video.ui.WalletScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class WealthDetailedActivityTest extends WalletScreens {

    /**
     * Reads one field of the row-th list row, whose data item is a fastjson JSONObject.
     */
    private static String cell(Activity activity, int row, String key) {
        return ((JSONObject) rows(activity.getWindow().getDecorView()).get(row)).getString(key);
    }

    private void submit(WealthDetailedActivity list, String text) {
        type(list.findViewById(R.id.et_content), text);
        click(list.findViewById(R.id.tv_submit));
    }

    @Test
    public void walletRowListsMoneyRecordsNewestFirst() throws Exception {
        withdraw(earner(), "10");
        Activity meTab = host(new BogoIndexMinFragment());
        click(meTab.findViewById(R.id.ll_wallet));
        WealthDetailedActivity wealth = next(meTab, WealthDetailedActivity.class);
        settle();

        // After one withdrawal of 10, three records are expected: the withdrawal's -10.00 first
        // and a 10.00 record last.
        assertEquals(3, rows(wealth.getWindow().getDecorView()).size());
        assertEquals("-10.00", cell(wealth, 0, "money"));
        assertEquals("10.00", cell(wealth, 2, "money"));
    }

    @Test
    public void settingsFeedbackIsSentAndListed() throws Exception {
        signIn("13800000012");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.feed_back));
        WealthDetailedActivity feedback = next(settings, WealthDetailedActivity.class);
        settle();
        submit(feedback, "");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        submit(feedback, "播放太卡");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("播放太卡", cell(feedback, 0, "content"));
        // A successful send also empties the input box.
        assertEquals("", text(feedback, R.id.et_content));
    }
}
