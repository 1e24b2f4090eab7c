/*
 * Drives the SZT quotation list, the coin-swap pages and the screens they open, then checks the
 * shown values and the fields sent to the server. logIn runs before every test: it initialises the
 * application, logs in user 1001 and resets MultiClickUtils.lastClickTime to 0, so a click is
 * never measured against one made earlier in the same JVM. open, find, await and idle come from
 * UxgkWalletJobsTest; swapPage stores the swap activity in a field for views outside the page.
 * seeQuotationsLive also needs a running MQTT broker, because publish sends through a real Paho
 * client.
 */
package com.elvonia.framwork.ui.activity.szt;

import static com.zalmetor.uxgk.activity.UxgkWalletJobsTest.await;
import static com.zalmetor.uxgk.activity.UxgkWalletJobsTest.find;
import static com.zalmetor.uxgk.activity.UxgkWalletJobsTest.idle;
import static com.zalmetor.uxgk.activity.UxgkWalletJobsTest.open;
import static com.zalmetor.uxgk.activity.UxgkWalletJobsTest.openFromBusinessCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.mqtt.MqttSimpleClient;
import com.elvonia.framwork.ui.dialog.SupportSingleBtnDialog;
import com.elvonia.framwork.ui.fragment.NewCoinSwapFragment;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

/**
 * The SZT coin-swap jobs, entered from the business-centre tab's uxgk://router/szt tile.
 * Live quotations come from the MQTT broker that the mqConfig answer names: the local mosquitto (.ci/run).
 */
@RunWith(RobolectricTestRunner.class)
public class SztSwapJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static final Application app = RuntimeEnvironment.getApplication();
    /**
     * The coin shown in the quotation list. It is passed as the swap screen's title extra and
     * expected as the name field of swap, history and publicity requests.
     */
    private static final String TOPIC = "UXGK/AGA";

    @Before
    public void logIn() {
        AppApplication.appApplication.init();
        StandInRule.logIn("1001");
        ReflectionHelpers.setStaticField(com.elvonia.framwork.other.MultiClickUtils.class, "lastClickTime", 0L);
    }

    private static Intent nextStarted(Class<?> expected) {
        // Takes, and removes, the next start made through the application, and fails unless it
        // targets the expected class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Set by swapPage so tests can reach views that belong to the activity rather than to a page,
     * such as tv_see_publicity.
     */
    private NewCoinSwapActivity swap;

    /** Opens the swap screen for TOPIC as HomeQuotationActivity does; its page for tab (0 swap in, 1 swap out). */
    private View swapPage(int tab) {
        swap = open(NewCoinSwapActivity.class, new Intent().putExtra("title", TOPIC));
        for (Fragment page : swap.getSupportFragmentManager().getFragments()) {
            // The pages are told apart only by their "type" argument; the first page whose type
            // matches gives its view.
            if (page instanceof NewCoinSwapFragment && page.getArguments().getInt("type") == tab) return page.getView();
        }
        throw new AssertionError("no page " + tab);
    }

    /** The latest toast's text, also for the utilcode toasts that carry it in their own view. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns at once when there is no toast or the shadow knows the text, which includes the
        // case where the answer is null.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // Toasts made with a custom view carry no text for the shadow, so the text is read from
        // the android.R.id.message view inside it.
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    private static void publish(String topic, String message) throws Exception {
        // A fresh client id per call; under MQTT a broker drops an older connection that reuses an
        // id.
        MqttClient client = new MqttClient("tcp://127.0.0.1:1883", "szt-test-" + System.nanoTime(), new MemoryPersistence());
        client.connect();
        // QoS 1 and not retained, so only clients already subscribed get the message.
        client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 1, false);
        client.disconnect();
        client.close();
    }

    @Test
    public void seeQuotationsLive() throws Exception {
        ActivityController<HomeQuotationActivity> screen = Robolectric.buildActivity(HomeQuotationActivity.class,
                openFromBusinessCentre("深证通").setClass(app, HomeQuotationActivity.class)).setup();
        HomeQuotationActivity quotes = screen.get();
        View root = quotes.getWindow().getDecorView();
        // 3.25 is the price from the initial server answer, shown before any live message arrives.
        await(() -> find(root, "3.25") != null);
        assertNotNull(find(root, "/AGA"));
        try {
            // Waits until the app's client has the add_or_del_topic key in its status map, because
            // the message is not retained and would be lost if sent before the subscription.
            await(() -> MqttSimpleClient.get().getStatusMap() != null
                    && MqttSimpleClient.get().getStatusMap().containsKey("add_or_del_topic"));
            // This message must replace the row's price and percent: 3.10 and -0.80% appear and
            // 3.25 disappears.
            publish("add_or_del_topic", "{\"topic\":\"UXGK/AGA\",\"percent\":\"-0.80%\",\"asset_num\":\"3.10\",\"type\":1}");
            await(() -> find(root, "3.10") != null);
            assertNotNull(find(root, "-0.80%"));
            assertNull(find(root, "3.25"));
        } finally {
            // Teardown sits in finally so a failed wait still closes the screen and its client
            // before the next test.
            quotes.finish();
            screen.pause().stop().destroy();
        }
        // leaving the screen closes the client
        assertFalse(MqttSimpleClient.get().isInit());
    }

    @Test
    public void aRecreatedQuotationScreenLeavesTheOldOneUnregistered() {
        ActivityController<HomeQuotationActivity> screen = Robolectric.buildActivity(HomeQuotationActivity.class,
                new Intent(app, HomeQuotationActivity.class).putExtra("title", "深证通")).setup();
        HomeQuotationActivity first = screen.get();
        // Recreating must unregister the old instance from EventBus and register the new one.
        screen.recreate();
        assertFalse(EventBus.getDefault().isRegistered(first));
        assertTrue(EventBus.getDefault().isRegistered(screen.get()));
        screen.pause().stop().destroy();
    }

    @Test
    public void swapInOrOutATopicCoin() {
        HomeQuotationActivity quotes = open(HomeQuotationActivity.class, new Intent().putExtra("title", "深证通"));
        await(() -> find(quotes.getWindow().getDecorView(), "3.25") != null);
        ((View) find(quotes.getWindow().getDecorView(), "3.25").getParent()).performClick();
        assertEquals(TOPIC, nextStarted(NewCoinSwapActivity.class).getStringExtra("title"));
        quotes.finish();

        View page = swapPage(0);
        // The masked name, the quantity 200 and the transferInfo request show that the page has
        // loaded.
        await(() -> find(page, "张**") != null && find(page, "200") != null
                && standIn.server.last("api/transferInfo") != null);
        assertNotNull(find(page, "昨日价格：3.20AGA"));
        ((EditText) page.findViewById(R.id.et_top_input)).setText("3.20");
        ((EditText) page.findViewById(R.id.et_bottom_input)).setText("2");
        // Commit opens a confirm dialog; its tvOk sends transferDeal, and success shows a
        // SupportSingleBtnDialog.
        page.findViewById(R.id.tv_commit).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SupportSingleBtnDialog);
        SupportSingleBtnDialog placed = (SupportSingleBtnDialog) ShadowDialog.getLatestDialog();
        assertEquals("委托成功", placed.tvTitle.getText().toString());
        assertEquals("3.20", standIn.server.last("bussiness/transferDeal").fields.get("price"));
        assertEquals("2", standIn.server.last("bussiness/transferDeal").fields.get("num"));
        assertEquals(TOPIC, standIn.server.last("bussiness/transferDeal").fields.get("name"));
        placed.dismiss();

        // withdraw my open order
        RecyclerView mine = page.findViewById(R.id.fragment_rcy);
        // The first row of the page's list is the open order to withdraw; the confirm dialog must
        // send its order_id.
        mine.getChildAt(0).findViewById(R.id.tv_cancel_trade).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        await(() -> "撤销成功".equals(toastText()));
        assertEquals("9001", standIn.server.last("bussiness/transferCancel").fields.get("order_id"));
    }

    @Test
    public void aPriceOutsideTheRangeIsRefused() {
        // Tab 1 is the swap-out page.
        View page = swapPage(1);
        await(() -> standIn.server.last("api/transferInfo") != null && find(page, "200") != null);
        ((EditText) page.findViewById(R.id.et_top_input)).setText("9.99");
        ((EditText) page.findViewById(R.id.et_bottom_input)).setText("2");
        // 9.99 lies outside the allowed range, so the commit must end in a toast and no
        // transferDeal.
        page.findViewById(R.id.tv_commit).performClick();
        idle();
        assertEquals("请输入允许区间内的价格", toastText());
        assertNull(standIn.server.last("bussiness/transferDeal"));
    }

    @Test
    public void seeMyHistoryAndOpenATrade() {
        View page = swapPage(0);
        page.findViewById(R.id.tv_history).performClick();
        // open builds the activity from the intent the page started, standing in for the system
        // launch.
        TransactionDetailActivity history = open(TransactionDetailActivity.class, nextStarted(TransactionDetailActivity.class));
        View root = history.getWindow().getDecorView();
        await(() -> find(root, "640.00") != null);
        assertEquals("1", standIn.server.last("api/transferMyList").fields.get("op_type"));
        assertEquals(TOPIC, standIn.server.last("api/transferMyList").fields.get("name"));

        ((View) find(root, "640.00").getParent()).performClick();
        DetailActivity detail = open(DetailActivity.class, nextStarted(DetailActivity.class));
        await(() -> "0.64".equals(((TextView) detail.findViewById(R.id.tv_fee)).getText().toString()));
        assertEquals("3.19", ((TextView) detail.findViewById(R.id.tv_trade_average_price)).getText().toString());
        assertEquals(TOPIC, ((TextView) detail.findViewById(R.id.tv_trade_coin)).getText().toString());
        assertEquals("9001", standIn.server.last("api/transferDetails").fields.get("order_id"));
    }

    @Test
    public void seeTheTopicsPublicityRanking() {
        View page = swapPage(0);
        // The publicity link belongs to the activity, hence the swap field rather than the page.
        swap.findViewById(R.id.tv_see_publicity).performClick();
        UxgkActivity ranking = open(UxgkActivity.class, nextStarted(UxgkActivity.class));
        View root = ranking.getWindow().getDecorView();
        await(() -> find(root, "王**") != null);
        assertNotNull(find(root, "12000"));
        assertNotNull(find(root, "李**"));
        assertEquals(TOPIC, standIn.server.last("api/sztPublicity").fields.get("name"));
        // The first publicity request asks for page "0".
        assertEquals("0", standIn.server.last("api/sztPublicity").fields.get("page"));
    }
}
