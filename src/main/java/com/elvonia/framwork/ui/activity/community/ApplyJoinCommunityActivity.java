/*
 * Shows a community's details and lets the user go on to join it. initView reads the title and
 * community id from the bundle, and initData asks the server for that community. onSuccess fills
 * in the name, description, join button and assistant list from the reply. Tapping the button
 * opens JoinCommunityActivity with the same id.
 */
package com.elvonia.framwork.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityDetailBean;
import com.elvonia.framwork.net.RequestServer;

import java.util.ArrayList;

public final class ApplyJoinCommunityActivity extends AppActivity {
    public static ApplyJoinCommunityActivity newInstance() {
        return new ApplyJoinCommunityActivity();
    }

    private TextView editAssetName;
    private RecyclerView recyclerview;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private String type;
    private String mCommunityId;
    private RelativeLayout rl_create_community;
    private TextView editAssetInfo;
    private TextView tvCreate;
    private String mStatus;
    private String assistant0;
    private String assistant1;
    private String assistant2;

    @Override
    protected void initView() {
        // With no bundle the default title is used, and mCommunityId stays null; that null is what
        // the info request and the join screen then receive.
        Bundle bundle = getBundle();
        if (bundle != null) {
            String title = bundle.getString("title", "");
            // Titles longer than 11 characters are cut to their first 10 plus "..."; an
            // 11-character title falls through and is shown in full.
            if (!TextUtils.isEmpty(title) && (title.length() > 11)) {
                String name = title.substring(0, 10);
                if (!name.contains("社区")) {
                    //如果包含“社区”则不添加社区后缀
                    setTitle(name + "...社区");
                } else {
                    setTitle(name + "...");
                }
            } else {
                // title cannot be null here, because getString with a default returns "" when the
                // key is absent.
                if (!title.contains("社区")) {
                    //如果包含“社区”则不添加社区后缀
                    setTitle(title + "社区");
                } else {
                    setTitle(title);
                }
            }
            // mCommunityId feeds both the info request in initData and the extra passed to the
            // join screen.
            type = bundle.getString("type");
            mCommunityId = bundle.getString("community_id");
            mStatus = bundle.getString("status");
        } else {
            setTitle("加入社区");
        }
        editAssetName = findViewById(R.id.edit_asset_name);
        recyclerview = findViewById(R.id.recyclerview);
        editAssetInfo = findViewById(R.id.edit_asset_info);
        tvCreate = findViewById(R.id.tv_create);
        rl_create_community = findViewById(R.id.rl_create_community);
        setOnClickListener(tvCreate);
        initRecyclerview();
    }

    private void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_apply_community_assistant) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_asset_name, s.toString());
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setNewInstance(new ArrayList<>());
    }

    @Override
    protected void initData() {
        // The reply arrives in onSuccess under the COMMUNITYINFO action id, or in onFailure.
        RequestServer.communityInfo(this, mCommunityId);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view == tvCreate) {
            // finish does not end this method, so the join screen still starts and this screen
            // closes behind it.
            finish();
            Intent intent = new Intent(this, JoinCommunityActivity.class);
            intent.putExtra("mCommunityId", mCommunityId);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(int actionId, String responseBody) {
        super.onSuccess(actionId, responseBody);
        if (actionId == RequestServer.COMMUNITYINFO) {
            try {
                CommunityDetailBean communityBean = GsonUtil.fromJson(responseBody, CommunityDetailBean.class);
                String name = communityBean.getName();
                String helper = communityBean.getHelper();
                String describe = communityBean.getDescribe();
                editAssetName.setText(name);
                editAssetInfo.setText(describe);
                String status = communityBean.getStatus();
                // Status "-1" offers joining, "2" offers rejoining after a rejection, and any
                // other status hides the button.
                if ("-1".equals(status)) {
                    tvCreate.setVisibility(View.VISIBLE);
                    tvCreate.setText("申请加入");
                } else if ("2".equals(status)) {
                    tvCreate.setVisibility(View.VISIBLE);
                    tvCreate.setText("已拒绝，重新加入");
                } else {
                    tvCreate.setVisibility(View.GONE);
                }

                ArrayList<String> arrayList = new ArrayList<>();
                // helper is a comma-separated list of up to three assistants; a value with no
                // comma counts as one assistant.
                if (!TextUtils.isEmpty(helper) && !helper.contains(",")) {
                    assistant0 = helper;
                    arrayList.add(helper);
                }

                if (!TextUtils.isEmpty(helper) && helper.contains(",")) {
                    // split drops trailing empty parts, so "a," yields one entry; four or more
                    // parts match no branch and add nothing.
                    String[] split = helper.split(",");
                    if (1 == split.length) {
                        assistant0 = split[0];
                        arrayList.add(assistant0);
                    } else if (2 == split.length) {
                        assistant0 = split[0];
                        assistant1 = split[1];
                        arrayList.add(assistant0);
                        arrayList.add(assistant1);
                    } else if (3 == split.length) {
                        assistant0 = split[0];
                        assistant1 = split[1];
                        assistant2 = split[2];
                        arrayList.add(assistant0);
                        arrayList.add(assistant1);
                        arrayList.add(assistant2);
                    }
                }
                // The assistant section is shown only when at least one assistant was parsed; for
                // example, "a,b" shows two rows.
                if (arrayList.size() > 0) {
                    rl_create_community.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.VISIBLE);
                    adapter.setNewInstance(arrayList);
                } else {
                    rl_create_community.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A parse failure leaves the views as they were before the reply.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onFailure(int actionId, String errorMsg) {
        // Closes the loading dialog and shows the server's message as a toast.
        hideDialog();
        ToastUtils.showShort(errorMsg);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_join_community;
    }
}
