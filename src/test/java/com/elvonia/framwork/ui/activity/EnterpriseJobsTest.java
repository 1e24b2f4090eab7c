/*
 * Walks through enterprise browsing and publishing under Robolectric. Scenic spot and shop lists
 * lead to an enterprise's detail, then to its products or news, then to one item's detail, while
 * the owner's news and product lists lead to the release form. Most steps go through UiSteps
 * helpers: open builds a screen from an intent, follow builds the screen the previous one started,
 * click and clickRow tap views or list rows, and await polls a condition. After the steps, sent
 * reads the fields of the last request to a path so they can be compared with the extras and the
 * form input. The publishing tests then set a new list answer and deliver the form's result to the
 * list, checking that the list reloads and shows the new item.
 */
package com.elvonia.framwork.ui.activity;

import static com.elvonia.framwork.UiSteps.await;
import static com.elvonia.framwork.UiSteps.click;
import static com.elvonia.framwork.UiSteps.clickRow;
import static com.elvonia.framwork.UiSteps.clickTitleRight;
import static com.elvonia.framwork.UiSteps.follow;
import static com.elvonia.framwork.UiSteps.open;
import static com.elvonia.framwork.UiSteps.pickPicture;
import static com.elvonia.framwork.UiSteps.row;
import static com.elvonia.framwork.UiSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Browse listed enterprises, their products and news; publish a news item or a product.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() {
        com.elvonia.framwork.UiSteps.startedAndLoggedIn("1001");
    }

    /**
     * Returns the field map of the last request to path; it throws NullPointerException when
     * nothing was sent there yet, which is why browseAShopAndItsNews awaits the enterpriseProInfo
     * request before reading it.
     */
    private Map<String, String> sent(String path) {
        return standIn.server.last(path).fields;
    }

    @Test
    public void browseScenicSpotsAndTheirProducts() {
        // HomeFragment's "scenicSpot" icon
        MoreShopListActivity list = open(MoreShopListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MoreShopListActivity.class).putExtra("title", "景区").putExtra("title_en", "Scenic").putExtra("type", "scenicSpot"));
        // The list loads on start, so its first row and the latestChain request with type
        // scenicSpot are already there; its page count starts at 0.
        assertEquals("黄河湿地公园", text(row(list.findViewById(R.id.rv_shop), 0), R.id.tvTitle));
        assertEquals("scenicSpot", sent("api/latestChain").get("type"));
        assertEquals("0", sent("api/latestChain").get("page"));
        clickRow(list.findViewById(R.id.rv_shop), 0);

        // The detail loads asynchronously, so the test awaits the business name, shown with its
        // abbreviation in brackets, before checking that enterprise 12 was requested.
        ScenicSpotDetailsActivity spot = follow(ScenicSpotDetailsActivity.class);
        await(() -> text(spot, R.id.tv_business_name).equals("黄河湿地公园(HHSD)"));
        assertEquals("12", sent("api/enterpriseDetails").get("enterprise_id"));
        // The product tile passes the enterprise id on, so the product list request carries id 12
        // and type 1, the value that marks products.
        click(spot, R.id.cl_product);

        ProductActivity products = follow(ProductActivity.class);
        assertEquals("黄河鲤鱼礼盒", text(row(products.findViewById(R.id.recyclerview), 0), R.id.tv_title));
        assertEquals("12", sent("api/enterpriseProList").get("enterprise_id"));
        assertEquals("1", sent("api/enterpriseProList").get("type"));
        clickRow(products.findViewById(R.id.recyclerview), 0);

        // A product opens in NewsDetailsActivity; the describe text keeps its two lines, each
        // starting with a full-width indent.
        NewsDetailsActivity product = follow(NewsDetailsActivity.class);
        await(() -> text(product, R.id.tvTime).equals("2021-08-03 10:12:30"));
        assertEquals("　　精选黄河野生鲤鱼\n　　冷链直达", text(product, R.id.tvDescribe));
        assertEquals("301", sent("api/enterpriseProInfo").get("pro_id"));
        assertEquals("1", sent("api/enterpriseProInfo").get("type"));
    }

    @Test
    public void browseAShopAndItsNews() {
        // UpChainDataActivity's hot shops
        MoreShopListActivity list = open(MoreShopListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MoreShopListActivity.class).putExtra("title", "热门店铺").putExtra("type", "shop"));
        // Tapping the second shop opens BusinessListDetailActivity, which asks for enterprise 15.
        clickRow(list.findViewById(R.id.rv_shop), 1);

        BusinessListDetailActivity shop = follow(BusinessListDetailActivity.class);
        await(() -> text(shop, R.id.tv_business_name).equals("黄河湿地公园(HHSD)"));
        assertEquals("15", sent("api/enterpriseDetails").get("enterprise_id"));
        // The tapped base tile opens the news list with the type extra false, the non-owner view,
        // unlike the owner's true used by the publishing tests.
        clickRow(shop.findViewById(R.id.recy_base), 1);

        NewsActivity news = follow(NewsActivity.class);
        assertFalse(news.getIntent().getBooleanExtra("type", true));
        // The news list asks for enterprise items with type 2, where products use type 1.
        clickRow(news.findViewById(R.id.recyclerview), 1);
        assertEquals("2", sent("api/enterpriseProList").get("type"));

        NewsDetailsActivity item = follow(NewsDetailsActivity.class);
        // The info request can come after the screen is built, so the test waits until one to
        // enterpriseProInfo is recorded before reading its fields.
        await(() -> standIn.server.last("api/enterpriseProInfo") != null);
        assertEquals("302", sent("api/enterpriseProInfo").get("pro_id"));
        assertEquals("2", sent("api/enterpriseProInfo").get("type"));
        // The screen takes its title from the loaded item, here the one with pro_id 302.
        assertEquals("湿地公园年票", item.getTitle().toString());
    }

    @Test
    public void publishEnterpriseNews() throws Exception {
        // BusinessManagerDetailActivity's news tile: the owner's view, with the add icon
        NewsActivity news = open(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("id", "12").putExtra("type", true));
        // On the owner's list, the right-hand title control opens the release form, which follow
        // builds from that start.
        clickTitleRight(news);
        ReleaseNewsProductActivity release = follow(ReleaseNewsProductActivity.class);
        // The category row becomes visible once the form is set up for news, so the test waits for
        // it before filling the form.
        await(() -> release.findViewById(R.id.cl_news_type).getVisibility() == View.VISIBLE);
        ((EditText) release.findViewById(R.id.editReleaseTitle)).setText("湿地公园迎来候鸟季");
        ((EditText) release.findViewById(R.id.editDescribe)).setText("今冬首批白天鹅抵达");
        // pickPicture answers the form's picture request with one picture.
        pickPicture(release, R.id.rivSelectPic);
        click(release, R.id.cl_news_type);
        // The category picker is a dialog; its second label maps to cate_id 2 and shows as 行业资讯 on
        // the form.
        Dialog categories = ShadowDialog.getLatestDialog();
        click(((ViewGroup) categories.findViewById(R.id.labels)).getChildAt(1));
        click(categories.findViewById(R.id.btConfirm));
        assertEquals("行业资讯", text(release, R.id.tv_type));
        click(release, R.id.tvSubmit);

        // The form finishes after a successful submit, which is the cue to inspect the
        // addEnterprisePro request.
        await(release::isFinishing);
        Map<String, String> item = sent("api/addEnterprisePro");
        assertEquals("2", item.get("type"));
        assertEquals("12", item.get("enterprise_id"));
        assertEquals("湿地公园迎来候鸟季", item.get("title"));
        assertEquals("今冬首批白天鹅抵达", item.get("desc"));
        assertEquals("2", item.get("cate_id"));
        // the picture went to OSS first, under the name the record carries
        assertTrue(item.get("pic").matches("blockChainImages/[0-9-]+/" + item.get("pic_hash") + "\\.png"));
        assertNotNull(standIn.server.last("yellow-river/" + item.get("pic")));
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // back on the list, which loads again and shows the published item
        standIn.server.answer("api/enterpriseProList", "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"303\",\"title\":\"湿地公园迎来候鸟季\",\"chain_time\":\"2021-12-01\"}]}}");
        // Delivers RESULT_OK for the form's start request, as returning from the form would, which
        // makes the list load again.
        shadowOf(news).receiveResult(shadowOf(news).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> text(row(news.findViewById(R.id.recyclerview), 0), R.id.tvName).equals("湿地公园迎来候鸟季"));
    }

    @Test
    public void publishAProduct() throws Exception {
        // BusinessManagerDetailActivity's product tile: the owner's view, with the add icon
        ProductActivity products = open(ProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("id", "12").putExtra("type", true));
        assertEquals("黄河鲤鱼礼盒", text(row(products.findViewById(R.id.recyclerview), 0), R.id.tv_title));
        clickTitleRight(products);
        // The request is kept so the form's real result code can be fed back to this same request
        // later.
        ShadowActivity.IntentForResult request = shadowOf(products).getNextStartedActivityForResult();
        ReleaseNewsProductActivity release = open(ReleaseNewsProductActivity.class, request.intent);
        // Opened from the product list, the form takes the product title 产品详情.
        assertEquals("产品详情", release.getTitle().toString());
        ((EditText) release.findViewById(R.id.editReleaseTitle)).setText("黄河滩区小米");
        ((EditText) release.findViewById(R.id.editDescribe)).setText("滩区旱作小米");
        pickPicture(release, R.id.rivSelectPic);
        click(release, R.id.tvSubmit);

        await(release::isFinishing);
        // Products go out with type 1 and the enterprise id that came through the list's extras.
        assertEquals("1", sent("api/addEnterprisePro").get("type"));
        assertEquals("12", sent("api/addEnterprisePro").get("enterprise_id"));
        // back on the list, which loads again and shows the new product
        standIn.server.answer("api/enterpriseProList", "{\"code\":1,\"data\":{\"list\":[{\"id\":\"303\","
                + "\"title\":\"黄河滩区小米\",\"abbreviation\":\"黄河湿地\",\"chain_time\":\"2021-08-12\"}]}}");
        shadowOf(products).receiveResult(request.intent, shadowOf(release).getResultCode(), null);
        await(() -> text(row(products.findViewById(R.id.recyclerview), 0), R.id.tv_title).equals("黄河滩区小米"));
    }

    @Test
    public void newsWithoutCategoryIsNotSent() throws Exception {
        // The form is built directly with type as the string "2", the news variant, and no
        // category is picked before submitting.
        ReleaseNewsProductActivity release = open(ReleaseNewsProductActivity.class, new Intent()
                .putExtra("type", "2").putExtra("id", "12"));
        ((EditText) release.findViewById(R.id.editReleaseTitle)).setText("湿地公园迎来候鸟季");
        ((EditText) release.findViewById(R.id.editDescribe)).setText("今冬首批白天鹅抵达");
        pickPicture(release, R.id.rivSelectPic);
        click(release, R.id.tvSubmit);
        // Without a category, submitting only shows the select-news-type toast, and the null check
        // confirms no addEnterprisePro request was recorded.
        assertEquals(release.getString(R.string.str_select_news_type), ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.last("api/addEnterprisePro"));
    }
}
