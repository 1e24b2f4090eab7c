/*
 * Shows the signed-in user's profile: avatar, read-only nickname, masked phone number and
 * invitation-code binding, and lets the user pick and save a new avatar. initData fills the views
 * from the cached user certificate in AppEngine, then asks the server for fresh user info.
 * onSuccess writes that reply back to the cache and redraws the views. Tapping the avatar opens
 * the picture selector, and onActivityResult stores the chosen file in headPath. The right title
 * button then uploads that file to OSS and, only after the upload succeeds, sends the profile
 * update; binding an invitation code triggers another user-info fetch so the binding state
 * redraws.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.net.RequestServer;

import java.io.File;
import java.util.List;

public final class MineInfoActivity extends AppActivity implements TextWatcher {
    private EditText editNickname, editMobile, editInvitCode, editShowInvitCode;
    private TextView tvConfirmInvitCode, tvTips, tvInvit, tvRecommond;
    private ImageView imgIcon, imgUpload;
    private Bundle bundle;
    /**
     * Local file of the newly chosen avatar; it stays null until a picture is picked, and
     * onRightClick uploads only when it is non-empty.
     */
    private String headPath;
    private LinearLayout llInvit, llShowInvit;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_info_activity;
    }

    @Override
    protected void initView() {
        editNickname = findViewById(R.id.edit_nickname);
        editMobile = findViewById(R.id.edit_mobile);
        editInvitCode = findViewById(R.id.edit_invit_code);
        tvConfirmInvitCode = findViewById(R.id.tv_confirm_invit_code);
        tvTips = findViewById(R.id.tv_tips);
        imgIcon = findViewById(R.id.img_icon);
        imgUpload = findViewById(R.id.img_upload);
        llShowInvit = findViewById(R.id.ll__show_invit);
        editShowInvitCode = findViewById(R.id.edit_show_invit_code);
        tvInvit = findViewById(R.id.tv_invit);
        llInvit = findViewById(R.id.ll_invit);
        tvRecommond = findViewById(R.id.tv_recommond);
        setOnClickListener(imgIcon);
        setOnClickListener(tvConfirmInvitCode);
        // Nickname and mobile are display-only here; clearing their hints keeps an empty field
        // blank instead of showing placeholder text.
        editNickname.setEnabled(false);
        editMobile.setEnabled(false);
        editNickname.setHint("");
        editMobile.setHint("");
    }

    @Override
    protected void initData() {
        Glide.with(this)
                .load(AppEngine.findUserCertificate().getPic())
                .circleCrop()
                .into(imgIcon);
        editNickname.setText(AppEngine.findUserCertificate().getReal_name());
        String phone = AppEngine.findUserCertificate().getPhone();
        if (phone != null && phone.length() > 0) {
            // Masks the middle four of eleven consecutive digits, e.g. 12345678901 becomes
            // 123****8901; a number with fewer than eleven digits does not match and is shown
            // unchanged.
            editMobile.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") );
            editMobile.setEnabled(false);
        }

        //是否已经填写过邀请码
        refreshUi();

        editInvitCode.addTextChangedListener(this);
        // The reply arrives in onSuccess under RequestServer.GERUSERINFO.
        RequestServer.getUserInfoById(this);
    }

    @Override
    public void onClick(View view) {
        if (view == tvConfirmInvitCode) {
            String text = editInvitCode.getText().toString();
            if (StringUtils.isEmpty(text)) {
                toast("邀请码不能为空");
            } else {
                // A successful bind comes back to onSuccess as BINDRELATION, which fetches user
                // info again to switch the screen to the bound state.
                RequestServer.bindRelation(this, text);
            }
        } else if (view == imgIcon) {
            // Single selection with a 1:1 crop means the result list holds one image.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .compress(true)// 是否压缩 true or false
                    .enableCrop(true)// 是否裁剪 true or false
                    .cropWH(160, 160)
                    .withAspectRatio(1, 1)
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .glideOverride(160, 160)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void refreshUi() {
        String recommend_flag = AppEngine.findUserCertificate().getRecommend_flag();
        String recommend_user = AppEngine.findUserCertificate().getRecommend_user();
        // Flag "1" means an inviter is already bound: the entry row and tips are hidden and the
        // inviter is shown read-only. Any other value, including null, shows the entry row.
        if ("1".equals(recommend_flag)) {
            tvTips.setVisibility(View.GONE);
            llInvit.setVisibility(View.GONE);
            tvInvit.setVisibility(View.GONE);
            llShowInvit.setVisibility(View.VISIBLE);
            editShowInvitCode.setText(recommend_user);
        } else {
            llInvit.setVisibility(View.VISIBLE);
            tvInvit.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            llShowInvit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightClick(View view) {
        //上传图片至oss
        final String username = editNickname.getText().toString();
        // The nickname is read now because the upload callback runs later. Without a newly picked
        // avatar nothing is uploaded and the screen simply closes without saving.
        if (!TextUtils.isEmpty(headPath)) {
            showDialog();
            // Object key made of a fixed prefix and a generated file name; the same key is sent to
            // the server as the new avatar reference.
            final String headName = "android/usgk/" + OssImageUtil.getUUIDFileName();
            OssImageUtil.uploadPic(headName,headPath, new OSSCompletedCallback() {
                // The loading dialog stays open through this step; it is closed when the
                // UPDATEUSERINFO reply reaches onSuccess.
                @Override
                public void onSuccess(OSSRequest ossRequest, OSSResult ossResult) {
                    // 清理缓存
                    PictureFileUtils.deleteCacheDirFile(MineInfoActivity.this);
                    //网络请求
                    RequestServer.updateUserInfo(MineInfoActivity.this,username ,headName);
                }

                @Override
                public void onFailure(OSSRequest ossRequest, ClientException e, ServiceException e1) {
                    // Only an upload failure is reported here; headPath is kept, so pressing the
                    // button again retries with the same file.
                    hideDialog();
                    toast("提交失败");
                }
            }, null);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Fresh user info replaces the cached certificate, then every invitation-related view is
        // set explicitly for both flag states, covering more views than refreshUi does.
        if (requestCode == RequestServer.GERUSERINFO) {
            //获取用户信息
            UserInfo userInfo = GsonUtil.fromJson(result, UserInfo.class);
            //保存用户信息
            AppEngine.saveOrUpdateUserCertificate(userInfo);
            editNickname.setText(userInfo.getReal_name());
            String phone = userInfo.getPhone();
            if (phone != null) {
                editMobile.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") );
            }

            //是否填写邀请碼
            if ("1".equals(userInfo.getRecommend_flag())) {
                editInvitCode.setEnabled(false);
                tvRecommond.setVisibility(View.VISIBLE);
                editShowInvitCode.setText(userInfo.getRecommend_user());
                tvConfirmInvitCode.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvInvit.setVisibility(View.GONE);
                editInvitCode.setVisibility(View.GONE);
                llInvit.setVisibility(View.GONE);
                llShowInvit.setVisibility(View.VISIBLE);
            } else {
                tvInvit.setVisibility(View.VISIBLE);
                llInvit.setVisibility(View.VISIBLE);
                tvRecommond.setVisibility(View.GONE);
                tvConfirmInvitCode.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                editInvitCode.setEnabled(true);
            }
        }
        else if (requestCode == RequestServer.UPDATEUSERINFO) {
            // The cache takes the local file path of the avatar, not the uploaded object key;
            // RESULT_OK tells the caller that the profile changed.
            AppEngine.updateHead(headPath);
            AppEngine.updateNickname(editNickname.getText().toString());
            hideDialog();
            toast("修改成功");
            setResult(RESULT_OK);
            finish();
        }
        else if (requestCode == RequestServer.BINDRELATION) {
            toast("绑定成功");
            RequestServer.getUserInfoById(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The path falls back step by step: compressed path first, then cropped path,
                    // then original path, taking the first one that is non-empty.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    headPath = selectList.get(0).getCompressPath();
                    if (StringUtils.isEmpty(headPath)) {
                        headPath = selectList.get(0).getCutPath();
                    }
                    if (StringUtils.isEmpty(headPath)) {
                        headPath = selectList.get(0).getPath();
                    }
                    // Previews the chosen file immediately; nothing is sent to the server until
                    // the right title button is pressed.
                    GlideApp.with(getActivity())
                            .load(Uri.fromFile(new File(headPath)))
                            .circleCrop()
                            .into(imgIcon);
                    break;
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
