/*
 * Drives the UXGK wallet and asset screens as user 1001. Screens are either built directly by
 * open, with the extras their callers would pass, or reached through openFromBusinessCentre. That
 * helper builds HomeActivity, switches to the tab at index 4, taps a tile by its title and returns
 * the intent the tap started. Each follow-on screen is built from the intent the previous one
 * queued, checked by nextStarted. The static await polls with the main looper clock moving 100 ms
 * per poll, while idle only runs tasks already due. Request fields are read back from the rule's
 * server by path, and its answer replaces a reply where a test needs other data.
 */
package com.zalmetor.uxgk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.peldevia.retrofit.utils.GsonUtil;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.zalmetor.uxgk.dialog.datePicker.DatePickerDialog;
import com.zalmetor.uxgk.utils.DateUtils;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The UXGK wallet and asset jobs, entered from the business-centre tab's uxgk://router/* tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class UxgkWalletJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // what SplashActivity has done on the start path (refresh headers and the like)
        AppApplication.appApplication.init();
        StandInRule.logIn("1001");
        // the double-tap guards keep their last tap across tests, on a clock each test starts again
        ReflectionHelpers.setStaticField(com.zalmetor.uxgk.utils.MultiClickUtils.class, "lastClickTime", 0L);
    }

    /**
     * Opens the business-centre tab of HomeActivity, taps the tile titled title and returns the screen it starts.
     */
    public static Intent openFromBusinessCentre(String title) {
        // setup() runs create, start and resume, so the home screen is shown before its tabs are
        // tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.ll_home_tabs)).getChildAt(4).performClick();
        View root = home.getWindow().getDecorView();
        // The tile list loads after the tab switch, so this waits until a shown text with that
        // title exists.
        await(() -> find(root, title) != null);
        // Clears earlier starts, so the intent returned below can only come from this tile.
        shadowOf(app).clearNextStartedActivities();
        ((View) find(root, title).getParent()).performClick();
        idle();
        // Returns null when the tap started nothing, as when the recommender check stops it.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        // isShown also needs every ancestor to be visible and attached. Hidden copies of a title,
        // on tabs that are not shown, therefore do not match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // A depth-first search in child order, so the first shown match is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for condition while the main looper's clock runs (refresh animations post delayed work). */
    public static void await(BooleanSupplier condition) {
        StandInRule.waitFor(() -> {
            // Moves the clock on each poll. Without that, work posted with a delay would never run
            // while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    public static void idle() {
        // Runs only tasks already due and does not move the clock, so delayed work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the intent passed in, so an intent taken from the started queue is
        // aimed at the class given here.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    private static Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails with the class names when the screen started is not the one expected. If nothing
        // was started, intent is null and this throws.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void seeBalanceDetailsAndIncome() {
        // WalletActivity, the only caller, is started by nothing: opened here with the extras it would pass (its
        // ids, then one earnings row's asset and period).
        WalletBalanceActivity balance = open(WalletBalanceActivity.class, new Intent()
                .putExtra(WalletBalanceActivity.GK_ASSET_ID, "2").putExtra(WalletBalanceActivity.GM_ASSET_ID, "3"));
        // The balance rows have loaded once this text is shown.
        await(() -> find(root(balance), "创建数值") != null);
        String today = DateUtils.NowDate();
        // With no period given, the first record request covers today from 00:00:00.
        assertEquals(today + " 00:00:00", standIn.server.last("api/assetRecordList").fields.get("start"));
        // Some request carries asset id 3, the GM id passed in the extras.
        assertTrue(standIn.server.requests().stream().anyMatch(r -> "3".equals(r.fields.get("asset_id"))));

        ProfitDetailListActivity income = open(ProfitDetailListActivity.class, new Intent().putExtra("asset_id", "3")
                .putExtra("start_time", "2024-06-10 00:00:00").putExtra("end_time", "2024-06-10 23:59:59"));
        await(() -> find(root(income), "数值收益") != null);
        // The period given in the extras is sent as is.
        assertEquals("2024-06-10 23:59:59", standIn.server.last("api/assetRecordList").fields.get("end"));
        assertEquals("3", standIn.server.last("api/assetRecordList").fields.get("asset_id"));
    }

    @Test
    public void seeWalletBalancesAndExchangeUxgmToUxgk() {
        // nothing in the app starts WalletActivity: opened as its manifest entry allows
        WalletActivity wallet = open(WalletActivity.class, new Intent());
        // The UXGM balance loading is the point at which both balances have been filled in.
        await(() -> "860.5000".contentEquals(wallet.uxgmQuantityTv.getText()));
        assertEquals("1250.0000", wallet.uxgkQuantityTv.getText().toString());
        // The earnings list asks for page 0 first.
        assertEquals("0", standIn.server.last("api/uxgmEarningsList").fields.get("page"));

        wallet.btnExchange.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_szbNumber) != null);
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.edit_szbNumber)).setText("100");
        // An entry of 100 shows an estimate of 40 with eight decimal places.
        assertEquals("≈40.00000000", ((TextView) exchange.findViewById(R.id.tv_exchange_number)).getText().toString());
        exchange.findViewById(R.id.btConfirm).performClick();
        await(() -> "兑换成功".contentEquals(((TextView) wallet.getDialog().findViewById(R.id.tv_hint)).getText()));
        assertEquals("100", standIn.server.last("bussiness/uxgmToUxgk").fields.get("number"));
        // Exactly one exchange request was sent, so the confirm tap did not submit twice.
        assertEquals(1, standIn.server.requests().stream().filter(r -> r.path.equals("bussiness/uxgmToUxgk")).count());
    }

    @Test
    public void seeMyAssets() {
        // CreateAssetsActivity opens this screen after a new asset, with no extras
        MineAssetsActivity assets = open(MineAssetsActivity.class, new Intent());
        // both tabs' pages come in on their own
        await(() -> find(root(assets), "数值代码拥有量") != null && find(root(assets), "12.5000") != null);
        assertNotNull(find(root(assets), "数值代码发行量"));
        assertNotNull(find(root(assets), "发行数值"));
        // an issued asset shows its contract address, a held one its locked quantity (12.5000 above)
        assertNotNull(find(root(assets), "合约地址:0x8f3a21c7d9e4b05a"));
        // one page per tab: the asset codes I issued (type 1) and the assets I hold (type 2)
        assertEquals("[1, 2]", standIn.server.requests().stream().filter(r -> r.path.equals("api/assetList"))
                .map(r -> r.fields.get("type")).sorted().collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void createOrIssueAnAsset() {
        CreateAssetsActivity create = open(CreateAssetsActivity.class, openFromBusinessCentre("创造财富"));
        // The fee text depends on the system parameter, so input starts only after that request.
        await(() -> standIn.server.last("api/getSysParams") != null);
        type(create, R.id.edit_assets_name, "ZJGC");
        type(create, R.id.edit_assets_intry, "浙江工程数值");
        type(create, R.id.edit_assets_num, "10000");
        create.findViewById(R.id.btn_create).performClick();
        idle();
        MessAgeDiaLog pay = (MessAgeDiaLog) ShadowDialog.getLatestDialog();
        // The fee of 15.00 UXGK is shown before the asset is created.
        assertEquals("您需要支付\n15.00个UXGK进行数值创建", pay.tvMessage.getText().toString());
        pay.tvOk.performClick();
        // Waits for a new MessAgeDiaLog other than the pay dialog, which the reply to createAsset
        // brings up.
        await(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog() instanceof MessAgeDiaLog);
        MessAgeDiaLog done = (MessAgeDiaLog) ShadowDialog.getLatestDialog();
        assertEquals("创建成功", done.tvTitle.getText().toString());
        assertEquals("ZJGC", standIn.server.last("bussiness/createAsset").fields.get("asset_name"));
        assertEquals("10000", standIn.server.last("bussiness/createAsset").fields.get("quantity"));

        // "view my assets": the new asset's row offers to issue more
        done.tvOk.performClick();
        // OK on the done dialog starts MineAssetsActivity, which is built from that intent.
        MineAssetsActivity assets = open(MineAssetsActivity.class, nextStarted(MineAssetsActivity.class));
        await(() -> find(root(assets), "发行数值") != null);
        find(root(assets), "发行数值").performClick();
        ReleaseAssetsActivity release = open(ReleaseAssetsActivity.class, nextStarted(ReleaseAssetsActivity.class));
        // The create screen also asked for system parameters. Waiting on the attribute ensures the
        // last request is the release screen's issue_token_num one.
        await(() -> standIn.server.last("api/getSysParams").fields.get("attribute").equals("issue_token_num"));
        type(release, R.id.edit_assets_num, "500");
        release.findViewById(R.id.btnRelease).performClick();
        idle();
        MessAgeDiaLog fee = (MessAgeDiaLog) ShadowDialog.getLatestDialog();
        // The issue fee is 5 UXGK.
        assertEquals("您需要支付5个UXGK，进行数值代码发行", fee.tvMessage.getText().toString());
        fee.tvOk.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof TipsDiaLog);
        assertEquals("数值发布成功", ((TipsDiaLog) ShadowDialog.getLatestDialog()).tvMessage.getText().toString());
        // Asset 31 is the asset row tapped on the assets screen.
        assertEquals("31", standIn.server.last("bussiness/issueAsset").fields.get("asset_id"));
        assertEquals("500", standIn.server.last("bussiness/issueAsset").fields.get("quantity"));
    }

    @Test
    public void seeAssetRecordsPerDayFilteredByAsset() {
        MineAssetsActivity assets = open(MineAssetsActivity.class, new Intent());
        assets.findViewById(R.id.tvDetail).performClick();
        AssetsRecordListActivity records = open(AssetsRecordListActivity.class, nextStarted(AssetsRecordListActivity.class));
        // Waits for both the record rows and the asset list used by the filter sheet.
        await(() -> find(root(records), "-15.00") != null && standIn.server.last("api/assetList") != null);
        String today = DateUtils.NowDate();
        // With no day picked, records run up to the end of today.
        assertEquals(today + " 23:59:59", standIn.server.last("api/assetRecordList").fields.get("end"));
        // The filter sheet's asset list is asked for with type 5.
        assertEquals("5", standIn.server.last("api/assetList").fields.get("type"));

        // filter: pick UXGK in the sheet
        records.findViewById(R.id.tv_right).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView choices = sheet.findViewById(R.id.recyclerview);
        // Child 1 of the sheet's list is UXGK, which is sent as asset_id 2 below.
        choices.getChildAt(1).performClick();
        sheet.findViewById(R.id.btn_submit).performClick();
        await(() -> "2".equals(standIn.server.last("api/assetRecordList").fields.get("asset_id")));
        assertEquals("UXGK", ((TextView) records.findViewById(R.id.tv_asset_name)).getText().toString());

        // another day: the picker opens on the shown day; confirming queries that whole day
        records.findViewById(R.id.select_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Counts the requests before confirming, so the wait below needs a new one and is not met
        // by the earlier record request.
        int sent = standIn.server.requests().size();
        picker.findViewById(R.id.tvOk).performClick();
        await(() -> standIn.server.requests().size() > sent);
        // The picker opened on today, so confirming without a change queries today from 00:00:00
        // with the filter kept.
        assertEquals(today + " 00:00:00", standIn.server.last("api/assetRecordList").fields.get("start"));
        assertEquals("2", standIn.server.last("api/assetRecordList").fields.get("asset_id"));
    }

    @Test
    public void manageAssetsAndTransfer() {
        // A saved user with recommend_flag 1 lets the management tile open its screen.
        AppEngine.saveOrUpdateUserCertificate(GsonUtil.fromJson("{\"id\":\"1001\",\"recommend_flag\":\"1\"}", UserInfo.class));
        AssetManagementActivity management = open(AssetManagementActivity.class, openFromBusinessCentre("数值管理"));
        // The management data has loaded once 320.2500 is shown.
        await(() -> find(root(management), "320.2500") != null);
        assertEquals("一星荣誉", ((TextView) management.findViewById(R.id.tvQualification)).getText().toString());
        assertEquals("考核二星荣誉", ((TextView) management.findViewById(R.id.tvLevelTitle)).getText().toString());
        management.findViewById(R.id.tvStart).performClick();
        // The assessment result is shown as a toast.
        await(() -> "考核成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", standIn.server.last("bussiness/communityAssess").fields.get("uid"));

        management.findViewById(R.id.rlAssetsManage).performClick();
        AssetsManageActivity manage = open(AssetsManageActivity.class, nextStarted(AssetsManageActivity.class));
        await(() -> find(root(manage), "管理收益") != null && find(root(manage), "256.50") != null);
        // The one-tap transfer entry opens the transfer screen.
        manage.findViewById(R.id.llOnetransfer).performClick();
        TransferActivity transfer = open(TransferActivity.class, nextStarted(TransferActivity.class));
        await(() -> find(root(transfer), "可用数量 256.50") != null);
        // All fills in the whole available 256.50, which is the num the request is checked for
        // below.
        transfer.findViewById(R.id.tvAll).performClick();
        idle();
        transfer.findViewById(R.id.btnTansfer).performClick();
        // The transfer screen closes after success, so the waits below look at the request it
        // sent.
        await(transfer::isFinishing);
        assertEquals("划转成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        StandInRule.waitFor(() -> standIn.server.last("bussiness/accountTransfer") != null);
        assertEquals("256.50", standIn.server.last("bussiness/accountTransfer").fields.get("num"));
        assertEquals("2", standIn.server.last("bussiness/accountTransfer").fields.get("asset_id"));
        // Type 1, with asset 2, is what the transfer request carries.
        assertEquals("1", standIn.server.last("bussiness/accountTransfer").fields.get("type"));
    }

    @Test
    public void assetManagementNeedsARecommender() {
        // Flag 0 is set both in the saved user and in the server's user reply, so neither source
        // lets the screen open.
        AppEngine.saveOrUpdateUserCertificate(GsonUtil.fromJson("{\"id\":\"1001\",\"recommend_flag\":\"0\"}", UserInfo.class));
        standIn.server.answer("api/getUserInfoById", "{\"code\":1,\"data\":{\"id\":\"1001\",\"recommend_flag\":\"0\"}}");
        // The tile starts no screen and shows a dialog instead.
        assertNull(openFromBusinessCentre("数值管理"));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tvTip);
        assertEquals("您还没有绑定过推荐关系", tip.getText().toString());
    }
}
