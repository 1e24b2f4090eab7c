/*
 * Walks the enterprise screens reached from the mine tab: the paged list of my enterprises, an
 * enterprise's detail, and the edit form that saves name, address, types and logo. Each test logs
 * in as user 1001, opens the list without extras, and follows the activities the taps start. The
 * form's type dialog opens only after the type list has arrived, so types taps again until it
 * shows, and addType builds on it. The save request to bussiness/saveEnterpriseInfo is then read
 * field by field.
 */
package com.elvonia.framwork.ui.activity.business;

import static com.elvonia.framwork.UiSteps.await;
import static com.elvonia.framwork.UiSteps.click;
import static com.elvonia.framwork.UiSteps.clickRow;
import static com.elvonia.framwork.UiSteps.clickTitleRight;
import static com.elvonia.framwork.UiSteps.follow;
import static com.elvonia.framwork.UiSteps.open;
import static com.elvonia.framwork.UiSteps.pickPicture;
import static com.elvonia.framwork.UiSteps.row;
import static com.elvonia.framwork.UiSteps.started;
import static com.elvonia.framwork.UiSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.ui.activity.ProductActivity;
import com.elvonia.framwork.ui.activity.ScenicSpotDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Manage my enterprises, from the mine tab's entry. (BusinessManagerDetailActivity's
 * tv_manager_check, which would open the edit form, gets no click listener and no text: only a scenic spot
 * is edited from its detail screen, and an enterprise without details from the list.)
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() {
        UiSteps.startedAndLoggedIn("1001");
    }

    private Map<String, String> sent(String path) {
        // Fields of the latest request to path only.
        return standIn.server.last(path).fields;
    }

    /** MineFragment starts the list without extras. */
    private RecyclerView myEnterprises() {
        BusinessManagerActivity list = open(BusinessManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessManagerActivity.class));
        return list.findViewById(R.id.recyclerview);
    }

    /** Opens the type dialog. */
    private Dialog types(BusinessInfoEditActivity edit) {
        // the dialog opens only once the type list has come in (nothing on screen shows that): tap until it does
        await(() -> {
            // Each failed try taps again, so the tap that finally opens the dialog is the last
            // one. The check also needs the dialog's list, so that another shown dialog is not
            // taken for it.
            click(edit, R.id.ll_company_type);
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.recyclerview) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the type dialog, taps the type at position and confirms. */
    private void addType(BusinessInfoEditActivity edit, int position) {
        Dialog types = types(edit);
        clickRow(types.findViewById(R.id.recyclerview), position);
        // Confirming is needed for the picked type to reach the form.
        click(types.findViewById(R.id.tv_confirm));
    }

    @Test
    public void editMyEnterpriseInfoAndType() {
        RecyclerView list = myEnterprises();
        assertEquals("黄河文旅>", text(row(list, 1), R.id.tv_business_name));
        // The first page is sent as page 0, and the load-more below is expected to send page 20.
        assertEquals("0", sent("api/ownerEnterprise").get("page"));
        // pulling up asks for the next page
        ((SmartRefreshLayout) list.getRootView().findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> "20".equals(sent("api/ownerEnterprise").get("page")));
        clickRow(list, 1);
        BusinessManagerDetailActivity detail = follow(BusinessManagerDetailActivity.class);
        // The detail's text arrives only after api/enterpriseDetails answers, hence the wait. The
        // tapped row is enterprise 15.
        await(() -> text(detail, R.id.tv_auth_name).equals("认证专员: 王敏"));
        assertEquals("15", sent("api/enterpriseDetails").get("enterprise_id"));
        clickRow(detail.findViewById(R.id.recy_base), 0);
        // The first base row opens ProductActivity with the boolean type extra set to true.
        assertTrue(started(ProductActivity.class).getBooleanExtra("type", false));

        clickRow(list, 0);
        // Row 0 is a scenic spot, so it opens the spot detail, whose title's right button leads to
        // the edit form.
        ScenicSpotDetailsActivity spot = follow(ScenicSpotDetailsActivity.class);
        clickTitleRight(spot);
        BusinessInfoEditActivity edit = follow(BusinessInfoEditActivity.class);
        // The form fills its fields only after the type list comes in, and the extra idle runs the
        // posted updates before they are read.
        await(() -> standIn.server.last("api/enterpriseTypeList") != null);
        UiSteps.idle();
        assertEquals("黄河湿地公园", text(edit, R.id.edit_business_name));
        assertEquals("文化旅游", text(edit, R.id.tv_business_item_a));
        // an empty field is named, and the button can be pressed again once it is filled
        ((EditText) edit.findViewById(R.id.edit_business_address)).setText("");
        // With the address empty, submitting shows the naming toast, and the same button works
        // again once the field is filled.
        click(edit, com.widegather.YellowRiverChain.R.id.btn_commit);
        assertEquals("请输入您企业所在地", UiSteps.toastText());
        ((EditText) edit.findViewById(R.id.edit_business_address)).setText("河南省郑州市惠济区江山路1号");
        addType(edit, 1);
        // The existing type already fills item a, so the added type shows in item b.
        assertEquals("农副产品", text(edit, R.id.tv_business_item_b));
        click(edit, com.widegather.YellowRiverChain.R.id.btn_commit);

        await(edit::isFinishing);
        Map<String, String> saved = sent("bussiness/saveEnterpriseInfo");
        assertEquals("88", saved.get("asset_id"));
        // The saved types join the kept id 1 and the added id 2 as "1,2".
        assertEquals("1,2", saved.get("type_ids"));
        assertEquals("黄河湿地公园", saved.get("full_name"));
        assertEquals("黄河湿地", saved.get("abbreviation"));
        assertEquals("河南省郑州市惠济区江山路1号", saved.get("location"));
        // the logo was not changed, so it is saved as it is, without an upload
        assertEquals(standIn.server.host() + "files/x.png", saved.get("logo"));
    }

    @Test
    public void theTypeDialogMarksTheSavedTypesById() {
        // Type ids 1, 2 and 12 are answered, while the saved type_ids is 12 alone.
        standIn.server.answer("api/enterpriseTypeList", "{\"code\":1,\"data\":{\"list\":[{\"type_id\":\"1\",\"name\":\"文化旅游\"},"
                + "{\"type_id\":\"2\",\"name\":\"农副产品\"},{\"type_id\":\"12\",\"name\":\"酒店民宿\"}]}}");
        standIn.server.answer("api/enterpriseDetails", "{\"code\":1,\"data\":{\"full_name\":\"黄河湿地公园\",\"abbreviation\":\"黄河湿地\","
                + "\"location\":\"河南省郑州市惠济区\",\"logo\":\"" + standIn.server.host() + "files/x.png\",\"type_ids\":\"12\",\"type_names\":\"酒店民宿\"}}");
        clickRow(myEnterprises(), 0);
        clickTitleRight(follow(ScenicSpotDetailsActivity.class));
        RecyclerView types = types(follow(BusinessInfoEditActivity.class)).findViewById(R.id.recyclerview);
        // Only the third row is selected. Ids 1 and 2 appear inside "12" yet stay unselected, so
        // the match is on whole ids.
        assertFalse(row(types, 0).findViewById(R.id.tv_title).isSelected());
        assertFalse(row(types, 1).findViewById(R.id.tv_title).isSelected());
        assertTrue(row(types, 2).findViewById(R.id.tv_title).isSelected());
    }

    @Test
    public void completeANewEnterprise() throws Exception {
        RecyclerView list = myEnterprises();
        // Row 2 is an enterprise without details, opened through its complete button rather than a
        // row tap.
        click(row(list, 2).findViewById(R.id.tv_perfect_business));

        BusinessInfoEditActivity edit = follow(BusinessInfoEditActivity.class);
        await(() -> standIn.server.last("api/enterpriseTypeList") != null);
        UiSteps.idle();
        // Picking a picture makes the logo a new upload, unlike in the edit test.
        pickPicture(edit, R.id.img_upload_logo);
        ((EditText) edit.findViewById(R.id.edit_business_name)).setText("黄河鲤鱼养殖合作社");
        ((EditText) edit.findViewById(R.id.edit_business_intro)).setText("黄河鲤鱼");
        ((EditText) edit.findViewById(R.id.edit_business_address)).setText("河南省开封市");
        addType(edit, 1);
        assertEquals("农副产品", text(edit, R.id.tv_business_item_a));
        click(edit, com.widegather.YellowRiverChain.R.id.btn_commit);

        await(edit::isFinishing);
        Map<String, String> saved = sent("bussiness/saveEnterpriseInfo");
        assertEquals("89", saved.get("asset_id"));
        assertEquals("2", saved.get("type_ids"));
        // The logo is saved as a path with 32 lowercase hex characters, and an upload request to
        // "yellow-river/" plus that path must exist.
        assertTrue(saved.get("logo").matches("android/usgk/[0-9a-f]{32}\\.png"));
        assertNotNull(standIn.server.last("yellow-river/" + saved.get("logo")));
    }
}
