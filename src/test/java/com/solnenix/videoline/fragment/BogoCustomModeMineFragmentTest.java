/*
 * Hosts the me tab for a user whose session the server has replaced with a second login, accepts
 * the dialog the tab shows, and checks that the saved user is cleared and the login screen is
 * started.
 */
package com.solnenix.videoline.fragment;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoLoginMainActivity;
import com.solnenix.videoline.manage.SaveData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apiserver.Store;

import static org.junit.Assert.assertNull;

public class BogoCustomModeMineFragmentTest extends ServerTest {

    @Test
    public void aSignInElsewhereSignsThisDeviceOut() {
        Store.User user = signIn("13800000020");
        // A second server-side login for the same user stands for the sign-in on another device.
        server.store.login(user);
        Activity meTab = host(new BogoCustomModeMineFragment());
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertNull(SaveData.getInstance().getUserInfo());
        started(meTab, BogoLoginMainActivity.class);
    }
}
