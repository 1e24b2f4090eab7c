/*
 * Drives the community screens under Robolectric as the logged-in user "1001". Each step opens an
 * activity, types into fields and taps views or rows through UiSteps. It then checks what the
 * screen shows and the form fields of the requests the rule's server recorded. Most tests start
 * from the community centre and follow each activity it launches in turn; a few open a screen
 * directly with the extras it reads. Per-path answers are set with answer() before the screen that
 * asks for them opens. sent(path) sees only the latest request on a path, so each check must run
 * after the step that sends it.
 */
package com.elvonia.framwork.ui.activity.community;

import static com.elvonia.framwork.UiSteps.await;
import static com.elvonia.framwork.UiSteps.awaitFollow;
import static com.elvonia.framwork.UiSteps.click;
import static com.elvonia.framwork.UiSteps.clickRow;
import static com.elvonia.framwork.UiSteps.clickTitleRight;
import static com.elvonia.framwork.UiSteps.follow;
import static com.elvonia.framwork.UiSteps.forResult;
import static com.elvonia.framwork.UiSteps.open;
import static com.elvonia.framwork.UiSteps.row;
import static com.elvonia.framwork.UiSteps.rows;
import static com.elvonia.framwork.UiSteps.started;
import static com.elvonia.framwork.UiSteps.text;
import static com.elvonia.framwork.UiSteps.toastText;
import static com.elvonia.framwork.UiSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.ui.dialog.CancelCofirmDialog;
import com.elvonia.framwork.ui.dialog.CountDownDialog;
import com.elvonia.framwork.ui.dialog.SupportSingleBtnDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The community jobs. Nothing in the app starts CommunityCenterActivity (no screen,
 * banner route or hint page names it), so each job opens the centre as a caller would, without extras, and
 * goes on from there as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * The rule owns the server whose canned answers and recorded requests every test uses. JUnit
     * makes a new test instance for each test method, so each test gets its own rule and server.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() {
        // Every test runs as user "1001"; the user info answers set below also carry id "1001".
        UiSteps.startedAndLoggedIn("1001");
    }

    /**
     * Returns the form fields of only the most recent request on path, so an earlier request to
     * the same path is hidden by any later one. That is why the my-communities test searches all
     * recorded requests when it looks for the type "1" list request.
     */
    private Map<String, String> sent(String path) {
        return standIn.server.last(path).fields;
    }

    /**
     * Opens the centre with a bare intent, as a caller would, and expects its product list to hold
     * four rows. The tests use these rows as tabs: 0 applies for president, 1 creates a community,
     * 2 joins one and 3 lists my communities.
     */
    private CommunityCenterActivity centre() {
        CommunityCenterActivity centre = open(CommunityCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCenterActivity.class));
        rows(centre.findViewById(R.id.rv_product), 4);
        return centre;
    }

    @Test
    public void openTheCommunityCentreAndBindWeChat() {
        // With is_bind_wechat "0" in the user info answer, the centre shows the WeChat bind dialog
        // that the rest of this test fills in.
        standIn.server.answer("api/getUserInfoById", "{\"code\":1,\"data\":{\"id\":\"1001\",\"is_bind_wechat\":\"0\"}}");
        CommunityCenterActivity centre = centre();
        assertEquals("加入社区", text(row(centre.findViewById(R.id.rv_product), 2), R.id.tvTitle));
        assertEquals("每位用户只能加入一个社区", text(centre, R.id.tvTipsDes));
        assertEquals("黄河湾社区", text(((ViewGroup) centre.findViewById(R.id.ftv_home_notice)).getChildAt(0), R.id.tv2));

        // The bind dialog only appears after the user info answer has been handled, so the test
        // waits for it instead of reading it right after opening.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("绑定微信号，可查看社区", text(bind.getWindow().getDecorView(), R.id.tvTitle));
        type(bind.getWindow().getDecorView(), R.id.editWeachatNum, "zhangsan_hh");
        click(bind.findViewById(R.id.tvOk));
        await(() -> "绑定微信成功".equals(toastText()));
        // On success the stored user certificate records the binding as "1", and the bind request
        // carried the typed account.
        assertEquals("1", AppEngine.findUserCertificate().getIs_bind_wechat());
        assertEquals("zhangsan_hh", sent("newapi/bindWx").get("account"));

        // the join tab, for a user in no community, opens the community square
        clickRow(centre.findViewById(R.id.rv_product), 2);
        SelectCommunityListActivity square = awaitFollow(SelectCommunityListActivity.class);
        assertEquals("滨河社区", text(row(square.findViewById(R.id.recyclerview), 1), R.id.tvTitle));
        assertEquals("2", sent("api/communityList").get("type"));
    }

    @Test
    public void createAndEditACommunityWithAssistants() {
        CommunityCenterActivity centre = centre();
        // No presidentInfo answer is set in this test, and the create row leads straight to the
        // create screen. Under-review status "0" blocks this step, as the last test shows.
        clickRow(centre.findViewById(R.id.rv_product), 1);
        CreateCommunityActivity create = awaitFollow(CreateCommunityActivity.class);
        type(create, R.id.edit_asset_name, "黄河湾社区");
        type(create, R.id.edit_asset_info, "黄河湾小区业主互助社区");
        click(create, R.id.rl_create_community);
        // The assistant screen is opened for a result. The block edits it there, and tapping
        // submit-back returns the remaining phone number to the create screen, which later sends
        // it as helper.
        forResult(create, AddCommunityAssistantActivity.class, assistants -> {
            click(assistants, R.id.rl_add_assistant);
            click(assistants, R.id.rl_add_assistant);
            ViewGroup rows = assistants.findViewById(R.id.ll_container);
            // Two adds followed by deleting the row at index 1 leave one row, so the counter reads
            // one of three. That last row's number is then typed in.
            click(rows.getChildAt(1).findViewById(R.id.iv_delete));
            type(rows.getChildAt(rows.getChildCount() - 1), R.id.edit_asset_name, "13900001111");
            assertEquals("手机号（1/3）", text(assistants, R.id.tvNum));
            click(assistants, R.id.tv_submit_back);
        });
        click(create, R.id.tv_create);
        // Waiting for the screen to finish ensures the create request has been sent before its
        // fields are read.
        await(create::isFinishing);
        Map<String, String> created = sent("bussiness/createCommunity");
        assertEquals("黄河湾社区", created.get("name"));
        assertEquals("13900001111", created.get("helper"));
        assertEquals("黄河湾小区业主互助社区", created.get("describe"));
        // Type "0" marks a new community; the edit below sends "1" together with community_id.
        assertEquals("0", created.get("type"));

        // later, from my communities: a created one (role 1) opens for editing
        CommunityDetailActivity detail = open(CommunityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommunityDetailActivity.class).putExtra("title", "黄河湾社区").putExtra("community_id", "7"));
        // Waits until the loaded description is shown, so the typed text replaces loaded content
        // rather than racing it.
        await(() -> text(detail, R.id.edit_asset_info).equals("黄河湾小区业主互助社区"));
        type(detail, R.id.edit_asset_info, "黄河湾小区业主互助社区，欢迎新邻居");
        click(detail, R.id.rl_create_community);
        forResult(detail, AddCommunityAssistantActivity.class, assistants -> {
            // Tapping an existing assistant row asks for confirmation, and confirming removes that
            // row. One number is left, and the edit request sends it as helper: "13900002222".
            clickRow(assistants.findViewById(R.id.recyclerview), 0);
            click(((CancelCofirmDialog) ShadowDialog.getLatestDialog()).tvOk);
            assertEquals("手机号（1/3）", text(assistants, R.id.tvNum));
            click(assistants, R.id.tv_submit_back);
        });
        click(detail, R.id.tv_create);
        await(detail::isFinishing);
        Map<String, String> edited = sent("bussiness/createCommunity");
        assertEquals("1", edited.get("type"));
        assertEquals("7", edited.get("community_id"));
        assertEquals("13900002222", edited.get("helper"));
        assertEquals("黄河湾小区业主互助社区，欢迎新邻居", edited.get("describe"));
    }

    @Test
    public void applyToBecomePresidentAndFollowTheReview() {
        // data null means no earlier application, so row 0 opens the application form. Later, an
        // answer with status "2" makes the same row open the review screen instead.
        standIn.server.answer("api/presidentInfo", "{\"code\":1,\"message\":\"\",\"data\":null}");
        CommunityCenterActivity centre = centre();
        clickRow(centre.findViewById(R.id.rv_product), 0);
        ApplyPresidentActivity apply = awaitFollow(ApplyPresidentActivity.class);
        type(apply, R.id.edit_asset_name, "张三");
        type(apply, R.id.edit_account, "13800000000");
        type(apply, R.id.edit_tel, "13800000001");
        type(apply, R.id.edit_win, "WIN1001");
        type(apply, R.id.edit_uxgk, "UX1001");
        type(apply, R.id.edit_asset_info, "热心社区公益");
        click(apply, R.id.tv_create);
        await(() -> ShadowDialog.getLatestDialog() instanceof CountDownDialog);
        assertEquals("提交成功，等候审核", ((CountDownDialog) ShadowDialog.getLatestDialog()).tvMessage.getText().toString());
        Map<String, String> application = sent("bussiness/applyPresident");
        // Type "0" marks a first application; the reapply button below starts the form with type
        // "1".
        assertEquals("0", application.get("type"));
        assertEquals("张三", application.get("name"));
        assertEquals("13800000000", application.get("uxgk_phone"));
        assertEquals("热心社区公益", application.get("apply_reason"));
        await(apply::isFinishing); // the dialog goes back to the centre after 3 s

        // Status "2" together with refuse_reason is shown as a refusal: a reason line and a
        // reapply button.
        standIn.server.answer("api/presidentInfo", "{\"code\":1,\"message\":\"\",\"data\":{\"status\":\"2\","
                + "\"ctime\":\"2021-08-20 09:30:00\",\"refuse_reason\":\"资料不全\",\"refuse_time\":\"2021-08-21 10:00:00\"}}");
        clickRow(centre.findViewById(R.id.rv_product), 0);
        JoinCommunityStateActivity review = awaitFollow(JoinCommunityStateActivity.class);
        await(() -> text(review, R.id.tv_refuse_des).equals("驳回理由：资料不全"));
        assertEquals("重新申请", text(review, R.id.tvComnunityBottom));
        click(review, R.id.tvComnunityBottom);
        // started() inspects the intent the reapply button launched, with its type extra, without
        // opening that screen.
        assertEquals("1", started(ApplyPresidentActivity.class).getStringExtra("type"));
    }

    @Test
    public void joinFromANoticeAndHandleJoinRequests() {
        CommunityCenterActivity centre = centre();
        click(centre, R.id.tvNotNotice);
        CommunityNoticeRecodeActivity notices = follow(CommunityNoticeRecodeActivity.class);
        clickRow(notices.findViewById(R.id.mRecyclerView), 0);
        // Tapping a notice row sends the tips request with type "1". The president's message list
        // below asks with type "0", so each check reads its own latest request.
        assertEquals("1", sent("api/communityTips").get("type"));
        ApplyJoinCommunityActivity community = follow(ApplyJoinCommunityActivity.class);
        await(() -> text(community, R.id.tv_create).equals("申请加入"));
        assertEquals("13900002222", text(row(community.findViewById(R.id.recyclerview), 1), R.id.tv_asset_name));
        // The join screen loads community "7", the id carried by the tapped notice.
        assertEquals("7", sent("api/communityInfo").get("community_id"));
        click(community, R.id.tv_create);

        JoinCommunityActivity join = follow(JoinCommunityActivity.class);
        type(join, R.id.edit_tel, "13800000000");
        type(join, R.id.edit_win, "WIN1001");
        type(join, R.id.edit_uxgk, "UX1001");
        type(join, R.id.edit_asset_info, "我是黄河湾小区业主");
        click(join, R.id.tv_create);
        // The join request has been sent by the time the state screen follows, so its fields are
        // read only after that.
        awaitFollow(ApplyPresidentStateActivity.class);
        Map<String, String> request = sent("bussiness/joinCommunity");
        assertEquals("7", request.get("community_id"));
        assertEquals("13800000000", request.get("phone"));
        assertEquals("我是黄河湾小区业主", request.get("apply_reason"));

        // the president, from my communities' bell, agrees to a request
        CommunityMsgListActivity messages = open(CommunityMsgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityMsgListActivity.class));
        View first = row(messages.findViewById(R.id.mRecyclerView), 0);
        assertEquals("加入理由：我是黄河湾小区业主", text(first, R.id.id_expand_textview));
        // Opening the message list asks for tips of type "0", replacing the type "1" request seen
        // earlier.
        assertEquals("0", sent("api/communityTips").get("type"));
        click(first.findViewById(R.id.tvAgree));
        await(() -> "操作成功".equals(toastText()));
        // Agreeing sends handleTips with the first message's tip_id "31" and type "0". Both checks
        // read the same latest request.
        assertEquals("31", sent("bussiness/handleTips").get("tip_id"));
        assertEquals("0", sent("bussiness/handleTips").get("type"));
    }

    @Test
    public void seeMyCommunitiesTheirMembersAndDetails() {
        CommunityCenterActivity centre = centre();
        clickRow(centre.findViewById(R.id.rv_product), 3);
        MyCommunityActivity mine = follow(MyCommunityActivity.class);
        // Waiting for the red dot gives the screen's first requests time to be answered before the
        // fragments are inspected.
        await(() -> mine.findViewById(R.id.tvRedPot).getVisibility() == View.VISIBLE);
        RecyclerView created = null;
        // The created list lives in MyCreatedCommunityFragment's view, found among the attached
        // fragments. If none matches, created stays null.
        for (Fragment tab : mine.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyCreatedCommunityFragment) created = tab.getView().findViewById(R.id.mRecyclerView);
        }
        assertEquals("黄河湾社区", text(row(created, 0), R.id.tvTitle));
        // Other list requests on the same path may follow, so all recorded requests are searched
        // for one that asked with type "1".
        assertTrue(standIn.server.requests().stream()
                .anyMatch(r -> r.path.equals("api/communityList") && "1".equals(r.fields.get("type"))));
        clickRow(created, 0);

        CommunityDetailActivity detail = follow(CommunityDetailActivity.class);
        // The detail screen fills the name from its own load, so the test waits for it before
        // opening members.
        await(() -> text(detail, R.id.edit_asset_name).equals("黄河湾社区"));
        click(detail, R.id.rl_community_member);
        CommunityMemberListActivity members = follow(CommunityMemberListActivity.class);
        assertEquals("姓名：    李四", text(row(members.findViewById(R.id.rv_company_list), 0), R.id.tvTitle));
        assertEquals("7", sent("api/communityMember").get("community_id"));

        // Returning to the same created list, row 1 sends the user to the member view.
        clickRow(created, 1); // a community I joined (role 2) opens read-only
        CommunityDetailByMemberActivity joined = follow(CommunityDetailByMemberActivity.class);
        await(() -> text(joined, R.id.edit_asset_info).equals("黄河湾小区业主互助社区"));
        assertEquals("13900001111", text(row(joined.findViewById(R.id.recyclerview), 0), R.id.tv_asset_name));
        // Ids "7" and "8" come from the two rows tapped, one per detail screen.
        assertEquals("8", sent("api/communityInfo").get("community_id"));

        // the create screen's "我创建的社区" lists the same
        CreateCommunityActivity create = open(CreateCommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCommunityActivity.class).putExtra("type", "0"));
        // The title bar's right action opens the list of created communities, which asks with type
        // "1".
        clickTitleRight(create);
        MyCommunityListActivity list = follow(MyCommunityListActivity.class);
        assertEquals("黄河湾社区", text(row(list.findViewById(R.id.mRecyclerView), 0), R.id.tvTitle));
        assertEquals("1", sent("api/communityList").get("type"));
        // opened with the type of the joined communities, it asks for those
        open(MyCommunityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCommunityListActivity.class)
                .putExtra("title", "我加入的社区").putExtra("type", "2"));
        // The second list asks with the type from its extra; the wait covers the request being
        // sent after opening.
        await(() -> "2".equals(sent("api/communityList").get("type")));
    }

    @Test
    public void notBindingWeChatLeavesTheCentre() {
        standIn.server.answer("api/getUserInfoById", "{\"code\":1,\"data\":{\"id\":\"1001\",\"is_bind_wechat\":\"0\"}}");
        CommunityCenterActivity centre = centre();
        await(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        // Cancelling the bind dialog finishes the centre right away, so isFinishing is checked
        // without waiting.
        assertTrue(centre.isFinishing());
    }

    @Test
    public void aRefusedCommunityShowsTheReasonAndStays() {
        // A code 0 answer carries a message. The create screen toasts that message and stays open,
        // as the two checks below show.
        standIn.server.answer("bussiness/createCommunity", "{\"code\":0,\"message\":\"社区名称已存在\",\"data\":\"\"}");
        CreateCommunityActivity create = open(CreateCommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCommunityActivity.class).putExtra("type", "0"));
        type(create, R.id.edit_asset_name, "黄河湾社区");
        type(create, R.id.edit_asset_info, "黄河湾小区业主互助社区");
        click(create, R.id.tv_create);
        await(() -> "社区名称已存在".equals(toastText()));
        assertFalse(create.isFinishing());
    }

    @Test
    public void creatingWhileTheApplicationIsUnderReviewIsRefused() {
        // Status "0" marks an application still under review.
        standIn.server.answer("api/presidentInfo", "{\"code\":1,\"data\":{\"status\":\"0\",\"ctime\":\"2021-08-20 09:30:00\"}}");
        CommunityCenterActivity centre = centre();
        clickRow(centre.findViewById(R.id.rv_product), 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof SupportSingleBtnDialog);
        assertEquals("您的社长申请还未通过\n暂无权限创建社区",
                ((SupportSingleBtnDialog) ShadowDialog.getLatestDialog()).tvMessage.getText().toString());
        // Under review, the create row only shows the single-button dialog and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
