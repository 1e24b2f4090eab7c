package com.elvonia.framwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.ScreenText;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.net.AccessServer;
import com.zalmetor.uxgk.activity.SuperMineActivity;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Smart apps, small apps, project videos, the download pages (from MineFragment and the home pages) and the
 * tourist guides (from HomeFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class AppsJobsTest {

    private static final String UID = "1001";

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        ScreenText.asUser(UID);
    }

    /**
     * An explicit intent for the class itself is passed, so the screen's getIntent() is never
     * null.
     */
    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    /**
     * The path must have been requested; otherwise last(path) gives nothing to read fields from.
     */
    private String field(String path, String name) {
        return standIn.server.last(path).fields.get(name);
    }

    /** The row of list showing text. */
    private static View row(RecyclerView list, String text) {
        // Only rows attached to the list are searched, so the wanted row must already be laid out.
        // A text matches only as a whole entry: "a" matches "a|" but not "ab|".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenText.of(list.getChildAt(i)).contains(text + "|")) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + ScreenText.of(list));
    }

    private ChainAppActivity openChainApps() {
        ChainAppActivity chain = open(ChainAppActivity.class);
        // The first app's title followed by its asset name in brackets marks the list as loaded.
        ScreenText.waitFor(chain, "链上商城(UXGK)");
        return chain;
    }

    @Test
    public void browseSmartAppsSmallAppsProjectVideosAndMoreApps() {
        ChainAppActivity chain = openChainApps();
        ScreenText.waitFor(chain, "黄河链项目介绍");
        assertEquals(UID, field("api/applicationList", "uid"));
        // The banner leads where its app route points.
        ViewGroup pager = (ViewGroup) ((ViewGroup) chain.findViewById(R.id.chain_banner)).getChildAt(0);
        UiSteps.click(((ViewGroup) pager.getChildAt(0)).getChildAt(0));
        // The banner's app route points at SuperMineActivity, and started asserts that this screen
        // was the next one started.
        UiSteps.started(SuperMineActivity.class);

        UiSteps.click(chain.findViewById(R.id.tv_more_apps));
        ScreenText.waitFor(UiSteps.follow(MoreChainAppActivity.class), "链上商城(UXGK)");
        UiSteps.click(chain.findViewById(R.id.tv_more_projects));
        MoreProjectRegionActivity videos = UiSteps.follow(MoreProjectRegionActivity.class);
        ScreenText.waitFor(videos, "黄河链项目介绍");
        UiSteps.click(row(videos.findViewById(R.id.recyclerview), "黄河链项目介绍"));
        ScreenText.waitFor(UiSteps.follow(ProjectRegionDetails.class), "三分钟了解黄河链");

        SmallAppActivity small = open(SmallAppActivity.class);
        ScreenText.waitFor(small, "链上表白");
        // This list's id comes from the R class of another package, so it is written out in full.
        UiSteps.click(row(small.findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView), "缘分链"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A tap on a small app hands its apk link under the stub server's host to the system as a
        // view intent.
        assertEquals(standIn.server.host() + "files/love.apk", view.getDataString());
    }

    @Test
    public void useDownloadCentre() {
        // The second app has an empty asset_name, so its row shows the bare title while the first
        // shows "链上商城(UXGK)".
        standIn.server.answer("api/applicationList", "{\"code\":1,\"data\":{\"list\":["
                + "{\"title\":\"链上商城\",\"asset_name\":\"UXGK\",\"ap_describe\":\"链上购物\"},"
                + "{\"title\":\"缘分链\",\"asset_name\":\"\",\"ap_describe\":\"链上表白\"}]}}");
        // On a phone the loading view is drawn before the answer comes: the app's client sends one request to a
        // host at a time, and a request of the test's own holds its turn until the list has been laid out.
        OkHttpClient client = ReflectionHelpers.getStaticField(AccessServer.class, "CLIENT");
        // With one request per host, the held request below keeps the only slot, so the list
        // request waits behind it.
        client.dispatcher().setMaxRequestsPerHost(1);
        CountDownLatch drawn = new CountDownLatch(1);
        // The request body blocks in writeTo until the latch is counted down, keeping the host
        // slot busy.
        client.newCall(new Request.Builder().url(standIn.server.host() + "api/hold").post(new RequestBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try {
                    drawn.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        try {
            // nothing in the app opens the download centre
            DownLoadCenterActivity centre = open(DownLoadCenterActivity.class);
            // One row while the answer is held: the loading view drawn before data arrives.
            RecyclerView list = UiSteps.rows(centre.findViewById(R.id.recyclerview), 1);
            assertEquals(1, list.getChildCount());
            // Releases the held request so the list request can run and its two rows replace the
            // loading row.
            drawn.countDown();
            UiSteps.rows(list, 2);
            assertEquals(2, list.getChildCount());
            row(list, "链上商城(UXGK)");
            row(list, "缘分链");
            // Position 1 is the second app, the one without an asset name.
            UiSteps.clickRow(list, 1);
            ScreenText.waitFor(UiSteps.follow(DownLoadActivity.class), "缘分链");
        } finally {
            // Restores OkHttp's default of five requests per host on the shared client, even when
            // an assertion failed, so later tests are not slowed.
            client.dispatcher().setMaxRequestsPerHost(5);
        }
    }

    @Test
    public void tapDownloadOfAnAppWithoutDownloadPath() {
        standIn.server.answer("api/applicationList", "{\"code\":1,\"data\":{\"list\":["
                + "{\"title\":\"链上商城\",\"asset_name\":\"UXGK\",\"ap_describe\":\"链上购物\"},"
                + "{\"title\":\"缘分链\",\"asset_name\":\"\",\"ap_describe\":\"链上表白\"}]}}");
        DownLoadCenterActivity centre = open(DownLoadCenterActivity.class);
        RecyclerView list = UiSteps.rows(centre.findViewById(R.id.recyclerview), 2);
        UiSteps.clickRow(list, 1);
        DownLoadActivity download = UiSteps.follow(DownLoadActivity.class);
        ScreenText.waitFor(download, "缘分链");

        // The second app has no download path in the answer, so the tap must neither start a
        // screen nor close this one.
        UiSteps.click(download.findViewById(R.id.tv_download));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(download.isFinishing());
    }

    @Test
    public void useAppDetailDownloadAndHelp() {
        ChainAppActivity chain = openChainApps();
        UiSteps.click(row(chain.findViewById(R.id.recyclerview_all), "链上商城(UXGK)"));
        DownLoadActivity download = UiSteps.follow(DownLoadActivity.class);
        ScreenText.waitFor(download, "链上商城(UXGK)");
        ScreenText.waitFor(download, "链上购物");
        ScreenText.waitFor(download, "应用详情：链上商城支持数值支付。");
        // The QR image is loaded from the app's download data and must be set.
        assertNotNull(((ImageView) download.findViewById(R.id.img_qr)).getDrawable());
        String apk = standIn.server.host() + "files/shop.apk";

        // Download hands the apk link to the system as a view intent.
        UiSteps.click(download.findViewById(R.id.tv_download));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apk, view.getDataString());
        // Install puts the same link on the clipboard instead of starting anything.
        UiSteps.click(download.findViewById(R.id.tv_install));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(apk, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        UiSteps.click(download.findViewById(R.id.tv_help));
        ScreenText.waitFor(UiSteps.follow(DownLoadHelperActivity.class), "如何安装应用");
        // The help page asks for explanations of the app with download_id 11 in the stub data.
        assertEquals("11", field("api/explainList", "download_id"));
    }

    @Test
    public void browseTouristGuidesAndCallAGuide() {
        TouristGuideActivity guides = open(TouristGuideActivity.class);
        ScreenText.waitFor(guides, "郑州黄河风景区金牌导游");
        // The guide list starts at page "0".
        assertEquals("0", field("guide/getGuiList", "page"));
        UiSteps.click(row(guides.findViewById(R.id.recyclerview), "刘导游"));
        TouristGuideDetailActivity guide = UiSteps.follow(TouristGuideDetailActivity.class);
        ScreenText.waitFor(guide, "籍贯：河南郑州");
        assertEquals("31", field("guide/getGuideInfo", "guide_id"));
        String shown = ScreenText.of(guide);
        // Each value of the stub guide must appear as a whole shown text; the text itself is the
        // failure message, so a miss names it.
        for (String text : new String[]{"刘导游", "326", "98%", "3年", "资格证书：导游资格证"}) {
            assertEquals(text, true, shown.contains(text + "|"));
        }

        UiSteps.click(guide.findViewById(R.id.tv_tel));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button opens the dialer with the guide's number and does not place the call.
        assertEquals("tel:13800138000", dial.getDataString());
    }
}
