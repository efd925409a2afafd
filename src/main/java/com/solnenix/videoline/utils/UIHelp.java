/*
 * Static launchers that each build an explicit intent from the caller's context and start it. Most
 * go through start. startEditActivity also attaches the saved user. No new-task flag is set, so
 * callers are expected to pass an activity context.
 */
package com.solnenix.videoline.utils;

import android.content.Context;
import android.content.Intent;

import com.solnenix.video.ui.BogoDynamicActivity;
import com.solnenix.video.ui.BogoHotVideoActivity;
import com.solnenix.video.ui.BogoHotVideoUserRankingActivity;
import com.solnenix.video.ui.BogoInviteActivity;
import com.solnenix.video.ui.BogoVideoSearchActivity;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.ui.PerfectRegisterInfoActivity;
import com.solnenix.videoline.ui.SettingActivity;

/**
 * Opens the app's screens.
 */
public class UIHelp {

    public static void showDynamicActivity(Context context) {
        start(context, BogoDynamicActivity.class);
    }

    public static void showVideoSearchAcitivty(Context context) {
        start(context, BogoVideoSearchActivity.class);
    }

    public static void startSettingActivity(Context context) {
        start(context, SettingActivity.class);
    }

    /**
     * The profile editor: the profile-completion screen with the signed-in user.
     */
    public static void startEditActivity(Context context) {
        Intent intent = new Intent(context, PerfectRegisterInfoActivity.class);
        // The user info is read from SaveData each time the method is called, so the screen gets
        // the user as saved at that moment, under the key "USER_LOGIN_INFO".
        intent.putExtra("USER_LOGIN_INFO", SaveData.getInstance().getUserInfo());
        context.startActivity(intent);
    }

    public static void showVideoInviteActivity(Context context) {
        start(context, BogoInviteActivity.class);
    }

    public static void showVideoDayOrderActivity(Context context) {
        start(context, BogoHotVideoActivity.class);
    }

    public static void showVideoUserRankingActivity(Context context) {
        start(context, BogoHotVideoUserRankingActivity.class);
    }

    /**
     * The greeting editor of a Settings row that the list never shows: nothing reads a greeting.
     */
    public static void showCustomMsg(Context context) {
    }

    /**
     * A plain intent with no extras or flags, shared by every launcher here except
     * startEditActivity.
     */
    private static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
