/*
 * Shows one city's detail page: a banner, a five-column menu of categories and a paged list of
 * enterprises. The "city_id", "city_code" and "title" extras choose the city. initData's
 * autoRefresh calls onRefresh, which requests the city details; that reply fills the banner and
 * menu in onSuccess, resets page to 0 and requests the first enterprise page by city code.
 * onLoadMore then fetches later pages, which onSuccess appends. Menu taps open
 * CommonNotOpenActivity with the category name, and list taps open BusinessListDetailActivity with
 * the enterprise id.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainCityBean;
import com.elvonia.framwork.http.response.OnChainCityDetailsBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;
import com.elvonia.framwork.widget.GridItemDecoration;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public class OnChainCityDetailsActivity extends AppActivity implements OnRefreshLoadMoreListener {
    //刷新
    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView ivBanner;
    private CardView cardView;
    private RecyclerView rvMenu, rvCompanyList;
    private BaseQuickAdapter<OnChainCityDetailsBean.ClassifyBean, BaseViewHolder> mGridAdapter;
    private BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder> mListCityAdapter;
    /**
     * Set from the extras in initView: city_id selects the detail request and city_code the
     * enterprise list request.
     */
    private String city_id = "", city_code = "";
    /**
     * Zero-based index of the last enterprise page requested; 0 makes the reply replace the list,
     * and higher values append.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_on_chain_city_details;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        city_id = getIntent().getStringExtra("city_id");
        city_code = getIntent().getStringExtra("city_code");
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        ivBanner = findViewById(com.elvonia.framwork.R.id.iv_banner);
        rvMenu = findViewById(com.elvonia.framwork.R.id.rv_menu);
        rvCompanyList = findViewById(com.elvonia.framwork.R.id.rv_company_list);
        cardView = findViewById(com.elvonia.framwork.R.id.card_view);
        // Both adapters are attached before the listener and autoRefresh, so every reply finds
        // them in place.
        initMenu();
        initCity();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void initMenu() {
        // 14dp spacing for five columns, matching the span count of the GridLayoutManager below.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DpUtils.dp2px(getActivity(), 14), 5);
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvMenu.addItemDecoration(gridItemDecoration);

        mGridAdapter = new BaseQuickAdapter<OnChainCityDetailsBean.ClassifyBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_chain_city_menu) {
            @Override
            protected void convert(BaseViewHolder holder, OnChainCityDetailsBean.ClassifyBean classifyBean) {
                holder.setText(com.elvonia.framwork.R.id.tvTitle, classifyBean.getName());
                ImageView imageView = holder.getView(com.elvonia.framwork.R.id.imageView);
                GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), classifyBean.getIcon(), imageView);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Clears the recycled cell's image.
                ImageView imageView = holder.getView(com.elvonia.framwork.R.id.imageView);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
            }
        };
        rvMenu.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OnChainCityDetailsBean.ClassifyBean item = mGridAdapter.getItem(position);
                // The menu item's name is passed as the next screen's title.
                startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", item.getName()));
            }
        });

    }

    private void initCity() {
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListCityAdapter = new BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder holder, ChainCityBean.ListBean listBean) {
                holder.setText(com.elvonia.framwork.R.id.tvTitle, listBean.getFull_name());
                holder.setText(com.elvonia.framwork.R.id.tv_time, listBean.getSource());
                ImageView imageView = holder.getView(com.elvonia.framwork.R.id.imageView);
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), listBean.getLogo(), imageView);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                try {
                    ImageView imageView = holder.getView(com.elvonia.framwork.R.id.imageView);
                    GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        rvCompanyList.setAdapter(mListCityAdapter);
        mListCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChainCityBean.ListBean listBean = (ChainCityBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), BusinessListDetailActivity.class);
                // The enterprise id is sent as a String under "id"; + "" turns it into text, with
                // null becoming "null".
                intent.putExtra("id", listBean.getEnterprise_id() + "");
                startActivity(intent);
            }
        });
    }


    @Override
    public void onSuccess(int requestNo, String data) {
        super.onSuccess(requestNo, data);
        if (requestNo == RequestServer.CHAINCITYSDETAILS) {
            try {
                OnChainCityDetailsBean bean = GsonUtil.fromJson(data, OnChainCityDetailsBean.class);
                String banner = bean.getBanner();
                // The banner card is only made visible when a banner URL is present; an empty one
                // leaves the card as it is.
                if (!TextUtils.isEmpty(banner)) {
                    cardView.setVisibility(View.VISIBLE);
                    GlideAppLoadUtils.getInstance().loadNoCache(getContext(), banner, ivBanner);
                }

                List<OnChainCityDetailsBean.ClassifyBean> gridData = bean.getClassify();
                mGridAdapter.setNewInstance(gridData);
                // A new detail reply restarts paging, so the enterprise request below asks for
                // page 0 and its reply replaces the list. The empty-string arguments are passed as
                // they stand.
                page = 0;
                RequestServer.chainCity(this, "", city_code, "", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestNo == RequestServer.CHAINCITY) {
            try {
                ChainCityBean bean = GsonUtil.fromJson(data, ChainCityBean.class);
                List<ChainCityBean.ListBean> resultBeans = bean.getList();
                // An empty page tells the refresh layout there is no more to load; the data is
                // still applied below, so an empty page 0 clears the list.
                if (resultBeans.size() == 0) {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
                // For example, after a refresh and two load-mores, pages 0, 1 and 2 arrive; page 0
                // replaces the adapter data and pages 1 and 2 are appended in the order they
                // arrive.
                if (page == 0) {
                    mListCityAdapter.setNewInstance(resultBeans);
                } else {
                    mListCityAdapter.addData(resultBeans);
                }
                // The empty view is only set when the adapter reports no items at all.
                if (mListCityAdapter.getItemCount() == 0) {
                    mListCityAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called after every reply, including the detail reply, so the pull indicator closes once
        // the details arrive even though the page-0 list request may still be pending; parse
        // failures are only logged.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RequestServer.chainCityDetails(this, city_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request, so its reply is appended rather than replacing the
        // list.
        page++;
        RequestServer.chainCity(this, "", city_code, "", page);
    }
}
