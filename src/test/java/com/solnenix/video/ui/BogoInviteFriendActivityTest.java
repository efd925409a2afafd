/*
 * Opens the invite-friend screen from the me tab and checks the invite code text. It waits for the
 * QR image to be drawn. It then copies the share link through the share dialog and compares the
 * clipboard with the server's download URL, which carries the user's id.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import com.huijiashop.video.R;
import com.solnenix.videoline.dialog.CuckooShareDialog;

import org.junit.Test;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoInviteFriendActivityTest extends WalletScreens {

    @Test
    public void showsCodeQrAndSharesTheInviteLink() {
        Store.User me = signIn("13800000013");
        Activity meTab = meTab();
        click(meTab.findViewById(R.id.ll_invite));
        BogoInviteFriendActivity invite = next(meTab, BogoInviteFriendActivity.class);
        settle();

        assertEquals("我的邀请码：" + me.id, text(invite, R.id.tv_invite_code));
        // The QR image can arrive after the first settle, so the test polls until a drawable is
        // set.
        until(() -> ((ImageView) invite.findViewById(R.id.iv_Qcode)).getDrawable() != null);
        click(invite.findViewById(R.id.iv_invite));
        click(dialog(CuckooShareDialog.class).findViewById(com.solnenix.videoline.R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built on the test server's address, with the user's id as the invite
        // code.
        assertEquals(server.url() + "/h5/download?invite_code=" + me.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
