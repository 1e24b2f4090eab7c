/*
 * Shows a community's details for editing. The name and description come from the community-info
 * request, and up to three assistant names are held in three string slots. initView reads the
 * title, type and id from the bundle, then initData asks for the details, and the response fills
 * the text fields and the slots. The assistant row opens an editor seeded with the non-empty
 * slots, and its result overwrites them. Submitting sends the name, the comma-joined slots and the
 * description; a successful reply signals "refreshState" and closes the screen.
 */
package com.elvonia.framwork.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityDetailBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.LiveDataBus;

import java.util.ArrayList;

public final class CommunityDetailActivity extends AppActivity {

    private String mCommunityId;
    private EditText editAssetName;
    private EditText editAssetInfo;

    private RelativeLayout rl_create_community;
    private RelativeLayout rl_community_member;

    private TextView tvCreate;

    private String type;

    private String assistant0;
    private String assistant1;
    private String assistant2;

    /**
     * Numeric id taken from the info response and passed to the member screen; it stays 0 until
     * that response is parsed.
     */
    private Integer community_id = 0;

    public static CommunityDetailActivity newInstance() {
        return new CommunityDetailActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            String title = bundle.getString("title", "");
            // Titles longer than 11 characters keep their first 10 and get an ellipsis, so a
            // 15-character title becomes 10 characters plus "..." and the community suffix if it
            // is absent; a title of exactly 11 characters is kept whole.
            if (!TextUtils.isEmpty(title) && title.length() > 11) {
                title = title.substring(0, 10);
                if (!title.contains("社区")) {
                    setTitle(title + "...社区");
                } else {
                    setTitle(title + "...");
                }

            } else {
                // The empty default from getString also lands here, so a bundle without a title
                // yields the suffix alone.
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
        rl_create_community = findViewById(R.id.rl_create_community);
        rl_community_member = findViewById(R.id.rl_community_member);
        editAssetInfo = findViewById(R.id.edit_asset_info);
        tvCreate = findViewById(R.id.tv_create);
        // The name field is read-only, so the name submitted in onClick is the one loaded from the
        // server.
        editAssetName.setEnabled(false);
        setOnClickListener(rl_create_community);
        setOnClickListener(rl_community_member);

        setOnClickListener(tvCreate);
    }

    /**
     * mCommunityId is null when no bundle was given and is passed to the request as is; the reply
     * comes back through onSuccess with what equal to COMMUNITYINFO.
     */
    @Override
    protected void initData() {

        //  调取接口获取社区详情

        RequestServer.communityInfo(this, mCommunityId);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCreate) {
            String title = editAssetName.getText().toString().trim();
            String content = editAssetInfo.getText().toString().trim();
            // Joins the slots in order and prefixes each non-empty later slot with a comma, so
            // slots "A", empty, "C" give "A,C".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(assistant0)) {
                stringBuilder.append(assistant0);
            }
            if (!TextUtils.isEmpty(assistant1)) {
                stringBuilder.append("," + assistant1);
            }
            if (!TextUtils.isEmpty(assistant2)) {
                stringBuilder.append("," + assistant2);
            }
            RequestServer.createCommunity(this, title, stringBuilder.toString(), content, "1", mCommunityId);
        } else if (v == rl_create_community) {
            Intent intent = new Intent(this, AddCommunityAssistantActivity.class);
            // Only non-empty slots are sent, so the editor receives a list of zero to three names.
            ArrayList<String> assistantList = new ArrayList<>();
            if (!StringUtils.isEmpty(assistant0)) {
                assistantList.add(assistant0);
            }
            if (!StringUtils.isEmpty(assistant1)) {
                assistantList.add(assistant1);
            }
            if (!StringUtils.isEmpty(assistant2)) {
                assistantList.add(assistant2);
            }
            intent.putStringArrayListExtra("editTextList", assistantList);
            // onActivityResult does not check request code 100; only the result code decides.
            startActivityForResult(intent, 100);
        } else if (v == rl_community_member) {
            Intent intent = new Intent(this, CommunityMemberListActivity.class);
            // Uses the numeric id from the info response, not mCommunityId, so a tap before that
            // response arrives sends "0".
            intent.putExtra("community_id", String.valueOf(community_id));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 marks a returned assistant list. Each slot is overwritten by the extra
        // keyed with its index, so a missing key sets that slot to null. A null intent throws
        // inside the try and is only logged.
        if (200 == resultCode) {
            // 接收返回的社区助理
            try {
                assistant0 = data.getStringExtra("0");
                assistant1 = data.getStringExtra("1");
                assistant2 = data.getStringExtra("2");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("zzc", "exception ====" + e.toString());
            }
        }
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

                    community_id = detailBean.getCommunity_id();

                    String describe = detailBean.getDescribe();

                    editAssetName.setText(title);
                    editAssetInfo.setText(describe);
                    // A single name without commas fills only the first slot, and the other slots
                    // keep whatever they held.
                    if (!TextUtils.isEmpty(helper) && !helper.contains(",")) {
                        assistant0 = helper;
                    }

                    if (!TextUtils.isEmpty(helper) && helper.contains(",")) {
                        // String.split drops trailing empty parts, so "A," gives one part; four or
                        // more parts match no branch and leave every slot unchanged.
                        String[] split = helper.split(",");
                        if (1 == split.length) {
                            assistant0 = split[0];
                        } else if (2 == split.length) {
                            assistant0 = split[0];
                            assistant1 = split[1];
                        } else if (3 == split.length) {
                            assistant0 = split[0];
                            assistant1 = split[1];
                            assistant2 = split[2];
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RequestServer.CREATECOMMUNITY:
                try {
                    // If posting to "refreshState" throws, the exception is printed and the screen
                    // stays open without the toast.
                    LiveDataBus.getInstance().get("refreshState").setValue("");
                    ToastUtils.showShort("修改成功");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int what, String message) {
        // The server message is shown as is, and the loading dialog is hidden for every failed
        // request, whether info or submit.
        ToastUtils.showShort(message);
        hideDialog();
        return false;
    }
}
