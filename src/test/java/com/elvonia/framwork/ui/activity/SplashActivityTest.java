/*
 * Launches SplashActivity from a launcher intent and checks where it goes next, depending on the
 * privacy choice, the granted permissions and the server's answers. The privacy flag lives in the
 * "appPrivacy" preferences and must be written before launch. Each test either answers the
 * store-check and version-check paths or leaves them as they are. It then waits for the splash to
 * finish and reads the next started activity.
 */
package com.elvonia.framwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.other.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<SplashActivity> launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    private void agreePrivacy() {
        // commit writes synchronously, so the flag is stored before the activity reads it on
        // launch.
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void underReviewGoesStraightHome() {
        agreePrivacy();
        // With is_ex 0 the splash goes home without the version check, so api/new_get_android is
        // never requested.
        standIn.server.answer("api/storeEx", "{\"code\":1,\"data\":{\"is_ex\":0}}");
        SplashActivity splash = launch().get();

        StandInRule.waitFor(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, Constant.APP_UNDER_REVIEW);
        // The store check sends the app's version name, here 1.0.0.
        assertEquals("1.0.0", standIn.server.last("api/storeEx").fields.get("version"));
        assertNull(standIn.server.last("api/new_get_android"));
    }

    @Test
    public void withPermissionsChecksForUpdateThenGoesHome() {
        agreePrivacy();
        StandInRule.grantStartPermissions(app);
        SplashActivity splash = launch().get();

        StandInRule.waitFor(() -> standIn.server.last("api/new_get_android") != null);
        assertEquals("1", standIn.server.last("api/new_get_android").fields.get("version_code"));
        StandInRule.waitFor(() -> {
            // Each try moves the main looper clock on 1900 ms so the splash's delayed step to home
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            return splash.isFinishing();
        });
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        agreePrivacy();
        StandInRule.grantStartPermissions(app);
        // Answers with new_version_code 2 against the sent version_code 1, which is expected to
        // show the update dialog.
        standIn.server.answer("api/new_get_android", "{\"code\":1,\"data\":{\"list\":{\"new_version\":\"2.0.0\","
                + "\"new_version_code\":2,\"content\":\"fixes\",\"is_update\":0,\"is_logout\":0,"
                + "\"new_version_link\":\"{{host}}files/app.apk\"}}}");
        SplashActivity splash = launch().get();

        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        UpdateDialogAccess dialog = new UpdateDialogAccess(ShadowDialog.getLatestDialog());
        assertEquals("V2.0.0", dialog.version());
        // Cancelling the dialog, with is_update 0, lets the splash finish and go home.
        dialog.cancel();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyFinishes() {
        SplashActivity splash = launch().get();
        android.app.Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        // Without the privacy flag the privacy dialog shows first, and refusing it finishes the
        // splash before the store check is sent.
        privacy.findViewById(com.widegather.YellowRiverChain.R.id.refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(standIn.server.last("api/storeEx"));
    }

    /** UpdateDialog's public views. */
    private static final class UpdateDialogAccess {
        private final com.elvonia.framwork.ui.dialog.UpdateDialog dialog;

        UpdateDialogAccess(android.app.Dialog dialog) {
            // The cast fails the test if the latest dialog is not an UpdateDialog.
            this.dialog = (com.elvonia.framwork.ui.dialog.UpdateDialog) dialog;
        }

        String version() {
            return dialog.tvVersionCode.getText().toString();
        }

        void cancel() {
            dialog.tvCancel.performClick();
            // Idling runs the click's posted work, so the caller can check finishing right away.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
