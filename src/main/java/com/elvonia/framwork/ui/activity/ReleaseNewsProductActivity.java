/*
 * A form that publishes a product (type "1") or a news item (any other type) for the enterprise
 * passed as "id". The form takes a title, a description, one picture and, for news, a category.
 * The text watchers and the picture result call refreshUi, which enables submit only when all
 * three required fields are filled. For news, initData requests the category list, and onSuccess
 * converts it into the data that ClassificationDialog takes. submit validates the form, converts
 * the picture to PNG, uploads it to OSS under a per-day, hash-based name, and only then sends
 * addEnterprisePro. The success of that request closes the screen with RESULT_OK.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.http.response.ChainNewsCateBean;
import com.elvonia.framwork.http.response.NumSchoolCategoryData;
import com.elvonia.framwork.net.RequestServer;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.other.PicUtils;
import com.elvonia.framwork.other.TextParser;
import com.elvonia.framwork.other.ToolsUtils;
import com.elvonia.framwork.ui.dialog.ClassificationDialog;
import com.elvonia.framwork.widget.EmojiExcludeFilter;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 发布企业新闻 产品
 * </pre>
 */
public final class ReleaseNewsProductActivity extends AppActivity {


    private EditText editReleaseTitle;

    private EditText editDescribe;

    private TextView tvText;

    private ImageView rivSelectPic;

    private TextView tvSubmit;

    /**
     * Path of the chosen picture; submit replaces it with the path of the converted PNG.
     */
    private String imagePath;

    /**
     * Built on the first category click and reused afterwards, so later clicks show the same
     * dialog.
     */
    private ClassificationDialog.Builder builder;

    private ConstraintLayout constraintLayout;

    private TextView tvType;

    /**
     * "1" means product and any other value means news. The "type" extra must be present, because
     * this field is compared with equals in several places.
     */
    private String type;

    private String enterprise_id;

    private NumSchoolCategoryData numSchoolCategoryData;

    /**
     * "0" means no category has been picked; submit refuses news while it is still "0".
     */
    private String cat_id = "0";

    private String pic_hash;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_new_product;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        enterprise_id = getIntent().getStringExtra("id");
        editReleaseTitle = findViewById(R.id.editReleaseTitle);
        editDescribe = findViewById(R.id.editDescribe);
        tvText = findViewById(R.id.tvText);
        rivSelectPic = findViewById(R.id.rivSelectPic);
        tvSubmit = findViewById(R.id.tvSubmit);
        constraintLayout = findViewById(R.id.cl_news_type);
        tvType = findViewById(R.id.tv_type);
        // The "type" extra decides the title, the hint and the picture label.
        setTitle(getString(type.equals("1") ? R.string.str_product_details : R.string.str_news_details));
        editDescribe.setHint(getString(type.equals("1") ? R.string.str_enter_hint_product_example :
                R.string.str_enter_hint_news_example));

        TextParser textParser = new TextParser();
        textParser.append(getString(type.equals("1") ? R.string.str_product_pic : R.string.str_news_pic), DpUtils.dp2px(this, 14), Color.parseColor("#333333"));
        textParser.append(getString(R.string.str_one_pic), DpUtils.dp2px(this, 13), Color.parseColor("#979797"));
        textParser.parse(tvText);
        // One filter instance is shared by both fields.
        EmojiExcludeFilter emojiExcludeFilter = new EmojiExcludeFilter();
        editReleaseTitle.setFilters(new InputFilter[]{emojiExcludeFilter});
        editDescribe.setFilters(new InputFilter[]{emojiExcludeFilter});
        editDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshUi();
            }
        });
        editReleaseTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshUi();
            }
        });
        setOnClickListener(rivSelectPic);
        setOnClickListener(tvSubmit);
        setOnClickListener(constraintLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rivSelectPic:
                ToolsUtils.uploadRectangleNoCrop(this, new ArrayList<>(), PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.cl_news_type:
                // The dialog opens only after the news category list has loaded with at least one
                // entry; for products the list is never requested, so clicks do nothing.
                if (numSchoolCategoryData != null && numSchoolCategoryData.list.size() > 0) {
                    if (builder == null) {
                        builder = new ClassificationDialog.Builder(this, numSchoolCategoryData);
                        builder.setmOnSelectClickListener(new ClassificationDialog.Builder.OnSelectClickListener() {
                            @Override
                            public void onSelectItemClick(String id, String name) {
                                cat_id = id;
                                tvType.setText(name);
                                // An empty id hides the category label.
                                if (TextUtils.isEmpty(id)) {
                                    tvType.setVisibility(View.GONE);
                                } else {
                                    tvType.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                    builder.show();
                }
                break;
        }

    }

    @Override
    protected void initData() {
        if (!type.equals("1")) {
            RequestServer.enterpriseNewsCate(this);
        }
    }

    @Override
    public void onSuccess(int type, String data) {
        super.onSuccess(type, data);
        // The progress dialog shown by submit is hidden for every success type.
        hideDialog();
        if (type == RequestServer.ADDENTERPRISEPRO) {
            toast(getString(R.string.str_release_success));
            setResult(RESULT_OK);
            finish();
        } else if (type == RequestServer.ENTERPRISENESCATE) {
            ChainNewsCateBean chainNewsCateBean = GsonUtil.fromJson(data, ChainNewsCateBean.class);
            List<ChainNewsCateBean.ListBean> listBeans = chainNewsCateBean.getList();
            numSchoolCategoryData = new NumSchoolCategoryData();
            numSchoolCategoryData.list = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                NumSchoolCategoryData.NumSchoolCategoryBean numSchoolCategoryBean = new NumSchoolCategoryData.NumSchoolCategoryBean();
                numSchoolCategoryBean.cat_id = listBeans.get(i).getCate_id();
                numSchoolCategoryBean.name = listBeans.get(i).getCate_name();
                numSchoolCategoryData.list.add(numSchoolCategoryBean);
            }
            // The method's type parameter hides the field here, so this.type is needed to read the
            // screen's mode.
            if (this.type.equals("1")) {
                constraintLayout.setVisibility(View.GONE);
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The checks run in a fixed order: title, description, picture, then the news category. The
     * first failure shows its toast and returns, so only one message appears at a time.
     */
    private void submit() {
        String releaseTitle = editReleaseTitle.getText().toString().trim();
        String describe = editDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(releaseTitle)) {
            toast(getString(R.string.str_enter_hint_title));
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            toast(getString(type.equals("1") ? R.string.str_enter_hint_product_example :
                    R.string.str_enter_hint_news_example));
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            toast(getString(type.equals("1") ? R.string.str_enter_product_pic : R.string.str_enter_news_pic));
            return;
        }
        if (!type.equals("1") && cat_id.equals("0")) {
            toast(getString(R.string.str_select_news_type));
            return;
        }
        showDialog();
        // Progress stays visible from here until onSuccess or the upload failure hides it. The
        // converted path replaces imagePath before hashing.
        PicUtils.ImgToPNG(new File(imagePath), new PicUtils.OnListener() {
            @Override
            public void succes(String imageUrl, boolean isChange) {
                imagePath = imageUrl;
                pic_hash = getHashCode(imagePath);
                // The object name has the form "blockChainImages/<today>/<64 hex chars>.png". The
                // same name and hash are later sent with the form.
                String name = "blockChainImages" + "/" + DateUtils.getToday() + "/" + pic_hash + ".png";
                OssImageUtil.uploadChainPic(name, imagePath, new OSSCompletedCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result) {
                        //上传成功删除缓存
                        PictureFileUtils.deleteCacheDirFile(ReleaseNewsProductActivity.this);
                        if (isChange) {
                            File file = new File(imagePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        RequestServer.addEnterprisePro(ReleaseNewsProductActivity.this, type, enterprise_id, releaseTitle, describe,
                                name, pic_hash, cat_id);
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        // If the upload fails, the form stays filled, so the user can submit
                        // again.
                        hideDialog();
                        toast(getString(R.string.str_commit_fail));
                    }
                }, null);
            }

        });
    }

    /**
     * Called by both text watchers and after picking a picture; submit also repeats the same
     * emptiness checks with toasts.
     */
    public void refreshUi() {
        if (TextUtils.isEmpty(editDescribe.getText().toString().trim()) || TextUtils.isEmpty(editReleaseTitle.getText().toString().trim())
                || TextUtils.isEmpty(imagePath)) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * Streams the file into SHA-256 in 1 KB chunks and returns lowercase hex, zero-padded to 64
     * characters. Any error, such as a missing file, returns an empty string.
     */
    public static String getHashCode(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer, 0, 1024)) != -1) {
                md.update(buffer, 0, length);
            }
            fis.close();
            byte[] mdBytes = md.digest();

            //bytes to hex
            BigInteger bigInt = new BigInteger(1, mdBytes);
            return String.format("%064x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. Its compressed path is preferred over
                    // the original; if both are empty, imagePath keeps its previous value.
                    if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                        imagePath = selectList.get(0).getCompressPath();

                    } else if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                        imagePath = selectList.get(0).getPath();
                    }
                    GlideApp.with(getActivity())
                            .load(imagePath)
                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics())))
                            .into(rivSelectPic);
                    refreshUi();
                    break;
            }
        }
    }


}
