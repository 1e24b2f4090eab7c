/*
 * Shows a paged profit list loaded by one of three requests, chosen by the flag extra of the
 * starting Intent. initView reads flag, and type for some flags, and builds the adapter with flag;
 * initData starts an automatic refresh, and both onRefresh and onLoadMore go through getRecode.
 * All three reply codes are parsed into the same bean and either replace or extend the list
 * depending on page. The shared page field must hold the requested page until its reply arrives.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetor.uxgk.adapter.JilhProfitListAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.WhaleProfitListBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.ArrayList;

/**
 * 收益列表
 */
public class JilhProfitListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Built with the same flag that selects the request, so list and request kind stay consistent.
     */
    private JilhProfitListAdapter jilhProfitListAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number, not a row offset. It starts at 0 and grows by 1 per load-more.
     */
    int page = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private int flag = 0; // 1:partnerProfitRecord   2:riverRecord   其他:whaleProfitList

    private int type = 1; // 仅 flag 为 0 或 2 时从 Intent 读取

    @Override
    protected void initView() {
        tvTitle.setText("累计收益");
        Intent intent = getIntent();
        // With no flag extra the value is 0, so the screen falls to the whaleProfitList request.
        flag = intent.getIntExtra("flag", 0);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows arrive only through onSuccess.
        jilhProfitListAdapter= new JilhProfitListAdapter(this, R.layout.adapter_jilh_profit_list, new ArrayList<>(), flag);
        mRecyclerView.setAdapter(jilhProfitListAdapter);
        // For flag 1 type stays at 1 but is never sent. For any other flag, such as 3, getRecode
        // still sends type, which then keeps its default of 1.
        if (flag == 2 || flag == 0){
            type = getIntent().getIntExtra("type",1);
        }

    }


    @Override
    public void initData() {

        mSmartRefreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Runs before the switch, so the refresh or load-more indicator is closed for every reply
        // code.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        switch (requestCode) {
            case RequestServer.WHALEPROFITLIST:
            case RequestServer.PARTNERPROFITRECODE:
            case RequestServer.RIVERRECODE:

                try {
                    // All three request kinds reply in the WhaleProfitListBean shape.
                    WhaleProfitListBean jlhGetWhaleProfitBean = GsonUtil.fromJson(response, WhaleProfitListBean.class);
                    // Page 0 replaces the list and sets the empty view. Later pages append.
                    if (page == 0) {
                        jilhProfitListAdapter.setNewData(jlhGetWhaleProfitBean.getList());
                        jilhProfitListAdapter.setEmptyView(R.layout.layout_empty_view2);
                    }else {
                        jilhProfitListAdapter.addData(jlhGetWhaleProfitBean.getList());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolls back the increment from onLoadMore, so a failed page 2 sets page to 1
                    // and the next load-more asks for 2 again; a failed page 0 leaves page at 0.
                    if (page > 0) {
                        page--;
                    }
                }

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so that onSuccess treats the reply as page 0 and replaces the
        // list.
        page = 0;
        getRecode();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each load-more asks for the next page. For example, the first load-more asks for page 1
        // and the second for page 2.
        page++;
        getRecode();
    }

    private void getRecode() {
        // The request is chosen by flag. Flag 1 sends the page only, and other values also send
        // type.
        if (flag == 1) {
            RequestServer.partnerProfitRecord(this, page);
        }else if (flag == 2){
            RequestServer.riverRecord(this, page,type);
        }else {
            RequestServer.whaleProfitList(this, page,type);//获取鲸鱼收益总列表
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jilh_profit_list;
    }
}
