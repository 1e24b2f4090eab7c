/*
 * Opens HomeActivity under Robolectric on one of its seven tabs and follows each tab's jobs: home
 * articles, the discover grid and nearby chain cities, up-chain icons and the latest notice, the
 * applications list leading to a company, the business centre with and without holdings, the
 * personal centre's paid 缘分链 entry, hint pages and a not-open placeholder. home(tab) builds the
 * activity and taps a tab by its index in ll_home_tabs. The Screens helpers tap by text or id,
 * await text and return the next started intent, which open checks and builds. Before each test
 * the privacy flag is stored and the app's init runs, and tests that need a user log in as 1001
 * first. Checks compare screen text with the fields of the last request to each server path.
 */
package com.elvonia.framwork.ui.activity;

import static com.elvonia.framwork.ui.activity.Screens.awaitText;
import static com.elvonia.framwork.ui.activity.Screens.next;
import static com.elvonia.framwork.ui.activity.Screens.tap;
import static com.elvonia.framwork.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.location.LocationUtils;
import com.elvonia.framwork.ui.activity.confession.ConfessionChainActivity;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;
import com.zalmetor.uxgk.activity.WinActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The jobs of the home tabs that HomeActivity hosts (tab order: 首页, 发现, 链上, 应用, 商业中心, 经济, 我的).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** A user past the privacy dialog, which set up the SDKs (init). */
    @Before
    public void agreed() {
        // Storing agree before init matches a user who accepted the privacy dialog; commit writes
        // the flag synchronously, before init runs.
        AppApplication.appApplication.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit()
                .putBoolean("agree", true).commit();
        AppApplication.appApplication.init();
    }

    /** Home as SplashActivity opens it, showing the tab at index. */
    private HomeActivity home(int tab) {
        // After setup the next line taps the child of ll_home_tabs at index tab, counted in the
        // class comment's order, so 0 is 首页, 4 is 商业中心 and 6 is 我的.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.ll_home_tabs)).getChildAt(tab).performClick();
        return home;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Checking the target class first makes a wrong navigation fail as a class mismatch
        // instead of building the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void browseTheHomeTab() throws Exception {
        HomeActivity home = home(0);
        // categories as tabs, the first category's articles under them
        awaitText(home, "黄河链完成主网节点升级，上链速度提升一倍");
        assertTrue(texts(home).contains("链上资讯"));
        assertTrue(Screens.sent(standIn.server, "api/synthesisArticle", "cate_id", "1"));
        assertEquals("0", standIn.server.last("api/synthesisArticle").fields.get("page"));
        // the earlier variant: nav grid and brands from the same homePage answer
        tap(home, "发现");
        awaitText(home, "一根参");
        assertTrue(texts(home).contains("快速入门"));
        // the location lookup finds the city: its nearby chain cities load
        AMapLocation fix = new AMapLocation("");
        fix.setAdCode("410100");
        Field located = LocationUtils.class.getDeclaredField("mAMapLocationListener");
        located.setAccessible(true);
        ((AMapLocationListener) located.get(LocationUtils.get())).onLocationChanged(fix);
        awaitText(home, "河南省郑州市惠济区");
        // The chainCity request passes the ad code as province_code and starts at page 0.
        assertEquals("410100", standIn.server.last("api/chainCity").fields.get("province_code"));
        assertEquals("0", standIn.server.last("api/chainCity").fields.get("page"));
        // the legacy variant: up-chain icons and the latest notice
        tap(home, "链上");
        awaitText(home, "数字学堂");
        awaitText(home, "关于端午节假期平台服务安排的公告");
    }

    @Test
    public void browseApplicationsAndOpenACompany() {
        HomeActivity home = home(3);
        awaitText(home, "郑州黄河生态农业有限公司");
        assertTrue(texts(home).contains("已上链128"));
        assertEquals("0", standIn.server.last("api/xmList").fields.get("page"));

        // the company's own product line (the shared answer holds the tracing jobs' products)
        standIn.server.answer("newapi/getProductionLineAll", "{\"code\":1,\"message\":\"\",\"data\":{\"list\":[{"
                + "\"chain_pic\":\"{{host}}files/x.png\",\"code\":\"ZX2024052000012\",\"finish_time\":\"2024-05-20 09:30\","
                + "\"numbers\":\"0001\",\"xg_id\":300,\"xm_id\":12,\"goods_title\":\"花园口有机大米\",\"auth\":1,"
                + "\"xm_name\":\"郑州黄河生态农业有限公司\",\"all_done\":0}]}}");
        // The answer set just before this tap is what the detail's product-line request receives,
        // so the detail shows 花园口有机大米; this request counts pages from 1.
        tap(home, "郑州黄河生态农业有限公司");
        // next() returns the intent the tap started, and open checks that it targets
        // NewBusinessDetailActivity before building it.
        NewBusinessDetailActivity detail = open(NewBusinessDetailActivity.class, next());
        awaitText(detail, "花园口有机大米");
        assertTrue(texts(detail).contains("联系方式：0371-66001234"));
        assertEquals("12", standIn.server.last("newapi/getProductionLineAll").fields.get("xm_id"));
        assertEquals("1", standIn.server.last("newapi/getProductionLineAll").fields.get("page"));
    }

    @Test
    public void useTheBusinessCentre() {
        // Logging in before home is built makes the businessList request carry uid 1001.
        StandInRule.logIn("1001");
        HomeActivity home = home(4);
        awaitText(home, "WIN管理");
        assertEquals("1001", standIn.server.last("api/businessList").fields.get("uid"));

        tap(home, "WIN管理");
        // WinActivity is checked only through its intent, by target class and title extra, and is
        // never built.
        Intent win = next();
        assertEquals(WinActivity.class.getName(), win.getComponent().getClassName());
        assertEquals("WIN管理", win.getStringExtra("title"));
    }

    @Test
    public void businessCentreWithoutHoldingsShowsWhyItIsClosed() {
        // An assetInfo answer with is set to 0 makes the business centre show its closed notice,
        // and no businessList request is recorded.
        standIn.server.answer("api/assetInfo", "{\"code\":1,\"data\":{\"is\":0}}");
        HomeActivity home = home(4);
        awaitText(home, "您未持有共工经济体的核心数值，本板块为UXGK、WIN数值用户专享区，持有后自动激活开通");
        assertNull(standIn.server.last("api/businessList"));
    }

    @Test
    public void useThePersonalCentre() {
        StandInRule.logIn("1001");
        HomeActivity home = home(6);
        awaitText(home, "邀请码：HHL8866");
        assertEquals("1001", standIn.server.last("api/getUserInfoById").fields.get("uid"));

        // 缘分链 is not open yet: its tip offers to open it, which pays and then enters it
        tap(home, R.id.sb_mine_confession);
        // The tip appears after the click is handled, so the test waits until the latest dialog is
        // a TipsTitleDialog.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof TipsTitleDialog);
        TipsTitleDialog tip = (TipsTitleDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("开通缘分链需支付10 UXGK，是否开通？"));
        // Confirming the tip sends payForSayLove with uid 1001 first; only after that does
        // ConfessionChainActivity start.
        tip.tvOk.performClick();
        Screens.await(() -> standIn.server.last("bussiness/payForSayLove") != null);
        assertEquals("1001", standIn.server.last("bussiness/payForSayLove").fields.get("uid"));
        // peekNextStartedActivity looks without consuming, so next() can still take that intent
        // after the wait.
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ConfessionChainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void openAHintPage() {
        HomeActivity home = home(5);
        tap(home, "任务中心");
        // 任务中心 opens HintActivity with type 3 and key rwzx, and the page's personCharge request
        // uses that key as project_name.
        HintActivity hint = open(HintActivity.class, next());
        assertEquals(3, hint.getIntent().getIntExtra("type", 0));
        assertEquals("rwzx", hint.getIntent().getStringExtra("key"));
        assertTrue(texts(hint).contains("任务中心"));
        awaitText(hint, "王建国");
        assertEquals("rwzx", standIn.server.last("api/personCharge").fields.get("project_name"));

        // the lecture hall of the business centre is a hint page with a header
        HomeActivity business = home(4);
        tap(business, "大讲堂");
        HintActivity lecture = open(HintActivity.class, next());
        assertTrue(texts(lecture).contains("大讲堂 | INSTITUTE OF CHAIN"));
    }

    @Test
    public void seeANotOpenPlaceholder() {
        HomeActivity home = home(1);
        awaitText(home, "链上商城");
        tap(home, "链上商城");
        CommonNotOpenActivity page = open(CommonNotOpenActivity.class, next());
        assertTrue(texts(page).contains("链上商城"));
        assertTrue(texts(page).contains("该功能暂未开放，敬请期待"));
        // Asserting there is no "null" text guards against a missing string extra being shown as
        // the word null.
        assertFalse(texts(page).contains("null"));
    }
}
