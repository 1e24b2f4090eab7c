/*
 * Exercises the chain wallet screens: the tabs of CommonCenterActivity, an asset's detail and
 * transaction records, sending to an address-book entry with the trade password, and keeping the
 * address book. It also covers scanning an address from a picture, creating and issuing assets,
 * and the value board. Before each test the app is put into its after-first-start state and user
 * 1001 is logged in. Screens are built directly with Robolectric: next waits for the next started
 * activity and builds it, forResult hands back the intent of a start for a result, and results go
 * back to the caller through receiveResult. Lists load on the refresh layout's animation, so waits
 * go through settle, which moves the clock, and taps go through click, which clears the
 * multi-click guard.
 */
package com.elvonia.framwork.ui.activity.common_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.elvonia.framwork.other.WalletUtil;
import com.elvonia.framwork.ui.activity.AssetAddAddressActivity;
import com.elvonia.framwork.ui.activity.AssetDetailActivity;
import com.elvonia.framwork.ui.activity.AssetTransactionDetailActivity;
import com.elvonia.framwork.ui.activity.AssetTurnOutActivity;
import com.elvonia.framwork.ui.activity.AssetTurnOutAddressActivity;
import com.elvonia.framwork.ui.activity.DataLookBoardActivity;
import com.elvonia.framwork.ui.activity.QrCodeActivity;
import com.elvonia.framwork.ui.activity.ScanQRActivity;
import com.elvonia.framwork.ui.activity.TransactionDetailActivity;
import com.peldevia.retrofit.utils.GsonUtil;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The chain wallet ("公共中心"): MineFragment and HomeFragment open CommonCenterActivity with no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainWalletJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The application shared by every screen in a test, used to grant permissions and to read
     * which activities were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** One asset of mine (api/assetList's data is shared with the uxgk screens). */
    private static final String MY_ASSET = "{\"code\":1,\"data\":{\"list\":[{\"asset_id\":\"31\",\"asset_name\":\"ZJGC\","
            + "\"type\":\"0\",\"address\":\"0x8f3a21c7d9e4b05a\",\"quantity\":\"10000\",\"lock_quantity\":\"0\"}]}}";

    @Before
    public void logIn() {
        // as the app runs after the first start: privacy dialog accepted, permissions granted
        StandInRule.grantStartPermissions(app);
        // Written with commit, so the flag is stored before init runs.
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        // init is called by hand after the privacy flag is set, so the app's setup runs with
        // privacy already agreed.
        AppApplication.appApplication.init();
        StandInRule.logIn("1001");
    }

    @Test
    public void seeMyAssetsOneAssetAndReceiveViaItsAddressQr() throws Exception {
        standIn.server.answer("api/assetList", MY_ASSET);
        // setup() runs the activity through create, start, resume and visible, so its pager pages
        // are built and begin loading.
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class).setup().get();
        ViewPager pages = center.findViewById(R.id.viewPager);
        // Child 1 of the pager holds the my-assets list.
        RecyclerView mine = pages.getChildAt(1).findViewById(R.id.recyclerview);
        // With MY_ASSET answered, my list settles at one row.
        settle(() -> mine.getChildCount() == 1);
        // my assets are those of type 1, asked for by page (the changes tab asks for type 5 with no page)
        assertTrue(standIn.server.requests().stream().anyMatch(r -> r.path.equals("api/assetList")
                && "1".equals(r.fields.get("type")) && "0".equals(r.fields.get("page"))));
        // The row shows the address cut to its first ten characters, followed by three dots.
        assertEquals("0x8f3a21c7...", text(mine.getChildAt(0), R.id.tv_address));

        RecyclerView all = pages.getChildAt(0).findViewById(R.id.recyclerview);
        // The all-assets tab settles at three rows. Row 1 is checked by name and is later expected
        // to ask details for asset 7.
        settle(() -> all.getChildCount() == 3);
        View row = all.getChildAt(1);
        assertEquals("黄河数值", text(row, R.id.tv_asset_name));
        click(row);
        Activity detail = next(AssetDetailActivity.class);
        // The address appears once api/userAssetDetails answers, and the wait covers that round
        // trip.
        StandInRule.waitFor(() -> "0x4b1e9c07a2f35d68e1".equals(text(detail, R.id.tv_wallet_address)));
        assertEquals("7", standIn.server.last("api/userAssetDetails").fields.get("asset_id"));
        assertEquals("1350.5000", text(detail, R.id.tv_asset_sum));
        // The loading dialog must be closed once the details are shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail.findViewById(R.id.tv_in));
        Activity qr = next(QrCodeActivity.class);
        // The receive screen's title is the asset name plus a fixed suffix, and its code text is
        // the same address.
        assertEquals("黄河数值转入地址", text(qr, R.id.tv_title));
        assertEquals("0x4b1e9c07a2f35d68e1", text(qr, R.id.tv_transfer_in_code));
    }

    @Test
    public void anAssetShowsItsOwnAddressWhenItsDetailsFailToLoad() throws Exception {
        // The details request fails with code 0, so the detail screen must fall back to the
        // address the tapped row already carried.
        standIn.server.answer("api/userAssetDetails", "{\"code\":0,\"message\":\"系统繁忙\"}");
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class).setup().get();
        RecyclerView all = ((ViewPager) center.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.recyclerview);
        settle(() -> all.getChildCount() == 3);
        click(all.getChildAt(1));
        Activity detail = next(AssetDetailActivity.class);
        // Waits until the loading dialog closes, which marks that the failed reply has been
        // handled.
        StandInRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("0x4b1e9c07a2f35d68e1", text(detail, R.id.tv_wallet_address));
    }

    @Test
    public void issueMoreOfAnAssetOfMine() throws Exception {
        standIn.server.answer("api/assetList", MY_ASSET);
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class).setup().get();
        RecyclerView mine = ((ViewPager) center.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.recyclerview);
        settle(() -> mine.getChildCount() == 1);
        // The issue button sits inside the single my-assets row.
        click(mine.getChildAt(0).findViewById(R.id.tv_asset_issued));
        Activity issue = next(CommonCenterIssuedAssetActivity.class);
        ((EditText) issue.findViewById(R.id.edit_asset_count)).setText("500");
        click(issue.findViewById(R.id.btn_submit));
        StandInRule.waitFor(issue::isFinishing);
        // Issuing finishes the screen and shows the success toast, and the request carries the
        // row's asset id 31 and the typed quantity.
        assertEquals("发行成功", ShadowToast.getTextOfLatestToast());
        assertEquals("31", standIn.server.last("bussiness/issueAsset").fields.get("asset_id"));
        assertEquals("500", standIn.server.last("bussiness/issueAsset").fields.get("quantity"));
    }

    @Test
    public void seeAssetTransactionRecordsAndOneTransaction() throws Exception {
        // The detail is opened with the coin() extra, as the asset list would pass it.
        Activity detail = Robolectric.buildActivity(AssetDetailActivity.class,
                new Intent().putExtra("coin_item", coin())).setup().get();
        click(detail.findViewById(R.id.tv_transaction_details));
        AssetTransactionDetailActivity records = next(AssetTransactionDetailActivity.class);
        // The records activity exposes its viewpager, and child 0 is the all-records list.
        RecyclerView all = records.viewpager.getChildAt(0).findViewById(R.id.recyclerview);
        settle(() -> all.getChildCount() == 2);
        Map<String, String> asked = standIn.server.last("api/chainTransactionList").fields;
        assertEquals("7", asked.get("asset_id"));
        // The first record is expected as an outgoing 20, shown with a minus sign and four
        // decimals, and the second as an incoming 50 with a plus sign.
        assertEquals("-20.0000", text(all.getChildAt(0), R.id.tv_asset_count));
        assertEquals("+50.0000", text(all.getChildAt(1), R.id.tv_asset_count));
        click(all.getChildAt(0));
        Activity one = next(TransactionDetailActivity.class);
        // The transaction detail shows the amount without a sign, and tapping the first record
        // asks for transaction 9001.
        StandInRule.waitFor(() -> "20.0000".equals(text(one, R.id.coinNum)));
        assertEquals("9001", standIn.server.last("api/chainTransactionDetails").fields.get("transaction_id"));
        assertEquals("0x5e8d2c4a9b7f1e3d6c0a", text(one, R.id.hash));
        assertEquals("黄河数值", text(one, R.id.unit));
    }

    @Test
    public void assetTransactionRecordsLoadAgainAfterARotation() {
        ActivityController<AssetTransactionDetailActivity> records = Robolectric.buildActivity(
                AssetTransactionDetailActivity.class, new Intent().putExtra("coin_item", coin())).setup();
        // recreate destroys and rebuilds the activity as a rotation would, so the new instance
        // must load its list again with asset id 7 from the intent extra.
        records.recreate();
        RecyclerView all = records.get().viewpager.getChildAt(0).findViewById(R.id.recyclerview);
        settle(() -> all.getChildCount() == 2);
        assertEquals("7", standIn.server.last("api/chainTransactionList").fields.get("asset_id"));
    }

    @Test
    public void theChangesTabAsksForThePickedDay() throws Exception {
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class).setup().get();
        // Child 3 of the pager is the changes tab.
        View changes = ((ViewPager) center.findViewById(R.id.viewPager)).getChildAt(3);
        RecyclerView list = changes.findViewById(R.id.recyclerview);
        // The first load must finish before a day is picked, so that the later request can be told
        // apart from it.
        settle(() -> list.getChildCount() > 0);
        click(changes.findViewById(R.id.tv_select_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 5 is sent as 06, and the request spans
        // the whole day, from 00:00:00 to 23:59:59.
        picker.updateDate(2024, 5, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> "2024-06-10 00:00:00".equals(standIn.server.last("api/assetRecordList").fields.get("start")));
        assertEquals("2024-06-10 23:59:59", standIn.server.last("api/assetRecordList").fields.get("end"));
        assertEquals("2024-06-10", text(changes, R.id.tv_select_time));
    }

    @Test
    public void sendToABookAddressWithTheTradePassword() throws Exception {
        AssetTurnOutActivity out = Robolectric.buildActivity(AssetTurnOutActivity.class,
                new Intent().putExtra("coin_item", coin())).setup().get();
        // The fee text fills once api/withdrawPage answers for asset 7.
        StandInRule.waitFor(() -> text(out, R.id.tv_platform_handling_fee).length() > 0);
        assertEquals("7", standIn.server.last("api/withdrawPage").fields.get("asset_id"));
        // the address comes from the address book
        click(out.findViewById(R.id.img_address_list));
        // Tapping the book icon starts the book for a result, and its intent is kept so the result
        // can be routed back.
        Intent toBook = forResult(out);
        Activity book = Robolectric.buildActivity(AssetTurnOutAddressActivity.class, toBook).setup().get();
        RecyclerView addresses = book.findViewById(R.id.recyclerview);
        settle(() -> addresses.getChildCount() == 2);
        click(addresses.getChildAt(0));
        assertTrue(book.isFinishing());
        // Activities built separately do not pass results to each other, so the book's result code
        // and intent are handed to out by hand.
        shadowOf(out).receiveResult(toBook, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("0x9a7c3e5d1f2b4a6c80", ((EditText) out.findViewById(R.id.edit_asset_address)).getText().toString());

        ((EditText) out.findViewById(R.id.edit_count)).setText("20");
        // The fee for 20 is recalculated as soon as the count is typed, and shown with six
        // decimals.
        assertEquals("0.100000", text(out, R.id.tv_handling_fee));
        click(out.findViewById(R.id.tv_confirm));
        // Confirming opens the trade password dialog. Its OK button sends bussiness/chainWithdraw
        // and starts the transaction detail for the returned id 9003.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_pwd)).setText("123456");
        click(password.findViewById(R.id.btnOk));
        Activity sent = next(TransactionDetailActivity.class);
        assertEquals("9003", sent.getIntent().getStringExtra("transaction_id"));
        assertTrue(out.isFinishing());
        Map<String, String> fields = standIn.server.last("bussiness/chainWithdraw").fields;
        assertEquals("123456", fields.get("transaction_password"));
        assertEquals("0x9a7c3e5d1f2b4a6c80", fields.get("to"));
        assertEquals("20", fields.get("quantity"));
        assertEquals("7", fields.get("asset_id"));
    }

    @Test
    public void keepTheAddressBook() throws Exception {
        Activity book = Robolectric.buildActivity(AssetTurnOutAddressActivity.class).setup().get();
        RecyclerView addresses = book.findViewById(R.id.recyclerview);
        settle(() -> addresses.getChildCount() == 2);
        // The book's confirm button starts the add form for a result.
        click(book.findViewById(R.id.tv_confirm));
        Intent toAdd = forResult(book);
        Activity add = Robolectric.buildActivity(AssetAddAddressActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.edit_address_name)).setText("赵六的钱包");
        ((EditText) add.findViewById(R.id.edit_address)).setText("0x1c3e5a7b9d2f4e6a80");
        click(add.findViewById(R.id.tv_confirm_add));
        StandInRule.waitFor(add::isFinishing);
        Map<String, String> added = standIn.server.last("bussiness/newUserAddress").fields;
        assertEquals("0x1c3e5a7b9d2f4e6a80", added.get("address"));
        assertEquals("赵六的钱包", added.get("name"));
        // Adding sends no type field, while deleting sends the same path with type 2, as checked
        // below.
        assertFalse(added.containsKey("type"));
        // The request count is noted before the result is delivered, so the first new request can
        // be checked to be the list reload.
        int loads = standIn.server.requests().size();
        // Only the add form's result code is passed back, since no data intent is needed for the
        // reload.
        shadowOf(book).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        StandInRule.waitFor(() -> standIn.server.requests().size() > loads);
        assertEquals("api/getUserAddressList", standIn.server.requests().get(loads).path);

        // Deleting row 1 sends address_id 4 on the newUserAddress path.
        click(addresses.getChildAt(1).findViewById(R.id.img_del));
        StandInRule.waitFor(() -> "2".equals(standIn.server.last("bussiness/newUserAddress").fields.get("type")));
        assertEquals("4", standIn.server.last("bussiness/newUserAddress").fields.get("address_id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAnAddressFromAPicture() throws Exception {
        // decoding a picture under native graphics needs the JVM option --add-opens=java.base/java.io=ALL-UNNAMED
        // (the pom's surefire argLine has it)
        Assume.assumeTrue(Object.class.getModule().isOpen("java.io", getClass().getModule()));
        // Reading the picked picture needs the storage permission granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AssetTurnOutActivity out = Robolectric.buildActivity(AssetTurnOutActivity.class,
                new Intent().putExtra("coin_item", coin())).setup().get();
        click(out.findViewById(R.id.img_qr));
        Intent toScan = forResult(out);
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, toScan).setup().get();
        click(scan.findViewById(R.id.from_image));
        // the gallery answers with a picture of an address QR code
        File picture = File.createTempFile("address", ".png");
        try (FileOutputStream png = new FileOutputStream(picture)) {
            WalletUtil.createImage("0x2f6b8d0e4c1a3b5d79", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The from_image tap starts the picker for a result, and that intent is the one the answer
        // is routed to.
        Intent pick = forResult(scan);
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The scanner finishes once the picture is decoded, and its result intent, carrying the
        // address, is routed back into out.
        StandInRule.waitFor(scan::isFinishing);
        shadowOf(out).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("0x2f6b8d0e4c1a3b5d79", ((EditText) out.findViewById(R.id.edit_asset_address)).getText().toString());
    }

    @Test
    public void createANewAsset() throws Exception {
        // The expected 15.00 in the pay dialog equals the answered create_token_num 10 plus
        // issue_token_num 5.
        standIn.server.answer("api/getSysParams", "{\"code\":1,\"data\":{\"create_token_num\":\"10\",\"issue_token_num\":\"5\"}}");
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class).setup().get();
        View create = ((ViewPager) center.findViewById(R.id.viewPager)).getChildAt(2);
        StandInRule.waitFor(() -> standIn.server.last("api/getSysParams") != null);
        // One settle step with a true condition just moves the clock 100 ms, so posted work from
        // the params reply runs before the form is filled.
        settle(() -> true);
        ((EditText) create.findViewById(R.id.edit_asset_name)).setText("黄河鲤鱼");
        ((EditText) create.findViewById(R.id.edit_asset_info)).setText("黄河滩区养殖的鲤鱼");
        ((EditText) create.findViewById(R.id.edit_asset_count)).setText("1000");
        click(create.findViewById(R.id.tv_create));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("您需要支付15.00个UXGK，进行数值创建", text(pay.getWindow().getDecorView(), R.id.tv_ui_message));
        click(pay.findViewById(R.id.tv_ui_confirm));
        // Waits for a new dialog with a title view that is not the pay dialog, which is the result
        // dialog.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_title) != null
                && ShadowDialog.getLatestDialog() != pay);
        assertEquals("创建成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_ui_title));
        // only that dialog is left: the wait dialog has closed
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        Map<String, String> sent = standIn.server.last("bussiness/createAsset").fields;
        assertEquals("黄河鲤鱼", sent.get("asset_name"));
        assertEquals("黄河滩区养殖的鲤鱼", sent.get("intro"));
        assertEquals("1000", sent.get("quantity"));
        assertEquals("1", sent.get("is_token"));
    }

    @Test
    public void seeTheValueBoardOfHeldAssets() {
        // nothing in the app starts DataLookBoardActivity
        Activity board = Robolectric.buildActivity(DataLookBoardActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.mRecyclerView);
        // Waits both for the adapter's two items and for at least one laid-out row, since rows are
        // read right after.
        settle(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The board asks api/uxgkData from page 0.
        assertEquals("0", standIn.server.last("api/uxgkData").fields.get("page"));
        assertEquals("总市值：2630.7500", text(board, R.id.tv_total_market_value));
        assertEquals("UXGK", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("2501.0000", text(list.getChildAt(0), R.id.tv_market_value));
    }

    /** The asset as the asset list hands it on ("coin_item"). */
    private static AllWalletIndexBean coin() {
        // Built from JSON through GsonUtil. Asset id 7 and its address are what the detail,
        // records and send tests expect to see sent or shown.
        return GsonUtil.fromJson("{\"asset_id\":\"7\",\"asset_name\":\"黄河数值\",\"address\":\"0x4b1e9c07a2f35d68e1\","
                + "\"quantity\":\"1250.5\",\"lock_quantity\":\"100\",\"is_withdraw\":\"1\"}", AllWalletIndexBean.class);
    }

    private static String text(Object parent, int id) {
        // Looks in the activity's window or under the view, and fails with a cast error if the id
        // is not a TextView.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Waits for condition while the clock runs (lists load from the refresh layout's animation). */
    private static void settle(BooleanSupplier condition) {
        StandInRule.waitFor(() -> {
            // Each try moves the main looper clock 100 ms, so delayed posts such as the refresh
            // animation's load can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps view as a user does, a second after the last tap (MultiClickUtils drops quicker ones). */
    private static void click(View view) throws Exception {
        // lastClickTime is static, so it is set with a null target, and zeroing it makes the next
        // tap count however soon it follows the last one.
        java.lang.reflect.Field last = MultiClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Idling afterwards runs what the click posted before the caller checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent from starts for a result (which the app's list of started activities also holds). */
    private Intent forResult(Activity from) {
        // The start is also held in the application's list, and taking it out there keeps next
        // from returning this intent later.
        shadowOf(app).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Waits for the next started activity, checks its class and starts it. */
    private <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] intent = new Intent[1];
        StandInRule.waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // The found intent is used to build the activity, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
