/*
 * Shows the user's transfer orders for one name and type as a paged list, where each row has a
 * button to cancel that order. Refresh and load-more both call RequestServer.transferMyList with
 * the shared page counter. The cancel button stores the row position, asks for confirmation and
 * then calls transferCancel. onSuccess handles both responses by tag: list results replace or
 * append rows, and a successful cancel removes the stored row and reloads from page 0.
 */
package com.elvonia.framwork.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.elvonia.framwork.http.response.TradeDetailsBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.szt.TransactionDetailActivity;
import com.elvonia.framwork.ui.dialog.SztTradeDialog;

import java.util.List;

public class EntrustFragment extends TitleBarFragment<TransactionDetailActivity> implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView fragment_rcy;
    /**
     * Zero-based page index; 0 means the next list response replaces the rows.
     */
    private int page = 0;
    private BaseQuickAdapter<TradeDetailsBean.ListBean, BaseViewHolder> mAdapter;



    public static EntrustFragment getInstance(String title, int type) {
        EntrustFragment sf = new EntrustFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", title);
        bundle.putInt("type", type);
        sf.setArguments(bundle);
        return sf;
    }

    private String name;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entrust;
    }

    @Override
    protected void initView() {
        // Reads "type" and "name" set by getInstance; both are sent on every list request.
        type = getArguments().getInt("type");
        name = getArguments().getString("name");
        fragment_rcy = findViewById(R.id.fragment_rcy);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new BaseQuickAdapter<TradeDetailsBean.ListBean, BaseViewHolder>(R.layout.adapter_entrust) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TradeDetailsBean.ListBean item) {
                // Type 0 rows get the first icon, label and button style; every other type value
                // gets the second set.
                if (item.getType() == 0) {
                    holder.setImageResource(R.id.img_swap, R.mipmap.swap_in);
                    holder.setText(R.id.tv_entrust_adapter, R.string.str_transfer_in);
                    holder.setTextColor(R.id.tv_entrust_adapter, 0xFF1560AD);
                    holder.setTextColor(R.id.tv_cancel_trade, 0xFF1560AD);
                    holder.setBackgroundResource(R.id.tv_cancel_trade, R.drawable.shap_revocation);
                } else {
                    holder.setImageResource(R.id.img_swap, R.mipmap.swap_out);
                    holder.setText(R.id.tv_entrust_adapter, R.string.str_transfer_out);
                    holder.setTextColor(R.id.tv_entrust_adapter, 0xFFD70202);
                    holder.setTextColor(R.id.tv_cancel_trade, 0xFFD70202);
                    holder.setBackgroundResource(R.id.tv_cancel_trade, R.drawable.shap_cancel_red_border);
                }
                holder.setText(R.id.tv_uxgk_aga, item.getTitle())
                        .setText(R.id.tv_count, item.getTransfer_num())
                        .setText(R.id.tv_price, item.getPrice())
                        .setText(R.id.tv_time, item.getCtime());


            }
        };
        // Child clicks must be registered by id, or the OnItemChildClickListener below never fires
        // for the cancel button.
        mAdapter.addChildClickViewIds(R.id.tv_cancel_trade);
        fragment_rcy.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_cancel_trade) {
                    // The position is remembered so the row can be removed once the cancel request
                    // succeeds.
                    selPosition = position;
                    TradeDetailsBean.ListBean item = mAdapter.getItem(position);
                    // Appending "" turns the order id into the String that transferCancel takes.
                    String orderId = item.getOrder_id() + "";
                    showCancelOrder(orderId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh makes the refresh layout call onRefresh, which loads page 0.
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void onSuccess(int tag, String result) {
        super.onSuccess(tag, result);
        // The spinner is stopped before the response is parsed, so a parse error still ends the
        // refresh.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        try {
            if (tag == RequestServer.TRANSFERMYLIST) {
                TradeDetailsBean tradeDetailsBean = GsonUtils.fromJson(result, TradeDetailsBean.class);
                List<TradeDetailsBean.ListBean> list = tradeDetailsBean.getList();
                if (page == 0) {
                    mAdapter.setNewInstance(list);
                } else {
                    mAdapter.addData(list);
                }
                // The empty view is only installed once the adapter has no rows after a response.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view2);
                }
            } else if (tag == RequestServer.TRANSFERCANCEL) {
                toast("撤销成功");
                // Bounds check guards against the list having shrunk since the click, for example
                // after a refresh; selPosition is reset to -1 so a later cancel cannot remove the
                // same index again.
                if (selPosition != -1 && mAdapter.getItemCount() > selPosition) {
                    mAdapter.remove(selPosition);
                    mAdapter.notifyDataSetChanged();
                    selPosition = -1;
                }
                // Reloading resets page to 0 through onRefresh, so the list matches the server
                // after the local removal.
                mSmartRefreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int tag, String result) {
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Example: load-more raises page from 1 to 2, the request fails, page returns to 1, and
        // the next load-more asks for 2 again.
        if (tag == RequestServer.TRANSFERMYLIST && page > 0) {
            page--;
        }
        return super.onFailure(tag, result);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // The first argument is always "0"; type is sent as a string.
        RequestServer.transferMyList(this, "0", name, type + "", page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.transferMyList(this, "0", name, type + "", page);
    }


    private void showCancelOrder(String orderId) {
        new SztTradeDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage("\n\n是否确定撤销当前委托？\n")
                .setMessageColor(R.color.color_24324A)
                .setConfirm("撤销")
                .setConfirmColor(R.color.color_1560AD)
                .setCancel("取消")
                .setCancelColor(R.color.color_C7C7C7)
                .setListener(new SztTradeDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // The loading dialog is shown before the cancel request; the response
                        // comes back through onSuccess or onFailure with tag TRANSFERCANCEL.
                        showDialog();
                        RequestServer.transferCancel(EntrustFragment.this, orderId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Position of the row whose cancel is pending; -1 means none.
     */
    private int selPosition = -1;


}
