package com.elvonia.framwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What a screen shows, for tests that check a job's visible outcome.
 */
public final class ScreenText {

    private ScreenText() {
    }

    /** The texts of the shown TextViews under root, in order, each followed by "|". */
    public static String of(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String of(Activity activity) {
        return of(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Until the activity shows text (in one TextView), letting the clock run for animations and layout. */
    public static void waitFor(Activity activity, String text) {
        try {
            waitFor(() -> of(activity).contains(text + "|"));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + of(activity));
        }
    }

    /** As StandInRule.waitFor, moving the main looper's clock on 50 ms each turn (refresh animations, layout). */
    public static void waitFor(BooleanSupplier condition) {
        StandInRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * The app as a logged-in user finds it past the splash: privacy agreed (so the SDKs are set up), uid logged
     * in, and no tap remembered.
     */
    public static void asUser(String uid) {
        com.elvonia.framwork.app.AppApplication app = com.elvonia.framwork.app.AppApplication.appApplication;
        app.getSharedPreferences("appPrivacy", android.content.Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        app.init();
        StandInRule.logIn(uid);
        forgetTaps();
    }

    /**
     * Forgets the last accepted tap of both MultiClickUtils, as a fresh app process would: the looper's clock
     * starts again in each test, so a tap remembered from an earlier test would look like a double tap.
     */
    private static void forgetTaps() {
        try {
            for (Class<?> c : new Class<?>[]{com.zalmetor.uxgk.utils.MultiClickUtils.class,
                    com.elvonia.framwork.other.MultiClickUtils.class}) {
                java.lang.reflect.Field last = c.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, Long.MIN_VALUE / 2);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the toast shown last, whether made with a text or with a view (as utilcode's ToastUtils does). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Clicks view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
