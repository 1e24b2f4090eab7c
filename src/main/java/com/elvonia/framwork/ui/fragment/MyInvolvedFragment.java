/*
 * Lists the items the user takes part in, inside GeneralManagerActivity. onResume, pull-to-refresh
 * and load-more all send the same RequestServer.getMyJoinPl request. onSuccess parses the reply's
 * "list" array into MyInvolvedBean objects, replaces the adapter data and closes the refresh
 * indicator. A row tap either toasts the server's error message or opens
 * ProductLineDetailsActivity; the item's onclick flag and complete string decide which.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.MyInvolvedBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.engineering.GeneralManagerActivity;
import com.elvonia.framwork.ui.activity.engineering.ProductLineDetailsActivity;
import com.widegather.YellowRiverChain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我参与的fragment
 */
public class MyInvolvedFragment extends TitleBarFragment<GeneralManagerActivity> implements OnRefreshLoadMoreListener {

    //刷新组件
    private SmartRefreshLayout mSmartRefreshLayout;
    //列表
    private RecyclerView mRecyclerView;
    //适配器
    private BaseQuickAdapter<MyInvolvedBean, BaseViewHolder> adapter;

    //是否是店员/老板
    public boolean isBoss;

    /**
     * An empty public constructor lets the system recreate the fragment; the flag must arrive
     * through newInstance.
     */
    public MyInvolvedFragment() {
    }

    /**
     * Stores the flag in the arguments Bundle so it survives recreation; initView reads it back
     * under the same "isBoss" key.
     */
    public static MyInvolvedFragment newInstance(boolean isBoss) {
        MyInvolvedFragment fragment = new MyInvolvedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBoss", isBoss);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_my_involved;
    }

    @Override
    protected void initView() {

        // getArguments() holds the flag only when the fragment was built through newInstance.
        // Within this class the value is only stored.
        isBoss = getArguments().getBoolean("isBoss");

        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The state label shows only when complete is neither empty nor the literal "[]". The tap
        // handler below uses the same test to choose the type extra.
        adapter = new BaseQuickAdapter<MyInvolvedBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_adapter_my_involved) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MyInvolvedBean item) {
                helper.setText(com.elvonia.framwork.R.id.tv_title, item.getPl_name());
                helper.setText(com.elvonia.framwork.R.id.tv_sub_title, item.getPr_name());
                String complete = item.getComplete();
                if (TextUtils.isEmpty(complete) || complete.equals("[]")) {
                    helper.getView(com.elvonia.framwork.R.id.tv_state).setVisibility(View.GONE);
                } else {
                    helper.getView(com.elvonia.framwork.R.id.tv_state).setVisibility(View.VISIBLE);
                }
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyInvolvedBean item = (MyInvolvedBean) adapter.getItem(position);
                // onclick 0 blocks navigation and toasts error_msg only when it is non-empty; any
                // other value opens the details screen.
                if (item.getOnclick() == 0) {
                    String error_msg = item.getError_msg();
                    if (!TextUtils.isEmpty(error_msg))
                        toast(error_msg);
                } else {
                    Intent intent = new Intent(getActivity(), ProductLineDetailsActivity.class);
                    String complete = item.getComplete();
                    // pr_id is sent as a string. Type 0 means there is no completion data; type 1
                    // also passes the raw complete string on.
                    intent.putExtra("pr_id", item.getPr_id() + "");
                    if (TextUtils.isEmpty(complete) || complete.equals("[]")) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                        intent.putExtra("complete", complete);
                    }
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Only GETMYJOINPL replies are parsed, but the refresh indicator below is closed after a
        // reply with any code.
        if (requestCode == RequestServer.GETMYJOINPL) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray array = jsonObject.getJSONArray("list");
                List<MyInvolvedBean> data = new ArrayList<>();
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    // Each getString or getInt throws on a missing key, which aborts the whole
                    // list in the catch and leaves the adapter's previous rows.
                    String plId = jsonObject1.getString("pr_id");
                    String plName = jsonObject1.getString("pr_name");
                    String prId = jsonObject1.getString("pl_id");
                    String prName = jsonObject1.getString("pl_name");
                    String code = jsonObject1.getString("code");
                    String time = jsonObject1.getString("time");
                    //json数组
                    String complete = jsonObject1.getString("complete");

                    int onclick = jsonObject1.getInt("onclick");
                    String errorMsg = jsonObject1.getString("error_msg");

                    MyInvolvedBean myInvolvedBean = new MyInvolvedBean();
                    myInvolvedBean.setCode(code);
                    myInvolvedBean.setPl_id(prId);
                    myInvolvedBean.setPl_name(prName);
                    myInvolvedBean.setPr_id(plId);
                    myInvolvedBean.setPr_name(plName);
                    myInvolvedBean.setTime(time);
                    myInvolvedBean.setComplete(complete);
                    myInvolvedBean.setOnclick(onclick);
                    myInvolvedBean.setError_msg(errorMsg);
                    data.add(myInvolvedBean);
                }

                // The whole list is replaced rather than appended, so load-more shows the same
                // full server list as refresh.
                adapter.setNewInstance(data);
                // The empty view is set only when the reply holds no items.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more sends the same unpaged request as refresh.
        RequestServer.getMyJoinPl(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RequestServer.getMyJoinPl(this);
    }

    @Override
    public void onResume() {
        // Fetched on every resume, so the list reloads after returning from the details screen.
        super.onResume();
        //请求数据
        RequestServer.getMyJoinPl(this);
    }
}
