/*
 * Drives the project flows: subscribing, orders and contract signing, exchange, and earnings. Most
 * tests start from openProject, which builds MineProjectActivity, taps its first row and builds
 * the detail screen it starts. Each later screen is built from the intent the previous one queued,
 * through openStarted, so a chain of screens is built by the test in order. Every click advances
 * the main looper clock by 100 ms, so posted and delayed work runs. Requests are polled by path
 * through waitForRequest. The mine field is shared between openProject and the earnings test,
 * which taps the list screen's title bar after the detail screen is open.
 */
package com.zalmetor.uxgk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.app.AppApplication;
import com.google.android.material.tabs.TabLayout;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/**
 * The project jobs: subscribe, orders and contracts, exchange, earnings. Nothing in the app starts
 * MineProjectActivity, so the tests open it (or the screen a job starts on) with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The user agreed to the privacy policy at first start, which sets up the SDKs (the list refresh header).
        ((AppApplication) app).init();
        // User 7, which the userUSDT request in the earnings test is checked to carry as uid.
        StandInRule.logIn("7");
    }

    private static void idle() {
        // Moves the main looper clock ahead by 100 ms and runs every task that falls due in that
        // span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        // performClick runs the listener at once. The idle after it lets any work that listener
        // posts run before the test goes on.
        view.performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Lays the list out and returns the view of row position. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter exists and holds more than position items. Position 2 needs at
        // least 3 items.
        StandInRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // 1080 wide exactly and up to 4000 high. Without a measure and layout pass the
        // RecyclerView has no child views, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the fields of the last request sent to path.
     */
    private Map<String, String> waitForRequest(String path) {
        StandInRule.waitFor(() -> {
            // Idles on each poll, so main-thread work that leads up to the request keeps running
            // while the test waits.
            idle();
            return standIn.server.last(path) != null;
        });
        return standIn.server.last(path).fields;
    }

    private static void waitForHint(BaseActivity screen, String hint) {
        // Reads tv_hint from the dialog the screen holds, comparing on each poll until the text
        // equals hint.
        StandInRule.waitFor(() -> hint.equals(text(screen.getDialog().getWindow().getDecorView(), R.id.tv_hint)));
    }

    /** Opens the activity the app started last, checking its class. */
    private <T extends Activity> T openStarted(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so the next call looks at the
        // start after this one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the very intent the app started, so its extras reach the
        // screen as the app set them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Set by openProject and used again in the earnings test after the detail screen has opened.
     */
    private MineProjectActivity mine;

    private MineProjectDetailActivity openProject() {
        mine = Robolectric.buildActivity(MineProjectActivity.class).setup().get();
        // The project list asks for page 0 first.
        assertEquals("0", waitForRequest("api/projectList").get("page"));
        click(row(mine.mRecyclerView, 0));
        MineProjectDetailActivity project = openStarted(MineProjectDetailActivity.class);
        // Tapping row 0 opens project 21, the id every later request of a project test is checked
        // against.
        assertEquals("21", waitForRequest("api/projectDetails").get("project_id"));
        return project;
    }

    /** Taps the project's tab at position and returns the view of its fragment. */
    private static View openTab(MineProjectDetailActivity project, int position) {
        ((TabLayout) project.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // fragment for a tab is found by that tag.
        Fragment tab = project.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return tab.getView();
    }

    /** The web view that the screen's AgentWeb put into parent. */
    private static WebView webView(View parent) {
        // A depth-first search that returns the first WebView in child order, or null if none is
        // found.
        if (parent instanceof WebView) return (WebView) parent;
        // The instanceof test comes first in the loop condition, so a view that is not a group
        // ends the loop before the cast.
        for (int i = 0; parent instanceof ViewGroup && i < ((ViewGroup) parent).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) parent).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Draws one stroke on view, as a finger does. */
    private static void stroke(View view) {
        // All three events share the same down time t. The later ones are 50 ms and 100 ms after
        // it, with meta state 0.
        long t = SystemClock.uptimeMillis();
        // Down at (20,20), move to (120,80), up at (200,60). The move is what gives the pad a line
        // to draw.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 60, 0));
        idle();
    }

    @Test
    public void seeProjectAndSubscribe() {
        MineProjectDetailActivity project = openProject();
        // The project name comes from the detail reply, so the tap waits until the detail has
        // loaded.
        StandInRule.waitFor(() -> "黄河湾康养公寓".equals(text(project.getWindow().getDecorView(), R.id.tv_name)));
        click(project.findViewById(R.id.btn_subscribe));

        ProjectSubscribeActivity subscribe = openStarted(ProjectSubscribeActivity.class);
        type(subscribe, R.id.et_number, "800");
        type(subscribe, R.id.et_code, "R1234");
        click(subscribe.findViewById(R.id.btn_subscribe));
        TipsDiaLog confirm = (TipsDiaLog) ShadowDialog.getLatestDialog();
        // The confirm dialog repeats the typed amount of 800.
        assertEquals("您当前认购了HHKY数字数值800个", text(confirm.getWindow().getDecorView(), R.id.tvMessage));
        click(confirm.tvOk);

        Map<String, String> sent = waitForRequest("bussiness/buyProject");
        assertEquals("21", sent.get("project_id"));
        assertEquals("800", sent.get("number"));
        assertEquals("R1234", sent.get("recommend_code"));
        // Waits for a dialog that is not the confirm and has a tvTip view, since the reply to
        // buyProject comes in after the confirm is tapped.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.tvTip) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("认购成功，请在认购订单中签署合同", text(notice.getWindow().getDecorView(), R.id.tvTip));
        click(notice, R.id.btnOk);
        // OK on the notice closes the subscribe screen and moves the detail pager to position 1,
        // the orders tab.
        assertTrue(subscribe.isFinishing());
        assertEquals(1, ((ViewPager) project.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void seeOrdersViewContractAndSign() {
        MineProjectDetailActivity project = openProject();
        // Tab 1 holds the order list.
        RecyclerView orders = openTab(project, 1).findViewById(R.id.recyclerView);
        assertEquals("21", waitForRequest("api/projectOrder").get("project_id"));
        click(row(orders, 0).findViewById(R.id.tvSee));
        LookPdfActivity look = openStarted(LookPdfActivity.class);
        // The viewer saves the download under its external cache dir.
        File pdf = new File(look.getExternalCacheDir(), "downloads/查看.pdf");
        // Waits until the saved file is as long as the server's contract.pdf, the sign that the
        // download is complete.
        StandInRule.waitFor(() -> pdf.length() == new File("stubs/server/data/files/contract.pdf").length());

        // Row 1 of the orders is the one with a sign button.
        click(row(orders, 1).findViewById(R.id.tvSign));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("合同须知", text(notice.getWindow().getDecorView(), R.id.tvTitle));
        click(notice, R.id.btnOk);
        ConvertActivity convert = openStarted(ConvertActivity.class);
        Map<String, String> form = waitForRequest("api/getProjectOrderFrom");
        // Order 62 and contract 72 come from the row tapped above.
        assertEquals("62", form.get("order_id"));
        assertEquals("72", form.get("contract_id"));
        ((TextView) row(convert.mRecyclerView, 1).findViewById(R.id.etSecondNum)).setText("郑州市金水路1号");
        click(convert.findViewById(R.id.btn_convert));

        PdfActivity preview = openStarted(PdfActivity.class);
        Map<String, String> sent = waitForRequest("bussiness/previewContract");
        assertEquals("PROJECT_ORDER", sent.get("type"));
        assertEquals("62", sent.get("order_id"));
        // params is a JSON text, so the check looks for the key and value pair the form field
        // produced.
        assertTrue(sent.get("params").contains("\"contact_address\":\"郑州市金水路1号\""));
        // Taps sign again on each poll until some start is queued, so a tap made before the
        // preview is ready does not end the test. peek leaves that intent for openStarted.
        StandInRule.waitFor(() -> {
            click(preview.findViewById(R.id.btn_sign));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        NewSignActivity sign = openStarted(NewSignActivity.class);
        stroke(sign.findViewById(R.id.signature_pad));
        click(sign.findViewById(R.id.tvSign));
        Map<String, String> signed = waitForRequest("bussiness/signContract");
        assertEquals("72", signed.get("contract_id"));
        // The signature is stored under this prefix. The wait below looks for a request whose path
        // ends with that same value, which is the upload reaching the server.
        assertTrue(signed.get("sign_url").startsWith("UXGK/ProjectContracts/Sign/"));
        StandInRule.waitFor(() -> standIn.server.requests().stream().anyMatch(r -> r.path.endsWith(signed.get("sign_url"))));
        StandInRule.waitFor(sign::isFinishing);
        // After signing, the screen closes and an activity is started with the contract's URL on
        // the server.
        assertEquals(standIn.server.host() + "files/contract.pdf", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    /** A signature that fails to upload signs no contract. */
    @Test
    public void aSignatureThatFailsToUploadSignsNothing() {
        // Points the oss.endpoint property at loopback port 1, so the upload is expected to fail.
        System.setProperty("oss.endpoint", "http://127.0.0.1:1/oss");
        // Built directly with the contract id extra, because this test needs no flow before
        // signing.
        NewSignActivity sign = Robolectric.buildActivity(NewSignActivity.class,
                new Intent(app, NewSignActivity.class).putExtra("convert_contract_id", "72")).setup().get();
        stroke(sign.findViewById(R.id.signature_pad));
        click(sign.findViewById(R.id.tvSign));
        StandInRule.waitFor(() -> "上传失败，请重新签署".equals(UiSteps.toastText()));
        idle();
        // Only an upload that succeeds goes on to signContract, so none was sent.
        assertNull(standIn.server.last("bussiness/signContract"));
        // The screen's progress dialog is closed again after the failure.
        assertFalse(sign.getDialog().isShowing());
    }

    @Test
    public void convertProjectPickingARoom() {
        MineProjectDetailActivity project = openProject();
        // Tab 2 holds the exchange orders.
        View exchanges = openTab(project, 2);
        assertEquals("21", waitForRequest("api/projectExchangeOrderList").get("project_id"));
        // The convert button shows only once the exchange list has loaded.
        StandInRule.waitFor(() -> exchanges.findViewById(R.id.btnConvert).getVisibility() == View.VISIBLE);
        click(exchanges.findViewById(R.id.btnConvert));
        ConvertWebActivity web = openStarted(ConvertWebActivity.class);
        WebView page = webView(web.findViewById(R.id.ll_content));
        assertEquals(standIn.server.host() + "files/exchange.html", shadowOf(page).getLastLoadedUrl());
        String link = standIn.server.host() + "files/x.png";
        // Calls the page's WebViewClient as if the page had followed the link. The app opens that
        // link in a WebActivity of its own.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        WebActivity linked = openStarted(WebActivity.class);
        assertEquals(link, shadowOf(webView(linked.getWindow().getDecorView())).getLastLoadedUrl());
        // Back on the exchange page, the convert button opens the room list.
        click(web.findViewById(R.id.btnConvert));

        ConvertInfoListActivity rooms = openStarted(ConvertInfoListActivity.class);
        assertEquals("21", waitForRequest("api/roomList").get("project_id"));
        // Lays the list out once, so the room list has loaded before the building picker is
        // opened.
        row(rooms.mRecyclerView, 0);
        click(rooms.findViewById(R.id.llBuilding));
        // Row 2 of the popup list is the building named 2号楼, and the list is then asked for again
        // with that building.
        click(row(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), 2));
        StandInRule.waitFor(() -> {
            idle();
            return "2号楼".equals(standIn.server.last("api/roomList").fields.get("building"));
        });
        assertEquals("2号楼", text(rooms.getWindow().getDecorView(), R.id.tvBuilding));
        click(row(rooms.mRecyclerView, 0).findViewById(R.id.tvConvert));
        Dialog room = ShadowDialog.getLatestDialog();
        assertEquals("1-1203", text(room.getWindow().getDecorView(), R.id.tvCondo));
        click(room, R.id.btnOk);
        // A second confirmation dialog follows the room dialog, and its OK opens the form.
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);

        ConvertActivity convert = openStarted(ConvertActivity.class);
        assertEquals("73", waitForRequest("api/getProjectExchangeFrom").get("contract_id"));
        click(row(convert.mRecyclerView, 1));
        // Row 1 of the form opens a dialog with a list, and its row 1 is picked.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1));
        click(convert.findViewById(R.id.btn_convert));
        // The preview is not built here: the test only checks the intent and its extras.
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("PROJECT_EXCHANGE", preview.getStringExtra("convert_type"));
        String params = preview.getStringExtra("convert_params");
        // params is passed as the failure message, so a mismatch shows the whole JSON text.
        assertTrue(params, params.contains("\"house_id\":\"81\"") && params.contains("\"exchange_num\":\"2\""));
    }

    /** The exchange opens from 我的项目's title bar, with the figures of the userUSDT answer. */
    @Test
    public void seeEarningsAndExchangeThemToUxgm() {
        MineProjectDetailActivity project = openProject();
        // Tab 3 holds the earnings list.
        RecyclerView earnings = openTab(project, 3).findViewById(R.id.recyclerView);
        assertEquals("21", waitForRequest("api/earningsList").get("project_id"));
        assertEquals("12.50000 项目金", text(row(earnings, 0), R.id.tv_earnings));

        // The exchange is opened from the list screen's title bar, which mine still holds behind
        // the detail screen.
        click(mine.findViewById(R.id.tv_right));
        assertEquals("7", waitForRequest("api/userUSDT").get("uid"));
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_szbNumber) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        // The ratio line shows 1.25 UXGM per unit.
        assertEquals("1 项目金 ≈ 1.25 UXGM", text(shown.getWindow().getDecorView(), R.id.tv_ratio));
        ((TextView) shown.findViewById(R.id.edit_szbNumber)).setText("10");
        ((TextView) shown.findViewById(R.id.edit_address)).setText("0x9a8b7c6d");
        // The estimate for 10 is pinned at 11.8750. That is less than 10 × 1.25 = 12.5, so the
        // check fixes whatever arithmetic the dialog applies beyond the shown ratio.
        assertEquals("≈ 11.8750 UXGM", text(shown.getWindow().getDecorView(), R.id.tv_exchange_number));
        click(shown, R.id.btConfirm);
        // A MessAgeDiaLog asks for a second confirmation, and its OK sends the request.
        click(((MessAgeDiaLog) ShadowDialog.getLatestDialog()).tvOk);

        Map<String, String> sent = waitForRequest("bussiness/usdtToUxgm");
        assertEquals("10", sent.get("amount"));
        assertEquals("0x9a8b7c6d", sent.get("address"));
        // Waits on the list screen's own hint dialog, where the result is shown.
        waitForHint(mine, "兑换成功");
    }
}
