/*
 * Follows the news and learning screens from where the app opens them. HomeActivity's 链上 tab leads
 * to notices, the on-chain data overview, enterprise news and the 数字学堂 school, the 发现 tab leads to
 * quick-start guides, and a direct intent opens the chain school. home(tab) builds HomeActivity
 * and taps a tab by its text, fromChainTab taps a view on the 链上 tab and returns the intent that
 * tap started, and open checks that intent's target before building the screen. Each test awaits
 * text loaded from the server, checks request fields through last or sent, then taps on to the
 * next screen or dialog.
 */
package com.elvonia.framwork.ui.activity;

import static com.elvonia.framwork.ui.activity.Screens.awaitText;
import static com.elvonia.framwork.ui.activity.Screens.next;
import static com.elvonia.framwork.ui.activity.Screens.tap;
import static com.elvonia.framwork.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.zalmetor.uxgk.activity.WebActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The news and learning jobs, entered where the app enters them: the 链上 home tab (HomeFragment) and its pages,
 * the 发现 tab's nav grid; the chain school, which nothing opens, directly.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** A user past the privacy dialog, which set up the SDKs (init). */
    @Before
    public void agreed() {
        AppApplication.appApplication.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit()
                .putBoolean("agree", true).commit();
        AppApplication.appApplication.init();
    }

    private HomeActivity home(String tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, tab);
        return home;
    }

    /** What the 链上 tab opens when the view with id is tapped. */
    private Intent fromChainTab(int id) {
        // A fresh HomeActivity is built on each call, and next() takes the intent the tap started.
        tap(home("链上"), id);
        return next();
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private boolean sent(String path, String key, String value) {
        return Screens.sent(standIn.server, path, key, value);
    }

    private StandInServer.Request last(String path) {
        return standIn.server.last(path);
    }

    @Test
    public void readPlatformNotices() {
        NoticeListActivity notices = open(NoticeListActivity.class, fromChainTab(R.id.ivMore));
        awaitText(notices, "黄河链隐私政策更新公告");
        // The notice list requests its first page as page 0.
        assertEquals("0", last("api/noticeList").fields.get("page"));

        tap(notices, "关于端午节假期平台服务安排的公告");
        Intent page = next();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // A notice opens WebActivity with a url built on the server's host, so the page points
        // back at the same server the test answers from.
        assertEquals(standIn.server.host() + "files/x.png", page.getStringExtra("url"));
    }

    @Test
    public void seeTheOnChainDataOverview() {
        UpChainDataActivity overview = open(UpChainDataActivity.class, fromChainTab(R.id.ll_up_chain_data));
        awaitText(overview, "区块链溯源国家标准正式发布");
        assertTrue(texts(overview).contains("郑州黄河湿地文化旅游有限公司"));

        tap(overview, "更多资讯");
        MoreNewsActivity more = open(MoreNewsActivity.class, next());
        awaitText(more, "农产品上链数量突破十万件");
        assertTrue(texts(more).contains("行业资讯"));
        // The more-news list asks for its first category, cate_id 1.
        assertEquals("1", last("api/chainDataMore").fields.get("cate_id"));
    }

    @Test
    public void readEnterpriseNewsByCategory() {
        MyChainDataActivity news = open(MyChainDataActivity.class, fromChainTab(R.id.ll_my_chain_data));
        awaitText(news, "黄河鲤鱼礼盒");
        assertTrue(texts(news).contains("行业资讯"));
        assertTrue(sent("api/enterpriseProList", "cate_id", "1"));
        // Across its requests the category list asks for enterprise news with cate_id 1, and the
        // last request carries type 2.
        assertEquals("2", last("api/enterpriseProList").fields.get("type"));

        tap(news, "黄河鲤鱼礼盒");
        NewsDetailsActivity article = open(NewsDetailsActivity.class, next());
        awaitText(article, "2021-08-03 10:12:30");
        assertTrue(texts(article).contains("精选黄河野生鲤鱼"));
        // pro_id 301 is the id of the tapped article.
        assertEquals("301", last("api/enterpriseProInfo").fields.get("pro_id"));
    }

    @Test
    public void studyInTheNumberSchool() {
        HomeActivity home = home("链上");
        // The 数字学堂 entry appears only after the tab's data loads, so the test waits for it before
        // tapping.
        awaitText(home, "数字学堂");
        tap(home, "数字学堂");
        NumberSchoolActivity school = open(NumberSchoolActivity.class, next());
        awaitText(school, "什么是区块链：三分钟读懂分布式账本");
        // The school asks for categories with type 1, then for the articles of cat_id 5 on its
        // first page.
        assertEquals("1", last("api/getCategory").fields.get("type"));
        assertTrue(sent("api/getArticle", "cat_id", "5"));
        assertTrue(texts(school).contains("数字项目"));

        // pick a category in the classification dialog: its page comes up, then the projects page beside it
        tap(school, R.id.tv_classification);
        // The classification dialog is the latest dialog; choosing 数字资产 and confirming moves the
        // pager to page 1, whose articles load with cat_id 6.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "数字资产");
        tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals(1, ((ViewPager) school.findViewById(R.id.viewpager)).getCurrentItem());
        awaitText(school, "新闻联播");
        assertTrue(sent("api/getArticle", "cat_id", "6"));
    }

    @Test
    public void learnInTheChainSchool() {
        // Nothing in the app opens the chain school; it is opened as a home nav entry would (title, title_en).
        ChainSchoolActivity school = Robolectric.buildActivity(ChainSchoolActivity.class,
                new Intent().putExtra("title", "链学院").putExtra("title_en", "INSTITUTE OF CHAIN")).setup().get();
        // Built only from the title extras, the chain school loads its lesson, warning and wallet
        // sections.
        awaitText(school, "区块链基础十讲");
        assertTrue(texts(school).contains("警惕虚拟币投资骗局"));
        assertTrue(texts(school).contains("黄河链钱包"));

        tap(school, "更多");
        MoreClassContentActivity more = open(MoreClassContentActivity.class, next());
        awaitText(more, "智能合约入门");
        // 更多 opens the full class list, which asks for cat_id 3.
        assertEquals("3", last("api/getSchoolArticle").fields.get("cat_id"));
    }

    @Test
    public void watchQuickStartGuides() {
        HomeActivity home = home("发现");
        awaitText(home, "快速入门");
        tap(home, "快速入门");
        NewQuickUseActivity guides = open(NewQuickUseActivity.class, next());
        awaitText(guides, "三分钟认识黄河链");
        assertTrue(texts(guides).contains("快速入门"));
        // Only the presence of an introductionDetails request is checked here, not its fields.
        assertTrue(last("api/introductionDetails") != null);

        tap(guides, "联系负责人");
        // 联系负责人 starts FindLeadingCadreActivity with project_name ksrm; only the intent is
        // checked, and the screen is never built.
        Intent lead = next();
        assertEquals(FindLeadingCadreActivity.class.getName(), lead.getComponent().getClassName());
        assertEquals("ksrm", lead.getStringExtra("project_name"));
    }
}
