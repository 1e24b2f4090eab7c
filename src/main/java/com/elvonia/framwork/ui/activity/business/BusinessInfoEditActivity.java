/*
 * Lets the user fill in or edit an enterprise's profile (logo, full name, abbreviation, one or two
 * types, location) and save it. initView reads the "asset_id" and "id" extras. initData either
 * requests the enterprise details, whose response fills the form and then requests the type list,
 * or requests only the type list when the id is "0". The type list feeds the type picker dialog,
 * whose choice is kept in type_ids and shown in two chips. submit validates the form, uploads the
 * logo to OSS only when logo_imagepath differs from the stored logo, then sends the save request,
 * whose success response closes the screen.
 */
package com.elvonia.framwork.ui.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.http.response.EnterpriseDetailsBean;
import com.elvonia.framwork.http.response.EnterpriseTypeBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.dialog.BusinessInfoEditTypeDialog;
import com.elvonia.framwork.ui.dialog.HintDialog;
import com.elvonia.framwork.widget.StatusLayout;
import com.elvonia.widget.view.SubmitButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 填写企业信息
 */

public final class BusinessInfoEditActivity extends AppActivity implements StatusAction {

    private TextView tvManagerCheck;
    private ImageView imgUploadLogo;
    private EditText editBusinessName;
    private EditText editBusinessIntro;
    private EditText editBusinessType;
    private EditText editBusinessAddress;
    private EditText editHint;
    private TextView tvBusinessItemA;
    private TextView tvBusinessItemB;
    private LinearLayout llCompanyType;
    private SubmitButton btnCommit;


    /**
     * asset_id is passed unchanged to the save request; when enterprise_id is "0", no details
     * request is made and the form starts blank.
     */
    private String asset_id;
    private String enterprise_id;
    //企业信息
    private EnterpriseTypeBean enterpriseTypeBean;
    /**
     * Stays null until the details response arrives, so submit and the type-list handler both
     * check it before use.
     */
    private EnterpriseDetailsBean enterpriseDetailsBean;
    /**
     * Holds either the remote logo taken from the details or a local file path from the picture
     * picker; submit uses the difference between the two to decide whether to upload.
     */
    private String logo_imagepath;
    //企业类型
    private String type_ids;

    private StatusLayout statusLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.bisiness_info_edit_activity;
    }

    @Override
    protected void initView() {
        asset_id = getString("asset_id");
        enterprise_id = getString("id");
        tvManagerCheck = findViewById(R.id.tv_manager_check);
        imgUploadLogo = findViewById(R.id.img_upload_logo);
        editBusinessName = findViewById(R.id.edit_business_name);
        editBusinessIntro = findViewById(R.id.edit_business_intro);
        editBusinessType = findViewById(R.id.edit_business_type);
        editBusinessAddress = findViewById(R.id.edit_business_address);
        editHint = findViewById(R.id.edit_hint);
        btnCommit = findViewById(com.widegather.YellowRiverChain.R.id.btn_commit);
        statusLayout = findViewById(R.id.statusLayout);
        tvBusinessItemA = findViewById(R.id.tv_business_item_a);
        tvBusinessItemB = findViewById(R.id.tv_business_item_b);
        llCompanyType = findViewById(R.id.ll_company_type);
        // mutate() gives each chip its own drawable state, so the alpha of 120 out of 255 does not
        // leak to other views sharing the same background.
        tvBusinessItemA.getBackground().mutate().setAlpha(120);
        tvBusinessItemB.getBackground().mutate().setAlpha(120);
        setOnClickListener(tvManagerCheck);
        setOnClickListener(btnCommit);
        setOnClickListener(imgUploadLogo);
        setOnClickListener(editBusinessType);
        setOnClickListener(tvBusinessItemA);
        setOnClickListener(tvBusinessItemB);
        setOnClickListener(llCompanyType);
        // The loading state stays until the first successful response, where onSuccess calls
        // showComplete.
        showLoading();
    }

    @Override
    protected void initData() {
        // The string "0" marks a new enterprise, so only the type list is needed.
        if (!enterprise_id.equals("0")) {
            RequestServer.enterpriseDetails(this, enterprise_id);
        } else {
            RequestServer.enterpriseTypeList(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvManagerCheck) {
            startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", "管理审核"));
        } else if (view == btnCommit) {
            submit();
        } else if (view == imgUploadLogo) {
            // Opens the picker with no preselected media; the chosen picture comes back in
            // onActivityResult under CHOOSE_REQUEST.
            ViewHelper.uploadRectangleNoCrop(this, new ArrayList<>(), PictureConfig.CHOOSE_REQUEST);
        } else if (llCompanyType == view || view == editBusinessType || view == tvBusinessItemA || view == tvBusinessItemB) {
            // The dialog can only open once the type list has loaded; taps before that do nothing.
            if (StringUtils.isNotEmpty(enterpriseTypeBean)) {
                // At most two types can be chosen, and the current type_ids are passed so the
                // dialog can show them as selected.
                new BusinessInfoEditTypeDialog.Builder(this)
                        .setData(enterpriseTypeBean.getList())
                        .selectMax(2)
                        .setSelectSize(type_ids)
                        .setListener(new BusinessInfoEditTypeDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, List<EnterpriseTypeBean> data) {
                                editHint.setText("");
                                if (StringUtils.isNotEmpty(data)) {
                                    // One or two selections fill one or both chips and hide the
                                    // empty type field; for ids "3" and "7" type_ids becomes
                                    // "3,7".
                                    if (data.size() == 1) {
                                        type_ids = data.get(0).getType_id();
                                        tvBusinessItemA.setText(data.get(0).getName());
                                        tvBusinessItemA.setVisibility(View.VISIBLE);
                                        tvBusinessItemB.setVisibility(View.GONE);
                                        editBusinessType.setVisibility(View.INVISIBLE);
                                    } else if (data.size() == 2) {
                                        type_ids = data.get(0).getType_id() + "," + data.get(1).getType_id();
                                        tvBusinessItemA.setText(data.get(0).getName());
                                        tvBusinessItemB.setText(data.get(1).getName());
                                        tvBusinessItemA.setVisibility(View.VISIBLE);
                                        tvBusinessItemB.setVisibility(View.VISIBLE);
                                        editBusinessType.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    // Clearing the selection restores the empty type field and
                                    // hides both chips.
                                    type_ids = null;
                                    editBusinessType.setVisibility(View.VISIBLE);
                                    tvBusinessItemA.setVisibility(View.GONE);
                                    tvBusinessItemB.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    public void submit() {
        // Values are trimmed, so input made only of spaces counts as empty.
        final String enterPriseName = editBusinessName.getText().toString().trim();
        final String enterPriseInter = editBusinessIntro.getText().toString().trim();
        final String enterPriseAddress = editBusinessAddress.getText().toString().trim();
        // Checks run in a fixed order and each failure resets the button so it can be tapped
        // again, returning before any upload or save request.
        if (TextUtils.isEmpty(logo_imagepath)) {
            btnCommit.reset();
            toast("请上传您的企业LOGO");
            return;
        }
        if (TextUtils.isEmpty(enterPriseName)) {
            btnCommit.reset();
            toast("请输入您所在的企业");
            return;
        }
        if (TextUtils.isEmpty(enterPriseInter)) {
            btnCommit.reset();
            toast("请输入您所在的企业简称");
            return;
        }
        if (TextUtils.isEmpty(type_ids)) {
            btnCommit.reset();
            toast("选择企业类型");
            return;
        }
        if (TextUtils.isEmpty(enterPriseAddress)) {
            btnCommit.reset();
            toast("请输入您企业所在地");
            return;
        }
        // With no details loaded the compared logo is "", so any picked file is uploaded; when
        // editing without picking a new picture the path equals the stored logo and the save
        // request goes out directly.
        String logo = enterpriseDetailsBean == null ? "" : enterpriseDetailsBean.getLogo();
        if (!logo_imagepath.equals(logo)) {
            // 名字：android/usgk/UUID.png
            final String filename = "android/usgk/" + OssImageUtil.getUUIDFileName() + ".png";
            // The server receives the generated object name, not the local path, once the upload
            // succeeds.
            OssImageUtil.uploadPic(filename, logo_imagepath, new OSSCompletedCallback() {
                @Override
                public void onSuccess(OSSRequest request, OSSResult result) {
                    // The picker's cache files are removed after the upload, since the local copy
                    // is no longer needed.
                    PictureFileUtils.deleteCacheDirFile(BusinessInfoEditActivity.this);
                    RequestServer.saveEnterpriseInfo(BusinessInfoEditActivity.this, asset_id, filename, enterPriseName,
                            enterPriseInter, type_ids, enterPriseAddress);
                }

                @Override
                public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                    new HintDialog.Builder(BusinessInfoEditActivity.this)
                            .setDuration(1000)
                            .setIcon(R.drawable.error_ic)
                            .show();
                    btnCommit.showError();
                }
            }, null);
        } else {
            // The logo is unchanged here, so its stored value is sent back as is.
            RequestServer.saveEnterpriseInfo(BusinessInfoEditActivity.this, asset_id, logo_imagepath, enterPriseName,
                    enterPriseInter, type_ids, enterPriseAddress);
        }
    }

    private void showDetail(EnterpriseDetailsBean data) {
        // Keeping the remote logo here lets submit skip the upload when the user does not pick a
        // new picture.
        logo_imagepath = data.getLogo();
        GlideApp
                .with(getActivity())
                .load(data.getLogo())
                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics())))
                .into(imgUploadLogo);
        editHint.setVisibility(View.INVISIBLE);
        editBusinessName.setText(data.getFull_name());
        // Places the cursor after the loaded name.
        editBusinessName.setSelection(data.getFull_name().length());
        editBusinessIntro.setText(data.getAbbreviation());
        editBusinessAddress.setText(data.getLocation());
        // Type names arrive comma-separated and are shown in the two chips; type_ids is kept as
        // sent so an unchanged form saves the same types.
        String[] type_name = data.getType_names().split(",");
        type_ids = data.getType_ids();
        if (type_name.length > 0) {
            editBusinessType.setVisibility(View.INVISIBLE);
            editHint.setText("");
            if (type_name.length == 1) {
                tvBusinessItemA.setText(type_name[0]);
                tvBusinessItemA.setVisibility(View.VISIBLE);
                tvBusinessItemB.setVisibility(View.GONE);
            } else if (type_name.length == 2) {
                tvBusinessItemA.setText(type_name[0]);
                tvBusinessItemB.setText(type_name[1]);
                tvBusinessItemA.setVisibility(View.VISIBLE);
                tvBusinessItemB.setVisibility(View.VISIBLE);
            }
        } else {
            editBusinessType.setVisibility(View.VISIBLE);
            tvBusinessItemA.setVisibility(View.GONE);
            tvBusinessItemB.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSuccess(int userDataCode, String result) {
        super.onSuccess(userDataCode, result);
        // Called for every success code, which ends the loading state set in initView.
        showComplete();
        switch (userDataCode) {
            // 保存企业信息
            case RequestServer.SAVEENTERPRISEINFO:
                // The button turns to success after 1 s, and the screen closes 1 s after that,
                // about 2 s after the response.
                postDelayed(() -> {
                    btnCommit.showSucceed();
                    postDelayed(() -> BusinessInfoEditActivity.this.finish(), 1000);
                }, 1000);
                break;
            // 企业类型列表
            case RequestServer.ENTERPRISETYPELIST:
                enterpriseTypeBean = GsonUtil.fromJson(result, EnterpriseTypeBean.class);
                // Marks each loaded type as selected when its id appears in the details' type_ids,
                // so the picker opens with the saved choices; with "3,7" the types with ids 3 and
                // 7 are marked.
                if (enterpriseDetailsBean != null && enterpriseDetailsBean.getType_ids().split(",").length > 0) {
                    for (EnterpriseTypeBean enterpriseTypeBean : enterpriseTypeBean.getList()) {
                        enterpriseTypeBean.setSelect(Arrays.asList(enterpriseDetailsBean.getType_ids().split(",")).contains(enterpriseTypeBean.getType_id()));
                    }
                }
                break;
            // 企业详情
            case RequestServer.ENTERPRISEDETAILS:
                // The type list is requested only after the details are stored, so the marking
                // step in the type-list branch can see them.
                enterpriseDetailsBean = GsonUtil.fromJson(result, EnterpriseDetailsBean.class);
                showDetail(enterpriseDetailsBean);
                RequestServer.enterpriseTypeList(BusinessInfoEditActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果回调
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the current logo untouched.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The compressed file is preferred, since it is the one uploaded on submit.
                if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                    logo_imagepath = selectList.get(0).getCompressPath();
                } else if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                    // The original path is used only when no compressed one is set.
                    logo_imagepath = selectList.get(0).getPath();
                }
                // The chosen file is previewed at once with the same 5 dp rounded corners as the
                // loaded logo.
                Glide.with(BusinessInfoEditActivity.this)
                        .load(logo_imagepath)
                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics())))
                        .into(imgUploadLogo);
                // Hides the hint once a logo is shown.
                editHint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
