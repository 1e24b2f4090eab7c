/*
 * Lists the goods of one shop, whose id comes from the "shop_id" extra, in pages fetched with
 * RequestServer.chainGoods. A pull-to-refresh resets the page counter to 0 and a load-more raises
 * it before requesting. onSuccess replaces or appends rows based on that counter, turns the
 * no-more-data flag on or off, and closes the indicators. Tapping a row opens a confirmation
 * dialog. On confirm it launches the item's Android route in the external app when that package is
 * installed, and otherwise opens ChainAppActivity.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainShopBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.other.StartOutActivityUtils;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public class OnChainShopActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private RecyclerView rvCompanyList;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index shared by the request callbacks and onSuccess.
     */
    private int page = 0;
    /**
     * Read from the intent and sent unchanged with every chainGoods request.
     */
    private String shopId = "";
    private BaseQuickAdapter<ChainShopBean.ListBean, BaseViewHolder> mListCityAdapter;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_on_chain_shop;
    }


    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        shopId = getIntent().getStringExtra("shop_id");
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        rvCompanyList = findViewById(com.elvonia.framwork.R.id.rv_company_list);
        initShop();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void initShop() {
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListCityAdapter = new BaseQuickAdapter<ChainShopBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder holder, ChainShopBean.ListBean bean) {
                holder.setText(com.elvonia.framwork.R.id.tvTitle, bean.getTitle());
                holder.setText(com.elvonia.framwork.R.id.tv_time, bean.getSource());
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), bean.getGoods_pic(), holder.getView(com.elvonia.framwork.R.id.imageView));
            }
        };
        rvCompanyList.setAdapter(mListCityAdapter);
        mListCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChainShopBean.ListBean bean =mListCityAdapter.getItem(position);
                // The dialog message is built from the tapped item's source, so each tap shows
                // text for its own item.
                TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(OnChainShopActivity.this, com.elvonia.framwork.R.style.messageDialog, "即将跳转至"+bean.getSource()+"APP", "", "跳转", "");
                tipsTitleDialog.show();
                tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the app check, so it closes whichever
                        // branch runs.
                        tipsTitleDialog.dismiss();
                        String package_name = bean.getPackage_name_android();
                        StartOutActivityUtils startOutActivityUtils = StartOutActivityUtils.get();
                        // The package name from the item decides the branch: if it is installed,
                        // the app is opened through its Android route, and if not,
                        // ChainAppActivity is opened inside this app.
                        boolean installed = startOutActivityUtils.isAppInstalled(OnChainShopActivity.this, package_name);
                        if (installed)
                            startOutActivityUtils.schemeStartActivity(OnChainShopActivity.this, package_name, bean.getApp_route_android());
                        else
                            ActivityUtils.startActivity(ChainAppActivity.class);
                    }
                });
            }
        });
        
    }

    @Override
    public void onSuccess(int serverCode, String data) {
        super.onSuccess(serverCode, data);
        if (serverCode == RequestServer.CHAINGOODS) {
            try {
                ChainShopBean bean = GsonUtil.fromJson(data, ChainShopBean.class);
                List<ChainShopBean.ListBean> list = bean.getList();
                
                // An empty page marks the end of the data so load-more stops. Any non-empty page
                // clears the flag again, so a refresh after reaching the end lets loading resume.
                if (list.size()==0){
                    mSmartRefreshLayout.setNoMoreData(true);
                }else{
                    mSmartRefreshLayout.setNoMoreData(false);
                }
                
                // Page 0 replaces the rows and later pages are appended.
                if (page == 0) {
                    mListCityAdapter.setNewInstance(list);
                } else {
                    mListCityAdapter.addData(list);
                }
                if (mListCityAdapter.getItemCount() == 0){
                    mListCityAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After a failed parse the counter steps back one page so the next load-more
                // retries it, and a short toast reports the failure.
                if (page > 0) {
                    page--;
                }
                ToastUtils.showShort("加载失败");
            }
        }
        // Closes the indicators for any server code, success or not.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.chainGoods(this, shopId, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        RequestServer.chainGoods(this, shopId, page);
    }

}
