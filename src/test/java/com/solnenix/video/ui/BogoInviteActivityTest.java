/*
 * Registers a friend using the signed-in user's id as the invite code. It books two incomes for
 * that friend: 10 dated March 2021 and 20 in the current month. The test then opens the invite
 * screen from the me tab. Invitees earned 30 in total and 20 this month. The inviter's share is
 * 3.00 and 2.00, ten percent, and the same 3 is added to the inviter's money.
 */
package com.solnenix.video.ui;

import android.app.Activity;

import com.huijiashop.video.R;
import com.solnenix.video.frag.BogoIndexMinFragment;

import org.junit.Test;

import java.util.Map;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoInviteActivityTest extends WalletScreens {

    @Test
    public void showsWhatInvitedUsersEarnedAndTheShareItBrought() throws Exception {
        Store.User me = signIn("13800000014");
        assertEquals(1, call("sendCodeByRegister", "mobile", "13800000015"));
        assertEquals(1, call("userRegister", "mobile", "13800000015", "code", server.store.codes.get("13800000015").code,
                "password", "pass", "invite_code", me.id));
        Store.User friend = server.store.users.values().stream().filter(user -> me.id.equals(user.invited_by)).findFirst().get();
        server.store.income(friend, "advert", "视频红包", 10);
        // Only records that exist at this point are backdated, so the 20 booked after the loop
        // stays in the current month.
        for (Map<String, Object> record : server.store.records) {
            record.put("addtime", MARCH_2021);
        }
        server.store.income(friend, "consumption", "礼物", 20);

        Activity meTab = host(new BogoIndexMinFragment());
        click(meTab.findViewById(R.id.ll_invite));
        BogoInviteActivity invite = next(meTab, BogoInviteActivity.class);
        settle();

        assertEquals("30.00", text(invite, R.id.tv_total_money));
        assertEquals("20.00", text(invite, R.id.tv_month_total_money));
        assertEquals("3.00", text(invite, R.id.tv_total_income));
        assertEquals("2.00", text(invite, R.id.tv_month_total_income));
        assertEquals("1", text(invite, R.id.tv_month_total_user));
        // The share is credited to the inviter's balance, not only shown.
        assertEquals(3.0, me.money, 0.001);
    }
}
