package com.elvonia.framwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.app.AppApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * What a user does on screen, for the job tests: open a screen, follow the one it starts, tap, read texts.
 */
public final class UiSteps {

    private UiSteps() {
    }

    /**
     * The app as a user finds it after the first start: privacy agreed (so AppApplication has set up its
     * SDKs, e.g. the refresh headers every list needs) and logged in as uid.
     */
    public static void startedAndLoggedIn(String uid) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        ((AppApplication) app).init();
        StandInRule.logIn(uid);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the screen started last, checked to be for screen. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen started last, as Android would, with the intent it was started with. */
    public static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, started(screen));
    }

    /** Waits for a screen to be started (after an answer comes in), then opens it as {@link #follow} does. */
    public static <T extends Activity> T awaitFollow(Class<T> screen) {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(screen);
    }

    /**
     * Opens the screen that caller started for a result, lets steps act on it, then hands its result back
     * to caller, as Android does when it finishes.
     */
    public static <T extends Activity> void forResult(Activity caller, Class<T> screen, Consumer<T> steps) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result", request);
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        T callee = open(screen, request.intent);
        steps.accept(callee);
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the title bar's right part. */
    public static void clickTitleRight(AppActivity activity) {
        click(activity.getTitleBar().getChildAt(2));
    }

    /**
     * Waits for condition, as StandInRule.waitFor, but lets the screen's clock run (100 ms a step) so that
     * delayed work (auto refresh animations, postDelayed) happens, failing after 10 s of real time.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the list to hold at least n rows and lays them out. */
    public static RecyclerView rows(RecyclerView list, int n) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return rows(list, position + 1).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /**
     * Taps the view that opens the picture picker, and picks a picture there (a PNG named .jpg, as a camera
     * roll would hand it over).
     */
    public static void pickPicture(Activity activity, int id) throws IOException {
        click(activity, id);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", pick);
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        Files.copy(Paths.get("stubs/server/data/files/x.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /**
     * The text of the toast shown last, also for a toast with its own view (blankj's ToastUtils), or null.
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
