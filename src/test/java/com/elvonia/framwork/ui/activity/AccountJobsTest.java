package com.elvonia.framwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.ScreenText;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.ui.activity.engineering.FeedbackthedetailsActivity;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;
import com.zalmetor.uxgk.activity.otc.PayTypeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

/**
 * Account and profile: edit the profile, account settings, transaction password, feedback, recommender, Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The rule's server records requests by path, with last(path) returning the newest one.
     * answer(path, json) sets the reply a later request to that path gets, so it must be called
     * before the screen asks.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * shadowOf(app) sees the activities started with the application context, which some screens
     * use instead of their own.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // A tap within a second of the last test's is dropped as a double tap.
        java.lang.reflect.Field last = com.zalmetor.uxgk.utils.MultiClickUtils.class.getDeclaredField("lastClickTime");
        // The field is private, so it must be made accessible before it is written.
        last.setAccessible(true);
        // Passing null as the target works because the field is static; zero puts the last tap far
        // enough in the past that the next tap counts.
        last.setLong(null, 0);
        // The logged-in user supplies the uid and phone that later tests expect in requests, for
        // example uid "1001" in newapi/bindWx.
        StandInRule.logIn("1001");
        // Starts every test from a stored user whose is_bind_wechat is "0";
        // bindWechatInAccountSettings then waits for this cached value to become "1".
        UserInfo user = AppEngine.findUserCertificate();
        user.setIs_bind_wechat("0");
        AppEngine.saveOrUpdateUserCertificate(user);
    }

    /**
     * These helpers do the same as the ones in UiSteps, but type and click look views up in the
     * activity itself, so views inside a dialog are found through the dialog instead.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as showing a dialog or a toast, so the assertion
        // that follows sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens a screen from AccountManagerActivity's row (the entry of the account jobs). */
    private <T extends Activity> T openFromAccountManager(int row, Class<T> screen) {
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        click(manager, row);
        // Some rows start their screen from the application context and others from the activity,
        // so the application's queue is checked first and the manager's second. If neither started
        // anything, intent stays null and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent = intent != null ? intent : shadowOf(manager).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the new screen through create, start and resume with the same intent, as
        // Android would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void editProfileAvatar() throws Exception {
        MineInfoActivity screen = openFromAccountManager(R.id.sb_mine_info, MineInfoActivity.class);
        // Waits for the profile to load before the avatar is tapped, so the loaded data cannot
        // overwrite the picked picture.
        StandInRule.waitFor(() -> standIn.server.last("api/getUserInfoById") != null);
        click(screen, R.id.img_icon);
        File photo = new File(app.getCacheDir(), "head.png");
        Files.copy(Paths.get("stubs/server/data/files/x.png"), photo.toPath());
        // Answers the picker the avatar tap opened with a file URI to a copy of the stub picture,
        // as a gallery would return it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Child 2 of the title bar is its right-hand text, and it must read as the save action
        // before it is tapped.
        TextView save = (TextView) ((ViewGroup) screen.getTitleBar()).getChildAt(2);
        assertEquals("保存", save.getText().toString());
        click(save);

        StandInRule.waitFor(screen::isFinishing);
        // pic holds the storage path the screen got from the upload. The server must also have
        // received a request whose path ends with it, which is the image upload itself.
        String pic = standIn.server.last("bussiness/updateUserInfo").fields.get("pic");
        assertTrue(pic.startsWith("android/usgk/"));
        assertTrue(standIn.server.requests().stream().anyMatch(r -> r.path.endsWith(pic)));  // the uploaded image
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindInviteCode() {
        // recommend_flag "0" makes the screen show the invite-code entry row.
        standIn.server.answer("api/getUserInfoById", "{\"code\":1,\"data\":{\"id\":\"1001\",\"recommend_flag\":\"0\"}}");
        MineInfoActivity screen = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        StandInRule.waitFor(() -> standIn.server.last("api/getUserInfoById") != null);
        type(screen, R.id.edit_invit_code, "HHL2046");
        // The reply is changed before confirming, so the profile reload after bindRelation reports
        // recommend_flag "1" with a recommender name. That reload is what makes the display row
        // visible and hides the entry row.
        standIn.server.answer("api/getUserInfoById",
                "{\"code\":1,\"data\":{\"id\":\"1001\",\"recommend_flag\":\"1\",\"recommend_user\":\"李四\"}}");
        click(screen, R.id.tv_confirm_invit_code);

        StandInRule.waitFor(() -> screen.findViewById(R.id.ll__show_invit).getVisibility() == View.VISIBLE);
        assertEquals("HHL2046", standIn.server.last("bussiness/bindRelation").fields.get("invite_code"));
        assertEquals("李四", ((TextView) screen.findViewById(R.id.edit_show_invit_code)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_invit).getVisibility());
    }

    @Test
    public void bindWechatInAccountSettings() {
        AccountManagerActivity screen = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        click(screen, R.id.sb_wechat_bind);
        // The newest dialog is the one the WeChat row opened; its edit_number field takes the
        // account.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_number)).setText("wx_zhangsan88");
        click(dialog.findViewById(R.id.tv_confirm));

        // Success is visible in the locally stored user certificate, whose flag is set to "1"
        // after newapi/bindWx answers.
        StandInRule.waitFor(() -> "1".equals(AppEngine.findUserCertificate().getIs_bind_wechat()));
        assertEquals("wx_zhangsan88", standIn.server.last("newapi/bindWx").fields.get("account"));
        assertEquals("1001", standIn.server.last("newapi/bindWx").fields.get("uid"));
    }

    @Test
    public void wechatRowOpensBindDialogWithoutCachedFlag() {
        UserInfo user = AppEngine.findUserCertificate();
        // With no cached flag at all, the row must still open the binding dialog, as the non-null
        // edit_number shows.
        user.setIs_bind_wechat(null);
        AppEngine.saveOrUpdateUserCertificate(user);
        AccountManagerActivity screen = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        click(screen, R.id.sb_wechat_bind);

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edit_number));
    }

    @Test
    public void logOutOpensTheLogin() {
        AccountManagerActivity screen = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        click(screen, R.id.tv_logout);
        // tvOk in the confirmation dialog performs the logout.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));

        assertFalse(AppEngine.isUserLogin());
        // The login screen is started through the application context, so it is found in the
        // application's queue and not in the screen's.
        assertEquals(BindIdCardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setTransactionPassword() {
        SetPasswordActivity screen = openFromAccountManager(R.id.sb_pwd_setting, SetPasswordActivity.class);
        type(screen, R.id.edit_password, "pay123456");
        // The two entries differ in their last digit, so the screen rejects them with a mismatch
        // toast before any request is sent.
        type(screen, R.id.edit_password2, "pay123457");
        click(screen, R.id.btnSubmit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_password2, "pay123456");
        click(screen, R.id.btnSubmit);

        // The success dialog is the one with a tipTv view; checking for that view skips any other
        // dialog shown meanwhile.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tipTv) != null);
        Map<String, String> sent = standIn.server.last("bussiness/setTransactionPassword").fields;
        assertEquals("pay123456", sent.get("transaction_password"));
        assertEquals("pay123456", sent.get("retransaction_password"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("设置交易密码成功", ((TextView) done.findViewById(R.id.tipTv)).getText().toString());
        // Confirming the success dialog closes the screen.
        click(done.findViewById(R.id.btnOk));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetTransactionPasswordWithSmsCode() {
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        click(screen, R.id.btnCode);
        StandInRule.waitFor(() -> standIn.server.last("bussiness/sendCode") != null);
        // The code goes to the phone stored for the logged-in user, not to one typed on the
        // screen.
        assertEquals("13800000000", standIn.server.last("bussiness/sendCode").fields.get("phone"));
        type(screen, R.id.edit_code, "135790");
        type(screen, R.id.edit_password, "newpay888");
        type(screen, R.id.edit_password2, "newpay888");
        click(screen, R.id.btnSubmit);

        // Both the request and the success dialog are awaited, because the dialog appears only
        // after resetPassword answers.
        StandInRule.waitFor(() -> standIn.server.last("bussiness/resetPassword") != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tipTv) != null);
        assertEquals("135790", standIn.server.last("bussiness/resetPassword").fields.get("code"));
        assertEquals("newpay888", standIn.server.last("bussiness/resetPassword").fields.get("new"));
        assertEquals("重置交易密码成功",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTv)).getText().toString());
    }

    @Test
    public void changeTransactionPassword() {
        // password_flag 1 marks a transaction password as already set. The password row then shows
        // the change-password text and leads to UpdatePasswordActivity, where
        // setTransactionPassword is led to SetPasswordActivity.
        standIn.server.answer("api/walletIndex", "{\"code\":1,\"data\":{\"item\":{\"password_flag\":1}}}");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // The row text changes only after api/walletIndex answers, so tapping before that would
        // open the set-password screen.
        ScreenText.waitFor(manager, "修改密码");
        assertEquals("1001", standIn.server.last("api/walletIndex").fields.get("uid"));
        click(manager, R.id.sb_pwd_setting);
        UpdatePasswordActivity screen = UiSteps.follow(UpdatePasswordActivity.class);
        type(screen, R.id.edit_old_password, "pay123456");
        type(screen, R.id.edit_password, "pay654321");
        type(screen, R.id.edit_password2, "pay654321");
        click(screen, R.id.btn_submit);

        StandInRule.waitFor(screen::isFinishing);
        Map<String, String> sent = standIn.server.last("bussiness/changePassword").fields;
        // change_type "2" is what the screen sends for a transaction-password change.
        assertEquals("2", sent.get("change_type"));
        assertEquals("pay123456", sent.get("old"));
        assertEquals("pay654321", sent.get("new"));
    }

    @Test
    public void sendFeedbackAndOpenAnEarlierOne() {
        // The screen is opened with the extra flag = 1.
        FeedblckActivity screen = Robolectric.buildActivity(FeedblckActivity.class,
                new Intent(app, FeedblckActivity.class).putExtra("flag", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Runs one second of the screen's clock so the pull-to-refresh animation ends and the list
        // load starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the pull-to-refresh animation
        // Waits for both stub feedback items and for at least one row laid out, since getChildAt
        // only returns attached rows.
        StandInRule.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        click(list.getChildAt(0));
        StandInRule.waitFor(() -> standIn.server.last("bussiness/readFeedback") != null);
        // Tapping the first feedback marks it read by its id, 31 in the stub data, before its
        // detail is opened.
        assertEquals("31", standIn.server.last("bussiness/readFeedback").fields.get("feed_id"));
        // The detail screen is started from the feedback screen's own context.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        FeedbackthedetailsActivity opened = Robolectric.buildActivity(FeedbackthedetailsActivity.class, detail).setup().get();
        assertEquals("已处理", ((TextView) opened.findViewById(R.id.feed_no)).getText().toString());

        type(screen, R.id.edit_content, "转账记录加载很慢。");
        click(screen, R.id.btn_submit);
        StandInRule.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = standIn.server.last("bussiness/subFeedback").fields;
        // The name and phone are not typed but come from the logged-in user.
        assertEquals("张三", sent.get("name"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("转账记录加载很慢。", sent.get("content"));
    }

    @Test
    public void changeRecommender() {
        // can_update 1 with a question text makes the home page ask the user to confirm the
        // recommender.
        standIn.server.answer("api/canModifyRecommend",
                "{\"code\":1,\"data\":{\"can_update\":1,\"up_text\":\"您的推荐人是李四，是否正确？\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.ll_home_tabs);
        // The question is asked on a tap of the last home tab.
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel) != null);
        // Cancel means the shown recommender is wrong, and it starts the change screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangeRecommendRelationActivity.class.getName(), intent.getComponent().getClassName());

        ChangeRecommendRelationActivity screen = Robolectric.buildActivity(ChangeRecommendRelationActivity.class, intent)
                .setup().get();
        type(screen, R.id.et_name, "王五");
        type(screen, R.id.et_iphone, "13900000000");
        type(screen, R.id.edit_reason, "注册时填错了推荐人");
        // tv_kong counts the typed reason's characters: the nine characters typed above give "9".
        assertEquals("9", ((TextView) screen.findViewById(R.id.tv_kong)).getText().toString());
        click(screen, R.id.btn_commit);

        StandInRule.waitFor(screen::isFinishing);
        Map<String, String> sent = standIn.server.last("api/subRecommendInfo").fields;
        assertEquals("王五", sent.get("t_username"));
        assertEquals("13900000000", sent.get("t_phone"));
        assertEquals("注册时填错了推荐人", sent.get("save_reason"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindAlipay() {
        PayTypeActivity screen = openFromAccountManager(R.id.sb_zfb, PayTypeActivity.class);
        type(screen, R.id.edit_alpay, "zhangsan@example.com");
        type(screen, R.id.edit_real_name, "张三");
        // The submit button is expected to be enabled once both fields are filled.
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        click(screen, R.id.btn_submit);

        StandInRule.waitFor(() -> standIn.server.last("bussiness/payMethod") != null);
        Map<String, String> sent = standIn.server.last("bussiness/payMethod").fields;
        assertEquals("zhangsan@example.com", sent.get("alipay"));
        assertEquals("张三", sent.get("alipay_name"));
        // The screen finishes after success and leaves a result dialog whose tv_hint holds the
        // success text.
        StandInRule.waitFor(screen::isFinishing);
        assertEquals("绑定成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
        // The user info is fetched again after binding, so a request to api/getUserInfoById must
        // be recorded.
        assertNotNull(standIn.server.last("api/getUserInfoById"));
    }
}
