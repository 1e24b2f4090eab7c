package com.elvonia.framwork;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * What a screen shows, for job tests that check a job's visible outcome (with {@link UiSteps}).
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

    /** The texts of the dialog shown last (a success dialog may already have closed itself). */
    public static String ofDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : of(dialog.getWindow().getDecorView());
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

    /** Until the activity shows text (in one TextView), as {@link UiSteps#await}. */
    public static void waitFor(Activity activity, String text) {
        try {
            UiSteps.await(() -> of(activity).contains(text + "|"));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + of(activity));
        }
    }

    /**
     * The app as a logged-in user finds it (StandInRule.logIn), with no tap remembered: both MultiClickUtils drop
     * a tap within a second of the last one, and their memory outlives a test.
     */
    public static void asUser(String uid) {
        StandInRule.logIn(uid);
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
}
