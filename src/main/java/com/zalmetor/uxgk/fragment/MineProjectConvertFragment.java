/*
 * Lists a project's exchange orders in a paged, pull-to-refresh list. Taps on a row open a
 * contract, start signing or start re-signing, and the bottom button opens an exchange web page.
 * Each list response fills the adapter and also carries exchange data; that data decides whether
 * the button shows and whether taps go to authentication first. The contract-notice text is
 * fetched once, through a system-parameter request. While that request runs, the tapped order
 * waits in a field, and the response resumes signing with it. An "action_convert" bus event or a
 * successful authentication result reloads the list from page zero.
 */
package com.zalmetor.uxgk.fragment;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalmetor.uxgk.activity.AuthenticActivity;
import com.zalmetor.uxgk.activity.ConvertActivity;
import com.zalmetor.uxgk.activity.ConvertWebActivity;
import com.zalmetor.uxgk.activity.LookPdfActivity;
import com.zalmetor.uxgk.adapter.MineProjectConvertAdapter;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.bean.ProjectExchangeOrderData;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineProjectConvertFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemChildClickListener {
    /**
     * Request code that links the authentication screen's result to onActivityResult; both places
     * that launch that screen use this value.
     */
    private static final int AUTHENTIC_REQUEST_CODE = 200;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnConvert)
    TextView btnConvert;
    MineProjectConvertAdapter mAdapter;
    /**
     * sign() branches on three states of sign_contract_msg: null means not fetched yet, empty
     * means there is no notice, and any other text is shown in a dialog before converting.
     */
    String project_id, sign_contract_msg;
    /**
     * Next page to request. It starts at 0, goes back to 0 on refresh and rises by one after each
     * parsed list response: the first load asks for page 0 and leaves 1, so the first load-more
     * asks for page 1.
     */
    int page = 0;
    /**
     * Order whose signing is waiting for the system-parameter response; only sign() sets it, just
     * before the fetch.
     */
    private ProjectExchangeOrderData.ProjectExchangeOrder projectExchangeOrder;
    /**
     * Exchange data from the latest parsed list response. It is null until one arrives, and while
     * it is null both tap handlers return without acting.
     */
    ProjectExchangeOrderData.ExchangeData mExchangeData;

    @Override
    public int getLayout() {
        return R.layout.fragment_mine_project_order;
    }


    public static MineProjectConvertFragment newInstance(String project_id) {
        Bundle args = new Bundle();
        MineProjectConvertFragment fragment = new MineProjectConvertFragment();
        args.putString("project_id", project_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // project_id comes from the arguments set by newInstance and is sent with every list
        // request and to both convert screens.
        project_id = getArguments().getString("project_id");
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists. Because the subscription is sticky, a sticky event posted earlier is delivered
        // at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MineProjectConvertAdapter();
        // Only these four row views forward taps to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.tvUnderReview, R.id.tvSee, R.id.tvReject, R.id.tvSign);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RequestServer.projectExchangeOrderList(this, project_id, page);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request, so the response sees page 0 and replaces the rows instead of
        // appending them.
        page = 0;
        RequestServer.projectExchangeOrderList(this, project_id, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page without changing it; the counter moves only when the response
        // parses.
        RequestServer.projectExchangeOrderList(this, project_id, page);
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
        // Closes the loading dialog that sign() shows while the parameter loads; this runs for
        // every response.
        dismissDialog();
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // system parameter response
            case RequestServer.SYSPARAMS:
                try {
                    String msg = JSONObject.parseObject(response).getString("sign_contract_msg");
                    // A missing parameter becomes an empty string, so sign() opens the convert
                    // screen directly instead of fetching again.
                    sign_contract_msg = msg == null ? "" : msg;
                    // Resumes the signing that paused for this fetch, using the order stored
                    // before the request.
                    sign(projectExchangeOrder);
                } catch (Exception e) {
                    Log.d("", "onSuccess: ");
                    // Parsing failed, so sign_contract_msg stays null and the next sign tap
                    // fetches again.
                    Toast.makeText(mActivity, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
            // exchange order list response
            case RequestServer.PROJECTEXCHANGEORDERLIST:
                try {
                    ProjectExchangeOrderData mInfo = GsonUtil.fromJson(response, ProjectExchangeOrderData.class);
                    // page still holds the requested value: 0 (first load or refresh) replaces the
                    // rows, and any other value appends them.
                    if (page == 0) {
                        mAdapter.setNewData(mInfo.list);
                    } else {
                        mAdapter.addData(mInfo.list);
                    }
                    mAdapter.setEmptyView(R.layout.layout_empty_view2);
                    page++;
                    mExchangeData = mInfo.exchange_data;
                    // The exchange button shows only when exchange_flag is 1; a missing
                    // exchange_data hides it.
                    if (mExchangeData != null && mExchangeData.exchange_flag == 1) {
                        btnConvert.setVisibility(View.VISIBLE);
                    } else {

                        btnConvert.setVisibility(View.GONE);
                    }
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

    private void getUrls() {
        RequestServer.getSysParams(this, "sign_contract_msg");
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ProjectExchangeOrderData.ProjectExchangeOrder item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Taps are ignored until a list response has supplied exchange data, because the checks
        // below need it.
        if (mExchangeData == null) {
            return;
        }
        // When approve_status is "1", every row tap goes to authentication first; a RESULT_OK from
        // that screen reloads the list through onActivityResult.
        if ("1".equals(mExchangeData.approve_status)) {
            startActivityForResult(new Intent(mActivity, AuthenticActivity.class), AUTHENTIC_REQUEST_CODE);
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.tvUnderReview:
                //查看合同
                intent = new Intent(mActivity, LookPdfActivity.class);
                intent.putExtra("url", item.contract_url);
                // Only the under-review view passes type "0"; tvSee opens the same URL without it.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tvSee:
                intent = new Intent(mActivity, LookPdfActivity.class);
                intent.putExtra("url", item.contract_url);
                startActivity(intent);

                break;
            case R.id.tvSign:
                //签约
                sign(item);
                break;
            // Shows the rejection reason with a re-sign button. Confirming calls sign(), which can
            // then open the contract notice as a second dialog.
            case R.id.tvReject:
                //重新签约
                showTipDialog(item, item.reason, "驳回原因", "重新签约");
                break;
        }
    }


    private void sign(ProjectExchangeOrderData.ProjectExchangeOrder item) {
        // Null means not fetched yet. The method shows a loading dialog, stores the item and
        // requests the parameter, and onSuccess calls it again with the stored item.
        if (sign_contract_msg == null) {
            showLoadingDialog("请稍后...");
            projectExchangeOrder = item;
            getUrls();
            return;
        }
        // Empty text means there is no notice to confirm, so the convert screen opens directly.
        if (TextUtils.isEmpty(sign_contract_msg)) {
            startConvertActivity(item);
            return;
        }
        showTipDialog(item, sign_contract_msg, "合同须知", "我已知晓");
    }

    private void startConvertActivity(ProjectExchangeOrderData.ProjectExchangeOrder item) {
        Intent intent = new Intent(mActivity, ConvertActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("convert_contract_id", item.contract_id);
        intent.putExtra("convert_order_id", item.order_id);
        intent.putExtra("convert_house_id", item.house_id);
        // Marks the request as an exchange. The order fragment sends "PROJECT_ORDER" here instead
        // and sends no house id.
        intent.putExtra("convert_type", "PROJECT_EXCHANGE");
        startActivity(intent);
    }

    @OnClick({R.id.btnConvert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConvert:
                // Same guards as the row taps: nothing happens before exchange data arrives, and
                // authentication comes first when approve_status is "1".
                if (mExchangeData == null) {
                    return;
                }
                if ("1".equals(mExchangeData.approve_status)) {
                    startActivityForResult(new Intent(mActivity, AuthenticActivity.class), AUTHENTIC_REQUEST_CODE);
                    return;
                }
                // If there is no exchange URL, the click does nothing.
                if (!TextUtils.isEmpty(mExchangeData.exchange_url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "兑换");
                    bundle.putString("url", mExchangeData.exchange_url);
                    bundle.putString("project_id", project_id);
                    ActivityUtils.startActivity(bundle, ConvertWebActivity.class);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the authentication screen reloads from page 0, which also
        // fetches fresh exchange data.
        if (requestCode == AUTHENTIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //已经实名认证
            onRefresh(mSmartRefreshLayout);
        }

    }


    /**
     * 显示提示弹出框（驳回原因 / 合同须知）
     */
    private void showTipDialog(ProjectExchangeOrderData.ProjectExchangeOrder item, String tips, String title, String btnTitle) {
        Dialog mDialog = new Dialog(mActivity);
        mDialog.setContentView(R.layout.dialog_convert_tip);
        TextView tvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView tvTip = mDialog.findViewById(R.id.tvTip);
        Button btnOk = mDialog.findViewById(R.id.btnOk);
        tvTitle.setText(title);
        btnOk.setText(btnTitle);
        tvTip.setText(tips);
        // The dialog can't be cancelled, so only its two buttons close it.
        mDialog.setCancelable(false);
        mDialog.findViewById(R.id.btnBack).setOnClickListener(view -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // The title chooses what happens next: the rejection dialog goes back through sign(),
            // and the notice dialog opens the convert screen. For example, tap reject, then
            // confirm while a non-empty notice is loaded: the notice dialog appears, and
            // confirming it opens ConvertActivity.
            if ("驳回原因".equals(title)) {
                sign(item);
            } else {
                startConvertActivity(item);
            }
        });
        Window window = mDialog.getWindow();
        // A transparent background plus 20dp side padding on the decor view, with MATCH_PARENT
        // width, keeps the dialog 20dp in from each screen edge.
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
