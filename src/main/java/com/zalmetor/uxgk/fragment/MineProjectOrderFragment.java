/*
 * Lists a project's orders in a paged, pull-to-refresh list; row taps open a contract, start
 * signing or start re-signing after a rejection. Unlike the exchange fragment, it has no
 * authentication checks and no exchange button. It requests the contract-notice text in initData,
 * together with the first page. sign() acts on the state of that text: not loaded yet, empty, or
 * shown in a confirm dialog before ConvertActivity opens. An "action_convert" bus event reloads
 * the list from page zero.
 */
package com.zalmetor.uxgk.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalmetor.uxgk.activity.ConvertActivity;
import com.zalmetor.uxgk.activity.LookPdfActivity;
import com.zalmetor.uxgk.adapter.MineProjectOrderAdapter;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.bean.ProjectOrderData;
import com.zalmetor.uxgk.net.RequestServer;
import com.luck.picture.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineProjectOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemChildClickListener {
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MineProjectOrderAdapter mAdapter;
    /**
     * Read from the arguments set by newInstance and sent with every list request and to
     * ConvertActivity.
     */
    String project_id;
    /**
     * Next page to request: 0 at the start and after a refresh, plus one after each parsed
     * response, so the load-more after the first page asks for page 1.
     */
    int page = 0;
    /**
     * Null until a system-parameter response is stored. Empty means there is no notice; any other
     * text is shown in a dialog before converting.
     */
    String sign_contract_msg;

    @Override
    public int getLayout() {
        return com.elvonia.framwork.R.layout.fragment_mine_project_order;
    }


    public static MineProjectOrderFragment newInstance(String project_id) {
        Bundle args = new Bundle();
        MineProjectOrderFragment fragment = new MineProjectOrderFragment();
        args.putString("project_id", project_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        project_id = getArguments().getString("project_id");
        // Registered here and unregistered in onDestroyView. Because the subscription is sticky, a
        // sticky event posted earlier is delivered at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MineProjectOrderAdapter();
        mAdapter.setOnItemChildClickListener(this);
        // Only taps on these four row views reach onItemChildClick.
        mAdapter.addChildClickViewIds(com.elvonia.framwork.R.id.tvUnderReview, com.elvonia.framwork.R.id.tvSee,
                com.elvonia.framwork.R.id.tvReject, com.elvonia.framwork.R.id.tvSign);
        mRecyclerView.setAdapter(mAdapter);
        RequestServer.projectOrder(this, project_id, page);
        // Fetches the notice text together with the first page, so a sign tap after that response
        // can use it without another fetch.
        getUrls();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request, so the response replaces the rows instead of appending them.
        page = 0;
        RequestServer.projectOrder(this, project_id, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page; the counter moves only after a response parses.
        RequestServer.projectOrder(this, project_id, page);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg eventMsg) {
        if (eventMsg == null) {
            return;
        }
        if ("action_convert".equals(eventMsg.getAction())) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Closes the loading dialog that sign() shows while the parameter loads.
        dismissDialog();
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // system parameter response
            case RequestServer.SYSPARAMS:
                try {
                    // Stores the value as returned, so a missing key leaves it null and the next
                    // sign tap fetches again. This response only stores the text, and signing
                    // continues on the user's next tap.
                    sign_contract_msg = JSONObject.parseObject(response).getString("sign_contract_msg");
                } catch (Exception e) {
                    Log.d("", "onSuccess: ");
                }
                break;
            // project order list response
            case RequestServer.PROJECTORDER:
                try {
                    ProjectOrderData mInfo = GsonUtil.fromJson(response, ProjectOrderData.class);
                    // page still holds the requested value: 0 replaces the rows, and higher pages
                    // append them.
                    if (page == 0) {
                        mAdapter.setNewData(mInfo.list);
                    } else {
                        mAdapter.addData(mInfo.list);
                    }
                    mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                    // Advances after every parsed response, even when the returned list is empty.
                    page++;
                } catch (Exception e) {
                    Log.d("", "onSuccess: ");
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int requestCode, String response) {
        dismissDialog();
        return super.onFailure(requestCode, response);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ProjectOrderData.ProjectOrder item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case com.elvonia.framwork.R.id.tvUnderReview:
                //查看合同
                intent = new Intent(mActivity, LookPdfActivity.class);
                intent.putExtra("url", item.contract_url);
                // Only the under-review view passes type "0"; tvSee opens the same URL without it.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case com.elvonia.framwork.R.id.tvSee:
                intent = new Intent(mActivity, LookPdfActivity.class);
                intent.putExtra("url", item.contract_url);
                startActivity(intent);
                break;
            case com.elvonia.framwork.R.id.tvSign:
                //签约
                sign(item);
                break;
            // Confirming the rejection reason goes through sign(), which may then show the
            // contract notice as a second dialog.
            case com.elvonia.framwork.R.id.tvReject:
                //重新签约
                showTipDialog(item, item.reason, "驳回原因", "重新签约");
                break;
        }
    }

    private void sign(ProjectOrderData.ProjectOrder item) {
        // Null means not loaded: shows a loading dialog, requests the parameter and returns
        // without opening anything.
        if (sign_contract_msg == null) {
            showLoadingDialog("请稍后...");
            getUrls();
            return;
        }
        // Empty notice text skips the dialog and opens the convert screen.
        if (TextUtils.isEmpty(sign_contract_msg)) {
            startConvertActivity(item);
            return;
        }
        showTipDialog(item, sign_contract_msg, "合同须知", "我已知晓");
    }

    private void getUrls() {
        RequestServer.getSysParams(this, "sign_contract_msg");
    }

    private void startConvertActivity(ProjectOrderData.ProjectOrder item) {
        Intent intent = new Intent(mActivity, ConvertActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("convert_contract_id", item.contract_id);
        intent.putExtra("convert_order_id", item.order_id);
        // Marks this as an order conversion; unlike the exchange flow, no house id is sent.
        intent.putExtra("convert_type", "PROJECT_ORDER");
        startActivity(intent);
    }


    /**
     * 显示提示弹出框（驳回原因 / 合同须知）
     */
    private void showTipDialog(ProjectOrderData.ProjectOrder item, String tips, String title, String btnTitle) {
        Dialog mDialog = new Dialog(mActivity);
        mDialog.setContentView(com.elvonia.framwork.R.layout.dialog_convert_tip);
        TextView tvTitle = mDialog.findViewById(com.elvonia.framwork.R.id.tvTitle);
        TextView tvTip = mDialog.findViewById(com.elvonia.framwork.R.id.tvTip);
        Button btnOk = mDialog.findViewById(com.elvonia.framwork.R.id.btnOk);
        tvTitle.setText(title);
        btnOk.setText(btnTitle);
        tvTip.setText(tips);
        // The dialog can't be cancelled, so only the back and OK buttons close it.
        mDialog.setCancelable(false);
        mDialog.findViewById(com.elvonia.framwork.R.id.btnBack).setOnClickListener(view -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(com.elvonia.framwork.R.id.btnOk).setOnClickListener(view -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // The title chooses what happens next: after the rejection dialog, sign() runs and may
            // show the notice; after the notice dialog, ConvertActivity opens.
            if ("驳回原因".equals(title)) {
                sign(item);
            } else {
                startConvertActivity(item);
            }
        });
        Window window = mDialog.getWindow();
        // A transparent background plus 20dp decor padding keeps the full-width dialog 20dp in
        // from each screen edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        mDialog.show();
    }
}
