package com.zalmetor.uxgk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.AgentData;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.widget.WProgressBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

/**
 * Lists entries from agentListNew page by page and submits a phone number through activationAgent.
 */
public class AgentActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llSubmit)
    LinearLayout llSubmit;
    /**
     * Zero-based page index; only page 0 responses update the header and replace the list.
     */
    int page = 0;
    @BindView(R.id.llProgressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.llContent)
    ConstraintLayout llContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.wProgressbar)
    WProgressBar wProgressBar;
    @BindView(R.id.tvTip)
    TextView tvTip;

    private AgentAdapter mAdapter;

    @Override
    protected void initView() {
        tvTitle.setText("代持人");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstances));
        mAdapter = new AgentAdapter();
        mRecyclerView.setAdapter(mAdapter);
        etPhone.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
        RequestServer.agentListNew(this, 0);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The submit row is shown only while the field holds text.
            boolean b = !TextUtils.isEmpty(etPhone.getText().toString());
            if (b) {
                llSubmit.setVisibility(View.VISIBLE);
            } else {
                llSubmit.setVisibility(View.GONE);
            }


        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_jilh_agent;
    }


    @Override
    public boolean isEnterLoadView() {
        return true;
    }


    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                etPhone.setText("");
                break;
            case R.id.tvSubmit:
                showLoadingDialog();
                RequestServer.activationAgent(this, etPhone.getText().toString());
                break;
        }
    }


    @Override
    public void onSuccess(int id, String str) {
        // Ends the first-load view for every response id; onFailure does the same.
        finishFirstLoad();
        dismissDialog();
        super.onSuccess(id, str);
        switch (id) {
            case RequestServer.ACTIVATIONAGENT:
                try {
                    etPhone.setText("");
                    showSuccessDialog("提交成功");
                    // Reloads from page 0 so the header and list reflect the submission.
                    onRefresh(mSmartRefreshLayout);
                } catch (Exception e) {
                }
                break;
            case RequestServer.AGENTLISTNEW:
                try {
                    AgentData agentData = GsonUtil.fromJson(str, AgentData.class);
                    // Later pages only append rows; the header is set from the first page alone.
                    if (page == 0) {
                        if (TextUtils.isEmpty(agentData.my_agency)) {
                            etPhone.setEnabled(true);
                            etPhone.addTextChangedListener(mTextWatcher);
                        } else {
                            // The watcher is removed before setText so filling in my_agency does
                            // not show the submit row; the field is then locked.
                            etPhone.removeTextChangedListener(mTextWatcher);
                            etPhone.setText(agentData.my_agency);
                            llSubmit.setVisibility(View.GONE);
                            etPhone.setEnabled(false);
                        }
                        // The content block is shown only when num is above zero.
                        if (agentData.num > 0) {
                            llContent.setVisibility(View.VISIBLE);
                        } else {
                            llContent.setVisibility(View.GONE);
                        }
                        // When num reaches total, a tip replaces the progress bar.
                        if (agentData.num == agentData.total) {
                            tvTip.setVisibility(View.VISIBLE);
                            tvTip.setText("您已成为代持人，总份数为" + agentData.total);
                            llProgressBar.setVisibility(View.GONE);
                        } else {
                            tvTip.setVisibility(View.GONE);
                            llProgressBar.setVisibility(View.VISIBLE);
                            tvNum.setText(agentData.num + "/" + agentData.total);
                            // Both values are scaled by ten, keeping the ratio: num 3, total 5
                            // shows "3/5" with progress 30 of max 50.
                            wProgressBar.setMax(10 * agentData.total);
                            wProgressBar.setProgress(agentData.num * 10);
                        }
                        mAdapter.setNewData(agentData.list);
                    } else {
                        mAdapter.addData(agentData.list);
                    }
                } catch (Exception e) {
                    if (page > 0) {
                        page--;
                    }
                    Toast.makeText(mInstances, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public boolean onFailure(int id, String str) {
        finishFirstLoad();
        if (id == RequestServer.AGENTLISTNEW && page > 0) {
            page--;
        }
        return super.onFailure(id, str);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh always restarts at page 0; load more increments before requesting.
        page = 0;
        RequestServer.agentListNew(this, page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        page++;
        RequestServer.agentListNew(this, page);
    }

    /**
     * One row per AgentDataBean; the adapter starts with no data.
     */
    public static class AgentAdapter extends BaseQuickAdapter<AgentData.AgentDataBean, BaseViewHolder> {
        public AgentAdapter() {
            super(R.layout.activity_jilh_agent_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentData.AgentDataBean item) {
            helper.setText(R.id.tv_real_name, item.real_name).setText(R.id.tv_phone, item.phone).
                    setText(R.id.tv_lpa_tip, item.LPA_tip).setText(R.id.tv_lpa_num, item.lpa_num).
                    setText(R.id.tv_lpb_tip, item.LPB_tip).setText(R.id.tv_lpb_num, item.lpb_num).
                    setText(R.id.tv_lpc_tip, item.LPC_tip).setText(R.id.tv_lpc_num, item.lpc_num);
        }
    }

}
