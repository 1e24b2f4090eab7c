/*
 * Drives the chain cooperation screens under Robolectric along two paths: from the model screen
 * through the card banner to the edit form, and from the cards' title bar to the application
 * records and one record's detail. Each test first logs in as user 1001. It then checks both what
 * the screens show and which fields the last request to each server path carried, read back
 * through standIn.server. The private click and next helpers carry every step: click clears the
 * multi-click guard and drains the main looper, and next waits for the started intent, checks its
 * target class and builds that activity so the chain of screens can continue.
 */
package com.elvonia.framwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.other.MultiClickUtils;

import org.junit.Before;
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
 * Chain cooperation. Nothing in the app starts ChainCooperationModelActivity (the area's entry), so the jobs start
 * there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainCooperationJobsTest {

    /**
     * The rule exposes the server whose recorded requests the assertions read back through
     * last(path).
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // as the app runs after the first start: privacy dialog accepted, permissions granted
        StandInRule.grantStartPermissions(app);
        // commit, unlike apply, writes the agree flag synchronously, so init runs with the privacy
        // dialog already counted as accepted.
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        AppApplication.appApplication.init();
        StandInRule.logIn("1001");
    }

    @Test
    public void applyForChainCooperation() throws Exception {
        // The test enters at the model screen, as the class comment explains; setup takes it
        // through create, start and resume.
        Activity model = Robolectric.buildActivity(ChainCooperationModelActivity.class).setup().get();
        click(model.findViewById(R.id.cl_commit_model));
        Activity cards = next(ChainCooperationActivity.class);
        RecyclerView banner = cards.findViewById(R.id.bannerRecyclerView);
        View single = null;
        // Scans the banner's laid-out children for the card titled 单独申请; if no card matches,
        // single stays null and the click below fails with a NullPointerException.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View card = banner.getChildAt(i);
            if ("单独申请".contentEquals(((TextView) card.findViewById(R.id.tv_title)).getText())) single = card;
        }
        click(single.findViewById(R.id.iv_bottom));
        Activity edit = next(ChainCooperationEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("申请在本村开设黄河链服务站");
        ((EditText) edit.findViewById(R.id.et_contact_phone)).setText("13800000000");
        // Tapping the photo slot starts a picker for a result, and the test answers that request
        // itself below.
        click(edit.findViewById(R.id.iv_select_photo));
        // the system picker answers with one picture
        File picture = File.createTempFile("shop", ".png");
        Files.copy(Paths.get("stubs/server/data/files/x.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // getNextStartedActivityForResult returns the picker request, and receiveResult hands it
        // back with the temp file's URI as data, as a picker returning one picture would.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Idling the main looper runs the result handling before the apply button's enabled state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.findViewById(R.id.btn_apply).isEnabled());
        click(edit.findViewById(R.id.btn_apply));

        // A successful submit finishes the edit screen, so isFinishing is the signal that the
        // request and its toast have happened.
        StandInRule.waitFor(edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = standIn.server.last("bussiness/subChainCooperation").fields;
        assertEquals("1", sent.get("coo_type"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("申请在本村开设黄河链服务站", sent.get("describe"));
        // goods_imgs holds the name the picture was uploaded under; the next check looks up that
        // upload by the same name and expects a bytes field of 79.
        assertTrue(sent.get("goods_imgs").startsWith("android/usgk/"));
        assertEquals("79", standIn.server.last("yellow-river/" + sent.get("goods_imgs")).fields.get("bytes"));
    }

    @Test
    public void seeCooperationApplicationRecordsAndOneApplication() throws Exception {
        ChainCooperationActivity cards = Robolectric.buildActivity(ChainCooperationActivity.class).setup().get();
        // Child 2 of the title bar is the control that opens the records, so this step depends on
        // the title bar's child order.
        click(((ViewGroup) cards.getTitleBar()).getChildAt(2));
        Activity records = next(ChainCooperationApplyRecodeActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        // Each poll advances the main looper by 100 ms so delayed posts run; the wait ends once
        // the list has laid out two rows.
        StandInRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getChildCount() == 2;
        });
        assertEquals("0", standIn.server.last("api/cooperateRecord").fields.get("type"));
        // The second row is the approved record; tapping it opens the edit screen read-only, which
        // the disabled content field and the status text on the button show.
        View row = list.getChildAt(1);
        assertEquals("郑州市数字城市规划合作", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("已通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row);

        Activity detail = next(ChainCooperationEditActivity.class);
        // The detail loads asynchronously, so the test waits for the city field to fill before
        // checking the detail request and the form state.
        StandInRule.waitFor(() -> "郑州".contentEquals(((EditText) detail.findViewById(R.id.et_city_name)).getText()));
        assertEquals("43", standIn.server.last("api/cooperateDetail").fields.get("apply_id"));
        assertEquals("已通过", ((TextView) detail.findViewById(R.id.btn_apply)).getText().toString());
        assertFalse(detail.findViewById(R.id.et_content).isEnabled());
    }

    /** Taps view as a user does, a second after the last tap (MultiClickUtils drops quicker ones). */
    private void click(View view) throws Exception {
        // Setting the static lastClickTime to 0 through reflection makes the guard treat each tap
        // as long after the previous one, so no tap is dropped.
        java.lang.reflect.Field last = MultiClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        // Draining the main looper runs whatever the click posted before the caller checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next started activity, checks its class and starts it. */
    private <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next consumes
        // exactly one start.
        StandInRule.waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Building from the captured intent hands the new screen the extras the real start would
        // carry.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
