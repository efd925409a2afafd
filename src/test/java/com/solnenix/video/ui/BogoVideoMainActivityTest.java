/*
 * Starts the main screen twice for a signed-in user to check the update prompt. With the seed's
 * Android version as it is, no dialog appears. After version_number in the seed is raised, the
 * second start shows a dialog titled with that number.
 */
package com.solnenix.video.ui;

import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BogoVideoMainActivityTest extends ServerTest {

    @Test
    public void offersAnUpdateAtStartOnlyWhenTheServerHasANewerVersion() {
        signIn("13800000090");
        Robolectric.buildActivity(BogoVideoMainActivity.class).setup();
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Only this seed value changes between the two starts, so it alone decides whether the
        // prompt shows.
        server.store.seed.getAsJsonObject("version").getAsJsonObject("android").addProperty("version_number", "2021120102");
        Robolectric.buildActivity(BogoVideoMainActivity.class).setup();
        settle();
        assertEquals("发现新版本 2021120102", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
