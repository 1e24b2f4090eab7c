/*
 * Drives one Robolectric run end to end: a StandInServer serves the backend, SplashActivity is
 * built and its privacy dialog accepted, the Intent it starts is replayed into HomeActivity, and
 * the decor view's texts and pixels are dumped. The server starts before any activity so their
 * requests find it, and the finally block prints the recorded requests and stops the server even
 * when a step fails.
 */
package com.elvonia.framwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README): runs the backend stand-in on the host_url setting's port, launches the launcher
 * activity as a first-time user would (agrees to the privacy dialog, grants what is asked), follows it to
 * HomeActivity, prints the texts on screen and saves target/home.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // No app.host property is set here, so the fixed port 8686 must be the one the app's
        // host_url setting names, unlike StandInRule's free port.
        StandInServer server = new StandInServer(8686, Paths.get("stubs/server/data").toAbsolutePath()).start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so the permission checks SplashActivity makes already pass.
        StandInRule.grantStartPermissions(app);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // setup() has run create, start and resume, so the privacy dialog the splash shows is
            // already the latest dialog.
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("== " + SplashActivity.class.getSimpleName() + ": " + texts(privacy.getWindow().getDecorView()));
            privacy.findViewById(com.widegather.YellowRiverChain.R.id.agree).performClick();
            // Each poll advances the main looper's clock by 500 ms so the splash's delayed steps
            // run; waitFor gives up after 10 s of real time.
            StandInRule.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return splash.isFinishing();
            });
            // Robolectric records started activities instead of launching them, so the Intent is
            // taken from the shadow application and built by hand.
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // the home page's own requests: let their answers arrive
            long settled = System.currentTimeMillis() + 3000;
            // Polls for about 3 s of wall time, advancing the looper 100 ms each time so answers
            // from other threads get delivered; the condition only checks the clock, and 3 s stays
            // under waitFor's 10 s limit.
            StandInRule.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return System.currentTimeMillis() > settled;
            });
            View root = home.getWindow().getDecorView();
            System.out.println("== " + home.getClass().getSimpleName() + ": " + texts(root));
            savePng(root, "target/home.png");
        } finally {
            // Printed in finally so the request log appears even when a step above throws.
            System.out.println("== requests the app sent to the stand-in:");
            server.requests().forEach(r -> System.out.println("   " + r));
            server.stop();
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are appended depth first, each prefixed with " | ", and subtrees that are not
            // VISIBLE are skipped.
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void savePng(View root, String path) throws Exception {
        // 720 by 1520 px is the configured 360dp by 760dp at xhdpi's density of 2, so the image
        // matches the emulated screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1520);
        Bitmap bitmap = Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + path);
    }
}
