/*
 * Collects feedback through a form checked in onClick and sent with subFeedback, with a progress
 * dialog hidden on success or failure. signedIn, read from the "flag" extra, decides three things:
 * whether the list is shown, whether name and phone are prefilled, and whether a successful send
 * closes the page or clears the content and reloads. The list pages through feedBackList, using
 * the page field to choose between replacing and appending. Tapping a row sends readFeedback and
 * opens the detail at once, without waiting for the reply.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.FeedbackBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.engineering.FeedbackthedetailsActivity;

import java.util.List;

/**
 * 意见反馈: a form for name, phone and content (subFeedback). Started with extra "flag" 1 by a signed-in
 * user, it fills in name and phone and lists the user's earlier feedback (feedBackList) below; a row is
 * marked read (readFeedback) and opened in FeedbackthedetailsActivity. Without the flag (from the login
 * page) it is the form alone and closes once sent.
 */
public final class FeedblckActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private EditText editName;
    private EditText editPhone;
    private EditText editContent;
    private View btnSubmit;
    private RecyclerView recyclerview;
    private BaseQuickAdapter<FeedbackBean.ListBean, BaseViewHolder> adapter;
    /**
     * True only when the "flag" extra is 1. It is set in initView, before initData and onSuccess
     * read it.
     */
    private boolean signedIn;
    /**
     * Zero-based page of the latest list request; 0 replaces the rows and any other value appends.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedblck;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        editName = findViewById(R.id.edit_name);
        editPhone = findViewById(R.id.edit_phone);
        editContent = findViewById(R.id.edit_content);
        btnSubmit = findViewById(R.id.btn_submit);
        recyclerview = findViewById(R.id.recyclerview);
        setOnClickListener(btnSubmit);
        signedIn = getInt("flag", 0) == 1;
        // The refresh layout holds the list, so guests see only the form.
        refreshLayout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Guests get no prefill and no adapter. Nothing starts a list refresh for them, so the
        // list branches below never run.
        if (!signedIn) return;
        // Name and phone come from the stored user certificate; the user can still edit them.
        editName.setText(AppEngine.findUserCertificate().getReal_name());
        editPhone.setText(AppEngine.findUserCertificate().getPhone());
        ViewHelper.initRecyclerview(recyclerview);
        adapter = new BaseQuickAdapter<FeedbackBean.ListBean, BaseViewHolder>(R.layout.item_feedblck) {
            @Override
            protected void convert(BaseViewHolder holder, FeedbackBean.ListBean item) {
                holder.setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_state, item.getStatus() == 1 ? "已处理" : "处理中");
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            FeedbackBean.ListBean item = adapter.getItem(position);
            // The read mark is fired and forgotten: the detail opens immediately, and onSuccess
            // has no branch for this request.
            RequestServer.readFeedback(this, item.getFeed_id());
            startActivity(new Intent(this, FeedbackthedetailsActivity.class)
                    .putExtra("name", item.getName())
                    .putExtra("Phone", item.getPhone())
                    .putExtra("Content", item.getContent())
                    .putExtra("u", item.getStatus()));
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view == btnSubmit) {
            String name = editName.getText().toString().trim();
            String phone = editPhone.getText().toString().trim();
            String content = editContent.getText().toString().trim();
            // All three fields are required after trimming, so text made only of spaces counts as
            // empty.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(content)) {
                toast("请填写完整的反馈信息");
                return;
            }
            // The dialog is hidden in onSuccess or onFailure when the POST_FEED_BACK result
            // arrives.
            showDialog();
            RequestServer.subFeedback(this, name, phone, content);
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        if (requestCode == RequestServer.POST_FEED_BACK) {
            hideDialog();
            toast("提交成功");
            if (!signedIn) {
                finish();
                return;
            }
            // Signed-in users keep their name and phone; only the content is cleared, and the list
            // reloads from page 0 so the new entry appears.
            editContent.setText("");
            refreshLayout.autoRefresh();
        } else if (requestCode == RequestServer.POST_Back_List) {
            List<FeedbackBean.ListBean> list = GsonUtil.fromJson(data, FeedbackBean.class).getList();
            // Page 0 replaces the rows, later pages append.
            if (page == 0) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
            // The refresh or load-more animation is closed only for list results; the submit uses
            // the dialog instead.
            SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
        }
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        // Only the submit shows the dialog, so only its failure hides it; the result of super is
        // returned unchanged.
        if (requestCode == RequestServer.POST_FEED_BACK) hideDialog();
        return super.onFailure(requestCode, msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.feedBackList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, so the reply is appended.
        page++;
        RequestServer.feedBackList(this, page);
    }
}
