/*
 * Drives AuthenticActivity for logged-in user 1001 in two cases: submitting a name, an ID number
 * and three ID photos, and showing a rejection. Each photo slot starts a picker for a result, and
 * the test answers it with an intent pointing at a PNG in the cache directory. Which view the
 * screen shows follows approve_status in the getUserInfoById answer. The submit test sets "2" just
 * before submitting and expects the waiting view; the rejection test sets "3" with fail_reason
 * before setup and expects the reason.
 */
package com.zalmetor.uxgk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.zalmetor.uxgk.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Real-name verification: ID card photos and the review result.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void verifyRealNameWithIdPhotos() throws Exception {
        StandInRule.logIn("1001");
        // A user not yet verified, as MineProjectSubscribeFragment opens this screen for.
        SharePreferenceUtil.putString("approve_status", "1");
        AuthenticActivity screen = Robolectric.buildActivity(AuthenticActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_identityId)).setText("410105199001011234");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        Files.copy(Paths.get("stubs/server/data/files/x.png"), photo.toPath());
        // Front, back and hand-held slots each take the same file; all three are needed before
        // submit is expected to be enabled.
        for (int slot : new int[]{R.id.iv_identitycard_just, R.id.iv_identitycard_reverse, R.id.iv_identitycard_hand}) {
            screen.findViewById(slot).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is handed back with RESULT_OK and the file Uri, as the picker
            // would do.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
        }
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        // Set before submit so that the status fetched after submitting reports "2", which must
        // show the waiting view.
        standIn.server.answer("api/getUserInfoById", "{\"code\":1,\"data\":{\"id\":\"1001\",\"approve_status\":\"2\"}}");
        screen.findViewById(R.id.btn_submit).performClick();

        StandInRule.waitFor(() -> screen.findViewById(R.id.ll_wait_status) != null
                && screen.findViewById(R.id.ll_wait_status).isShown());
        Map<String, String> sent = standIn.server.last("bussiness/approve").fields;
        assertEquals("张三", sent.get("real_name"));
        assertEquals("410105199001011234", sent.get("id_card"));
        // Photo fields hold upload paths with this prefix, not local files; front and hold-in-hand
        // must get different paths.
        assertTrue(sent.get("front_pic").startsWith("android/usgk/"));
        assertNotEquals(sent.get("front_pic"), sent.get("hold_pic"));
        // Some recorded request path ends with hold_pic, which shows the photo itself was sent to
        // the server.
        assertTrue(standIn.server.requests().stream().anyMatch(r -> r.path.endsWith(sent.get("hold_pic"))));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_verify_fail).getVisibility());
    }

    @Test
    public void rejectedVerificationShowsTheReason() {
        StandInRule.logIn("1001");
        standIn.server.answer("api/getUserInfoById", "{\"code\":1,\"data\":{\"id\":\"1001\",\"approve_status\":\"3\","
                + "\"fail_reason\":\"身份证照片不清晰\"}}");
        AuthenticActivity screen = Robolectric.buildActivity(AuthenticActivity.class).setup().get();

        StandInRule.waitFor(() -> screen.findViewById(R.id.tv_fail_reason) != null
                && screen.findViewById(R.id.tv_fail_reason).isShown());
        assertEquals("身份证照片不清晰",
                ((android.widget.TextView) screen.findViewById(R.id.tv_fail_reason)).getText().toString());
        // Re-verify must bring the form back with the name field visible.
        screen.findViewById(R.id.tv_re_verify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.edit_name).isShown());
    }
}
