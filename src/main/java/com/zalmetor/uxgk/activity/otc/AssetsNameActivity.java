/*
 * Shows a paged, searchable list of assets of the kind given by the bundle's "type" entry and lets
 * the user pick one. page and searchKey are shared by the search, refresh, load-more and failure
 * paths: a reply for page 0 replaces the list and any higher page is appended. Tapping a row
 * records asset_name and asset_id; confirm returns them with result code 1001, also posts them on
 * EventBus, then finishes.
 */
package com.zalmetor.uxgk.activity.otc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.adapter.AssetsNameAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssetsNameActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edInputName)
    EditText edInputName;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btConfirm)
    TextView btConfirm;
    private AssetsNameAdapter assetsNameAdapter;
    /**
     * Both stay null until a row is tapped; confirm refuses to finish while asset_name is empty.
     */
    public String asset_name = null;
    public String asset_id = null;
    /**
     * Zero-based page of the last request; raised by load-more, reset by search and refresh,
     * lowered again when an asset list request fails.
     */
    int page = 0;
    private String type;
    /**
     * Last search term, reused by load-more so further pages match the same search; refresh clears
     * it.
     */
    private String searchKey = "";

    @Override
    public int getLayout() {
        return R.layout.activity_assets_name;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.title_asset_name));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        //设置 RecyclerView 管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AssetsNameActivity.this));
        type = getBundle().getString("type");
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // The first load asks for page 0 with an empty search term.
        RequestServer.assetList(AssetsNameActivity.this, page, type,"");

    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        // The dialog closes for every reply code, not only the asset list.
        dismissDialog();
        if (code == RequestServer.ASSETLIST) {
            try {
                AssetsInfo myOrders = GsonUtil.fromJson(result, AssetsInfo.class);
                List<AssetsInfo.ListBean> list = myOrders.getList();
                // The adapter and its click listener are created on the first asset list reply and
                // reused afterwards.
                if (assetsNameAdapter == null) {
                    assetsNameAdapter = new AssetsNameAdapter(list);
                    mRecyclerView.setAdapter(assetsNameAdapter);
                    assetsNameAdapter.setEmptyView(R.layout.bilist_empty);
                    assetsNameAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            assetsNameAdapter.po(position);
                            // Name and id are read from the adapter's current data at the tapped
                            // position; the id becomes a string by concatenation.
                            asset_name = ((AssetsInfo.ListBean) adapter.getData().get(position)).getAsset_name();
                            asset_id = ((AssetsInfo.ListBean) adapter.getData().get(position)).getAsset_id() + "";
                            assetsNameAdapter.notifyDataSetChanged();
                        }
                    });
                }

                // E.g. a search sets page to 0, so its reply replaces the rows; a following
                // load-more asks for page 1 and its rows are appended.
                if (page == 0) {
                    assetsNameAdapter.setNewInstance(list);
                } else {
                    assetsNameAdapter.addData(list);
                }
                // Confirm is hidden while the list holds no rows.
                if (assetsNameAdapter.getData().size() <= 0) {
                    btConfirm.setVisibility(View.GONE);
                } else {
                    btConfirm.setVisibility(View.VISIBLE);
                }

                dismissDialog();

            } catch (Exception e) {
                // A parse error is only logged; the list keeps its previous rows.
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.llSearch, R.id.btConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                // Empty input is rejected, so returning to the unfiltered list goes through
                // pull-to-refresh.
                String search = edInputName.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    showToast(getString(R.string.hint_please_enter_your_asset_name));
                    return;
                }
                Tools.closeKeybord(this);
                showLoadingDialog();
                // Search starts again from page 0, so its reply replaces the list.
                searchKey = search;
                page = 0;
                RequestServer.assetList(AssetsNameActivity.this, page, type,search);
                break;
            case R.id.btConfirm:
                if (TextUtils.isEmpty(asset_name)) {
                    showToast(getString(R.string.labe_you_have_not_chosen));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("asset_name", asset_name);
                intent.putExtra("asset_id", asset_id);
                // The caller receives code 1001 rather than RESULT_OK and must check for that
                // value.
                setResult(1001, intent);

                EventMsg msg = new EventMsg();
                // The event carries the name in msg1 and the id in msg2.
                msg.setMsg1(asset_name);
                msg.setMsg2(asset_id);
                EventBus.getDefault().post(msg);
                finish();

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh drops any search and reloads from page 0.
        page = 0;
        searchKey = "";
        RequestServer.assetList(AssetsNameActivity.this, 0, type,"");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onFailure rolls it back if the request fails.
        page++;
        RequestServer.assetList(AssetsNameActivity.this, page, type,searchKey);
    }

    @Override
    public boolean onFailure(int code, String result) {
        // E.g. a failed request for page 2 sets page back to 1, so the next load-more asks for
        // page 2 again; page 0 is never lowered.
        if (code == RequestServer.ASSETLIST && page > 0) page--;
        return super.onFailure(code, result);
    }
}
