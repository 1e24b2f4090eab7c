/*
 * Drives the confession chain flows from a logged-in app: paying on the Mine tab, writing a
 * confession, listing records and copying a hash, and a refused payment. Each screen is built from
 * the intent the previous one launched (next). Taps go through a local click helper that clears
 * the click throttle and then runs pending main-looper work. Timed dialogs are driven by advancing
 * the main looper clock. Setup order matters: permissions and the stored privacy agreement come
 * before the application's init, and login comes after it.
 */
package com.elvonia.framwork.ui.activity.confession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.dialog.TipsConfessionStateDialog;
import com.elvonia.framwork.ui.dialog.TipsCopySucessDialog;
import com.elvonia.framwork.ui.dialog.TipsPayDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConfessionJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The application that setup, the clipboard lookup and the started-activity checks all share.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // as the app runs after the first start: privacy dialog accepted, permissions granted
        StandInRule.grantStartPermissions(app);
        // commit() writes synchronously, so the init below already reads agree as true.
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        // Runs the app's start-up only now, after permissions and the agreement are in place.
        AppApplication.appApplication.init();
        StandInRule.logIn("1001");
    }

    @Test
    public void payForAndWriteAConfession() throws Exception {
        payOnTheMinePage();
        Activity chain = next(ConfessionChainActivity.class);
        // The payment request carries the uid of the user logged in during setup.
        assertEquals("1001", standIn.server.last("bussiness/payForSayLove").fields.get("uid"));

        click(chain.findViewById(R.id.tv_confession));
        Activity edit = next(ConfessionChainEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_from_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_to_name)).setText("李四");
        click(edit.findViewById(R.id.tv_commit));
        Activity commit = next(ConfessionCommitActivity.class);
        RecyclerView templates = commit.findViewById(R.id.recyclerview);
        // Templates load after the screen opens, so the test waits until two template rows are
        // laid out before tapping the second one.
        StandInRule.waitFor(() -> templates.getChildCount() == 2);
        click(templates.getChildAt(1).findViewById(R.id.iv_pic));
        // Choosing the second template sets the cost to 2, which the pay dialog repeats and the
        // request sends as template_id "2".
        assertEquals("上链消耗：2", ((TextView) commit.findViewById(R.id.tv_consume_asset)).getText().toString());
        ((EditText) commit.findViewById(R.id.edit_content)).setText("一生一世");
        click(commit.findViewById(R.id.tv_confession));
        TipsPayDialog pay = (TipsPayDialog) ShadowDialog.getLatestDialog();
        assertEquals("表白上链需消耗2个资产", pay.tvMessage.getText().toString());
        click(pay.tvOk);
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsConfessionStateDialog);
        assertEquals("提交成功", ((TipsConfessionStateDialog) ShadowDialog.getLatestDialog()).tvTitle.getText().toString());
        java.util.Map<String, String> sent = standIn.server.last("bussiness/sayLoveToSomeOne").fields;
        assertEquals("张三", sent.get("fromname"));
        assertEquals("李四", sent.get("toname"));
        assertEquals("一生一世", sent.get("lovecontent"));
        assertEquals("2", sent.get("template_id"));
        // Advancing the clock three seconds lets the success dialog's delayed step finish the
        // commit screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(commit.isFinishing());
    }

    @Test
    public void seeMyConfessionRecordsAndCopyTheHash() throws Exception {
        Activity chain = Robolectric.buildActivity(ConfessionChainActivity.class).setup().get();
        click(chain.findViewById(R.id.tv_record_congession));
        Activity recode = next(ConfessionChainRecodeActivity.class);
        RecyclerView list = recode.findViewById(R.id.recyclerView);
        // Rows only appear as the looper runs, so each poll advances it 100 ms before counting
        // them.
        StandInRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getChildCount() == 2;
        });
        // The record list asks for page "0" first.
        assertEquals("0", standIn.server.last("api/sayLoveRecord").fields.get("page"));
        View row = list.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_women)).getText().toString());
        assertEquals("已上链", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        click(row.findViewById(R.id.tv_hash_copy));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the row's hash on the clipboard and shows a copy dialog.
        assertEquals("0x7d2f9a41c3e8b605d1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog copied = ShadowDialog.getLatestDialog();
        assertTrue(copied instanceof TipsCopySucessDialog && copied.isShowing());
        // After three seconds of looper time the copy dialog has dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!copied.isShowing());
    }

    @Test
    public void aFailedPaymentKeepsTheConfessionChainClosed() throws Exception {
        // A code 0 answer: its message is toasted, and no activity is started after the payment.
        standIn.server.answer("bussiness/payForSayLove", "{\"code\":0,\"message\":\"黄河数值不足\",\"data\":\"\"}");
        payOnTheMinePage();
        StandInRule.waitFor(() -> "黄河数值不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** On the Mine tab taps the confession entry and, told it isn't open yet, agrees to pay for it. */
    private void payOnTheMinePage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.ll_home_tabs);
        // The Mine tab is the last child of the tab bar.
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        click(home.findViewById(R.id.sb_mine_confession));
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsTitleDialog);
        TipsTitleDialog tip = (TipsTitleDialog) ShadowDialog.getLatestDialog();
        assertEquals("开通缘分链需支付10 UXGK，是否开通？", tip.tvMessage.getText().toString());
        click(tip.tvOk);
    }

    /** Taps view as a user does, a second after the last tap (MultiClickUtils drops quicker ones). */
    private void click(View view) throws Exception {
        // MultiClickUtils keeps the last tap time in the static field lastClickTime and drops taps
        // that come too soon after it. Setting it to 0 with a null target, as the field is static,
        // makes every tap here count.
        java.lang.reflect.Field last = MultiClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        // Runs the work the tap posted, such as starting requests or activities, before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next started activity, checks its class and starts it. */
    private <T extends Activity> T next(Class<T> type) {
        // The one-element array lets the polling lambda hand the found intent back. Each call to
        // getNextStartedActivity takes the intent off the queue, so successive next() calls see
        // successive starts.
        Intent[] intent = new Intent[1];
        StandInRule.waitFor(() -> {
            intent[0] = shadowOf(app).getNextStartedActivity();
            return intent[0] != null;
        });
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Builds the activity from that very intent so the extras the previous screen set reach
        // it.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
