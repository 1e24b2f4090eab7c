/*
 * Drives the on-chain city, company and shop-goods screens as a logged-in user would, and checks
 * both what they show and what they send. Before each test, user "1001" is started and logged in.
 * The rule's server answers each request path and records the requests, and sent reads one field
 * of the latest request to a path. tapFirstGoods holds the shared route from a shop's detail
 * screen to the goods dialog. The two jump tests then confirm that dialog with the goods app
 * installed or not.
 */
package com.elvonia.framwork.ui.activity;

import static com.elvonia.framwork.UiSteps.click;
import static com.elvonia.framwork.UiSteps.clickRow;
import static com.elvonia.framwork.UiSteps.follow;
import static com.elvonia.framwork.UiSteps.open;
import static com.elvonia.framwork.UiSteps.row;
import static com.elvonia.framwork.UiSteps.started;
import static com.elvonia.framwork.UiSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.StandInRule;
import com.elvonia.framwork.UiSteps;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * On-chain cities and companies, and a shop's goods. Nothing in the app starts
 * OnChainCityActivity or OnChainCompanyActivity, so the test that browses them opens them as a caller would, with a title.
 */
@RunWith(RobolectricTestRunner.class)
public class OnChainJobsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() {
        UiSteps.startedAndLoggedIn("1001");
    }

    /**
     * Reads only the latest request to path, so an earlier request to the same path goes
     * unchecked.
     */
    private String sent(String path, String field) {
        return standIn.server.last(path).fields.get(field);
    }

    @Test
    public void browseOnChainCitiesAndCompanies() {
        OnChainCityActivity cities = open(OnChainCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnChainCityActivity.class).putExtra("title", "链上城市"));
        assertEquals("郑州", text(row(cities.findViewById(R.id.recyclerView), 0), R.id.tv_city));
        clickRow(cities.findViewById(R.id.recyclerView), 0);

        OnChainCityDetailsActivity city = follow(OnChainCityDetailsActivity.class);
        assertEquals("黄河湿地公园", text(row(city.findViewById(R.id.rv_company_list), 0), R.id.tvTitle));
        assertEquals("美食", text(row(city.findViewById(R.id.rv_menu), 0), R.id.tvTitle));
        // The city tap leads to two requests: the details request with city_id 3 and the company
        // list request with city_code 410100.
        assertEquals("3", sent("api/chainCityDetails", "city_id"));
        assertEquals("410100", sent("api/chainCity", "city_code"));
        clickRow(city.findViewById(R.id.rv_company_list), 0);
        assertEquals("12", started(BusinessListDetailActivity.class).getStringExtra("id"));

        OnChainCompanyActivity companies = open(OnChainCompanyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnChainCompanyActivity.class).putExtra("title", "链上企业"));
        clickRow(companies.findViewById(R.id.rv_company_list), 0);
        // Opened with no city chosen, the company screen asks api/chainCity with an empty
        // city_code, which replaces the earlier 410100 as the latest request.
        assertEquals("", sent("api/chainCity", "city_code"));
        assertEquals("12", started(BusinessListDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void citiesReplaceTheEmptyViewOnPullDown() {
        // The city list is first answered empty, so the adapter switches to its empty view; the
        // wait lets that reply reach the main looper.
        standIn.server.answer("api/chainCitys", "{\"code\":1,\"data\":{\"list\":[]}}");
        OnChainCityActivity cities = open(OnChainCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnChainCityActivity.class).putExtra("title", "链上城市"));
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        UiSteps.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView());
        // While empty, the list is expected to hold a single row.
        UiSteps.rows(list, 1);
        // The answer is changed before the pull-down refresh runs, so the one-city reply must
        // replace the empty view, which the second wait checks.
        standIn.server.answer("api/chainCitys", "{\"code\":1,\"data\":{\"list\":[{\"city_name\":\"郑州\"}]}}");
        ((SmartRefreshLayout) cities.findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)).autoRefresh();
        UiSteps.await(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView());
        assertEquals("郑州", text(row(list, 0), R.id.tv_city));
    }

    /** From a shop's detail screen (reached from the shop list) to its goods list. */
    private TipsTitleDialog tapFirstGoods() {
        BusinessListDetailActivity shop = open(BusinessListDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessListDetailActivity.class).putExtra("id", "12"));
        clickRow(shop.findViewById(R.id.recy_base), 0);
        OnChainShopActivity goods = follow(OnChainShopActivity.class);
        assertEquals("链上商品", goods.getTitle().toString());
        clickRow(goods.findViewById(R.id.rv_company_list), 0);
        // The goods request carries the shop id 12 that the detail screen was opened with.
        assertEquals("12", sent("api/chainGoods", "shop_id"));
        // The goods tap is expected to have shown a TipsTitleDialog; the cast fails the test
        // otherwise.
        return (TipsTitleDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void openAShopsGoodsInItsApp() {
        PackageInfo goodsApp = new PackageInfo();
        goodsApp.packageName = "com.example.hhyx";
        // Registering the package with the shadow package manager makes the app see the goods app
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(goodsApp);
        TipsTitleDialog jump = tapFirstGoods();
        assertEquals("即将跳转至黄河优选APP", jump.tvMessage.getText().toString());
        click(jump.tvOk);

        // Confirming starts an ACTION_VIEW intent on the goods URI, not a component.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("hhyx://goods/301", open.getDataString());
    }

    @Test
    public void goodsWhoseAppIsMissingOpenTheAppList() {
        // No package is installed here, so confirming the same dialog opens the app list screen
        // instead.
        click(tapFirstGoods().tvOk);
        started(ChainAppActivity.class);
    }
}
