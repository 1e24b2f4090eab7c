/*
 * Robolectric tests that drive the engineering screens end to end: each test builds an activity,
 * clicks its views, runs the main looper and then checks both the screens that were started and
 * the form fields that reached standIn.server. Helpers chain together as a test goes: click runs
 * the work a tap posts, next turns the queued start intent into a live activity, and waitFor or
 * settle poll until a server reply has landed. The SPUtils store, the FileProvider root cache and
 * the CityModel statics are static and shared between tests, so logIn and forgetPlace reset them
 * around each test. Server replies can be overridden per path with answer before a screen opens,
 * which picks the branch the app takes.
 */
package com.elvonia.framwork.ui.activity.engineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.location.CityModel;
import com.elvonia.framwork.ui.activity.AddAvailableQuantityActivity;
import com.elvonia.framwork.ui.activity.AssetTurnInActivity;
import com.elvonia.framwork.ui.activity.ChainReformQrCodeActivity;
import com.elvonia.framwork.ui.activity.NewAssetTransactionDetailActivity;
import com.elvonia.framwork.ui.dialog.TipsSureDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The engineering (project production & traceability) jobs, from the personal centre's account entry
 * (MineFragment → EngineeringNewHomeActivity) on.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineeringJobsTest {

    /**
     * Gives each test a server whose replies are set per path with answer and whose received
     * requests are read back with last, which returns the latest request to a path with its
     * fields, and requests, which returns all of them.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The Robolectric application; shadowOf(app) holds the queue of activities started through it,
     * which next and peekNextStartedActivity read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, and the order matters: the store is cleared first, the privacy flag
     * is committed synchronously before init so init reads it, and the login follows init.
     */
    @Before
    public void logIn() throws ReflectiveOperationException {
        SPUtils.getInstance().clear(); // its kept store outlives a test's
        // a user who agreed to the privacy terms at start: the SDKs (refresh headers) are set up
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        ((AppApplication) app).init();
        // Logged in only after init, so every screen a test opens loads with this session.
        StandInRule.logIn("7");
        // as on a device (Robolectric leaves it null): the camera's FileProvider authority is built from it
        app.getApplicationInfo().processName = app.getPackageName();
        // FileProvider keeps the roots it read first, an earlier test's app dirs
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is opened by reflection and read with a null
        // instance; emptying it makes FileProvider read its roots again against this test's app
        // directories. If the field is ever missing, every test fails here in setup.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * CityModel keeps the place in static fields, and uploadProcedureRecordWithPhotoAndPlace sets
     * them; clearing them after each test keeps that location away from the tests that follow.
     */
    @After
    public void forgetPlace() {
        CityModel.address = null;
        CityModel.setLongitude(null);
        CityModel.setLatitude(null);
    }

    /** Opens the next activity that was started, as the system would. */
    private <T extends Activity> T next(Class<T> type) {
        // Takes the intent off the application's queue, so each start can be consumed only once;
        // when nothing has started yet it returns null and the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the real intent so its extras reach the new screen; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // idle runs only the main-thread tasks that are already due; work posted with a delay
        // waits, which is what settle is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like StandInRule.waitFor, letting time pass too (delayed posts, refresh animations). */
    private static void settle(BooleanSupplier condition) {
        // Every poll moves the clock forward 100 ms before checking, so delayed posts and
        // animations get to run; for example, a hint shown and then a finish posted a second later
        // is reached after about ten polls.
        StandInRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a text view in that activity's layout, otherwise
        // this fails with a ClassCastException or a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home screen, with the company it loaded, opening the basic info of that company. */
    private EngineeringBasicInfoActivity openBasicInfo() {
        EngineeringNewHomeActivity home = Robolectric.buildActivity(EngineeringNewHomeActivity.class).setup().get();
        // The home screen loads the company asynchronously; clicking before its id is "12" would
        // open basic info without a company.
        StandInRule.waitFor(() -> "12".equals(EngineeringNewHomeActivity.Companion.getXmId()));
        click(home.findViewById(R.id.clBaseInfo));
        EngineeringBasicInfoActivity info = next(EngineeringBasicInfoActivity.class);
        // Both the quantity line and the title must be in place, since they come from the
        // basic-info reply and every caller reads from the screen afterwards.
        StandInRule.waitFor(() -> text(info, R.id.tv_available_quantity).equals("上链可用量:120")
                && info.getTitle().toString().equals("黄河优品农业有限公司"));
        return info;
    }

    /** Answers the picker that activity started with a copy of the stand-in's picture. */
    private void pickPhoto(Activity activity) throws IOException {
        // A nanoTime suffix gives each copy its own name, because Files.copy without
        // REPLACE_EXISTING throws if the target file already exists; the source path is resolved
        // against the working directory.
        File photo = new File(app.getCacheDir(), "photo" + System.nanoTime() + ".png");
        Files.copy(Paths.get("stubs/server/data/files/x.png"), photo.toPath());
        Intent picker;
        do { // the screens started by ActivityUtils queue up here too
            // Screens started with an explicit component are skipped, and the first implicit
            // intent is taken as the picker; if the queue runs out first, the null result fails
            // this line.
            picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (picker.getComponent() != null);
        // Answers the picker with RESULT_OK and the copied file as its data Uri, then idles so the
        // activity handles the result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyToOpenEngineering() throws IOException {
        // With this reply the company-auth entry opens the application form; with the default
        // reply the same click opens CompanyAuthSuccessActivity, as
        // seeBasicInfoAndCompleteCompanyInfo shows.
        standIn.server.answer("newapi/onclickOpening", "{\"code\":1,\"data\":{\"ready_made\":\"\",\"apply\":\"\","
                + "\"tips_text\":\"开通需持有一定数量的WIN\"}}");
        // Camera permission is granted before the screen opens, so the photo click goes on to
        // start the picker that pickPhoto waits for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.llCompanyAuth));
        // The screen is started only after a server reply, so the queue is peeked without taking
        // anything off it until the start has happened; next then takes it.
        StandInRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        EngineeringOpenActivity open = next(EngineeringOpenActivity.class);
        assertEquals("开通需持有一定数量的WIN", text(open, R.id.tv_notice));

        // the licence photo is read by the backend and fills the form
        click(open.findViewById(R.id.iv_take_photo));
        pickPhoto(open);
        // The form is filled from the licence reply after the upload, so this waits for the first
        // filled field.
        StandInRule.waitFor(() -> text(open, com.widegather.YellowRiverChain.R.id.et_company_ceo).equals("王建国"));
        assertTrue(standIn.server.last("newapi/business").fields.get("image").length() > 0);
        click(open.findViewById(R.id.cl_company_type));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.recyclerview);
        // Picks the second row of the type list; the confirm click closes the dialog and writes
        // the type, which is later sent as "2".
        click(typeList.getChildAt(1));
        click(types.findViewById(R.id.tv_confirm));
        assertEquals("有限责任公司", text(open, com.widegather.YellowRiverChain.R.id.tv_company_type));

        click(open.findViewById(R.id.btn_apply));
        StandInRule.waitFor(() -> standIn.server.last("newapi/applyXMessage") != null);
        Map<String, String> sent = standIn.server.last("newapi/applyXMessage").fields;
        assertEquals("黄河优品农业有限公司", sent.get("name"));
        assertEquals("2", sent.get("type"));
        assertEquals("2035-03-17", sent.get("term"));
        // the licence went up to the picture store under the key that was sent
        assertTrue(sent.get("business_pic").startsWith("android/usgk/"));
        assertNotNull(standIn.server.last("yellow-river/" + sent.get("business_pic")));
        // The success dialog appears only after the apply request has been answered; its OK button
        // finishes the form.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsSureDialog);
        TipsSureDialog done = (TipsSureDialog) ShadowDialog.getLatestDialog();
        click(done.tvOk);
        assertTrue(open.isFinishing());
    }

    @Test
    public void seeBasicInfoAndCompleteCompanyInfo() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        assertEquals("黄河优品农业有限公司", info.getTitle().toString());
        // The basic-info request carries the company id the home screen loaded.
        assertEquals("12", standIn.server.last("newapi/administration").fields.get("xm_id"));

        click(info.findViewById(R.id.llCompanyAuth));
        StandInRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CompanyAuthSuccessActivity success = next(CompanyAuthSuccessActivity.class);
        click(success.findViewById(R.id.btnSure));
        UploadCompanyInfoActivity upload = next(UploadCompanyInfoActivity.class);
        EditText phone = upload.findViewById(R.id.et_contact_number);
        // The form comes prefilled with the stored phone, so waiting for it shows the load has
        // finished before the field is cleared.
        StandInRule.waitFor(() -> phone.getText().toString().equals("0931-8123456"));
        // an empty field stops the form with its hint
        phone.setText("");
        click(upload.findViewById(R.id.btn_sure));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // a second later, past the double-tap guard
        ReflectionHelpers.setStaticField(com.elvonia.framwork.other.MultiClickUtils.class, "lastClickTime", 0L);
        phone.setText("13800001111");
        click(upload.findViewById(R.id.btn_sure));

        // A successful submit finishes the screen and shows the success hint.
        StandInRule.waitFor(upload::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = standIn.server.last("bussiness/xmOtherInfoDeal").fields;
        assertEquals("12", sent.get("xm_id"));
        assertEquals("13800001111", sent.get("phone"));
        // No photo is picked on this screen, so the pictures sent are the one already stored, as
        // an address on the server's host.
        assertEquals(standIn.server.host() + "files/x.png", sent.get("pro_pics"));
    }

    @Test
    public void switchCompanyReloadsItsInfo() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        // The title bar's third child is its right-hand view, which opens the company picker.
        click(((ViewGroup) info.getTitleBar()).getChildAt(2));
        // The dialog fills from a server reply, so this waits until the dialog on top is the one
        // with a confirm button.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog companies = ShadowDialog.getLatestDialog();
        RecyclerView list = companies.findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        click(list.getChildAt(1));
        click(companies.findViewById(R.id.tv_confirm));

        // The title changes as soon as the choice is confirmed, while the basic info reloads for
        // company 15 afterwards.
        assertEquals("兰州牛肉面食品厂", ((TextView) ((ViewGroup) info.getTitleBar()).getChildAt(1)).getText().toString());
        StandInRule.waitFor(() -> "15".equals(standIn.server.last("newapi/administration").fields.get("xm_id")));
        // another company than the home screen's: its lines can't be created from here
        click(info.findViewById(R.id.clCreateProductLine));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createProductLineWithProcedures() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.clCreateProductLine));
        CreateProcedureListActivity create = next(CreateProcedureListActivity.class);
        // The suggested line title arrives from the server, so this waits for it before typing.
        StandInRule.waitFor(() -> text(create, R.id.tv_product_title).equals("生产线3"));

        ((EditText) create.findViewById(R.id.et_product_line_name)).setText("枸杞包装线");
        RecyclerView procedures = create.findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        ((EditText) procedures.getChildAt(0).findViewById(R.id.et_procedure_name)).setText("清洗");
        // The list starts with one procedure row; ll_add adds a second, which exists as child 1
        // once the click has been idled.
        click(create.findViewById(R.id.ll_add));
        ((EditText) procedures.getChildAt(1).findViewById(R.id.et_procedure_name)).setText("装箱");
        click(create.findViewById(R.id.btn_next));
        // Submitting asks for confirmation first, so the request is sent only after the dialog's
        // OK.
        click(((TipsTitleDialog) ShadowDialog.getLatestDialog()).tvOk);

        StandInRule.waitFor(() -> standIn.server.last("newapi/makeProductionLine") != null);
        Map<String, String> sent = standIn.server.last("newapi/makeProductionLine").fields;
        assertEquals("12", sent.get("xm_id"));
        assertEquals("枸杞包装线", sent.get("pl_name"));
        // Procedure names are sent as a JSON array in row order.
        assertEquals("[\"清洗\",\"装箱\"]", sent.get("process"));
        // after the success hint the basic info opens again
        settle(create::isFinishing);
        assertEquals(EngineeringBasicInfoActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manageGoodsPutThemOnChainAndGetAuthCode() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.clManagerProductLine));
        ProductLineManagerActivity lines = next(ProductLineManagerActivity.class);
        RecyclerView lineList = lines.findViewById(R.id.recyclerview);
        StandInRule.waitFor(() -> lineList.getChildCount() > 0);
        // Opens the first line, whose goods list carries that line's title.
        click(lineList.getChildAt(0));
        ProductLineManagerChildActivity goods = next(ProductLineManagerChildActivity.class);
        assertEquals("枸杞烘干线", text(goods, R.id.tv_title));

        // add a goods to the line, then put the first one's records on chain
        click(((ViewGroup) goods.getTitleBar()).getChildAt(2));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_content)).setText("枸杞原浆 250ml");
        click(add.findViewById(R.id.btn_commit));
        StandInRule.waitFor(() -> standIn.server.last("newapi/addProcessGoods") != null);
        assertEquals("枸杞原浆 250ml", standIn.server.last("newapi/addProcessGoods").fields.get("goods_title"));
        assertEquals("21", standIn.server.last("newapi/addProcessGoods").fields.get("pl_id"));
        RecyclerView goodsList = goods.findViewById(R.id.recyclerview);
        // The list reloads after the add and grows from one row to two; the reload may be delayed,
        // hence settle.
        settle(() -> goodsList.getChildCount() == 2);
        click(goodsList.getChildAt(0).findViewById(R.id.btn_chain));
        ImmediatelyChainListActivity chain = next(ImmediatelyChainListActivity.class);
        StandInRule.waitFor(() -> text(chain, com.widegather.YellowRiverChain.R.id.btn_commit).equals("生成认证编号"));
        // Opening the chain list requests the records of the first goods, id 301.
        assertEquals("301", standIn.server.last("newapi/chainNow").fields.get("xg_id"));

        click(chain.findViewById(com.widegather.YellowRiverChain.R.id.btn_commit));
        ZxAuthCodeActivity code = next(ZxAuthCodeActivity.class);
        StandInRule.waitFor(() -> text(code, R.id.tv_code).equals("ZX20240520000301"));
        // Once the records are on chain, the commit button's text changes, and pressing it asks
        // for a code of type 1.
        assertEquals("1", standIn.server.last("newapi/generateCode").fields.get("type"));
        // The copy action puts the code on the system clipboard as the first item of the primary
        // clip.
        click(code.findViewById(R.id.tv_copy));
        assertEquals("ZX20240520000301", ((ClipboardManager) app.getSystemService(
                Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void uploadProcedureRecordWithPhotoAndPlace() throws IOException {
        // One procedure that can be put on chain and is not yet, so the list shows exactly one row
        // with an edit action.
        standIn.server.answer("newapi/chainNow", "{\"code\":1,\"data\":{\"code\":\"0\",\"all_done\":\"0\",\"list\":["
                + "{\"xp_id\":\"42\",\"pr_id\":\"52\",\"name\":\"装箱\",\"can_be_chain\":\"1\",\"is_chain\":\"0\"}]}}");
        // where the home page's location fix left the user (the AMap client needs its servers)
        CityModel.address = "甘肃省兰州市城关区黄河路8号";
        CityModel.setLongitude("103.834");
        CityModel.setLatitude("36.061");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the goods' chain list, as ProductLineManagerChildActivity opens it
        ImmediatelyChainListActivity chain = Robolectric.buildActivity(ImmediatelyChainListActivity.class, new Intent()
                .putExtra("id", "301").putExtra("title", "宁夏枸杞 500g").putExtra("type", "1")).setup().get();
        RecyclerView steps = chain.findViewById(R.id.recyclerview);
        StandInRule.waitFor(() -> steps.getChildCount() == 1);
        click(steps.getChildAt(0).findViewById(R.id.tv_chain_edit));
        ProductLineDetailsActivity record = next(ProductLineDetailsActivity.class);
        // The notice comes from the server, so waiting for it shows the record form has loaded.
        StandInRule.waitFor(() -> text(record, R.id.tv_pic_notice).equals("请拍摄本工序的现场照片，照片与位置一同上链"));

        click(record.findViewById(R.id.iv_take_photo));
        pickPhoto(record);
        // Longitude comes first, then latitude, taken straight from CityModel: 103.834 and 36.061
        // become the text shown here.
        assertEquals("103.834,36.061", text(record, R.id.tv_gps));
        // The operator name is shown on the record form together with the place.
        assertEquals("tester", text(record, R.id.tv_name));
        click(record.findViewById(R.id.btn_apply));

        StandInRule.waitFor(record::isFinishing);
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = standIn.server.last("newapi/fillMyPl").fields;
        assertEquals("52", sent.get("pr_id"));
        assertEquals("42", sent.get("xp_id"));
        assertEquals("甘肃省兰州市城关区黄河路8号", sent.get("address"));
        assertEquals("103.834,36.061", sent.get("lat_lng"));
        // The picture's stored key ends with its hash and the png extension, and the server must
        // have received an upload at that key.
        assertTrue(sent.get("pic").endsWith("/" + sent.get("pic_hash") + ".png"));
        assertNotNull(standIn.server.last("yellow-river/" + sent.get("pic")));
    }

    @Test
    public void addSubAccountWithProcedurePermission() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.llChildAccount));
        StandInRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChildAccountManagerActivity accounts = next(ChildAccountManagerActivity.class);
        RecyclerView rows = accounts.findViewById(R.id.mRecyclerView);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        // The one saved account is loaded into the first row.
        assertEquals("13912345678", ((EditText) rows.getChildAt(0).findViewById(R.id.etChildAccountPhone)).getText().toString());

        // Adds an empty row as child 1, into which the new phone is typed.
        click(accounts.findViewById(R.id.llAdd));
        ((EditText) rows.getChildAt(1).findViewById(R.id.etChildAccountPhone)).setText("13755556666");
        click(rows.getChildAt(1).findViewById(R.id.tvAddPermission));
        // The permission screen is started for a result, so its intent is taken from the
        // activity's own queue and kept for receiveResult later.
        Intent toAdd = shadowOf(accounts).getNextStartedActivityForResult().intent;
        AddChildAccountPermissionActivity add = Robolectric.buildActivity(AddChildAccountPermissionActivity.class, toAdd).setup().get();
        // line, then goods, then the procedure it may record
        RecyclerView lines = add.findViewById(R.id.recycler_view_product);
        StandInRule.waitFor(() -> lines.getChildCount() == 1);
        // Choosing the line loads its goods, and choosing the goods loads its procedures, so the
        // lists fill in that order.
        click(lines.getChildAt(0).findViewById(R.id.clBag));
        RecyclerView goods = add.findViewById(R.id.recycler_view_shop);
        click(goods.getChildAt(0).findViewById(R.id.clBag));
        assertEquals("宁夏枸杞 500g", text(add, com.widegather.YellowRiverChain.R.id.tv_shop_title));
        RecyclerView procedures = add.findViewById(R.id.recycler_view_process);
        // The adapter's count is checked rather than child views, since it also counts rows not
        // laid out.
        assertEquals(2, procedures.getAdapter().getItemCount());
        click(procedures.getChildAt(0).findViewById(R.id.clBag));
        click(add.findViewById(R.id.btn_confirm));

        StandInRule.waitFor(add::isFinishing);
        Map<String, String> sent = standIn.server.last("newapi/bindJurisdiction").fields;
        assertEquals("12", sent.get("xm_id"));
        assertEquals("13755556666", sent.get("mobile"));
        // Only the first procedure was chosen, so its id is sent alone.
        assertEquals("41", sent.get("xp_id_list"));
        // back on the list, the accounts are loaded again
        int loads = (int) standIn.server.requests().stream().filter(r -> r.path.equals("newapi/getMyStaff")).count();
        // Delivers RESULT_OK for the kept intent with no data, as the permission screen does when
        // it finishes.
        shadowOf(accounts).receiveResult(toAdd, Activity.RESULT_OK, null);
        StandInRule.waitFor(() -> standIn.server.requests().stream().filter(r -> r.path.equals("newapi/getMyStaff")).count() > loads);
    }

    @Test
    public void editSubAccountPermission() {
        ChildAccountManagerActivity accounts = Robolectric.buildActivity(ChildAccountManagerActivity.class).setup().get();
        RecyclerView rows = accounts.findViewById(R.id.mRecyclerView);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        // The saved account's permission action opens the list of what it may record, again for a
        // result.
        click(rows.getChildAt(0).findViewById(R.id.tvAddPermission));
        ChildAccountPermissionManagerActivity granted = Robolectric.buildActivity(ChildAccountPermissionManagerActivity.class,
                shadowOf(accounts).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView groups = granted.findViewById(R.id.myRecyclerView);
        StandInRule.waitFor(() -> groups.getChildCount() == 1);
        // The listing is requested for the saved account, staff id 31.
        assertEquals("31", standIn.server.last("newapi/getJurisdictionListing").fields.get("st_id"));
        click(groups.getChildAt(0).findViewById(R.id.tv_edit_permission));
        EditChildAccountPermissionActivity edit = Robolectric.buildActivity(EditChildAccountPermissionActivity.class,
                shadowOf(granted).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView procedures = edit.findViewById(R.id.recycler_view_process);
        // The procedures appear after a reload that may be delayed, so settle lets time pass.
        settle(() -> procedures.getChildCount() > 0);
        click(procedures.getChildAt(0).findViewById(R.id.clBag)); // 装箱 too
        click(edit.findViewById(R.id.btn_confirm));

        StandInRule.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = standIn.server.last("newapi/updateStaffJurisdiction").fields;
        assertEquals("31", sent.get("st_id"));
        // The already granted procedure 41 and the one just clicked, 42, are sent comma-joined in
        // that order.
        assertEquals("41,42", sent.get("xp_id_list"));
    }

    @Test
    public void traceProductSource() {
        // The source search needs no loaded company, so the home screen is not waited on.
        EngineeringNewHomeActivity home = Robolectric.buildActivity(EngineeringNewHomeActivity.class).setup().get();
        click(home.findViewById(R.id.clSource));
        GeneralSourceSearchActivity search = next(GeneralSourceSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        EditText code = search.findViewById(R.id.edit_search);
        code.setText("ZX20240520000301");
        // The keyboard's search action starts the query, as a user pressing search would.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both the request carrying the code and the two result rows must be present before a row
        // is clicked.
        settle(() -> "ZX20240520000301".equals(standIn.server.last("newapi/getProductionLineAll").fields.get("code"))
                && found.getChildCount() == 2);

        // a product still being made: its procedures, and the on-chain record of one
        click(found.getChildAt(0));
        GeneralSourceActivity source = next(GeneralSourceActivity.class);
        RecyclerView steps = source.findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        settle(() -> steps.getChildCount() > 0);
        // A product still in production opens its chain list by goods id 301.
        assertEquals("301", standIn.server.last("newapi/chainNow").fields.get("xg_id"));
        assertEquals("宁夏枸杞 500g", text(source, R.id.tv_procedure_title));
        click(source.findViewById(R.id.tv_source_title)); // the certified company's licence
        CompanyAuthDetailsActivity company = next(CompanyAuthDetailsActivity.class);
        StandInRule.waitFor(() -> text(company, R.id.et_company_ceo).equals("王建国"));
        assertEquals("12", standIn.server.last("newapi/XAuthentication").fields.get("xm_id"));
        // The first procedure row opens that record's on-chain details.
        click(steps.getChildAt(0));
        GeneralSourceDetailsActivity record = next(GeneralSourceDetailsActivity.class);
        StandInRule.waitFor(() -> text(record, R.id.tv_hash).equals("7d1e9a04c3b2f5e8"));
        // The details are requested for procedure 41, which is shown as the first procedure with
        // its operator.
        assertEquals("41", standIn.server.last("newapi/getPrUpInfo").fields.get("xp_id"));
        assertEquals("工序一", text(record, R.id.tv_process_number));
        assertEquals("李四", text(record, R.id.tv_operator));

        // a finished product: all its records at once
        click(found.getChildAt(1));
        SourceAllDetailsActivity all = next(SourceAllDetailsActivity.class);
        RecyclerView records = all.findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        settle(() -> records.getChildCount() > 0);
        // The finished product's records are requested by goods id 302.
        assertEquals("302", standIn.server.last("newapi/getSourceTheList").fields.get("xg_id"));
        // Both records are in the adapter; only the first row is read from the views.
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("清洗", ((TextView) records.getChildAt(0).findViewById(R.id.tv_process_title)).getText().toString());
    }

    @Test
    public void seeAvailableQuantityTransferInRecordsAndQr() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.llAddNumber));
        AddAvailableQuantityActivity quantity = next(AddAvailableQuantityActivity.class);
        // The current quantity is loaded for the company, so this waits for its value.
        StandInRule.waitFor(() -> text(quantity, R.id.tv_current_available).equals("120"));
        assertEquals("12", standIn.server.last("api/xmAvailable").fields.get("xm_id"));
        // The name is shown with two trailing spaces, and the comparison is exact.
        assertEquals("黄河优品农业有限公司  ", text(quantity, R.id.tv_company_name));

        click(quantity.findViewById(R.id.tv_into));
        AssetTurnInActivity win = next(AssetTurnInActivity.class);
        // The asset sum is shown with four decimal places.
        StandInRule.waitFor(() -> text(win, R.id.tv_asset_sum).equals("1550.5000"));
        assertEquals("12", standIn.server.last("api/winAssetDetails").fields.get("xm_id"));

        click(win.findViewById(R.id.tv_transaction_details));
        NewAssetTransactionDetailActivity records = next(NewAssetTransactionDetailActivity.class);
        // The wallet address is passed in the starting intent, so it is in place without a wait.
        assertEquals("0x5e8c1f3a9b27d04e6c11a2f0b3d4e5f6a7b89c3d", text(records, R.id.tv_wallet_address));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        settle(() -> list.getChildCount() > 0);
        assertEquals("12", standIn.server.last("api/winTransactionList").fields.get("xm_id"));
        // An incoming amount is shown with a plus sign and four decimals.
        assertEquals("+500.0000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_asset_count)).getText().toString());

        click(records.findViewById(R.id.img_qr));
        ChainReformQrCodeActivity qr = next(ChainReformQrCodeActivity.class);
        // The QR label is built from the address's last four characters, 9c3d here.
        assertEquals("尾号9c3d二维码", text(qr, R.id.tv_code));
    }

    @Test
    public void withoutProductLinesTheEmptyPageLeadsToCreatingOne() {
        // pl_index 0 marks a company without lines, so creating a line goes through the empty page
        // first.
        standIn.server.answer("newapi/administration", "{\"code\":1,\"data\":{\"is_switch\":0,\"quantity\":120,\"pl_index\":0}}");
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.clCreateProductLine));
        CommonEmptyDataActivity empty = next(CommonEmptyDataActivity.class);
        assertEquals("暂未创建生产线", text(empty, R.id.tvNotice));
        click(empty.findViewById(R.id.btnCreate));
        // The empty page passes the company id on as the id extra.
        assertEquals("12", next(CreateProcedureListActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void anEmptyEmployeeFormShowsTheHintOfItsFirstField() {
        CreateEmployeesActivity create = Robolectric.buildActivity(CreateEmployeesActivity.class).setup().get();
        // Submitting the blank form stops at the first field's hint.
        click(create.findViewById(R.id.btn_finish));
        assertEquals("请输入员工编号", ShadowToast.getTextOfLatestToast());
        // The validation stops the form before any request is sent.
        assertNull(standIn.server.last("bussiness/addStaff"));
    }

    @Test
    public void subAccountNeedsAValidPhone() {
        ChildAccountManagerActivity accounts = Robolectric.buildActivity(ChildAccountManagerActivity.class).setup().get();
        RecyclerView rows = accounts.findViewById(R.id.mRecyclerView);
        StandInRule.waitFor(() -> rows.getChildCount() == 1);
        click(accounts.findViewById(R.id.llAdd));
        ((EditText) rows.getChildAt(1).findViewById(R.id.etChildAccountPhone)).setText("1375555");
        click(rows.getChildAt(1).findViewById(R.id.tvAddPermission));
        assertEquals(app.getString(R.string.str_hint_correct_phone), ShadowToast.getTextOfLatestToast());
        // The rejected row starts no permission screen.
        assertNull(shadowOf(accounts).getNextStartedActivityForResult());
    }

    /**
     * The taller screen lets the RecyclerView lay out all three rows as children, so getChildAt
     * can reach them.
     */
    @Test
    @Config(qualifiers = "h760dp") // room for three rows
    public void deletingABlankSubAccountRowKeepsNumbersTypedInOthers() {
        ChildAccountManagerActivity accounts = Robolectric.buildActivity(ChildAccountManagerActivity.class).setup().get();
        RecyclerView rows = accounts.findViewById(R.id.mRecyclerView);
        // The saved account fills the first row, and the two clicks below add two blank rows after
        // it.
        StandInRule.waitFor(() -> rows.getChildCount() == 1); // the saved account
        click(accounts.findViewById(R.id.llAdd));
        click(accounts.findViewById(R.id.llAdd));
        settle(() -> rows.getChildCount() == 3);
        ((EditText) rows.getChildAt(2).findViewById(R.id.etChildAccountPhone)).setText("13755556666");
        click(rows.getChildAt(1).findViewById(R.id.iv_delete)); // the first new row
        // Deleting asks for confirmation; the row is removed only after OK.
        click(((TipsTitleDialog) ShadowDialog.getLatestDialog()).tvOk);
        settle(() -> rows.getChildCount() == 2);
        // After the delete the typed row moves up to adapter position 1; its text must move with
        // it, so the number has to be kept with the item rather than with the recycled view.
        assertEquals("13755556666", ((EditText) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.etChildAccountPhone)).getText().toString());
    }
}
