/*
 * Both paths end in a fresh task. doLogin stores the user through SaveData and opens the main
 * screen; doLoginOut stores null and opens the login screen. CLEAR_TASK drops every earlier
 * screen, so Back cannot return past the switch.
 */
package com.solnenix.videoline.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solnenix.video.ui.BogoLoginMainActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.UserModel;

/**
 * Signing in and out: keeps or forgets the user and starts the main or the login screen afresh.
 */
public class LoginUtils {

    public static void doLogin(Activity activity, UserModel user) {
        SaveData.getInstance().saveData(user);
        activity.startActivity(newTask(activity, BogoVideoMainActivity.class));
        activity.finish();
    }

    public static void doLoginOut(Context context) {
        SaveData.getInstance().saveData(null);
        context.startActivity(newTask(context, BogoLoginMainActivity.class));
    }

    private static Intent newTask(Context context, Class<?> cls) {
        // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also lets a
        // non-activity Context start the screen.
        return new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
