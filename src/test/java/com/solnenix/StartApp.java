/*
 * Starts the launch screen under Robolectric, builds the one activity it starts next, and prints
 * the text that this second screen shows to standard output. It extends ServerTest so the app
 * talks to the test server while it runs.
 */
package com.solnenix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnenix.videoline.ui.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the app under Robolectric against the API server replacement and
 * prints what the screen shows. Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The second screen is built from the launch screen's next intent, so it receives that
        // intent's extras. Its class is loaded by name from the intent's component. If the launch
        // screen started nothing, next is null and this line throws.
        screen = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE, together with its
     * whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text view with no text falls back to its hint in parentheses, and with neither
            // nothing is printed. Edit fields are wrapped in brackets, so abc typed into one
            // prints as [abc].
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println((view instanceof EditText ? "[" + shown + "]" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
