/*
 * Shows one company's profile together with a paged list of its certified products, and opens a
 * detail screen for the tapped product. initView binds the views, builds the list adapter and
 * fills the header from the ApplicationModelBean.ListBean passed as the bean extra. That bean also
 * supplies the xm_id used to filter requests. initData only triggers autoRefresh, so the first
 * request goes through onRefresh. onRefresh and onLoadMore set the one-based page before calling
 * RequestServer.getProductionLineAll, and onSuccess and onFailure read that page to replace,
 * append or roll back. Tapping the contact line copies the phone number.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ApplicationModelBean;
import com.elvonia.framwork.http.response.SourceListBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.engineering.GeneralSourceActivity;
import com.elvonia.framwork.ui.activity.engineering.SourceAllDetailsActivity;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public class NewBusinessDetailActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView imgIcon;
    private TextView tvBusinessName;
    private TextView tvBusinessInfo;
    private TextView tvBusinessContact;
    private TextView tvBusinessAddress;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<SourceListBean.ListBean, BaseViewHolder> adapter;

    /**
     * One-based page: 1 means the list is rebuilt, and higher values append. onFailure undoes the
     * increment of a failed load-more.
     */
    private int page = 1;
    /**
     * Stays empty when no bean extra arrives, and that empty value is then sent as the company
     * filter.
     */
    private String xm_id = "";
    private ApplicationModelBean.ListBean bean;
    /**
     * Kept apart from the text view so the copy action gets the bare number without the label
     * prefix.
     */
    private String phone="";

    @Override
    protected void initView() {
        setTitle("企业详情");
        // The refresh layout and the list resolve ids through the module's own R class; the other
        // views use com.elvonia.framwork.R.
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        imgIcon = findViewById(com.elvonia.framwork.R.id.img_icon);
        tvBusinessName = findViewById(com.elvonia.framwork.R.id.tv_business_name);
        tvBusinessInfo = findViewById(com.elvonia.framwork.R.id.tv_business_info);
        tvBusinessContact = findViewById(com.elvonia.framwork.R.id.tv_business_contact);
        tvBusinessAddress = findViewById(com.elvonia.framwork.R.id.tv_business_address);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row loads the chain picture without caching and labels the number, certification
        // code and finish time with fixed Chinese prefixes.
        adapter = new BaseQuickAdapter<SourceListBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_adapter_bjcs_source) {
            @Override
            protected void convert(BaseViewHolder helper, SourceListBean.ListBean item) {
                ImageView img = helper.getView(com.elvonia.framwork.R.id.iv_source);
                GlideAppLoadUtils.getInstance().loadNoCache(NewBusinessDetailActivity.this, item.getChain_pic(), img);
                helper.setText(R.id.tv_shop_title, item.getGoods_title())
                        .setText(com.elvonia.framwork.R.id.tv_no, "序号：" + item.getNumbers())
                        .setText(com.elvonia.framwork.R.id.tv_zx_no, "智信认证编号：" + item.getCode())
                        .setText(com.elvonia.framwork.R.id.tv_auth_time, "认证时间：" + item.getFinish_time());
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SourceListBean.ListBean item = (SourceListBean.ListBean) adapter.getItem(position);
                // all_done picks the target screen. Both screens receive the same extras, with the
                // numeric ids turned into strings by concatenation.
                Intent intent;
                if (item.getAll_done() == 0) {//0  不显示生命周期  1显示生命周期
                    intent = new Intent(NewBusinessDetailActivity.this, GeneralSourceActivity.class);
                } else {
                    intent = new Intent(NewBusinessDetailActivity.this, SourceAllDetailsActivity.class);
                }
                intent.putExtra("id", item.getXg_id() + "");
                intent.putExtra("xm_id", item.getXm_id() + "");
                intent.putExtra("name", item.getGoods_title());
                intent.putExtra("company", item.getXm_name());
                intent.putExtra("auth", item.getAuth());
                ActivityUtils.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Clicks on the contact line are handled by this activity's onClick.
        tvBusinessContact.setOnClickListener(this);

        initCompanyInfo();
    }

    private void initCompanyInfo() {
        // Runs from initView after the views are found, since it writes straight into them.
        ApplicationModelBean.ListBean serializableExtra = (ApplicationModelBean.ListBean) getIntent().getSerializableExtra("bean");
        this.bean = serializableExtra;
        if (bean != null) {
            xm_id = bean.getXm_id();
            GlideAppLoadUtils.getInstance().loadSmallPic(this, bean.getLogo(), imgIcon);
            tvBusinessName.setText(bean.getName());
            tvBusinessInfo.setText("简介：" + bean.getDetails_des());
            tvBusinessAddress.setText("地址：" + bean.getDetails_address());
            tvBusinessContact.setText("联系方式：" + bean.getPhone());
            phone = bean.getPhone();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_new_business_detail;
    }

    @Override
    protected void initData() {
        // Triggers onRefresh through the refresh layout, so page is reset to 1 before the first
        // request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if(v == tvBusinessContact){
            // Nothing is copied when the bean was missing or its phone was null or empty.
            if(!TextUtils.isEmpty(phone)){
                ViewHelper.copy(getActivity(),phone);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String str) {
        super.onSuccess(requestCode, str);
        if (requestCode == RequestServer.GETPRODUCTIONTLINEALL) {//全部的产品或生产线
            try {
                SourceListBean listBean = GsonUtil.fromJson(str, SourceListBean.class);
                List<SourceListBean.ListBean> data = listBean.getList();
                // Page 1 replaces the list; any later page appends the returned items.
                if (page == 1) {
                    adapter.setNewInstance(data);
                } else {
                    adapter.addData(data);
                }
                // Tested on the adapter's count after the update, not on this response's data
                // alone.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
            }
        }
        // Sits outside the request-code check, so the refresh or load-more indicator stops for
        // every successful response, including one whose parsing throws.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public boolean onFailure(int requestCode, String error) {
        // Rolls back a failed load-more so the next one asks for the same page again. If loading
        // page 3 fails, page returns to 2 and the following load-more requests 3 once more. A
        // failed refresh leaves page at 1.
        if (requestCode == RequestServer.GETPRODUCTIONTLINEALL && page > 1) {
            page--;
        }
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        return super.onFailure(requestCode, error);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so that onSuccess sees the page being appended.
        page++;
        RequestServer.getProductionLineAll(this, page, "", 0, xm_id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        RequestServer.getProductionLineAll(this, page, "", 0, xm_id);
    }
}
