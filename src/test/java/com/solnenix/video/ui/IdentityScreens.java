package com.solnenix.video.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnenix.ServerTest;
import com.solnenix.videoline.fragment.BogoCustomModeMineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.Store;
import cn.qqtheme.framework.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the identity and partner screens' tests.
 */
public abstract class IdentityScreens extends ServerTest {

    /** The "me" tab, in a screen of its own, with its data loaded. */
    protected Activity meTab() {
        return host(new BogoCustomModeMineFragment());
    }

    /** The screen, started with no extras, with its data loaded. */
    protected <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A signed-in user with a submitted identity record, its fee paid or not. */
    protected Store.User withRecord(boolean paid) throws Exception {
        Store.User user = signIn("13800000010");
        assertEquals(1, call("submitAuthInfo", "uid", user.id, "token", user.token, "name", "张三", "id_card", "110101199001011234",
                "front_img", "/files/front.jpg", "back_img", "/files/back.jpg", "province", "北京"));
        if (paid) {
            Store.Order order = new Store.Order();
            order.uid = user.id;
            order.kind = "auth";
            order.paid = true;
            server.store.orders.put("paid", order);
        }
        return user;
    }

    /** Picks the first city and county of the province at this place in the shown area picker. */
    protected void pickRegion(int province) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        firstWheel(picker.getWindow().getDecorView()).setSelectedIndex(province);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Lets time pass on the main looper until done, as the camera's frames and delays need. */
    protected void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    protected static <T extends Dialog> T dialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        return type.cast(dialog);
    }

    private static WheelView firstWheel(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WheelView ? (WheelView) view : null;
    }
}
