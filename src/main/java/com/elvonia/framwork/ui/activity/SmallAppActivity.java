/*
 * Shows a pull-to-refresh list of entries from the download-center request, each with a logo,
 * title and description. initView builds the adapter and calls autoRefresh, which fires onRefresh.
 * onRefresh sends RequestServer.downloadCenter with this activity as the callback, and onSuccess
 * parses the reply into ChainAppBean and replaces the adapter's list. Tapping an entry either
 * hands off to BannerJumpManager or opens the entry's download path in another app.
 */
package com.elvonia.framwork.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.ChainAppBean;
import com.elvonia.framwork.manager.BannerJumpManager;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public class SmallAppActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Created in initView, and initData then attaches its click listener to it, so initView must
     * run first or that call hits a null adapter.
     */
    private BaseQuickAdapter<ChainAppBean.HotListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_small_app;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById( R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ChainAppBean.HotListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_adapter_small_app) {
            // Runs for each row as it is bound or recycled: Glide loads the logo URL into iv_icon,
            // and the title and ap_describe fill the two text views.
            @Override
            protected void convert(BaseViewHolder helper, ChainAppBean.HotListBean item) {
                GlideApp.with(getContext()).load(item.getSmall_logo()).into((ImageView) helper.getView(com.elvonia.framwork.R.id.iv_icon));
                helper.setText(com.elvonia.framwork.R.id.tv_title, item.getTitle());
                helper.setText(com.elvonia.framwork.R.id.tv_content, item.getAp_describe());
            }
        };
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Shows the refresh indicator and fires onRefresh, so the first request goes out without
        // the user pulling.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter is built only over HotListBean entries.
                ChainAppBean.HotListBean item = (ChainAppBean.HotListBean)adapter.getItem(position);
                // An entry with a non-empty ap_tab is handed to BannerJumpManager. Any other entry
                // with a down_path opens it as a VIEW intent.
                if (StringUtils.isNotEmpty(item.getAp_tab())){
                    BannerJumpManager.getInstance().isCanSayLove(SmallAppActivity.this);
                }else if (StringUtils.isNotEmpty(item.getDown_path())){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(item.getDown_path());
                    intent.setData(content_url);
                    // If no installed app can handle the URI, the exception is swallowed and the
                    // tap does nothing.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RequestServer.downloadCenter(this);
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        // Replies to other requests skip the list update but still reach the closeRefresh call
        // below.
        if (code == RequestServer.DOWNLOADCENTER) {
            ChainAppBean bean = GsonUtil.fromJson(result, ChainAppBean.class);
            List<ChainAppBean.HotListBean> list = bean.getHot_list();
            // setNewInstance replaces the whole list instead of appending to it, so each refresh
            // shows only the latest reply.
            adapter.setNewInstance(list);
            // The empty layout is set only when the reply has no entries; for example, an empty
            // hot_list gives a count of 0.
            if (adapter.getItemCount() == 0){
                adapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
            }
        }
        // Closes the refresh indicator on every success reply, whichever request it answers.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }
}
