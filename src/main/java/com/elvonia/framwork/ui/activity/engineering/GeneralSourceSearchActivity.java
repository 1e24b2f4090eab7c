/*
 * Searches certified products page by page. The inherited refresh layout calls onRefresh or
 * onLoadMore, which send getProductionLineAll with the page, the typed code and isGinseng().
 * onSuccess then reads the list out of the SourceListBean reply into the adapter. A subclass
 * narrows the search by overriding isGinseng, as BJCSSourceSearchActivity does by returning 1.
 * Pages count from 1, and a search stores the code and restarts from page 1.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.SourceListBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.List;

/**
 * 通用溯源 search: the certified products of all production lines (getProductionLineAll, pages from 1),
 * narrowed by the code typed in the search box. A row opens its source page, the full life cycle one when
 * all_done is not 0.
 */
public class GeneralSourceSearchActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private EditText editSearch;
    private RecyclerView recyclerview;
    private BaseQuickAdapter<SourceListBean.ListBean, BaseViewHolder> adapter;
    /**
     * One-based: onRefresh sets it to 1 and each load-more adds one before sending. The first
     * load-more therefore asks for page 2.
     */
    private int page = 1;
    /**
     * The last searched code, empty until a search is made. Every later page request reuses it.
     */
    private String search = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    /**
     * 1 searches only the ginseng (苍参) lines.
     */
    protected int isGinseng() {
        // Read on every request, so an override changes each page sent, load-more pages included.
        return 0;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_general_source);
        editSearch = findViewById(R.id.edit_search);
        recyclerview = findViewById(R.id.recyclerview);
        editSearch.setHint("请输入智信认证编号");
        // Only the search key acts here. The refresh it starts runs onRefresh, which goes back to
        // page 1 with the new code.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search = editSearch.getText().toString().trim();
            refreshLayout.autoRefresh();
            return true;
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        ViewHelper.initRecyclerview(recyclerview);
        adapter = new BaseQuickAdapter<SourceListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_bjcs_source) {
            @Override
            protected void convert(BaseViewHolder helper, SourceListBean.ListBean item) {
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), item.getChain_pic(), helper.getView(R.id.iv_source));
                // The serial number, code and time each carry their Chinese label inside the
                // displayed text itself.
                helper.setText(R.id.tv_shop_title, item.getGoods_title())
                        .setText(R.id.tv_no, "序号：" + item.getNumbers())
                        .setText(R.id.tv_zx_no, "智信认证编号：" + item.getCode())
                        .setText(R.id.tv_auth_time, "认证时间：" + item.getFinish_time());
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            SourceListBean.ListBean item = adapter.getItem(position);
            // An all_done of 0 opens GeneralSourceActivity, and any other value opens
            // SourceAllDetailsActivity. Both screens receive the same extras.
            Intent intent = new Intent(this, item.getAll_done() == 0 ? GeneralSourceActivity.class : SourceAllDetailsActivity.class);
            // The numeric ids are turned into strings by concatenation, so they arrive as string
            // extras.
            intent.putExtra("id", item.getXg_id() + "");
            intent.putExtra("xm_id", item.getXm_id() + "");
            intent.putExtra("name", item.getGoods_title());
            intent.putExtra("company", item.getXm_name());
            intent.putExtra("auth", item.getAuth());
            startActivity(intent);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        if (requestCode == RequestServer.GETPRODUCTIONTLINEALL) {
            // Only the list field of the parsed SourceListBean reply is used.
            List<SourceListBean.ListBean> list = GsonUtil.fromJson(data, SourceListBean.class).getList();
            // Page 1 replaces the rows, later pages append.
            if (page == 1) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
            // The empty view appears only when no rows remain after this reply, for example when
            // the first page matches nothing.
            if (adapter.getItemCount() == 0) {
                adapter.setEmptyView(R.layout.layout_empty_view2);
            }
        }
        // Closes the refresh or load-more state for any reply code.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        RequestServer.getProductionLineAll(this, page, search, isGinseng(), "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // The last argument is sent empty for every request made by this screen.
        RequestServer.getProductionLineAll(this, page, search, isGinseng(), "");
    }
}
