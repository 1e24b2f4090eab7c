/*
 * Drives the WIN, ore factory, Yellow River and super mine screens under Robolectric against the
 * HTTP server of the StandInRule. Each test checks what a screen shows and which form fields its
 * requests carried. Every test logs in as UID before any screen opens. Requests are read back
 * through field, which looks at the last request the server recorded for a path. Screens that
 * report back to a caller are chained by hand: the test keeps the Intent the caller started,
 * points the server at a new answer, then passes the callee's result code to the caller with
 * receiveResult and checks the refreshed figures.
 */
package com.zalmetor.uxgk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.ScreenText;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * WIN, the ore factory, the Yellow River and the super mine, opened from the business centre's
 * uxgk://router/{assetWinManage,yellowRiver,superMine} entries (which pass the entry's name as "title"), and the
 * in-app web page that the WIN guide links to.
 */
@RunWith(RobolectricTestRunner.class)
public class WinJobsTest {

    /**
     * The user id set before each test; the WIN details request is expected to carry it back as
     * its uid field.
     */
    private static final String UID = "1001";

    /**
     * Gives each test a server that records requests by path and can be told, through answer, what
     * to return for a path.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Used as the context for Intents and, through shadowOf(app), to see which activities were
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before any screen is built, so the requests screens send on opening already belong
        // to this user.
        ScreenText.asUser(UID);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are in place and
     * its opening requests are sent. title is passed as the extra the router entries supply.
     */
    private <T extends Activity> T open(Class<T> type, String title) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("title", title)).setup().get();
    }

    /**
     * Reads one form field of the last request recorded for path. It dereferences that request
     * directly, so callers first wait for something that request produces.
     */
    private String field(String path, String name) {
        return standIn.server.last(path).fields.get(name);
    }

    /** The TextView under root showing text, or null. */
    private static TextView textView(View root, String text) {
        // Depth-first search: a TextView matches only when its whole text equals text, so a
        // TextView that merely contains text is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Returns the first match in child order; a null from one subtree moves the search
                // on to the next child.
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // A view that is neither a matching TextView nor a ViewGroup ends its branch.
        return null;
    }

    /** Confirms a rough-stone trade: phone and amount typed, submitted, then confirmed in the barter dialog. */
    private void trade(Activity screen, String phone, String amount) {
        ((TextView) screen.findViewById(R.id.etPhone)).setText(phone);
        ((TextView) screen.findViewById(R.id.etNum)).setText(amount);
        // Submitting opens the confirmation dialog rather than sending; the trade request goes out
        // only after btConfirm is tapped.
        UiSteps.click(screen.findViewById(R.id.btn_submit));
        assertTrue(ScreenText.ofDialog().contains("是否确认进行原石交易"));
        UiSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm));
        // The success message appears only after the server answers, so the method waits for it
        // instead of asserting at once.
        UiSteps.await(() -> ScreenText.ofDialog().contains("交易成功"));
        // A finished trade leaves RESULT_OK on the screen; tests pass this code back to the caller
        // through receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void seeWinIndexAndGuideAndTransferRoughStone() {
        WinActivity win = open(WinActivity.class, "WIN管理");
        // Waiting for the index to show also means the details request has gone out before field
        // reads it.
        ScreenText.waitFor(win, "1.0235");
        // The WIN guide page below the index.
        ScreenText.waitFor(win, "WIN是黄河链上的价值数值，可用于原石互转与矿厂划转。");
        assertEquals(UID, field("api/winDetails", "uid"));
        RecyclerView tiles = win.findViewById(R.id.recyclerView);
        // The tile list fills asynchronously; once two tiles exist, the first one should open
        // CommonNotOpenActivity.
        UiSteps.await(() -> tiles.getChildCount() == 2);
        UiSteps.click(tiles.getChildAt(0));
        assertEquals("新手指引", UiSteps.started(CommonNotOpenActivity.class).getStringExtra("subTitle"));

        UiSteps.click(win.findViewById(R.id.rlWinTransfer));
        WinTradeActivity trade = UiSteps.awaitFollow(WinTradeActivity.class);
        assertEquals("*可用数量：1200.5000", trade.tvAvailableNum.getText().toString());
        // A ten-digit phone is refused with a toast and no dialog opens. The eleven-digit number
        // used in trade passes.
        trade.etPhone.setText("1350000444");
        UiSteps.click(trade.findViewById(R.id.btn_submit));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        trade(trade, "13500004444", "10");
        // The amount reaches the request as the typed string "10".
        assertEquals("13500004444", field("bussiness/winRoughTransaction", "phone"));
        assertEquals("10", field("bussiness/winRoughTransaction", "number"));
    }

    @Test
    public void seeOreFactoryAndTransferOre() {
        UiSteps.click(open(WinActivity.class, "WIN管理").findViewById(R.id.rlWinFactory));
        WinFactoryActivity factory = UiSteps.follow(WinFactoryActivity.class);
        ScreenText.waitFor(factory, "创建数值");
        ScreenText.waitFor(factory, "-15.00");
        // The factory's record list is requested with type 106.
        assertEquals("106", field("api/assetRecordList", "type"));
        // The banner turns through WIN冻结, UXGK and WIN可用, each with its balance and a transfer icon.
        UiSteps.await(() -> textView(factory.convenientBanner, "UXGK") != null);
        // The balance and the transfer icon sit in the same banner page as the label, so the
        // label's parent serves as the page root.
        View uxgkPage = (View) textView(factory.convenientBanner, "UXGK").getParent();
        assertEquals("350.0000", ((TextView) uxgkPage.findViewById(R.id.quantityTv)).getText().toString());
        UiSteps.click(uxgkPage.findViewById(R.id.ivTransfer));
        // peek, unlike get, leaves the Intent queued for UiSteps.follow. The Intent is kept so it
        // can be paired with the transfer's result later.
        Intent transferIntent = shadowOf(app).peekNextStartedActivity();
        TransferWinFactoryActivity transfer = UiSteps.follow(TransferWinFactoryActivity.class);
        assertEquals("数值账户", transfer.tvFrom.getText().toString());
        ScreenText.waitFor(transfer, "可用数量:350.0000WIN");

        transfer.etNum.setText("20");
        UiSteps.click(transfer.btnTansfer);
        UiSteps.await(() -> ScreenText.ofDialog().contains("划转成功！"));
        assertEquals("20", field("bussiness/oreAccountTransfer", "num"));
        // This UXGK-page transfer sends type 1 with operate 2. The Yellow River transfer below
        // sends type 2.
        assertEquals("1", field("bussiness/oreAccountTransfer", "type"));
        assertEquals("2", field("bussiness/oreAccountTransfer", "operate"));

        // Back in the factory, the UXGK balance is fetched again.
        standIn.server.answer("api/oreAsset", "{\"code\":1,\"data\":{\"quantity\":\"330.0000\"}}");
        // Handing the transfer's result code to the factory makes it fetch the UXGK balance again,
        // which now returns the answer set above.
        shadowOf(factory).receiveResult(transferIntent, shadowOf(transfer).getResultCode(), null);
        // 350.0000 minus the 20 transferred gives 330.0000. The same uxgkPage view is checked, so
        // the banner page is updated in place.
        UiSteps.await(() -> "330.0000".equals(((TextView) uxgkPage.findViewById(R.id.quantityTv)).getText().toString()));
        // The refetch asks oreAsset with type 2, while the record list above used type 106.
        assertEquals("2", field("api/oreAsset", "type"));
    }

    @Test
    public void yellowRiverFiguresAndManageAndTransferWin() {
        // The title holds a line break, passed just as the router entry's name would be.
        YellowRiverActivity river = open(YellowRiverActivity.class, "黄河\n权益");
        ScreenText.waitFor(river, "10000");
        ScreenText.waitFor(river, "360.0000");
        assertEquals("黄河数据", river.tvSubtitle.getText().toString());
        assertEquals("200.0000", river.tv_lock_index.getText().toString());

        UiSteps.click(river.findViewById(R.id.tv_win_manager));
        // Kept so the manage screen's result can be delivered back to the Yellow River screen at
        // the end.
        Intent manageIntent = shadowOf(app).peekNextStartedActivity();
        WinUpManageActivity manage = UiSteps.follow(WinUpManageActivity.class);
        ScreenText.waitFor(manage, "数值增长");
        ScreenText.waitFor(manage, "200.0000");
        UiSteps.click(manage.llOneTransfer);
        Intent transferIntent = shadowOf(app).peekNextStartedActivity();
        TransferWinActivity transfer = UiSteps.follow(TransferWinActivity.class);
        // The manage screen passes asset id 7, and the transfer request sends that same asset_id.
        assertEquals("7", transferIntent.getStringExtra("asset_id"));
        ScreenText.waitFor(transfer, "可用 45.0000WIN");

        // tvAll fills in the whole available 45.0000, which is the num sent.
        UiSteps.click(transfer.findViewById(R.id.tvAll));
        UiSteps.click(transfer.btnTansfer);
        UiSteps.await(() -> ScreenText.ofDialog().contains("划转成功！"));
        assertEquals("7", field("bussiness/winAccountTransfer", "asset_id"));
        assertEquals("45.0000", field("bussiness/winAccountTransfer", "num"));
        assertEquals("2", field("bussiness/winAccountTransfer", "type"));
        assertEquals("2", field("bussiness/winAccountTransfer", "operate"));

        // The new amounts reach the manage screen and, through it, the Yellow River figures.
        standIn.server.answer("api/winManageData", "{\"code\":1,\"data\":{\"lock_index\":\"155.0000\",\"usable_index\":\"405.0000\"}}");
        // Results are delivered innermost first. The manage screen refreshes from the new
        // winManageData answer, then its own result reaches the Yellow River screen, which then
        // shows usable 405.0000.
        shadowOf(manage).receiveResult(transferIntent, shadowOf(transfer).getResultCode(), null);
        shadowOf(river).receiveResult(manageIntent, shadowOf(manage).getResultCode(), null);
        ScreenText.waitFor(river, "405.0000");
    }

    @Test
    public void seeSuperMineAndTradeRawStone() {
        SuperMineActivity mine = open(SuperMineActivity.class, "超级矿机");
        // Waiting for the mining index means the super mine figures have loaded before the two
        // balances are read.
        ScreenText.waitFor(mine, "1.25");
        assertEquals("20.0000", mine.tv_rough_num.getText().toString());
        assertEquals("8.0000", mine.tv_mineral_products_num.getText().toString());

        UiSteps.click(mine.findViewById(R.id.rl_bottom));
        Intent tradeIntent = shadowOf(app).peekNextStartedActivity();
        SuperMineTradeActivity trade = UiSteps.follow(SuperMineTradeActivity.class);
        assertEquals("*可用数量：20.0000", trade.tvAvailableNum.getText().toString());
        // The amount is sent exactly as typed: "1.50", not normalised to "1.5".
        trade(trade, "13500004444", "1.50");
        assertEquals("13500004444", field("bussiness/rawStoneTrading", "phone"));
        assertEquals("1.50", field("bussiness/rawStoneTrading", "number"));

        // 20.0000 minus the 1.50 traded gives 18.5000, so the refreshed answer carries that as
        // both rough and available amounts.
        standIn.server.answer("api/superMine", "{\"code\":1,\"data\":{\"rough_num\":\"18.5000\",\"mineral_products_num\":\"8.0000\","
                + "\"mining_index\":\"1.25\",\"available_num\":\"18.5000\"}}");
        // Passing the trade's RESULT_OK back makes the mine screen fetch its figures again.
        shadowOf(mine).receiveResult(tradeIntent, shadowOf(trade).getResultCode(), null);
        ScreenText.waitFor(mine, "18.5000");
    }

    @Test
    public void openWebPageInApp() throws Exception {
        WinActivity win = open(WinActivity.class, "WIN管理");
        ScreenText.waitFor(win, "WIN是黄河链上的价值数值，可用于原石互转与矿厂划转。");
        // The WIN guide's "what is WIN" link.
        UiSteps.click(win.findViewById(R.id.tv_content_more));
        WebActivity web = UiSteps.follow(WebActivity.class);
        assertEquals("什么是WIN", web.tvTitle.getText().toString());
        String page = standIn.server.host() + "files/win.html";
        // Robolectric's WebView only records the URL passed to loadUrl and does not fetch it, so
        // the page itself is fetched directly below.
        assertEquals(page, shadowOf(webView(web.llContent)).getLastLoadedUrl());
        // That page is one the stand-in serves.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // Fetching the URL over HTTP shows the server really serves that page with the expected
        // title.
        assertEquals(200, connection.getResponseCode());
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>什么是WIN</title>"));
    }

    /**
     * The same depth-first search as textView, but for the first WebView under root.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        // The ViewGroup check sits in the loop condition, so a leaf that is not a WebView skips
        // the loop and yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
