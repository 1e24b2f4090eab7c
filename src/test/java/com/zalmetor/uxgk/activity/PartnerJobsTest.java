/*
 * Drives the platinum partner screen under Robolectric. Each test opens PlatinumPartnerActivity as
 * user 1001 and waits for the dealer number before it acts. Taps go through UiSteps, and dialog
 * and screen text is read through ScreenText. Requests the screens send are read back from the
 * rule's server by path and field name through field. Where the screen must show new data after an
 * action, the test sets the server's reply with answer before the tap that makes the screen
 * reload, then waits for the new value to appear.
 */
package com.zalmetor.uxgk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

/**
 * The platinum partner (dealer) screens, opened from the business centre's uxgk://router/partner entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {

    /**
     * User id set in openPartner, so the screen is built for this user.
     */
    private static final String UID = "1001";

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private PlatinumPartnerActivity partner;

    @Before
    public void openPartner() {
        // Has to run before the activity is built below, so the user is in place when the screen
        // is created.
        ScreenText.asUser(UID);
        // setup() takes the activity through create, start and resume before get() returns it.
        partner = Robolectric.buildActivity(PlatinumPartnerActivity.class,
                new Intent(app, PlatinumPartnerActivity.class).putExtra("title", "白金合伙人")).setup().get();
        // NO.0086 is the dealer_number of the partnerDetail reply, so once it shows, the first
        // load has finished and tests start from a loaded screen.
        ScreenText.waitFor(partner, "NO.0086");
    }

    private String field(String path, String name) {
        // Returns one form field of the last request sent to path. If no request to that path was
        // recorded, last returns null and this throws NullPointerException.
        return standIn.server.last(path).fields.get(name);
    }

    @Test
    public void becomePlatinumPartnerAndSeeProfits() {
        assertEquals("白金合伙人数据", partner.tvSubtitle.getText().toString());
        // Before the pledge the held count reads 0份 and the release button is off.
        assertEquals("0份", partner.tv_ptabc_num.getText().toString());
        assertFalse(partner.tv_ptabc_jc.isEnabled());

        UiSteps.click(partner.tv_ptabc_zy);
        assertTrue(ScreenText.ofDialog().contains("质押1份PTABC成为白金合伙人"));
        assertTrue(ScreenText.ofDialog().contains("质押提示"));
        // The new reply is set before OK is tapped, so the reload after the pledge gets my_portion
        // 1 and lock_quantity 1.0000 instead of the first reply.
        standIn.server.answer("api/partnerDetail", "{\"code\":1,\"data\":{\"total_portion\":\"500\",\"my_portion\":\"1\","
                + "\"quantity\":\"1000.0000\",\"lock_quantity\":\"1.0000\",\"last_profit\":\"2.00\",\"total_profit\":\"40.00\","
                + "\"asset_type\":1,\"status\":0,\"ptabc_tip\":\"\",\"uxgk_tip\":\"\",\"win_tip\":\"\",\"reduce_tip\":\"\","
                + "\"dealer_number\":\"NO.0086\",\"inviter\":\"\"}}");
        UiSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        // Only the reply set above yields 1份, so this wait proves that the screen reloaded after
        // the pledge.
        UiSteps.await(() -> "1份".equals(partner.tv_ptabc_num.getText().toString()));
        // The pledge request carries asset_type 1 and op_type 1.
        assertEquals("1", field("bussiness/becomeDealer", "asset_type"));
        assertEquals("1", field("bussiness/becomeDealer", "op_type"));
        assertTrue(ScreenText.ofDialog().contains("质押成功"));
        // Once a portion is locked, the release button turns on.
        assertTrue(partner.tv_ptabc_jc.isEnabled());

        UiSteps.click(partner.findViewById(R.id.tv_find_recode));
        ScreenText.waitFor(UiSteps.follow(JilhProfitListActivity.class), "合伙人分红");
        // The profit record list asks for page 0 first.
        assertEquals("0", field("api/partnerProfitRecord", "page"));
    }

    @Test
    public void addInviteeAndSeeInvitationRecords() {
        UiSteps.click(partner.findViewById(R.id.cl_invite));
        // Peeks instead of taking, so the queue is left as it was for the follow on the next line,
        // and the intent is kept for receiveResult further down.
        Intent inviteIntent = shadowOf(app).peekNextStartedActivity();
        AddInvitePersonActivity invite = UiSteps.follow(AddInvitePersonActivity.class);
        invite.etNum.setText("13500004444");
        // Typing a number is enough to enable the confirm button.
        assertTrue(invite.btConfirm.isEnabled());
        UiSteps.click(invite.btConfirm);
        UiSteps.await(() -> ScreenText.ofDialog().contains("成功"));
        assertEquals("13500004444", field("bussiness/dealerAgent", "phone"));
        // After the success dialog, the invite screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());

        // The partner screen shows the bound inviter.
        standIn.server.answer("api/partnerDetail", "{\"code\":1,\"data\":{\"total_portion\":\"500\",\"my_portion\":\"1\","
                + "\"quantity\":\"1000.0000\",\"lock_quantity\":\"0.0000\",\"last_profit\":\"2.00\",\"total_profit\":\"40.00\","
                + "\"asset_type\":0,\"status\":0,\"ptabc_tip\":\"\",\"uxgk_tip\":\"\",\"win_tip\":\"\",\"reduce_tip\":\"\","
                + "\"dealer_number\":\"NO.0086\",\"inviter\":\"13500004444\"}}");
        // The two activities were built apart, so the invite screen's result is handed to the
        // partner screen by hand. The inviter appears only if the screen reloads on that result
        // and gets the reply set above.
        shadowOf(partner).receiveResult(inviteIntent, shadowOf(invite).getResultCode(), null);
        ScreenText.waitFor(partner, "13500004444");

        // The records link lives on the invite screen, which the test still holds.
        UiSteps.click(invite.tvRecords);
        ScreenText.waitFor(UiSteps.follow(InvitePersonRecodeActivity.class), "姓名：孙七");
        // The invitation records list asks for page 0 first.
        assertEquals("0", field("api/dealerAgentList", "page"));
    }
}
