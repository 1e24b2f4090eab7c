package com.elvonia.framwork.ui.activity.engineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppActivity;

import com.elvonia.framwork.ui.dialog.TipsSureDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The engineering (project production & traceability) jobs, from the personal centre's account entry
 * (MineFragment → EngineeringNewHomeActivity) on.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineeringJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        SPUtils.getInstance().clear(); // its kept store outlives a test's
        StandInRule.logIn("7");
    }

    /** Opens the next activity that was started, as the system would. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home screen, with the company it loaded, opening the basic info of that company. */
    private EngineeringBasicInfoActivity openBasicInfo() {
        EngineeringNewHomeActivity home = Robolectric.buildActivity(EngineeringNewHomeActivity.class).setup().get();
        StandInRule.waitFor(() -> "12".equals(EngineeringNewHomeActivity.Companion.getXmId()));
        click(home.findViewById(R.id.clBaseInfo));
        EngineeringBasicInfoActivity info = next(EngineeringBasicInfoActivity.class);
        StandInRule.waitFor(() -> text(info, R.id.tv_available_quantity).equals("上链可用量:120"));
        return info;
    }

    /** Answers the picker that activity started with a copy of the stand-in's picture. */
    private void pickPhoto(Activity activity) throws IOException {
        File photo = new File(app.getCacheDir(), "photo" + System.nanoTime() + ".png");
        Files.copy(Paths.get("stubs/server/data/files/x.png"), photo.toPath());
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyToOpenEngineering() throws IOException {
        standIn.server.answer("newapi/onclickOpening", "{\"code\":1,\"data\":{\"ready_made\":\"\",\"apply\":\"\","
                + "\"tips_text\":\"开通需持有一定数量的WIN\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(info.findViewById(R.id.llCompanyAuth));
        StandInRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        EngineeringOpenActivity open = next(EngineeringOpenActivity.class);
        assertEquals("开通需持有一定数量的WIN", text(open, R.id.tv_notice));

        // the licence photo is read by the backend and fills the form
        click(open.findViewById(R.id.iv_take_photo));
        pickPhoto(open);
        StandInRule.waitFor(() -> text(open, com.widegather.YellowRiverChain.R.id.et_company_ceo).equals("王建国"));
        assertTrue(standIn.server.last("newapi/business").fields.get("image").length() > 0);
        click(open.findViewById(R.id.cl_company_type));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.recyclerview);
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
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsSureDialog);
        TipsSureDialog done = (TipsSureDialog) ShadowDialog.getLatestDialog();
        click(done.tvOk);
        assertTrue(open.isFinishing());
    }

    @Test
    public void seeBasicInfoAndCompleteCompanyInfo() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        assertEquals("黄河优品农业有限公司", info.getTitle().toString());
        assertEquals("12", standIn.server.last("newapi/administration").fields.get("xm_id"));

        click(info.findViewById(R.id.llCompanyAuth));
        StandInRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CompanyAuthSuccessActivity success = next(CompanyAuthSuccessActivity.class);
        click(success.findViewById(R.id.btnSure));
        UploadCompanyInfoActivity upload = next(UploadCompanyInfoActivity.class);
        EditText phone = upload.findViewById(R.id.et_contact_number);
        StandInRule.waitFor(() -> phone.getText().toString().equals("0931-8123456"));
        phone.setText("13800001111");
        click(upload.findViewById(R.id.btn_sure));

        StandInRule.waitFor(upload::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = standIn.server.last("bussiness/xmOtherInfoDeal").fields;
        assertEquals("12", sent.get("xm_id"));
        assertEquals("13800001111", sent.get("phone"));
        assertEquals(standIn.server.host() + "files/x.png", sent.get("pro_pics"));
    }

    @Test
    public void switchCompanyReloadsItsInfo() {
        EngineeringBasicInfoActivity info = openBasicInfo();
        click(((ViewGroup) info.getTitleBar()).getChildAt(2));
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog companies = ShadowDialog.getLatestDialog();
        RecyclerView list = companies.findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        click(list.getChildAt(1));
        click(companies.findViewById(R.id.tv_confirm));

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
        StandInRule.waitFor(() -> text(create, R.id.tv_product_title).equals("生产线3"));

        ((EditText) create.findViewById(R.id.et_product_line_name)).setText("枸杞包装线");
        RecyclerView procedures = create.findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        ((EditText) procedures.getChildAt(0).findViewById(R.id.et_procedure_name)).setText("清洗");
        click(create.findViewById(R.id.ll_add));
        ((EditText) procedures.getChildAt(1).findViewById(R.id.et_procedure_name)).setText("装箱");
        click(create.findViewById(R.id.btn_next));
        click(((TipsTitleDialog) ShadowDialog.getLatestDialog()).tvOk);

        StandInRule.waitFor(() -> standIn.server.last("newapi/makeProductionLine") != null);
        Map<String, String> sent = standIn.server.last("newapi/makeProductionLine").fields;
        assertEquals("12", sent.get("xm_id"));
        assertEquals("枸杞包装线", sent.get("pl_name"));
        assertEquals("[\"清洗\",\"装箱\"]", sent.get("process"));
        // after the success hint the basic info opens again
        StandInRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return create.isFinishing();
        });
        assertEquals(EngineeringBasicInfoActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
