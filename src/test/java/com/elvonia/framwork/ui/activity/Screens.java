package com.elvonia.framwork.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.framwork.StandInRule;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What a user sees and taps on a screen, for the job tests.
 */
final class Screens {

    private Screens() {
    }

    /** The texts shown on the activity's window, in order, each after " | ". */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in view (e.g. a dialog's window), in order, each after " | ". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits, letting time pass on the main looper (delayed posts run), until condition holds. */
    static void await(BooleanSupplier condition) {
        StandInRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the activity shows text. */
    static void awaitText(Activity activity, String text) {
        try {
            await(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown:" + texts(activity));
        }
    }

    /** Taps the shown view with exactly this text, or the nearest tappable view around it (e.g. its list row). */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view with exactly this text inside root (e.g. a dialog's window), as above. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view by id. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app sent path with field key = value (several pages may load at once). */
    static boolean sent(StandInServer server, String path, String key, String value) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.fields.get(key)));
    }

    /** The next activity the app asked to start, failing when there is none. */
    static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started");
        return intent;
    }
}
