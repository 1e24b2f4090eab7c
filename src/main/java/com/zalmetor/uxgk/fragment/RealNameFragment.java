/*
 * Collects a real name, an ID number and three photos taken or picked through PictureSelector,
 * then uploads the photos to OSS one after another and submits their object keys with the trimmed
 * text fields. The text watchers and the picker result both call updateBtnState, which enables
 * submit only when both trimmed fields and all three photo paths are non-empty. The type field
 * records which photo view was tapped, so onActivityResult knows which path and preview to fill.
 * An APPROVE response triggers a profile reload; the GERUSERINFO response caches the profile, then
 * either finishes the host activity or asks the host AuthenticActivity to show another fragment,
 * depending on approve_status.
 */
package com.zalmetor.uxgk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalmetor.uxgk.activity.AuthenticActivity;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.UserInfo;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.SharePreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.oss.OssImageUtil;

import java.io.File;
import java.util.List;

public class RealNameFragment extends BaseFragment {
    @BindView(R.id.iv_identitycard_just)
    ImageView ivIdentitycardJust;
    @BindView(R.id.iv_identitycard_reverse)
    ImageView ivIdentitycardReverse;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_identityId)
    EditText editIdentityId;
    @BindView(R.id.iv_identitycard_hand)
    ImageView ivdentitycardHand;


    /**
     * Set in onAttach only when the host is an AuthenticActivity and null otherwise, so every use
     * is null-checked.
     */
    private AuthenticActivity authenticActivity;
    /**
     * Built once in initView and shared by all three preview loads; RESOURCE disk caching stores
     * the decoded, fitted image rather than the source file.
     */
    private RequestOptions options;


    /**
     * Local file paths of the chosen photos. An empty string means the photo has not been chosen
     * yet, and updateBtnState treats that as incomplete. A later pick overwrites the value.
     */
    private String identitycardJustPath = "";
    private String identitycardReversePath = "";
    private String identitycardHandPath = "";

    private int type = 0;// 当前选中图片类型 0 未选择 1 正面 2 反面 3 手持
    @Override
    public int getLayout() {
        return R.layout.fragemt_real_name;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both watchers only re-run updateBtnState after each edit, so the submit button follows
        // the form contents as the user types.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBtnState();
            }
        });
        editIdentityId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBtnState();
            }
        });
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter();
    }

    @Override
    public void onSuccess(int requestTag, String json) {
        super.onSuccess(requestTag, json);
        // APPROVE chains into GERUSERINFO: after the submission is accepted, the profile is
        // fetched again and handled by the first case.
        switch (requestTag) {
            case RequestServer.GERUSERINFO: {
                // Every profile field is written to shared preferences before the status is acted
                // on, so other screens reading these keys see the new approval state.
                UserInfo userInfo = GsonUtil.fromJson(json, UserInfo.class);
                SharePreferenceUtil.putString("userId", userInfo.getId());
                SharePreferenceUtil.putString("userName", userInfo.getUsername());
                SharePreferenceUtil.putString("nikename", userInfo.getNick_name());
                SharePreferenceUtil.putString("userAvatar", userInfo.getPic());
                SharePreferenceUtil.putString("userPhone", userInfo.getPhone());
                SharePreferenceUtil.putString("erc_address", userInfo.getErc_address());
                SharePreferenceUtil.putString("alipay", userInfo.getAlipay());
                SharePreferenceUtil.putString("real_name", userInfo.getReal_name());
                SharePreferenceUtil.putString("id_card", userInfo.getId_card());
                SharePreferenceUtil.putString("front_pic", userInfo.getFront_pic());
                SharePreferenceUtil.putString("reverse_pic", userInfo.getReverse_pic());
                SharePreferenceUtil.putString("approve_status", userInfo.getApprove_status());
                SharePreferenceUtil.putString("approve_fail_response", userInfo.getFail_reason());
                SharePreferenceUtil.putString("invite_code", userInfo.getInvite_code());
                SharePreferenceUtil.putString("Recommend_flag", userInfo.getRecommend_flag());
                SharePreferenceUtil.putString("Recommend_user", userInfo.getRecommend_user());
                // Status "0" closes the host with RESULT_OK, "1" leaves this form in place, and
                // any other value switches the host to fragment index 2.
                switch (userInfo.getApprove_status()) {
                    case "0": {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    }
                    case "1": {
                        break;
                    }
                    default: {
                        if (authenticActivity != null) {
                            authenticActivity.onShowFragment(2);
                        }
                    }
                }

                // Reached after every status branch, including "0", where finish() has already
                // been requested.
                showSuccessDialog(getString(R.string.library_submitted_successfully));
                break;
            }
            // Reloads the profile so that the GERUSERINFO case above can route on the approval
            // status that was just updated.
            case RequestServer.APPROVE: {
                RequestServer.getUserInfoById(this);
            }
        }
    }


    @Override
    public void initData() {

    }


    /**
     * Each photo view sets type to 1, 2 or 3 before it opens the picker, matching the cases that
     * onActivityResult reads back; the submit view starts the upload chain.
     */
    @OnClick({R.id.iv_identitycard_just, R.id.iv_identitycard_reverse, R.id.iv_identitycard_hand, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_identitycard_just: {
                type = 1;
                selectPic();
                break;
            }
            case R.id.iv_identitycard_reverse: {
                type = 2;
                selectPic();
                break;
            }
            case R.id.iv_identitycard_hand: {
                type=3;
                selectPic();
                break;
            }
            // A disabled view receives no clicks, so this runs only after updateBtnState has found
            // all five inputs filled.
            case R.id.btn_submit: {
                updatePic();
                break;
            }
        }
    }

    /**
     * Allows exactly one image, with the camera offered, so onActivityResult can read the result
     * with get(0). Request code 1 is the code onActivityResult checks.
     */
    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(1);
    }

    // 依次上传正面、反面、手持照片，全部成功后提交实名认证
    public void updatePic() {
        showLoadingDialog();
        // Each object key is "android/usgk/" plus a fresh name from getUUIDFileName.
        // backgroundPicFileName holds the key for identitycardJustPath, and headPicFileName holds
        // the key for identitycardReversePath.
        String backgroundPicFileName = "android/usgk/" + OssImageUtil.getUUIDFileName();
        // Each upload starts only inside the previous one's onSuccess, so the order is front,
        // reverse, then hand-held. Any failure ends the chain with an error dialog, and approve is
        // not called.
        OssImageUtil.uploadPic(backgroundPicFileName,identitycardJustPath,
                new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                String headPicFileName = "android/usgk/" + OssImageUtil.getUUIDFileName();
                OssImageUtil.uploadPic(headPicFileName,identitycardReversePath,
                        new OSSCompletedCallback() {
                            @Override
                            public void onSuccess(OSSRequest request, OSSResult result) {
                                String handPicFileName = "android/usgk/" + OssImageUtil.getUUIDFileName();
                                OssImageUtil.uploadPic(handPicFileName,identitycardHandPath,
                                        new OSSCompletedCallback() {
                                            @Override
                                            public void onSuccess(OSSRequest request, OSSResult result) {
                                                // Runs only after the last upload has succeeded,
                                                // since each earlier upload read its file from a
                                                // path that may point into this cache.
                                                PictureFileUtils.deleteCacheDirFile(getActivity());
                                                // Values are trimmed here, as updateBtnState
                                                // also checks the trimmed text.
                                                String name = editName.getText().toString().trim();
                                                // This local variable shadows the EditText field of
                                                // the same name, so the field is reached through
                                                // RealNameFragment.this.
                                                String editIdentityId = RealNameFragment.this.editIdentityId.getText().toString().trim();
                                                // The keys go in the same order as the uploads:
                                                // front, reverse, hand-held.
                                                RequestServer.approve(RealNameFragment.this,name,editIdentityId, backgroundPicFileName,headPicFileName,handPicFileName);
                                            }
                                            @Override
                                            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                                // All three stages show the same message, so the
                                                // user cannot tell which photo failed.
                                                showErrorDialog("提交失败");
                                            }
                                        }, null);
                            }
                            @Override
                            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                showErrorDialog("提交失败");
                            }
                        }, null);
            }
            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                showErrorDialog("提交失败");
            }
        }, null);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves authenticActivity null, and the status routing then
        // skips the fragment switch.
        if (context instanceof AuthenticActivity) {
            authenticActivity = (AuthenticActivity) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous path and preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Prefers the compressed path, then the cropped path, then the original. For
                // example, if compression produced no path and no crop was made, the original file
                // path is used.
                String photoPath = selectList.get(0).getCompressPath();
                if (StringUtils.isEmpty(photoPath)) {
                    photoPath = selectList.get(0).getCutPath();
                }
                if (StringUtils.isEmpty(photoPath)) {
                    photoPath = selectList.get(0).getPath();
                }
                // If type is still 0 because no photo view was tapped, no case matches and the
                // picked path is dropped.
                switch (type){
                    case 1:{
                        identitycardJustPath=photoPath;
                        Glide.with(getActivity()).load(Uri.fromFile(new File(photoPath))).apply(options).into(ivIdentitycardJust);
                        break;
                    }
                    case 2:{
                        identitycardReversePath=photoPath;
                        Glide.with(getActivity()).load(Uri.fromFile(new File(photoPath))).apply(options).into(ivIdentitycardReverse);
                        break;
                    }
                    case 3:{
                        identitycardHandPath=photoPath;
                        Glide.with(getActivity()).load(Uri.fromFile(new File(photoPath))).apply(options).into(ivdentitycardHand);
                        break;
                    }
                }
                // Re-checks the form, because a photo pick can be the last missing input.
                updateBtnState();
            }
        }
    }

    private void updateBtnState() {
        // Text is trimmed first, so a name of "  " counts as empty and keeps the button disabled.
        boolean incomplete = TextUtils.isEmpty(editName.getText().toString().trim())
                || TextUtils.isEmpty(editIdentityId.getText().toString().trim())
                || TextUtils.isEmpty(identitycardJustPath)
                || TextUtils.isEmpty(identitycardReversePath)
                || TextUtils.isEmpty(identitycardHandPath);
        if (!incomplete) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
}
