/*
 * Shows a community's details read-only to a member: the name, the description and a list of
 * assistant names. initView reads the title and id from the bundle and sets up a list that starts
 * empty, and initData then requests the details. The response splits the comma-separated assistant
 * string into up to three names and shows them. If there are none, it hides the list and the
 * rl_create_community row. Clicks are ignored.
 */
package com.elvonia.framwork.ui.activity.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class CommunityDetailByMemberActivity extends AppActivity {

    private String mCommunityId;
    private TextView editAssetName;
    private TextView editAssetInfo;

    private RelativeLayout rl_create_community;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    private String type;

    private String assistant0;
    private String assistant1;
    private String assistant2;

    private RecyclerView recyclerview;

    public static CommunityDetailByMemberActivity newInstance() {
        return new CommunityDetailByMemberActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail_member;
    }

    @Override
    protected void initView() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            String title = bundle.getString("title", "");
            // A 12-character title keeps its first 10 characters plus "..."; shorter titles only
            // get the community suffix when they lack it, and an empty title becomes the suffix
            // alone.
            if (!TextUtils.isEmpty(title) && title.length() > 11) {
                title = title.substring(0, 10);
                if (!title.contains("社区")) {
                    setTitle(title + "...社区");
                } else {
                    setTitle(title + "...");
                }

            } else {
                if (!title.contains("社区")) {
                    setTitle(title + "社区");
                } else {
                    setTitle(title);
                }
            }
            type = bundle.getString("type");
            mCommunityId = bundle.getString("community_id");
        } else {
            setTitle("社区详情");
        }

        editAssetName = findViewById(R.id.edit_asset_name);
        recyclerview = findViewById(R.id.recyclerview);
        editAssetInfo = findViewById(R.id.edit_asset_info);
        rl_create_community = findViewById(R.id.rl_create_community);

        initRecyclerview();
    }

    private void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows one assistant name as plain text.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_community_assistant) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_asset_name, item.toString());
            }
        };
        recyclerview.setAdapter(adapter);
        // Starts with an empty list so the adapter holds data before the response arrives.
        adapter.setNewInstance(new ArrayList<>());
    }

    /**
     * The reply arrives in onSuccess under COMMUNITYINFO; mCommunityId is null if no bundle was
     * passed.
     */
    @Override
    protected void initData() {

        //  调取接口获取社区详情

        RequestServer.communityInfo(this, mCommunityId);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(int what, String json) {
        super.onSuccess(what, json);
        switch (what) {
            case RequestServer.COMMUNITYINFO:
                try {
                    CommunityDetailBean detailBean = GsonUtil.fromJson(json, CommunityDetailBean.class);

                    String title = detailBean.getName();

                    String helper = detailBean.getHelper();

                    String describe = detailBean.getDescribe();

                    editAssetName.setText(title);
                    editAssetInfo.setText(describe);


                    // Collects the names to display; the assistant fields are filled alongside,
                    // but only this list reaches the screen.
                    ArrayList<String> assistantList = new ArrayList<>();

                    if (!TextUtils.isEmpty(helper) && !helper.contains(",")) {
                        assistant0 = helper;
                        assistantList.add(helper);
                    }

                    if (!TextUtils.isEmpty(helper) && helper.contains(",")) {
                        // split drops trailing empty parts, so "A,B," yields two names; four or
                        // more parts add nothing, which leaves the list empty and hides it.
                        String[] split = helper.split(",");
                        if (1 == split.length) {
                            assistant0 = split[0];
                            assistantList.add(assistant0);
                        } else if (2 == split.length) {
                            assistant0 = split[0];
                            assistant1 = split[1];
                            assistantList.add(assistant0);
                            assistantList.add(assistant1);
                        } else if (3 == split.length) {
                            assistant0 = split[0];
                            assistant1 = split[1];
                            assistant2 = split[2];
                            assistantList.add(assistant0);
                            assistantList.add(assistant1);
                            assistantList.add(assistant2);
                        }
                    }
                    // Both views are hidden only when no name was found; otherwise this list
                    // replaces the empty one set in initRecyclerview.
                    if (assistantList.size() > 0) {
                        adapter.setNewInstance(assistantList);
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        rl_create_community.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int what, String message) {
        // The views keep their initial state; only the dialog is hidden and the server message
        // shown.
        hideDialog();
        ToastUtils.showShort(message);
        return false;
    }
}
