/*
 * Shows a paged list of hold records for the "type" int passed in the intent. Pull-to-refresh sets
 * page to 0, and load-more increments it. Both then call RequestServer.scaleInRecord with that
 * page, and the reply comes back through onSuccess tagged with SCALEINRECORD. The shared page
 * field decides what onSuccess does with the reply: 0 replaces the adapter's data, and any other
 * value appends to it. initData calls autoRefresh, so the first load also goes through onRefresh.
 */
package com.zalmetor.uxgk.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.HoldRecordData;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

public class JjlhHoldRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)ImageView ivBack;
    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.tv_right)TextView tvRight;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.mRecyclerView)RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Rows come from HoldRecordData.list, and each row shows the item's num, ctime and name.
     */
    BaseQuickAdapter<HoldRecordData.HoldRecordBean, BaseViewHolder> mAdapter;
    /**
     * This is the zero-based index of the most recently requested page. onSuccess reads it when
     * the reply arrives to choose between replacing and appending.
     */
    int page=0;

    @Override
    protected void initView() {
        // The type is sent as a string in every request, so an extra of 2 is sent as "2".
        type=getIntExtra("type");
        tvTitle.setText("增持记录");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<HoldRecordData.HoldRecordBean, BaseViewHolder>(R.layout.activity_jilh_hold_record_item) {
            @Override
            protected void convert(BaseViewHolder helper, HoldRecordData.HoldRecordBean item) {
                helper.setText(R.id.tvNum,item.num)
                        .setText(R.id.tvDate,item.ctime)
                        .setText(R.id.tvName,item.name);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    int type;
    @Override
    public int getLayout() {
        return R.layout.activity_jilh_hold_record;
    }

    @Override
    public void initData() {
        // autoRefresh starts the refresh animation and fires onRefresh, which requests page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        // Replies with any other code are handled only by super.
        if(code==RequestServer.SCALEINRECORD){
            try {
                HoldRecordData data = GsonUtil.fromJson(result, HoldRecordData.class);
                if(page==0){
                    mAdapter.setNewData(data.list);
                    // With the empty view set, a first page that has no items shows
                    // layout_empty_view instead of a blank list.
                    mAdapter.setEmptyView(R.layout.layout_empty_view);
                }else
                    mAdapter.addData(data.list);
            }catch (Exception e){
                // Any exception while parsing the JSON or updating the adapter ends here, and the
                // list keeps its current contents.
                Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Page is reset before the request so that onSuccess replaces the list rather than
        // appending to it.
        page=0;
        RequestServer.scaleInRecord(this,type+"",page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        // Page is incremented before the request. For example, after a refresh at page 0, the
        // first load-more requests 1 and the next requests 2.
        page++;
        RequestServer.scaleInRecord(this,type+"",page);
    }
}
