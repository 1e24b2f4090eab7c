/*
 * Drives the OTC screens and dialogs under Robolectric. Each test builds a screen directly, taps
 * through its dialogs, and checks the form fields of the requests the rule's server records, along
 * with the hints, toasts and activities that follow. The main looper runs paused, so every click
 * helper idles it, and waits poll until a request or view state appears. Before each test the
 * application is initialised, user 7 is logged in with a saved certificate, and the asset list is
 * answered with assets 11 and 12. Screens another screen opens, such as the asset picker, are
 * built from the Intent that screen actually started, taken through nextStarted.
 */
package com.zalmetor.uxgk.activity.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;
import com.peldevia.retrofit.utils.GsonUtil;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.dialog.SellingUXGKDialog;
import com.zalmetor.uxgk.dialog.BuyListDialog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

/**
 * The OTC trading jobs. Nothing in the app starts OTCMainActivity, so each test opens its screen with the extras
 * its callers in the OTC screens pass.
 */
@RunWith(RobolectricTestRunner.class)
public class OtcJobsTest {

    /**
     * Gives each test a server that records requests by path; its answer method replaces what a
     * path returns.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Used to build Intents and, through shadowOf(app), to read the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logInWithAlipay() {
        // The user agreed to the privacy policy at first start, which sets up the SDKs (the list refresh header).
        ((AppApplication) app).init();
        // Logs in as user 7 before any screen is built, so opening requests carry this user.
        StandInRule.logIn("7");
        // Saves the current user's certificate from JSON through AppEngine, so the saved user has
        // phone, real name and alipay set.
        AppEngine.saveOrUpdateUserCertificate(GsonUtil.fromJson("{\"id\":\"7\",\"phone\":\"13800000000\","
                + "\"real_name\":\"张三\",\"alipay\":\"zhangsan@example.com\"}", UserInfo.class));
        // the assets this user trades on the OTC market
        standIn.server.answer("api/assetList", "{\"code\": 1, \"message\": \"\", \"data\": {\"list\": [ {\"asset_id\": \"11\", \"asset_name\": \"黄河数值\", \"type\": \"3\", \"address\": \"0x8f3a21\", \"quantity\": \"1200\", \"lock_quantity\": \"0\"}, {\"asset_id\": \"12\", \"asset_name\": \"UXGK\", \"type\": \"3\", \"address\": \"0x8f3a22\", \"quantity\": \"300\", \"lock_quantity\": \"20\"} ]}}");
    }

    /**
     * Runs every task posted to the paused main looper so far. It does not move the clock, so
     * delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // performClick runs the listener at once; the idle that follows runs whatever work the
        // listener posted.
        view.performClick();
        idle();
    }

    /**
     * Fails with an exception if the dialog has no view with that id.
     */
    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /**
     * No idle is needed, because the following click idles anyway.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps row position. */
    private static void clickRow(RecyclerView list, int position) {
        // Waits until the adapter holds more than position items; position 0, for example, needs
        // at least one row.
        StandInRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring at 1080 wide and up to 1920 tall, then laying out, binds the visible rows.
        // That gives findViewHolderForAdapterPosition a holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the loading dialog of screen to show hint (a success or error message). */
    private static void waitForHint(BaseActivity screen, String hint) {
        // Compares the whole hint text, so a message that only contains hint does not count.
        StandInRule.waitFor(() -> hint.equals(((TextView) screen.getDialog().findViewById(R.id.tv_hint)).getText().toString()));
    }

    /** Taps the filter entry of the screen's toolbar menu (whose handler opens the filter dialog). */
    private static void clickFilterMenu(Activity screen) {
        // Moves the clock 100 ms first, so delayed work posted while the screen set up has run
        // before the menu item is invoked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_screen, 0);
        idle();
    }

    private Map<String, String> waitForRequest(String path) {
        // Lists load from SmartRefreshLayout's refresh animation, which runs on the clock.
        StandInRule.waitFor(() -> {
            // Each poll moves the clock 100 ms, because idle alone never reaches frames that are
            // posted with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return standIn.server.last(path) != null;
        });
        // Returns only the last request to path. Tests that send the same request again therefore
        // wait on a field value rather than on this method.
        return standIn.server.last(path).fields;
    }

    private Intent nextStarted(Class<? extends Activity> type) {
        // Unlike peek, getNextStartedActivity takes the Intent off the queue, so each call
        // consumes one start. It throws if nothing was started or the class differs.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The asset picker as a caller opens it: lists assets of type, picks the first and confirms. */
    private void pickFirstAsset(String type) {
        // The picker is built from the Intent the caller started, so it gets the caller's extras,
        // including the asset type.
        AssetsNameActivity picker = Robolectric.buildActivity(AssetsNameActivity.class, nextStarted(AssetsNameActivity.class)).setup().get();
        // Waiting on the type field tells this list request apart from any earlier asset list
        // request.
        StandInRule.waitFor(() -> standIn.server.last("api/assetList") != null && type.equals(standIn.server.last("api/assetList").fields.get("type")));
        // Row 0 of the list is asset 11, whose id later reaches requests as asset_id.
        clickRow(picker.mRecyclerView, 0);
        click(picker.findViewById(R.id.btConfirm));
        // No activity result is handed back here, yet callers show the picked name afterwards.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void browsePoolAndQuickBuy() {
        OTCMainActivity otc = Robolectric.buildActivity(OTCMainActivity.class).setup().get();
        // The pool first loads with type 1.
        assertEquals("1", waitForRequest("api/tradePool").get("type"));
        StandInRule.waitFor(() -> otc.mRecyclerView.getAdapter().getItemCount() == 2);
        click(otc.findViewById(R.id.tvMyWantBuy));
        // Choosing tvSell in the dialog reloads the pool with type 2 and hides the quick-buy
        // input.
        click(ShadowDialog.getLatestDialog(), R.id.tvSell);
        StandInRule.waitFor(() -> "2".equals(standIn.server.last("api/tradePool").fields.get("type")));
        assertEquals(View.GONE, otc.findViewById(R.id.llInput).getVisibility());
        click(otc.findViewById(R.id.tvMyWantBuy));
        click(ShadowDialog.getLatestDialog(), R.id.tvBuy);
        StandInRule.waitFor(() -> "1".equals(standIn.server.last("api/tradePool").fields.get("type")));

        click(otc.findViewById(R.id.tvSelectAssets));
        // Assets listed for type 3 put id 11 first, and the quick request sends that id.
        pickFirstAsset("3");
        assertEquals("黄河数值", ((TextView) otc.findViewById(R.id.tvSelectAssets)).getText().toString());
        ((TextView) otc.findViewById(R.id.edInputNumber)).setText("100");
        click(otc.findViewById(R.id.llBuy));

        Map<String, String> quick = waitForRequest("bussiness/quicklyTransaction");
        assertEquals("1", quick.get("transaction_type"));
        assertEquals("100", quick.get("number"));
        assertEquals("11", quick.get("asset_id"));
        // The confirm dialog is recognised by its button, since another dialog may be the latest
        // one while the request is answered.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btConfirmPurchasebt) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("¥ 250.00", text(confirm, R.id.tvRealPayment));
        click(confirm, R.id.btConfirmPurchasebt);

        // Confirming places an order against entrust 301 with type 2 for the same 100 units.
        Map<String, String> order = waitForRequest("bussiness/entrustTransaction");
        assertEquals("2", order.get("type"));
        assertEquals("100", order.get("number"));
        assertEquals("301", order.get("entrust_id"));
        // The pay screen opens only after the order is answered, so the test waits for the start
        // and then checks it carries id 501.
        StandInRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("501", nextStarted(PayActivity.class).getStringExtra("id"));
    }

    /** A quantity no pool order can fill leads to posting an entrust instead. */
    @Test
    public void quickBuyWithNoMatchingOrderOffersAnEntrust() {
        // With entrust_id 0 in the quick answer, the screen shows the prompt instead of the
        // confirm dialog.
        standIn.server.answer("bussiness/quicklyTransaction", "{\"code\":1,\"data\":{\"entrust_id\":0}}");
        OTCMainActivity otc = Robolectric.buildActivity(OTCMainActivity.class).setup().get();
        click(otc.findViewById(R.id.tvSelectAssets));
        pickFirstAsset("3");
        ((TextView) otc.findViewById(R.id.edInputNumber)).setText("99999");
        click(otc.findViewById(R.id.llBuy));
        // The latest dialog may briefly be another kind, so the wait checks for MessAgeDiaLog
        // specifically.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessAgeDiaLog);
        MessAgeDiaLog prompt = (MessAgeDiaLog) ShadowDialog.getLatestDialog();
        assertEquals("该数值暂不能购买,请前往发布委托", prompt.tvTitle.getText().toString());
        // Accepting the prompt opens the dialog for posting an entrust, recognised by its llSell
        // option.
        click(prompt.tvOk);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llSell) != null);
        // On this path no order request is sent at all.
        assertNull(standIn.server.last("bussiness/entrustTransaction"));
    }

    @Test
    public void postBuyAndSellEntrustsPickingTheAsset() {
        OTCMainActivity otc = Robolectric.buildActivity(OTCMainActivity.class).setup().get();
        // The release button is waited on only after the user rule check has been requested.
        waitForRequest("api/checkUserRule");
        StandInRule.waitFor(() -> otc.findViewById(R.id.tvRelease).getVisibility() == View.VISIBLE);
        click(otc.findViewById(R.id.tvRelease));
        // Confirming the first dialog without choosing sell opens the buy form.
        click(ShadowDialog.getLatestDialog(), R.id.btConfirm);
        Dialog buy = ShadowDialog.getLatestDialog();
        click(buy, R.id.llAssetName);
        pickFirstAsset("3");
        assertEquals("黄河数值", text(buy, R.id.etAssetName));
        type(buy, R.id.etAssetPrice, "2.5");
        type(buy, R.id.etAssetNumber, "200");
        click(buy, R.id.btConfirm);
        Map<String, String> sent = waitForRequest("bussiness/applyTransaction");
        assertEquals("11", sent.get("asset_id"));
        // The buy form sends transaction_type 1; the sell form below sends 2.
        assertEquals("1", sent.get("transaction_type"));
        assertEquals("200", sent.get("inventory"));
        assertEquals("2.5", sent.get("unit_price"));
        waitForHint(otc, "发布委托成功");

        click(otc.findViewById(R.id.tvRelease));
        // Choosing llSell before confirming opens the sell form, whose amount field is
        // etassetNumber, spelled differently from the buy form's etAssetNumber.
        click(ShadowDialog.getLatestDialog(), R.id.llSell);
        click(ShadowDialog.getLatestDialog(), R.id.btConfirm);
        Dialog sell = ShadowDialog.getLatestDialog();
        click(sell, R.id.llAssetName);
        // The sell form's picker asks for assets of type 2, not 3.
        pickFirstAsset("2");
        type(sell, R.id.etAssetPrice, "2.6");
        type(sell, R.id.etassetNumber, "80");
        click(sell, R.id.btConfirm);
        // A buy request was already recorded, so the wait is on transaction_type 2 rather than on
        // any request.
        StandInRule.waitFor(() -> "2".equals(standIn.server.last("bussiness/applyTransaction").fields.get("transaction_type")));
        assertEquals("80", standIn.server.last("bussiness/applyTransaction").fields.get("inventory"));
    }

    /** The older OTC home (nothing starts it): a UXGK sell entrust must stay open at least 15 days. */
    @Test
    public void sellUxgkEntrustNeedsFifteenDays() {
        OTCHomeActivity home = Robolectric.buildActivity(OTCHomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvRelease));
        Dialog sell = ShadowDialog.getLatestDialog();
        // In this form etAssetName takes the unit price (sent as unit_price 1.5), etAssetNumber
        // the days (over_time) and etPurchaseNumber the minimum (min_number 50).
        type(sell, R.id.etAssetName, "1.5");
        type(sell, R.id.etAssetPrice, "300");
        type(sell, R.id.etAssetNumber, "10");
        type(sell, R.id.etPurchaseNumber, "50");
        click(sell, R.id.btConfirm);
        // 10 days is under the 15-day minimum, so a toast blocks the request.
        assertEquals("出售时间不能少于15天", ShadowToast.getTextOfLatestToast());
        type(sell, R.id.etAssetNumber, "20");
        // With 20 days the form passes and a TipsDiaLog asks for confirmation before anything is
        // sent.
        click(sell, R.id.btConfirm);
        click(((TipsDiaLog) ShadowDialog.getLatestDialog()).tvOk);
        Map<String, String> sent = waitForRequest("bussiness/applyTransaction");
        assertEquals("20", sent.get("over_time"));
        assertEquals("50", sent.get("min_number"));
        assertEquals("1.5", sent.get("unit_price"));
        waitForHint(home, "发布委托成功");
        // the closed form's shared instance no longer holds the screen
        assertNull(ReflectionHelpers.getStaticField(SellingUXGKDialog.class, "alertDialog"));
    }

    /** A sell by quantity set up through BuyListDialog orders from the entrust once confirmed. */
    @Test
    public void sellToAnEntrustByQuantity() {
        OTCHomeActivity home = Robolectric.buildActivity(OTCHomeActivity.class).setup().get();
        // sellAssets returns the dialog, which is then shown; the entrust id 301 passed here comes
        // back as entrust_id.
        new BuyListDialog(home).sellAssets(2, "出售 UXGK", "2.5", "301", "2").show();
        Dialog sell = ShadowDialog.getLatestDialog();
        type(sell, R.id.edInputNumber, "40");
        click(sell, R.id.btConfirm);
        // Nothing is sent until the TipsDiaLog is confirmed.
        click(((TipsDiaLog) ShadowDialog.getLatestDialog()).tvOk);
        Map<String, String> order = waitForRequest("bussiness/entrustTransaction");
        assertEquals("40", order.get("number"));
        assertEquals("301", order.get("entrust_id"));
    }

    @Test
    public void seeFilterAndCancelEntrustOrders() {
        EnturstOrderActivity list = Robolectric.buildActivity(EnturstOrderActivity.class).setup().get();
        waitForRequest("api/entrustList");
        // The list must hold its one row before the filter is opened.
        StandInRule.waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        clickFilterMenu(list);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Option index and value sent differ: tv_trans_type2 sends transaction_type 2, but
        // tv_order_status1 sends status 0.
        click(filter, R.id.tv_trans_type2);
        click(filter, R.id.tv_order_status1);
        click(filter, R.id.tv_submit);
        StandInRule.waitFor(() -> "2".equals(standIn.server.last("api/entrustList").fields.get("transaction_type")));
        assertEquals("0", standIn.server.last("api/entrustList").fields.get("status"));

        clickRow(list.mRecyclerView, 0);
        // The details screen is built from the Intent the row tap started, so it gets entrust 401.
        EntursOrderDetailsActivity details = Robolectric.buildActivity(EntursOrderDetailsActivity.class,
                nextStarted(EntursOrderDetailsActivity.class)).setup().get();
        assertEquals("401", waitForRequest("api/entrustDetail").get("entrust_id"));
        StandInRule.waitFor(() -> "我要买:委托中".equals(text(details, R.id.tvPayStatus)));
        click(details.findViewById(R.id.btClose));
        // Cancelling asks for confirmation first; the cancel request follows only the tap on tvOk.
        click(((MessAgeDiaLog) ShadowDialog.getLatestDialog()).tvOk);
        assertEquals("401", waitForRequest("bussiness/cancelEntrust").get("entrust_id"));
        waitForHint(details, "撤销委托单成功");
    }

    @Test
    public void seeAndFilterTradeOrders() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitForRequest("api/tradeList");
        StandInRule.waitFor(() -> orders.mRecyclerView.getAdapter().getItemCount() == 1);
        clickFilterMenu(orders);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Here tv_trans_type1 sends transaction_type 1, tv_order_status2 sends status 4 and
        // tv_order_type1 sends type 2.
        click(filter, R.id.tv_trans_type1);
        click(filter, R.id.tv_order_status2);
        click(filter, R.id.tv_order_type1);
        click(filter, R.id.tv_submit);
        StandInRule.waitFor(() -> "4".equals(standIn.server.last("api/tradeList").fields.get("status")));
        assertEquals("1", standIn.server.last("api/tradeList").fields.get("transaction_type"));
        assertEquals("2", standIn.server.last("api/tradeList").fields.get("type"));
        // the filter opens again on the choices in force
        clickFilterMenu(orders);
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopening the filter shows the options chosen last time as selected.
        assertTrue(again.findViewById(R.id.tv_order_type1).isSelected());
        assertTrue(again.findViewById(R.id.tv_order_status2).isSelected());

        clickRow(orders.mRecyclerView, 0);
        // Tapping a trade row opens PayActivity with the trade's id.
        assertEquals("501", nextStarted(PayActivity.class).getStringExtra("id"));
    }

    @Test
    public void filterTradeOrdersKeepsTheSearchText() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitForRequest("api/tradeList");
        EditText search = orders.findViewById(R.id.edit_search);
        search.setText("501");
        // The search action on the field starts a search, just as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInRule.waitFor(() -> "501".equals(standIn.server.last("api/tradeList").fields.get("text")));
        clickFilterMenu(orders);
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter, R.id.tv_order_status2);
        click(filter, R.id.tv_submit);
        StandInRule.waitFor(() -> "4".equals(standIn.server.last("api/tradeList").fields.get("status")));
        // The filtered request still carries the search text typed earlier.
        assertEquals("501", standIn.server.last("api/tradeList").fields.get("text"));
    }

    @Test
    public void payConfirmCancelAndContactTheOtherSide() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(app, PayActivity.class).putExtra("id", "501")).setup().get();
        // The pay screen loads the trade through tradeDetail, with its id sent as detail_id.
        assertEquals("501", waitForRequest("api/tradeDetail").get("detail_id"));
        // The confirm button text appears once the detail has loaded.
        StandInRule.waitFor(() -> "我已付款成功".equals(text(pay, R.id.btConfirm)));
        assertEquals("待付款", text(pay, R.id.tvPayStatus));

        click(pay.findViewById(R.id.tvContact));
        MessAgeDiaLog phone = (MessAgeDiaLog) ShadowDialog.getLatestDialog();
        assertEquals("13900001111(李四)", phone.tvMessage.getText().toString());
        click(phone.tvOk);
        // Accepting the contact prompt starts a dial Intent with a tel: Uri for the number shown.
        assertEquals("tel:13900001111", shadowOf(app).getNextStartedActivity().getDataString());

        click(pay.findViewById(R.id.btConfirm));
        click(ShadowDialog.getLatestDialog(), R.id.tvPayConfirmOk);
        Map<String, String> confirm = waitForRequest("bussiness/confirmEntrust");
        assertEquals("501", confirm.get("detail_id"));
        assertEquals("301", confirm.get("entrust_id"));
        // The payment confirmation sends type 1 along with the trade and entrust ids.
        assertEquals("1", confirm.get("type"));
        waitForHint(pay, "确认成功");

        click(pay.findViewById(R.id.btClose));
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        // Closing asks through a dialog first; tvConfirm then sends the cancel request for trade
        // 501.
        assertEquals("501", waitForRequest("bussiness/cancelTrade").get("detail_id"));
        waitForHint(pay, "取消成功");
    }

    @Test
    public void appealTradeWithReasonAndPhoto() throws Exception {
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class,
                new Intent(app, AppealActivity.class).putExtra("detail_id", "501")).setup().get();
        ((TextView) appeal.findViewById(R.id.etReason)).setText("对方未按时放行");
        // The counter shows characters typed out of 500; the reason has 7 characters.
        assertEquals("7/500", text(appeal, R.id.tvNumber));
        RecyclerView photos = appeal.findViewById(R.id.recycler);
        // Row 0 of the photo list starts a picker for a result.
        clickRow(photos, 0);
        File photo = File.createTempFile("appeal", ".png");
        // A real image is copied to a temp file and returned as the picked Uri, so the upload has
        // bytes to send.
        Files.copy(Paths.get("stubs/server/data/files/x.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(appeal).receiveResult(shadowOf(appeal).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The chosen photo adds a row, bringing the list to two.
        assertEquals(2, photos.getAdapter().getItemCount());
        click(appeal.findViewById(R.id.tvSubmit));

        Map<String, String> sent = waitForRequest("bussiness/entrustComplain");
        assertEquals("501", sent.get("detail_id"));
        assertEquals("对方未按时放行", sent.get("content"));
        // pics holds an upload path under android/usgk/entrustComplain/. A recorded request whose
        // path ends with that value shows the photo reached the server.
        assertTrue(sent.get("pics").startsWith("android/usgk/entrustComplain/"));
        assertTrue(standIn.server.requests().stream().anyMatch(r -> r.path.endsWith(sent.get("pics"))));
        // The screen finishes after a successful submission.
        StandInRule.waitFor(appeal::isFinishing);
    }

    @Test
    public void appealTradeWithReasonOnly() {
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class,
                new Intent(app, AppealActivity.class).putExtra("detail_id", "501")).setup().get();
        ((TextView) appeal.findViewById(R.id.etReason)).setText("对方未按时放行");
        click(appeal.findViewById(R.id.tvSubmit));

        Map<String, String> sent = waitForRequest("bussiness/entrustComplain");
        assertEquals("501", sent.get("detail_id"));
        assertEquals("对方未按时放行", sent.get("content"));
        // Without a photo, pics is sent as an empty string rather than left out.
        assertEquals("", sent.get("pics"));
        StandInRule.waitFor(appeal::isFinishing);
    }
}
