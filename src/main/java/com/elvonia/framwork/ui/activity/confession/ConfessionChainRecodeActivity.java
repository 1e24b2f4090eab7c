/*
 * Shows a paged list of the user's confession records, each with a status label and a button that
 * copies its chain address to the clipboard. Pull-to-refresh and load-more both call
 * RequestServer.sayLoveRecord, and the reply returns to onSuccess under SAYLOVERECODE. Two
 * counters share the paging state: requestPage is the page asked for and page is the page last
 * applied; onSuccess copies one into the other before choosing to replace or append. The copy
 * button shows a dialog that countTime closes after three seconds.
 */
package com.elvonia.framwork.ui.activity.confession;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ConfessionRecodeBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.dialog.TipsCopySucessDialog;
import com.widegather.YellowRiverChain.R;

import java.util.List;

/**
 * 表白上链记录
 */
public class ConfessionChainRecodeActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<ConfessionRecodeBean.ListBean, BaseViewHolder> adapter;
    /**
     * 0 is the first page. It drives replace-versus-append in onSuccess and is advanced only when
     * a load-more response has been parsed.
     */
    private int page = 0;
    /**
     * Page number of the request in flight. onSuccess takes it as the new page, so a load-more
     * reply for page 1 moves page from 0 to 1.
     */
    private int requestPage = 0;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_confession_chain_recode;
    }

    @Override
    protected void initView() {
        setLightStatusBar(false);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        recyclerView = findViewById(com.elvonia.framwork.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ConfessionRecodeBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_confession_recode) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ConfessionRecodeBean.ListBean item) {
                helper.setText(com.elvonia.framwork.R.id.tv_man, item.getFromname())
                        .setText(com.elvonia.framwork.R.id.tv_women, item.getToname())
                        .setText(com.elvonia.framwork.R.id.tv_hash, item.getChain_address())
                        .setText(com.elvonia.framwork.R.id.tv_time, item.getChain_time());
                // Only statuses 0 and 1 get a colour here; any other value leaves the label's text
                // colour unchanged.
                int status = item.getStatus();
                TextView view = helper.getView(com.elvonia.framwork.R.id.tv_state);
                view.setText(item.getStatus_info());
                if (status == 0) {
                    view.setTextColor(0xfffd7490);
                } else if (status == 1) {
                    view.setTextColor(0xff43bf00);
                }

                // The listener is set again on every bind, so it always captures the item
                // currently shown in this row.
                helper.getView(com.elvonia.framwork.R.id.tv_hash_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //将字符串保存到系统剪切板
                        ClipboardManager clip = (android.content.ClipboardManager) ConfessionChainRecodeActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is null; only the chain address text goes to the
                        // clipboard.
                        clip.setPrimaryClip(ClipData.newPlainText(null, item.getChain_address()));
                        TipsCopySucessDialog tipsCopySucessDialog = new TipsCopySucessDialog(ConfessionChainRecodeActivity.this, com.elvonia.framwork.R.style.messageDialog, "请用浏览器打开网址chain-viewer.example中查看");
                        tipsCopySucessDialog.show();
                        // The tips dialog closes itself after three seconds unless the user
                        // dismisses it sooner.
                        countTime(tipsCopySucessDialog);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int flag, String data) {
        super.onSuccess(flag, data);
        // The indicators close before the flag is checked, so any reply to this screen stops the
        // spinner.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        if (flag == RequestServer.SAYLOVERECODE) {
            try {
                // A reply that fails to parse jumps to the catch before page is updated, so the
                // list is unchanged and the next load-more asks for the same page again.
                List<ConfessionRecodeBean.ListBean> list = GsonUtil.fromJson(data, ConfessionRecodeBean.class).getList();
                page = requestPage;
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // The empty view is set only when the first page comes back empty; an empty later
                // page leaves the list as it is.
                if (page == 0) {
                    if (adapter.getItemCount() == 0) {
                        adapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is asked for; page itself moves on only when the response arrives.
        requestPage = page + 1;
        RequestServer.sayLoveRecord(this, requestPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        requestPage = 0;
        // Both counters are reset so the reply is treated as page 0 and replaces the list.
        RequestServer.sayLoveRecord(this, page);
    }

    /**
     * 3秒后关闭传入的弹窗
     */
    private void countTime(Dialog dialog) {
        // Runs 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has an effect.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }.start();
    }

}
