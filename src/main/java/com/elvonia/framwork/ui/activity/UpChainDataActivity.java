/*
 * Fills the on-chain data screen from a single request, dataUpperChain, sent on every pull
 * refresh; initData starts the first pull itself with autoRefresh. onSuccess fills a four-column
 * icon grid, a list of at most three shops and three news pages in a ViewPager. Icon taps are
 * routed by each icon's url key, and shop taps open the shop detail by enterprise id. The pager
 * and the radio group mirror each other. Both keep cate_id and newsTitle in step with the page on
 * show, so "more news" opens that category. initData depends on the views and pager adapter that
 * initView sets up.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.FragmentPagerAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.NewsDatasBean;
import com.elvonia.framwork.http.response.UpChainDataBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;
import com.elvonia.framwork.ui.fragment.CommonNewsFragment;
import com.elvonia.framwork.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 上链数据
 */

public final class UpChainDataActivity extends AppActivity implements OnRefreshListener {

    private TextView tvSearch;
    private RecyclerView rvProduct;
    private TextView tvMore;
    private RecyclerView rvHotShop;
    private RadioGroup rgNews;
    private RadioButton rbIndustryNews;
    private RadioButton rbTimeNews;
    private RadioButton rbCompanyNews;
    private ViewPager viewpager;
    private TextView tvMoreNews;
    private SmartRefreshLayout smartRefreshLayout;


    /**
     * Built below as a raw BaseQuickAdapter, so its convert method casts each item back to
     * IconsBean.
     */
    private BaseQuickAdapter<UpChainDataBean.IconsBean, BaseViewHolder> mGridAdapter;
    /**
     * Never holds more than the first three shops of a response.
     */
    private BaseQuickAdapter<UpChainDataBean.ShopsBean, BaseViewHolder> mListAdapter;
    private NestedScrollView nestedScrollView;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;
    /**
     * The three news fragments sit at pager positions 0, 1 and 2, in the order they are added in
     * addListener.
     */
    private CommonNewsFragment commonNewsFragment1;
    private CommonNewsFragment commonNewsFragment2;
    private CommonNewsFragment commonNewsFragment3;
    /**
     * The category id that the "more news" button sends. It stays null until a response has
     * arrived and a page has been selected, and onClick returns early while it is empty.
     */
    private String cate_id;
    /**
     * The text of the checked radio button, passed as the title of the more-news screen.
     */
    private String newsTitle = "";
    /**
     * These three ids are set again from each response that parses. onPageSelected and
     * onCheckedChanged copy one of them into cate_id.
     */
    private String industry_news_id;
    private String current_affair_id;
    private String company_news_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_chain_data;
    }

    @Override
    protected void initView() {
        tvSearch = findViewById(R.id.tv_search);
        rvProduct = findViewById(R.id.rv_product);
        tvMore = findViewById(R.id.tv_more);
        rvHotShop = findViewById(R.id.rv_hot_shop);
        rgNews = findViewById(R.id.rg_news);
        rbIndustryNews = findViewById(R.id.rb_industry_news);
        rbTimeNews = findViewById(R.id.rb_time_news);
        rbCompanyNews = findViewById(R.id.rb_company_news);
        viewpager = findViewById(R.id.viewpager);
        tvMoreNews = findViewById(R.id.tv_more_news);
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        nestedScrollView = findViewById(R.id.nestedscrollview);

        addListener();


    }

    private void addListener() {
        setOnClickListener(tvSearch);
        setOnClickListener(tvMore);
        setOnClickListener(tvMoreNews);
        // With the two listeners set, a swipe checks the matching radio button and a radio tap
        // moves the pager. The echo stops because checking an already checked RadioButton in a
        // RadioGroup fires no second change.
        viewpager.addOnPageChangeListener(new MyPagerChangeListener());
        rgNews.setOnCheckedChangeListener(new MyRadioGroupCheckedListener());
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        // The add order fixes the page indexes: 0 is industry news, 1 is time news and 2 is
        // company news. The switches in both listeners rely on this order.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(commonNewsFragment1 = CommonNewsFragment.newInstance());
        mPagerAdapter.addFragment(commonNewsFragment2 = CommonNewsFragment.newInstance());
        mPagerAdapter.addFragment(commonNewsFragment3 = CommonNewsFragment.newInstance());
        viewpager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void initData() {
        // The same column count goes to the layout manager and to the decoration, so the 10 dp
        // spacing is worked out for four items per row.
        int rowIconNum = 4;
        int spacing10dp = DpUtils.dp2px(this, 10);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(spacing10dp, rowIconNum);
        rvProduct.setLayoutManager(new GridLayoutManager(this, rowIconNum));
        rvProduct.addItemDecoration(gridItemDecoration);
        mGridAdapter = new BaseQuickAdapter(R.layout.item_product_llist) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                UpChainDataBean.IconsBean iconsBean = (UpChainDataBean.IconsBean) o;
                helper.setText(R.id.tvTitle, iconsBean.getName());
                Glide.with(UpChainDataActivity.this).load(iconsBean.getIcon()).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.imageView));

            }
        };
        rvProduct.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem reads the adapter's current data, which is the last non-empty icon list
                // a response set.
                UpChainDataBean.IconsBean iconsBean = mGridAdapter.getItem(position);
                // A null getUrl() is switched on as an empty key, because a String switch cannot take
                // null. Known keys open their own screens, and any other key opens the placeholder
                // screen titled with the icon name.
                switch (iconsBean.getUrl() == null ? "" : iconsBean.getUrl()) {
                    case "shanxi":
                    case "ganzhou":
                    case "culturalTourism":
                    case "service":
                        // These four keys all open the same shop-list screen, and the key itself
                        // goes along as the "type" extra.
                        startActivity(new Intent(UpChainDataActivity.this, MoreShopListActivity.class).putExtra("title", iconsBean.getName()).putExtra("title_en", iconsBean.getSub_title()).putExtra("type", iconsBean.getUrl()));
                        break;
                    case "product":
                        startActivity(new Intent(UpChainDataActivity.this, ProductActivity.class).putExtra("id", "0").putExtra("type", false));//产品
                        break;
                    case "school":
                        startActivity(new Intent(UpChainDataActivity.this, NumberSchoolActivity.class).putExtra("type", "1"));//数字学堂
                        break;
                    default:
                        startActivity(new Intent(UpChainDataActivity.this, CommonNotOpenActivity.class).putExtra("title", iconsBean.getName()));//敬请期待
                        break;
                }
            }
        });


        rvHotShop.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new BaseQuickAdapter<UpChainDataBean.ShopsBean, BaseViewHolder>(R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder helper, UpChainDataBean.ShopsBean item) {
                helper.setText(R.id.tvTitle, item.getFull_name());
                helper.setText(R.id.tv_address, item.getLocation());
                // str_time_up_chain is used as a format string, and the chain time fills its
                // placeholder.
                helper.setText(R.id.tv_time, String.format(getString(R.string.str_time_up_chain), item.getChain_time()));
                Glide.with(UpChainDataActivity.this).load(item.getLogo()).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.imageView));
            }
        };
        rvHotShop.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The shop's enterprise_id is passed as "id" to the business detail screen.
                UpChainDataBean.ShopsBean shopsBean = (UpChainDataBean.ShopsBean) adapter.getItem(position);
                Intent intent = new Intent(UpChainDataActivity.this, BusinessListDetailActivity.class);
                intent.putExtra("id", shopsBean.getEnterprise_id());
                startActivity(intent);
            }
        });
        // autoRefresh triggers onRefresh, so the first load takes the same path as a manual pull.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in addListener reach this switch.
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(EnterPriseListActivity.class);
                break;
            case R.id.tv_more://获取更多店铺
                // Opens the same shop-list screen as the icon keys, but with the hot-shop titles
                // and the type "shop".
                startActivity(new Intent(this, MoreShopListActivity.class).putExtra("title", getString(R.string.str_hot_shop)).putExtra("title_en", getString(R.string.str_hot_shop_en)).putExtra("type", "shop"));
                break;
            case R.id.tv_more_news:
                if (TextUtils.isEmpty(cate_id)) return;
                Intent intent = new Intent(this, MoreNewsActivity.class);
                intent.putExtra("title", newsTitle);
                intent.putExtra("id", cate_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case RequestServer.DATAUPPERCHAIN:
                try {
                    UpChainDataBean upChainDataBean = GsonUtil.fromJson(response, UpChainDataBean.class);
                    // A null parse result skips every update, but the refresh is still closed
                    // below.
                    if (upChainDataBean != null) {
                        List<UpChainDataBean.IconsBean> icons = upChainDataBean.getIcons();

                        // A null or empty icon list leaves the grid showing its previous items.
                        if (icons != null && icons.size() > 0) {
                            mGridAdapter.setNewData(icons);
                        }
                        List<UpChainDataBean.ShopsBean> shops = upChainDataBean.getShops();

                        // Copies at most the first three shops. With five shops, indexes 0 to 2
                        // are kept; with two, both are kept. An empty list keeps the previous
                        // shops.
                        if (shops != null && shops.size() > 0) {
                            List<UpChainDataBean.ShopsBean> mList = new ArrayList<>();
                            for (int i = 0; i < shops.size(); i++) {
                                if (i < 3) {
                                    mList.add(shops.get(i));
                                }
                            }
                            mListAdapter.setNewData(mList);

                        }
                        UpChainDataBean.NewsBean news = upChainDataBean.getNews();
                        // After every response the "more news" target follows the id and title of
                        // the page that is showing.
                        // news must be non-null here. If it is null, the exception is caught, the
                        // ids keep their old values, and no fragment data is posted.
                        industry_news_id = news.getIndustry_news_id();
                        current_affair_id = news.getCurrent_affair_id();
                        company_news_id = news.getCompany_news_id();
                        // Calls the page listener by hand so cate_id picks up the new id for the
                        // page already on show. For example, on page 1 cate_id becomes the new
                        // current_affair_id, with no swipe needed.
                        new MyPagerChangeListener().onPageSelected(viewpager.getCurrentItem());
                        //添加资讯内容
                        setFragmentData(news);
                    }
                } catch (Exception e) {
                }
                break;
        }
        // Runs for every request code and even after a parse error, so the refresh indicator
        // always stops and the content becomes visible.
        SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns each of the three news lists into NewsDatasBean items that hold only ctime, id and
     * title, and hands each result to the fragment at the matching pager position.
     */
    private void setFragmentData(UpChainDataBean.NewsBean news) {
        // The three lists reach the fragments one second later on the main thread. A missing news
        // list is passed on as empty, because this Runnable runs outside the try block in onSuccess.
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (news != null) {
                    List<UpChainDataBean.NewsBean.IndustryNewsBean> industry_newsS = news.getIndustry_news();
                    List<NewsDatasBean> newsDatasBeanList1 = new ArrayList<>();
                    if (industry_newsS != null) for (UpChainDataBean.NewsBean.IndustryNewsBean industry_newsS1 : industry_newsS) {
                        NewsDatasBean newsDatasBean = new NewsDatasBean();
                        newsDatasBean.setCtime(industry_newsS1.getCtime());
                        // The id is turned into text by string concatenation, because
                        // NewsDatasBean stores it as a String.
                        newsDatasBean.setId(industry_newsS1.getId() + "");
                        newsDatasBean.setTitle(industry_newsS1.getTitle());
                        newsDatasBeanList1.add(newsDatasBean);
                    }
                    // A null or empty industry list still reaches the fragment as an empty list,
                    // which replaces what it showed before.
                    if (commonNewsFragment1 != null) {
                        commonNewsFragment1.refreshData(newsDatasBeanList1);
                    }
                    List<UpChainDataBean.NewsBean.CurrentAffairBean> current_affair = news.getCurrent_affair();
                    List<NewsDatasBean> newsDatasBeanList2 = new ArrayList<>();
                    if (current_affair != null) for (UpChainDataBean.NewsBean.CurrentAffairBean currentAffairBean : current_affair) {
                        NewsDatasBean newsDatasBean = new NewsDatasBean();
                        newsDatasBean.setCtime(currentAffairBean.getCtime());
                        newsDatasBean.setId(currentAffairBean.getId() + "");
                        newsDatasBean.setTitle(currentAffairBean.getTitle());
                        newsDatasBeanList2.add(newsDatasBean);
                    }
                    commonNewsFragment2.refreshData(newsDatasBeanList2);
                    if (commonNewsFragment2 != null) {
                        commonNewsFragment2.refreshData(newsDatasBeanList2);
                    }
                    List<UpChainDataBean.NewsBean.CompanyNewsBean> company_news = news.getCompany_news();
                    List<NewsDatasBean> newsDatasBeanList3 = new ArrayList<>();
                    if (company_news != null) for (UpChainDataBean.NewsBean.CompanyNewsBean companyNewsBean : company_news) {
                        NewsDatasBean newsDatasBean = new NewsDatasBean();
                        newsDatasBean.setCtime(companyNewsBean.getCtime());
                        newsDatasBean.setId(companyNewsBean.getId() + "");
                        newsDatasBean.setTitle(companyNewsBean.getTitle());
                        newsDatasBeanList3.add(newsDatasBean);
                    }
                    commonNewsFragment3.refreshData(newsDatasBeanList3);
                    if (commonNewsFragment3 != null) {
                        commonNewsFragment3.refreshData(newsDatasBeanList3);
                    }
                }
            }
        }, 1000);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RequestServer.dataUpperChain(this);
    }


    /**
     * Also called directly from onSuccess, not only when the user swipes, to refresh cate_id for
     * the current page.
     */
    private class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 to 2 match the fragment order set in addListener. Any other position
            // leaves cate_id and newsTitle unchanged.
            switch (position) {
                case 0:
                    rgNews.check(R.id.rb_industry_news);
                    cate_id = industry_news_id;
                    newsTitle = rbIndustryNews.getText().toString();
                    break;
                case 1:
                    rgNews.check(R.id.rb_time_news);
                    cate_id = current_affair_id;
                    newsTitle = rbTimeNews.getText().toString();
                    break;
                case 2:
                    rgNews.check(R.id.rb_company_news);
                    cate_id = company_news_id;
                    newsTitle = rbCompanyNews.getText().toString();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * RadioGroup的条目改变监听事件
     */
    private class MyRadioGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * 当RadioGroup条目改变的时，回调此接口
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Mirrors onPageSelected in the other direction: the checked button picks the page,
            // and sets the same cate_id and title.
            switch (checkedId) {
                case R.id.rb_industry_news:
                    viewpager.setCurrentItem(0);
                    cate_id = industry_news_id;
                    newsTitle = rbIndustryNews.getText().toString();
                    break;
                case R.id.rb_time_news:
                    viewpager.setCurrentItem(1);
                    cate_id = current_affair_id;
                    newsTitle = rbTimeNews.getText().toString();
                    break;
                case R.id.rb_company_news:
                    viewpager.setCurrentItem(2);
                    cate_id = company_news_id;
                    newsTitle = rbCompanyNews.getText().toString();
                    break;
            }
        }
    }


}
