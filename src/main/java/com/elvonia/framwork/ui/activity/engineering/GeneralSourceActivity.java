/*
 * Lists the steps of one production line with their on-chain state and opens a detail screen for
 * steps that are already on chain. A refresh or load-more calls RequestServer.chainNow for the
 * xg_id extra. The response arrives in onSuccess, which fills the header titles, replaces the
 * adapter's list and then closes the refresh indicator. The company, shop, auth and xm_id extras
 * are carried into the detail screen and into the company-auth screen reached from the header.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ImmediatelyChainListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.other.TextViewUtils;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.List;

public final class GeneralSourceActivity extends AppActivity implements StatusAction, OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StatusLayout statusLayout;
    private TextView tvSourceTitle;
    private TextView tvProcedureTitle;
    /**
     * Rows bind ImmediatelyChainList items; data is only ever swapped in whole with
     * setNewInstance, never appended.
     */
    private BaseQuickAdapter<ImmediatelyChainListBean.ImmediatelyChainList, BaseViewHolder> adapter;
    /**
     * Reset to 0 on refresh and advanced on each load more.
     */
    private int page = 0;
    private String xg_id = "";
    private String shopTitle = "";
    private String companyTitle = "";
    /**
     * 1 marks an authenticated company: the header gets an icon and becomes a link to the auth
     * details. 0, which is also the value when the extra is missing, shows plain text.
     */
    private int auth = 0;
    private String xm_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_source;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_general_source));
        xg_id = getIntent().getStringExtra("id");
        shopTitle = getIntent().getStringExtra("name");
        companyTitle = getIntent().getStringExtra("company");
        xm_id = getIntent().getStringExtra("xm_id");
        auth = getIntent().getIntExtra("auth", 0);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        statusLayout = findViewById(R.id.statusLayout);
        tvSourceTitle = findViewById(R.id.tv_source_title);
        tvProcedureTitle = findViewById(R.id.tv_procedure_title);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ImmediatelyChainListBean.ImmediatelyChainList, BaseViewHolder>(R.layout.item_adapter_source_product) {
            @Override
            protected void convert(BaseViewHolder holder, ImmediatelyChainListBean.ImmediatelyChainList immediatelyChainList) {
                TextView viewById = holder.getView(R.id.tv_state);
                ImageView viewById1 = holder.getView(R.id.iv_right);
                holder.setText(R.id.tv_title, immediatelyChainList.getName());
                LinearLayout ll_state = holder.getView(R.id.ll_state);
                // Is_chain is compared as the string "1", so null or any other value shows the
                // unfinished state with the arrow hidden.
                if ("1".equals(immediatelyChainList.getIs_chain())) {
                    viewById1.setVisibility(View.VISIBLE);
                    ll_state.setBackgroundResource(R.drawable.shape_out_blue_corner_15);
                    viewById.setText("已上链");
                    viewById.setTextColor(GeneralSourceActivity.this.getResources().getColor(R.color.co_blue_FF1560AD));
                } else {
                    viewById1.setVisibility(View.GONE);
                    viewById.setText("未完成");
                    ll_state.setBackgroundResource(R.drawable.shape_solid_gray_corner_15);
                    viewById.setTextColor(GeneralSourceActivity.this.getResources().getColor(R.color.co_gray_FF999999));
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImmediatelyChainListBean.ImmediatelyChainList list = (ImmediatelyChainListBean.ImmediatelyChainList) adapter.getItem(position);
                // Taps on rows that are not on chain are ignored, which matches their hidden
                // arrow.
                if ("1".equals(list.getIs_chain())) {
                    Intent intent = new Intent(GeneralSourceActivity.this, GeneralSourceDetailsActivity.class);
                    // Concatenating with an empty string gives the string form of xp_id, because
                    // the detail screen reads pr_id with getStringExtra.
                    intent.putExtra("pr_id", "" + list.getXp_id());
                    // Replaces a null company with an empty string before forwarding it; the
                    // detail screen hides its company view when this is empty.
                    if (TextUtils.isEmpty(companyTitle)) companyTitle = "";
                    intent.putExtra("companyTitle", companyTitle);
                    intent.putExtra("auth", auth);
                    intent.putExtra("shop", shopTitle);
                    intent.putExtra("xm_id", xm_id);
                    // Sent as a one-based step number, so the first row arrives as 1 and the
                    // detail screen renders it as its step ordinal.
                    intent.putExtra("position", position + 1);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        setOnClickListener(tvSourceTitle);
    }

    @Override
    protected void initData() {
        // Starting the refresh from code triggers onRefresh, which issues the first request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int what, String message) {
        super.onSuccess(what, message);
        if (what == RequestServer.CHAINNOW) {//即时上链
            try {
                ImmediatelyChainListBean bean = GsonUtil.fromJson(message, ImmediatelyChainListBean.class);
                // The header is filled from the intent extras on each successful response rather
                // than in initView, so it keeps its layout state until the first list arrives.
                if (!TextUtils.isEmpty(companyTitle)) {
                    tvSourceTitle.setVisibility(View.VISIBLE);
                    if (auth == 0) {
                        tvSourceTitle.setText(companyTitle);
                    } else {
                        // With auth set, the title gets extra trailing text and a right-hand icon
                        // drawn by TextViewUtils.
                        String title = companyTitle + "  替换";
                        TextViewUtils.textViewDrawableRight(this, tvSourceTitle,title,R.mipmap.icon_v_auth_source);
                    }
                } else tvSourceTitle.setVisibility(View.GONE);
                tvProcedureTitle.setText(shopTitle);
                List<ImmediatelyChainListBean.ImmediatelyChainList> list = bean.getList();
                adapter.setNewInstance(list);
                // Checked after the new list is set: no items shows the status layout's empty
                // state, and otherwise the status layout is hidden.
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }
            } catch (Exception e) {

            }
        }
        // Runs outside the try and outside the what check, so the refresh or load-more indicator
        // closes even when parsing throws or the response belongs to another request.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onClick(View view) {
        // The header only navigates when auth is 1, the same case that shows the auth icon.
        if (view == tvSourceTitle&&auth==1){ //公司认证
            ActivityUtils.startActivity(new Intent(this, CompanyAuthDetailsActivity.class).putExtra("xm_id", xm_id));
        }
    }


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more repeats the same chainNow request, and its response again replaces the whole
        // list.
        page++;
        RequestServer.chainNow(this, xg_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.chainNow(this, xg_id);
    }
}
