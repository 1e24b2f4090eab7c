/*
 * Drives the whale fund panel JjlhFundActivity and the screens it opens as user 1001, checking
 * shown values and request fields. ScreenText.asUser logs in before each test, and openFund
 * returns only once the panel has loaded. UiSteps.click presses a view and UiSteps.follow builds
 * the activity that was just started. Results from child screens are delivered to the panel by
 * hand with receiveResult, because separately built Robolectric activities get no results from
 * each other. Canned answers can be replaced mid-test to show how the panel reacts after an
 * action.
 */
package com.zalmetor.uxgk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvonia.framwork.R;
import com.elvonia.framwork.ScreenText;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The whale fund (jjlh), opened from the business centre's uxgk://router/whale entry.
 */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {

    private static final String UID = "1001";

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        ScreenText.asUser(UID);
    }

    private JjlhFundActivity openFund() {
        JjlhFundActivity fund = Robolectric.buildActivity(JjlhFundActivity.class,
                new Intent(app, JjlhFundActivity.class).putExtra("title", "鲸鱼基金")).setup().get();
        // Requiring a request first keeps the check from passing before the loading dialog has
        // even been shown.
        UiSteps.await(() -> standIn.server.requests().size() > 0 && !fund.getDialog().isShowing());
        return fund;
    }

    private String field(String path, String name) {
        // Reads a field of the last request to path; fails with a NullPointerException if that
        // path was never requested.
        return standIn.server.last(path).fields.get(name);
    }

    @Test
    public void seeWhaleFundPanelAndProfitsAndConfirmInvitation() throws Exception {
        // With is_power "2" and an invitation pending, the panel must show the confirm view and
        // hide the activation view.
        standIn.server.answer("api/myWhaleInfo", "{\"code\":1,\"data\":{\"is_power\":\"2\",\"invite_info\":{"
                + "\"real_name\":\"李四\",\"phone\":\"13900001111\",\"lpa\":\"1\",\"lpb\":\"2\",\"lpc\":\"0\"}}}");
        JjlhFundActivity fund = openFund();
        assertEquals("李四", fund.tvName.getText().toString());
        assertTrue(fund.llConfirmView.isShown());
        assertFalse(fund.llJihuoView.isShown());

        // Once confirmed, the backend reports the fund as activated.
        standIn.server.answer("api/myWhaleInfo", new String(Files.readAllBytes(
                Paths.get("stubs/server/data/api/myWhaleInfo.json")), StandardCharsets.UTF_8));
        UiSteps.click(fund.btConfirm);
        UiSteps.await(() -> fund.llJihuoView.isShown());
        assertEquals(UID, field("bussiness/confirmInvite", "uid"));
        assertFalse(fund.llConfirmView.isShown());
        assertEquals("0.35%", fund.tvRatioNum.getText().toString());
        assertEquals("1280.50", fund.tvTotleProfitNum.getText().toString());

        UiSteps.click(fund.tvRecords);
        JilhProfitListActivity profits = UiSteps.follow(JilhProfitListActivity.class);
        ScreenText.waitFor(profits, "+12.30");
        assertEquals("0", field("api/whaleProfitList", "page"));
        // a load-more asks for the next page (RequestServer turns page 1 into 20)
        profits.mSmartRefreshLayout.autoLoadMore();
        UiSteps.await(() -> "20".equals(field("api/whaleProfitList", "page")));
    }

    @Test
    public void activateAnLpAndSeeInvitations() {
        UiSteps.click(openFund().tvJihuo);
        JihuoJIlhActivity activate = UiSteps.follow(JihuoJIlhActivity.class);
        ScreenText.waitFor(activate, "每邀请一位新LP激活，需确认对方手机号及激活份数");
        UiSteps.click(activate.tvInvitaionRecord);
        InvitationListActivity invitations = UiSteps.follow(InvitationListActivity.class);
        ScreenText.waitFor(invitations, "姓名：王五");
        assertEquals("0", field("api/activationRecord", "page"));
        invitations.mSmartRefreshLayout.autoLoadMore();
        UiSteps.await(() -> "20".equals(field("api/activationRecord", "page")));

        // With no phone entered, confirm must only toast and send nothing.
        UiSteps.click(activate.btConfirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        activate.etPhone.setText("13700002222");
        activate.etLpaNum.setText("1");
        UiSteps.click(activate.btConfirm);
        UiSteps.await(() -> ScreenText.ofDialog().contains("邀请成功"));
        assertEquals("13700002222", field("bussiness/activationWhale", "invite_phone"));
        assertEquals("1", field("bussiness/activationWhale", "lpa"));
        // Only LPA was entered, so lpb is sent as an empty string rather than left out.
        assertEquals("", field("bussiness/activationWhale", "lpb"));
        UiSteps.await(activate::isFinishing);
    }

    @Test
    public void increaseAnLpHoldingAndSeeHoldingRecords() {
        JjlhFundActivity fund = openFund();
        UiSteps.click(fund.findViewById(R.id.tvLPAhold));
        // Peeks without removing, so follow can still take the intent, and keeps it to pair with
        // the result later.
        Intent holdIntent = shadowOf(app).peekNextStartedActivity();
        JjlhHoldActivity hold = UiSteps.follow(JjlhHoldActivity.class);
        assertEquals("LPA增持", hold.tvTitle.getText().toString());

        hold.etNum.setText("2");
        assertTrue(hold.btConfirm.isEnabled());
        UiSteps.click(hold.btConfirm);
        UiSteps.await(() -> ScreenText.ofDialog().contains("增持成功"));
        assertEquals("2", field("bussiness/scaleIn", "lpa"));
        assertEquals("0", field("bussiness/scaleIn", "lpb"));
        assertEquals("0", field("bussiness/scaleIn", "lpc"));
        // The hold screen finishes after a delay, so two seconds of main-looper time are run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(hold.isFinishing());

        // Back on the panel, the new holding is fetched again.
        int before = standIn.server.requests().size();
        shadowOf(fund).receiveResult(holdIntent, shadowOf(hold).getResultCode(), null);
        UiSteps.await(() -> standIn.server.requests().size() > before);
        // The first request after the result must be the refresh of myWhaleInfo.
        assertEquals("api/myWhaleInfo", standIn.server.requests().get(before).path);

        // The finishing hold screen still has its views, so its records link is clicked directly.
        UiSteps.click(hold.findViewById(R.id.tvRecords));
        JjlhHoldRecordActivity records = UiSteps.follow(JjlhHoldRecordActivity.class);
        ScreenText.waitFor(records, "2024-05-03 14:00");
        assertEquals("1", field("api/scaleInRecord", "lp_type"));
    }

    @Test
    public void otherFundFunctionsAgentDisclosureAndExit() {
        JjlhFundActivity fund = openFund();
        UiSteps.click(fund.tvOther);
        // Kept for the result delivered at the end, as with holdIntent.
        Intent otherIntent = shadowOf(app).peekNextStartedActivity();
        JjlhOtherActivity other = UiSteps.follow(JjlhOtherActivity.class);

        UiSteps.click(other.findViewById(R.id.rlAgent));
        AgentActivity agent = UiSteps.follow(AgentActivity.class);
        ScreenText.waitFor(agent, "赵六");
        assertEquals("3/5", agent.tvNum.getText().toString());
        agent.etPhone.setText("13600003333");
        assertTrue(agent.llSubmit.isShown());
        UiSteps.click(agent.findViewById(R.id.tvSubmit));
        UiSteps.await(() -> ScreenText.ofDialog().contains("提交成功"));
        assertEquals("13600003333", field("bussiness/activationAgent", "phone"));

        UiSteps.click(other.findViewById(R.id.rlDisclosure));
        assertEquals("查看披露", UiSteps.follow(JjlhSeeDisclosureActivity.class).tvTitle.getText().toString());

        UiSteps.click(other.findViewById(R.id.rlExit));
        UiSteps.await(() -> ScreenText.ofDialog().contains("退出后将不再享受鲸鱼基金收益"));
        // The exit tips text comes from getSysParams with this attribute.
        assertEquals("sign_out_whale_tips", field("api/getSysParams", "attribute"));
        View commit = ShadowDialog.getLatestDialog().findViewById(R.id.btnCommit);
        // Commit stays disabled until a countdown runs out; sixty seconds of looper time enable
        // it.
        assertFalse(commit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(commit.isEnabled());
        UiSteps.click(commit);
        UiSteps.await(() -> ScreenText.ofDialog().contains("申请成功"));
        assertEquals(UID, field("bussiness/activationExit", "uid"));

        // The exit request closes the fund panel too.
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        // Delivering the other screen's RESULT_OK must make the panel finish as well.
        shadowOf(fund).receiveResult(otherIntent, shadowOf(other).getResultCode(), null);
        assertTrue(fund.isFinishing());
    }
}
