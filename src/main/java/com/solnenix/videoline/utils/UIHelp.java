package com.solnenix.videoline.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.huijiashop.video.R;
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

    private static final String CUSTOM_MSG = "custom_msg";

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
     * Edits the user's own greeting message, kept on this device.
     */
    public static void showCustomMsg(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(CUSTOM_MSG, Context.MODE_PRIVATE);
        new MaterialDialog.Builder(context)
                .title("自定义打招呼话术")
                .positiveText(R.string.agree)
                .input("请输入打招呼内容", preferences.getString(CUSTOM_MSG, ""), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        preferences.edit().putString(CUSTOM_MSG, input.toString()).apply();
                    }
                })
                .show();
    }

    private static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
