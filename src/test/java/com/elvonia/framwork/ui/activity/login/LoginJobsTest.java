/*
 * Drives the login screens under Robolectric and checks two things: what each screen sends to the
 * server held by StandInRule, and which screen it starts next. Each test builds one activity,
 * fills its fields with type and presses buttons with click. It then polls with
 * StandInRule.waitFor until the expected request, finish or started intent shows up. Canned
 * replies are set with server.answer before the screen is built, because the screens ask the
 * server during setup. Across the tests, the id and name extras from loginIntent are expected to
 * travel through the chain: ID card, face check, phone code, gesture.
 */
package com.elvonia.framwork.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.other.SharedPreferencesUtil;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.MineInfoActivity;
import com.zalmetor.uxgk.activity.PhoneLoginAcgtivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

/**
 * The login chain: real name + ID card, face check, phone + SMS code, gesture pattern; the phone/code login; the
 * forced re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Typed into the form and expected back as the id_card field of requests, as the id extra of
     * started intents and inside the gesture preference key "hhl" + ID_CARD.
     */
    private static final String ID_CARD = "410105199001011234";

    /**
     * Supplies the server whose requests are read back with last(path) and whose replies are
     * overridden with answer(path, json).
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the text directly, so text watchers still run but no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener synchronously, but work it posts to the main looper only
        // runs in the idle call that follows.
        activity.findViewById(id).performClick();
        // idle runs only tasks already due; anything posted with a delay needs idleFor, as used
        // elsewhere in this class.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // following start, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Falls back to the application's queue, which records starts made through the application
        // context rather than the activity.
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    private static Intent loginIntent(Class<? extends Activity> screen) {
        // Later screens of the chain read these two extras, so screens tested on their own are
        // built as if the previous step had opened them.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", ID_CARD).putExtra("name", "张三");
    }

    @Test
    public void logInWithRealNameAndIdCard() {
        BindIdCardActivity screen = Robolectric.buildActivity(BindIdCardActivity.class).setup().get();
        // The screen fetches an access token on setup and stores it under access_token; the form
        // is only filled once that exact stored value appears.
        StandInRule.waitFor(() -> "24.c1f9a0d2e7b84f3a.2592000.1767225600.282335-11520000"
                .equals(SPUtils.getInstance().getString("access_token")));
        type(screen, R.id.edit_name, "张三");
        type(screen, R.id.edit_id_card, ID_CARD);
        click(screen, R.id.btn_login_commit);
        assertNull(standIn.server.last("api/myInfo"));  // the agreement is not ticked yet
        // Ticks the agreement box, so the second press of the commit button goes past the check
        // that blocked the first.
        click(screen, R.id.ll_check);
        click(screen, R.id.btn_login_commit);

        // The request runs off the main thread, so the test polls instead of asserting right after
        // the click.
        StandInRule.waitFor(() -> standIn.server.last("api/myInfo") != null);
        Map<String, String> sent = standIn.server.last("api/myInfo").fields;
        assertEquals("张三", sent.get("real_name"));
        assertEquals(ID_CARD, sent.get("id_card"));
        StandInRule.waitFor(() -> {
            // Advances the main looper clock by one second per poll, which lets delayed posts run;
            // a plain idle would leave them queued forever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent face = started(screen);
        assertEquals(FaceIdentifyActivity.class.getName(), face.getComponent().getClassName());
        assertTrue(face.getBooleanExtra("type", false));
        assertEquals(ID_CARD, face.getStringExtra("id"));
    }

    @Test
    public void knownUserLogsInDirectly() {
        // Answered before setup: with this reply the commit leads to an hhlLogin request and
        // HomeActivity rather than to the face screen.
        standIn.server.answer("api/myInfo", "{\"code\":1,\"data\":{\"conditions\":\"2\",\"is_ex_user\":1}}");
        BindIdCardActivity screen = Robolectric.buildActivity(BindIdCardActivity.class).setup().get();
        type(screen, R.id.edit_name, "张三");
        type(screen, R.id.edit_id_card, ID_CARD);
        click(screen, R.id.ll_check);
        click(screen, R.id.btn_login_commit);

        StandInRule.waitFor(screen::isFinishing);
        assertEquals(ID_CARD, standIn.server.last("bussiness/hhlLogin").fields.get("id_card"));
        // This login carries the ID card only, unlike the SMS path, whose hhlLogin request also
        // holds phone and code.
        assertFalse(standIn.server.last("bussiness/hhlLogin").fields.containsKey("phone"));
        assertEquals(HomeActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("10086", SPUtils.getInstance().getString("userId"));
    }

    @Test
    public void sessionExpiredForcesLogInAgain() {
        // Starts from a logged-in session so that clearing it can be observed.
        StandInRule.logIn("10086");
        // Code 406 on the profile request is the case that must end the session.
        standIn.server.answer("api/getUserInfoById", "{\"code\":406,\"message\":\"登录已过期\",\"data\":\"\"}");
        Robolectric.buildActivity(MineInfoActivity.class).setup();

        // A blank userId preference is the sign that the session was cleared; the next start, made
        // through the application, must be the ID card screen.
        StandInRule.waitFor(() -> SPUtils.getInstance().getString("userId").isEmpty());
        assertFalse(AppEngine.isUserLogin());
        assertEquals(BindIdCardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifyIdentityByFace() throws Exception {
        File face = new File(app.getCacheDir(), "face.png");
        // The face screen reads the image from the path in the face_path extra, so a real file is
        // placed in the cache directory first.
        Files.copy(Paths.get("stubs/server/data/files/x.png"), face.toPath());
        // Pre-stores a token under the same key that logInWithRealNameAndIdCard shows being filled
        // on setup.
        SPUtils.getInstance().put("access_token", "24.token");
        FaceIdentifyActivity screen = Robolectric.buildActivity(FaceIdentifyActivity.class,
                loginIntent(FaceIdentifyActivity.class).putExtra("type", true)
                        .putExtra("face_path", face.getPath())).setup().get();

        StandInRule.waitFor(() -> standIn.server.last("api/checkInfo") != null);
        // detect must already have been sent by the time checkInfo arrives, and checkInfo must
        // carry the expected face_token together with the ID number.
        assertNotNull(standIn.server.last("rest/2.0/face/v3/detect"));
        Map<String, String> sent = standIn.server.last("api/checkInfo").fields;
        assertEquals("7a3c2f61e0b94d58a1f3c6e2d9b8a470", sent.get("face_token"));
        assertEquals(ID_CARD, sent.get("id_card"));
        StandInRule.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = started(screen);
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("name"));
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        BindMobileActivity screen = Robolectric.buildActivity(BindMobileActivity.class,
                loginIntent(BindMobileActivity.class)).setup().get();
        type(screen, R.id.edit_mobile, "13800138000");
        click(screen, R.id.tv_get_code);
        // The code button turns disabled once the code was requested, which marks the point where
        // sendCode has gone out.
        StandInRule.waitFor(() -> !screen.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("13800138000", standIn.server.last("bussiness/sendCode").fields.get("phone"));

        type(screen, R.id.edit_code, "246810");
        click(screen, R.id.btn_confirm_commit);
        StandInRule.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Map<String, String> sent = standIn.server.last("bussiness/hhlLogin").fields;
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("246810", sent.get("code"));
        assertEquals(ID_CARD, sent.get("id_card"));
        Intent next = started(screen);
        assertEquals(GestureUnlockingActivity.class.getName(), next.getComponent().getClassName());
        // Type 0 opens the gesture screen in set-up mode; type 1, used in
        // onlyTheStoredGestureUnlocks, checks against a stored pattern.
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void logInWithPhoneAndCodeOnly() {
        // This screen sends bussiness/login instead, with login_type "1" and the phone and code in
        // the username and password fields.
        PhoneLoginAcgtivity screen = Robolectric.buildActivity(PhoneLoginAcgtivity.class).setup().get();
        type(screen, R.id.edit_phone, "13800138000");
        click(screen, R.id.btn_code);
        StandInRule.waitFor(() -> !screen.findViewById(R.id.btn_code).isEnabled());
        type(screen, R.id.edit_code, "246810");
        click(screen, R.id.btn_login);

        StandInRule.waitFor(screen::isFinishing);
        Map<String, String> sent = standIn.server.last("bussiness/login").fields;
        assertEquals("1", sent.get("login_type"));
        assertEquals("13800138000", sent.get("username"));
        assertEquals("246810", sent.get("password"));
        assertEquals(HomeActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("10086", SPUtils.getInstance().getString("userId"));
    }

    @Test
    public void setGesturePatternToLogIn() {
        GestureUnlockingActivity screen = Robolectric.buildActivity(GestureUnlockingActivity.class,
                loginIntent(GestureUnlockingActivity.class).putExtra("type", 0)).setup().get();
        View locker = screen.findViewById(R.id.patternLockerView);
        // The first drawing records the pattern and the second confirms it; only then is it saved.
        draw(locker, 0, 1, 2, 5);
        draw(locker, 0, 1, 2, 5);
        // Cells are saved as a comma list of indices, 0 to 8 row by row, so drawing 0,1,2,5 stores
        // "0,1,2,5".
        assertEquals("0,1,2,5", SharedPreferencesUtil.getInstance().getString("hhl" + ID_CARD));

        StandInRule.waitFor(() -> {
            // Finishing and the hhlLogin request follow after a delay, so the clock is moved on a
            // second at a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            return screen.isFinishing();
        });
        assertEquals(ID_CARD, standIn.server.last("bussiness/hhlLogin").fields.get("id_card"));
        assertEquals(HomeActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void onlyTheStoredGestureUnlocks() {
        // Pre-stores the pattern that type 1 compares drawings against.
        SharedPreferencesUtil.getInstance().putString("hhl" + ID_CARD, "0,1,2,5");
        GestureUnlockingActivity screen = Robolectric.buildActivity(GestureUnlockingActivity.class,
                loginIntent(GestureUnlockingActivity.class).putExtra("type", 1)).setup().get();
        View locker = screen.findViewById(R.id.patternLockerView);
        // A wrong pattern must only raise the error toast; no login request may go out.
        draw(locker, 0, 3, 6, 7);
        assertEquals(screen.getString(R.string.str_gesture_password_error), ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.last("bussiness/hhlLogin"));

        draw(locker, 0, 1, 2, 5);
        StandInRule.waitFor(screen::isFinishing);
        assertEquals("张三", standIn.server.last("bussiness/hhlLogin").fields.get("real_name"));
    }

    /** Drags a finger over the given cells of the 3x3 pattern locker. */
    private static void draw(View locker, int... cells) {
        // Cells are a third of the shorter side, and the 3x3 square is centred in the view.
        float size = Math.min(locker.getWidth(), locker.getHeight()) / 3f;
        // Worked example: for a 900 by 1200 view, size is 300, left is 0 and top is 150.
        float left = (locker.getWidth() - size * 3) / 2;
        float top = (locker.getHeight() - size * 3) / 2;
        // All events share one timestamp, as the locker is only given positions here.
        long now = SystemClock.uptimeMillis();
        // Runs cells.length + 1 times: a down on the first cell, a move for each later cell, and a
        // final up that repeats the last cell through the clamped index.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            locker.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    left + (cell % 3 + 0.5f) * size, top + (cell / 3 + 0.5f) * size, 0));
        }
        // Lets the locker's reaction to the finished drawing, such as saving, toasting or starting
        // the login, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
