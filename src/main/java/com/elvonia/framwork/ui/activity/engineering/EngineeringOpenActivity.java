/*
 * Runs the company certification form: the user picks a business licence image, sends it as Base64
 * for recognition, and the reply fills in the company fields. The user also picks a company type
 * from a list fetched at start and adds up to nine extra company pictures. The intent extra "type"
 * decides whether the form starts empty (0) or shows an earlier application, and a stored status
 * of 2 reopens a rejected application for editing. Submission is a callback chain: the licence is
 * compressed and uploaded to OSS, then commitApply collects the extra pictures, and upLoadPic()
 * uploads them one by one through the shared count and stringBuilder. Only after the last picture
 * does applyXMessage send the form, and replies come back through onSuccess/onFailure keyed by
 * request id.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideEngine;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.http.response.EnterpriseTypeBean;
import com.elvonia.framwork.http.response.OPenApplyResultBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.ImageUtils;
import com.elvonia.framwork.other.PreviewPhoto;
import com.elvonia.framwork.ui.dialog.BusinessInfoEditTypeDialog;
import com.elvonia.framwork.ui.dialog.TipsSureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申请开通
 */
public class EngineeringOpenActivity extends AppActivity {
    private Button btnApply;
    private CardView cardViewReason;
    private ConstraintLayout clCompanyType;
    /**
     * Set only by the TYPELIST reply; until it arrives, tapping the company type row does nothing.
     */
    private EnterpriseTypeBean enterpriseTypeBean;
    private EditText etCompanyAddress;
    private EditText etCompanyCeo;
    private EditText etCompanyCreateDate;
    private EditText etCompanyLimit;
    private EditText etCompanyLimitEnd;
    private EditText etCompanyTitle;
    private ShapeableImageView ivShowPic;
    private ImageView ivTakePhoto;
    private ImageView ivTakePhoto2;
    private LinearLayout llRemove;
    /**
     * After setNewInstance it shows picList, and a null item draws the "add picture" tile instead
     * of a photo.
     */
    private BaseQuickAdapter<Photo, BaseViewHolder> mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Result of the single licence picker; only its first entry is ever read.
     */
    private List<Photo> selectList;
    /**
     * Collects the remote names of the extra pictures across the recursive upLoadPic() calls;
     * commitApply replaces it with a fresh builder at the start of each submission.
     */
    private StringBuilder stringBuilder;
    private TextView tvCompanyType;
    private TextView tvFailReason;
    private TextView tvNotice;
    /**
     * Selected company type id. When it is empty the submit checks stop, and it is passed to the
     * type dialog so that the current choice is preselected.
     */
    private String type_ids;
    /**
     * Read from the intent extra "type"; any nonzero value means the screen shows an existing
     * application loaded by initRecode.
     */
    private int state = 0; //0 申请
    /**
     * Shown by the grid; it ends with a null placeholder whenever it holds fewer than nine photos.
     */
    private List<Photo> picList = new ArrayList<>(); //图片集合
    private List<String> applyPic = new ArrayList<>(); //接口返回的图片集合，用于重新申请使用
    /**
     * Paths or URLs of the extra pictures, split from getPicPath in commitApply; the item at index
     * count is the one being uploaded.
     */
    private List<String> uploadPics = new ArrayList<>(); //准备上传的图片

    /**
     * Index into uploadPics of the current upload; reset to 0 at the start of a submission and
     * after an upload or compression failure.
     */
    private int count = 0;
    private String name = ""; //公司名称
    private String type = ""; //公司类型ID
    private String type_name = ""; //选择的公司类型
    private String address = ""; //地址
    private String legal = ""; //法人
    private String establish = ""; //成立日期
    private String term = ""; //有效期
    /**
     * OSS object key produced by the licence upload, or the stored value on a resubmission; this
     * field, not businessPath, is what the request sends.
     */
    private String business_pic = ""; //营业执照
    private String other_pic = ""; //公司图片
    /**
     * Local file path after picking, or the remote URL from a stored application; the submit
     * button refuses to proceed while it is empty.
     */
    private String businessPath = ""; //营业执照图片
    private int applyState = 0; //申请的状态，2为未通过

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_engineering;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_company_auth);
        state = getIntent().getIntExtra("type", 0);
        ivTakePhoto = findViewById(R.id.iv_take_photo);
        llRemove = findViewById(R.id.ll_remove);
        btnApply = findViewById(R.id.btn_apply);
        selectList = new ArrayList<>();
        cardViewReason = findViewById(R.id.card_view_reason);
        tvFailReason = findViewById(R.id.tv_fail_reason);
        ivTakePhoto2 = findViewById(R.id.iv_take_photo2);

        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        etCompanyTitle = findViewById(com.widegather.YellowRiverChain.R.id.et_company_title);
        etCompanyAddress = findViewById(com.widegather.YellowRiverChain.R.id.et_company_address);
        etCompanyCeo = findViewById(com.widegather.YellowRiverChain.R.id.et_company_ceo);
        etCompanyCreateDate = findViewById(com.widegather.YellowRiverChain.R.id.et_company_create_date);
        etCompanyLimit = findViewById(com.widegather.YellowRiverChain.R.id.et_company_limit);
        etCompanyLimitEnd = findViewById(com.widegather.YellowRiverChain.R.id.et_company_limit_end);
        tvNotice = findViewById(R.id.tv_notice);
        clCompanyType = findViewById(R.id.cl_company_type);
        tvCompanyType = findViewById(com.widegather.YellowRiverChain.R.id.tv_company_type);
        ivShowPic = findViewById(com.widegather.YellowRiverChain.R.id.iv_show_pic);
        setOnClickListener(ivTakePhoto);
        setOnClickListener(ivShowPic);
        setOnClickListener(llRemove);
        setOnClickListener(ivTakePhoto2);
        setOnClickListener(btnApply);
        setOnClickListener(clCompanyType);
        // Four photo tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        String tips = getIntent().getStringExtra("tips_text");
        if (!TextUtils.isEmpty(tips)) {
            tvNotice.setText(tips);
        }
        // Must come before initRecode, which fills the adapter via setNewInstance.
        initAdapter();
        if (state != 0) {
            tvNotice.setVisibility(View.GONE);
            initRecode();
        }
    }

    @Override
    protected void initData() {
        // The type list is only needed while the form is editable: a new application (state 0) or
        // a rejected one (applyState 2, set by initRecode).
        if (state == 0 || applyState == 2) {
            RequestServer.typeList(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivTakePhoto) {
            selector1Photo();
        } else if (view == ivShowPic) {
            // For a stored application the preview uses businessPath, which may be a remote URL;
            // for a new one it uses the picked file.
            if (state != 0) { //查看详情，已审核状态，未通过状态查看详情
                if (!TextUtils.isEmpty(businessPath)) {
                    PreviewPhoto.get().previewPhoto(this, businessPath);
                }
            } else {
                if (selectList.size() > 0) {
                    PreviewPhoto.get().previewPhoto(this, selectList.get(0).path);
                }
            }
        } else if (view == llRemove) {
            // Clearing businessPath makes the first submit check fail until a new licence is
            // picked.
            selectList.clear();
            llRemove.setVisibility(View.GONE);
            businessPath = "";
            ivTakePhoto.setBackgroundResource(R.mipmap.img_take_photo);
            ivShowPic.setVisibility(View.GONE);
        } else if (view == ivTakePhoto2) {
            selector9Photo();
        } else if (view == btnApply) {
            // The checks run in order and the first empty one toasts that field's hint and stops.
            // The type check uses type_ids rather than the text view. The values actually sent are
            // the fields name, address and so on, which are filled by the recognition reply,
            // initRecode or the type dialog, not read back from these boxes.
            if (TextUtils.isEmpty(businessPath)) {
                toast(R.string.str_upload_business_license_1);
                return;
            }

            if (TextUtils.isEmpty(etCompanyTitle.getText().toString())) {
                toast(etCompanyTitle.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(type_ids)) {
                toast(tvCompanyType.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(etCompanyAddress.getText().toString())) {
                toast(etCompanyAddress.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(etCompanyCeo.getText().toString())) {
                toast(etCompanyCeo.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(etCompanyCreateDate.getText().toString())) {
                toast(etCompanyCreateDate.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(etCompanyLimit.getText().toString())) {
                toast(etCompanyLimit.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(etCompanyLimitEnd.getText().toString())) {
                toast(etCompanyLimitEnd.getHint().toString());
                return;
            }

            // Starts the chain; the extra pictures and the request itself follow from this
            // upload's callbacks.
            upLoadPic(businessPath);
        } else if (clCompanyType == view) {
            showCompanyType();
        }
    }

    private void initAdapter() {
        (mAdapter = new BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_add_pic2) {
            @Override
            protected void convert(BaseViewHolder holder, Photo photo) {
                ImageView ivRemove = holder.getView(R.id.iv_remove);
                ImageView ivAdd = holder.getView(R.id.iv_add);
                if (photo != null) {
                    if (state != 0 && applyState != 2) {
                        ivRemove.setVisibility(View.GONE);
                    } else {
                        ivRemove.setVisibility(View.VISIBLE);
                    }
                    String picPath = photo.path; //这张图片的地址
                    GlideAppLoadUtils.getInstance().loadNoCache(EngineeringOpenActivity.this, picPath, ivAdd);
                } else {
                    ivRemove.setVisibility(View.GONE);
                    ivAdd.setImageResource(R.mipmap.img_selector_upload_photo);
                }
            }
        }).addChildClickViewIds(R.id.iv_remove, R.id.iv_add);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_remove) {
                    // On a rejected application, the matching stored URL is also dropped from
                    // applyPic. selector9Photo would otherwise re-add it, and the picker limit
                    // grows back by one.
                    if (applyState == 2) {
                        //同步删除接口返回的图片
                        if (mAdapter.getItem(position) != null) {
                            String currentPic = mAdapter.getItem(position).path;
                            for (int i = 0; i < applyPic.size(); i++) {
                                if (applyPic.get(i).equals(currentPic)) {
                                    applyPic.remove(i);
                                }
                            }
                        }
                    }
                    // If the list held nine photos with no placeholder, its last item is now a
                    // real photo, so a placeholder is appended. Example: 9 photos, remove one,
                    // giving 8 photos plus null.
                    picList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (picList.size() > 0) { //图片集合有数据
                        if (picList.get(picList.size() - 1) != null) {
                            picList.add(null);
                            mAdapter.notifyItemInserted(picList.size() - 1);
                        }
                    }
                    //没有图片时显示选择图片按钮
                    if (picList.size() == 0) {
                        ivTakePhoto2.setVisibility(View.VISIBLE);
                    } else {
                        ivTakePhoto2.setVisibility(View.GONE);
                    }
                }

                if (view.getId() == R.id.iv_add) {
                    // The placeholder tile opens the multi picker, and a photo tile opens its
                    // preview.
                    if (mAdapter.getItem(position) == null) {
                        selector9Photo();
                    } else {
                        PreviewPhoto.get().previewPhoto(EngineeringOpenActivity.this, mAdapter.getItem(position).path);
                    }
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化已提交的申请数据
     */
    private void initRecode() {
        // With no serialized application in the intent the method returns at once, leaving
        // applyState 0 and the form fields empty.
        OPenApplyResultBean openApplyResultBean = (OPenApplyResultBean) getIntent().getSerializableExtra("oPenApplyResultBean");
        if (openApplyResultBean == null) {
            return;
        }
        applyState = openApplyResultBean.getStatus();
        //图片集合初始化
        List<String> list = openApplyResultBean.getOther_pic();
        applyPic.addAll(list); //接口返回的数据
        // Each stored URL is wrapped as a Photo with zero sizes, so that the adapter, picker and
        // upload chain treat it like a picked photo; its path stays a URL.
        for (int i = 0; i < list.size(); i++) {
            String filePath = list.get(i);
            Photo mPhoto = new Photo(null, Uri.parse(filePath), filePath, System.currentTimeMillis(), 0, 0, 0, 0, 0, null);
            picList.add(mPhoto);
        }
        if (applyState == 2) {
            //申请未通过，末尾加添加图片的占位项
            if (picList.size() != 9) {
                picList.add(null);
            }
        }
        mAdapter.setNewInstance(picList);

        // Each value goes both into its view and into the field that the submit request sends.
        businessPath = openApplyResultBean.getBusiness_pic();
        GlideAppLoadUtils.getInstance().loadNoCache(getContext(), openApplyResultBean.getBusiness_pic(), ivShowPic);
        etCompanyTitle.setText(openApplyResultBean.getName()); //公司名称
        name = openApplyResultBean.getName();
        etCompanyAddress.setText(openApplyResultBean.getAddress());//地址
        etCompanyAddress.setSingleLine(false);
        address = openApplyResultBean.getAddress();
        etCompanyCeo.setText(openApplyResultBean.getLegal());//法人
        legal = openApplyResultBean.getLegal();
        etCompanyCreateDate.setText(openApplyResultBean.getEstablish()); //成立日期
        // Both date boxes receive the establishment date, the same as the recognition reply
        // handler does.
        etCompanyLimit.setText(openApplyResultBean.getEstablish());
        establish = openApplyResultBean.getEstablish();
        etCompanyLimitEnd.setText(openApplyResultBean.getTerm());//有效期
        term = openApplyResultBean.getTerm();
        tvCompanyType.setText(openApplyResultBean.getType_name()); //公司类型
        type_name = openApplyResultBean.getType_name();
        type = openApplyResultBean.getType();
        type_ids = openApplyResultBean.getType();
        businessPath = openApplyResultBean.getBusiness_pic(); //营业执照图片
        business_pic = openApplyResultBean.getBusiness_pic();
        // Joins the URLs with commas and cuts at the last comma: ["a","b"] builds "a,b," and then
        // "a,b".
        if (list.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : list) {
                stringBuilder.append(s + ",");
            }
            String path = stringBuilder.toString();
            if (path != null) {
                other_pic = path.substring(0, path.lastIndexOf(","));
            }
        }

        ivShowPic.setVisibility(View.VISIBLE);
        // Rejected: the form stays editable, shows the reason and relabels the button. Any other
        // status: the button is greyed and disabled and the inputs are locked.
        if (applyState == 2) {
            llRemove.setVisibility(View.VISIBLE);
            cardViewReason.setVisibility(View.VISIBLE);
            ivTakePhoto2.setVisibility(View.GONE);
            tvFailReason.setText("未通过审核\n原因：" + openApplyResultBean.getWhy());

            btnApply.setText("重新提交");
            if (list.size() == 0) {
                ivTakePhoto2.setVisibility(View.VISIBLE);
            }
        } else {
            ivTakePhoto2.setVisibility(View.GONE);
            ivTakePhoto.setVisibility(View.GONE);
            btnApply.setBackgroundResource(R.drawable.shape_button_apply_gray);
            btnApply.setText("审核中");
            //禁止点击
            btnApply.setEnabled(false);
            etCompanyTitle.setEnabled(false); //公司名称
            etCompanyAddress.setEnabled(false);//地址
            etCompanyCeo.setEnabled(false);//法人
            etCompanyCreateDate.setEnabled(false); //成立日期
            etCompanyLimit.setEnabled(false); //成立日期
            tvCompanyType.setEnabled(false); //公司类型
            // With no stored pictures the empty take-photo button is still shown, but it cannot be
            // tapped.
            if (list.size() == 0) {
                ivTakePhoto2.setVisibility(View.VISIBLE);
                ivTakePhoto2.setEnabled(false);
            }
        }
    }

    /**
     * 提交成功提示
     */
    private void showTipDialog() {
        TipsSureDialog tipsSureDialog = new TipsSureDialog(this, "提交成功等待后台审核", true);
        // The dialog cannot be dismissed by tapping outside, so the user has to press OK, which
        // closes the screen.
        tipsSureDialog.setCanceledOnTouchOutside(false);
        tipsSureDialog.show();
        tipsSureDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        // Closes the progress dialog opened when compression started, which stays up through the
        // whole upload chain.
        hideDialog();
        try {
            switch (what) {
                case RequestServer.BUSINESS: //营业执照识别
                    // Licence recognition reply. Fields are assigned in order before any view is
                    // updated, so a missing key throws after some fields are set but before any
                    // box changes.
                    JSONObject jsonObject = new JSONObject(response);
                    name = jsonObject.getString("name");
                    address = jsonObject.getString("address");
                    legal = jsonObject.getString("legal");
                    establish = jsonObject.getString("establish");
                    term = jsonObject.getString("term");
                    etCompanyTitle.setText(name);
                    etCompanyAddress.setText(address);
                    etCompanyCeo.setText(legal);
                    etCompanyCreateDate.setText(establish);
                    etCompanyLimitEnd.setText(term);
                    etCompanyLimit.setText(establish);
                    break;
                case RequestServer.APPLYXMESSAGE: //提交申请
                    // Reached only after the licence and every extra picture have been uploaded.
                    showTipDialog();
                    break;
                case RequestServer.TYPELIST: //企业类型列表
                    enterpriseTypeBean = GsonUtil.fromJson(response, EnterpriseTypeBean.class);
                    break;
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the screen keeps its current state.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int requestType, String message) {
        hideDialog();
        // One exact submit error message, compared after trimming, gets its own dismissible
        // dialog. Returning false skips the base class handling for it, while every other failure
        // goes to the base class.
        if (requestType == RequestServer.APPLYXMESSAGE) {
            if ("您持有的WIN数值不足".equals(message.trim())) {
                TipsSureDialog tipsSureDialog = new TipsSureDialog(this, message, true);
                tipsSureDialog.setCanceledOnTouchOutside(false);
                tipsSureDialog.show();
                tipsSureDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsSureDialog.dismiss();
                    }
                });
                return false;
            }
        }
        return super.onFailure(requestType, message);
    }

    /**
     * 选择企业类型
     */
    private void showCompanyType() {
        // Does nothing until the type list reply has been parsed.
        if (StringUtils.isNotEmpty(enterpriseTypeBean)) {
            new BusinessInfoEditTypeDialog.Builder(this)
                    // 设置数据

                    .setData(enterpriseTypeBean.getList())
                    // 设置单选
                    .selectSingle(true)
                    .setSelectSize(type_ids)
                    // 设置监听
                    .setListener(new BusinessInfoEditTypeDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, List<EnterpriseTypeBean> data) {
                            dialog.dismiss();
                            if (StringUtils.isNotEmpty(data)) {
                                // Only a result with exactly one entry is applied; type and
                                // type_ids always change together.
                                if (data.size() == 1) {
                                    type = type_ids = data.get(0).getType_id();
                                    type_name = data.get(0).getName();
                                    tvCompanyType.setText(type_name);
                                }
                            }
                        }
                    }).show();
        }
    }

    /**
     * 选择1张图片作为营业执照
     */
    private void selector1Photo() {
        // Single-photo album with camera; the FileProvider authority is the process name plus
        // ".provider".
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(getApplicationInfo().processName + ".provider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        Photo photo = photos.get(0);
                        selectList.clear();
                        selectList.addAll(photos);
                        if (selectList.size() > 0) {
                            llRemove.setVisibility(View.VISIBLE);
                            businessPath = photo.path;
                            ivShowPic.setVisibility(View.VISIBLE);
                            GlideAppLoadUtils.getInstance().loadNoCache(EngineeringOpenActivity.this, businessPath, ivShowPic);
                            // Sends the local file as Base64 for recognition; the BUSINESS branch
                            // of onSuccess fills the fields from the reply.
                            RequestServer.business(EngineeringOpenActivity.this, ImageUtils.imageToBase64(businessPath));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选择最多9张公司图片
     */
    private void selector9Photo() {
        int maxCount = 9;
        ArrayList<Photo> selectedList = new ArrayList<>();
        // A rejected application counts its kept stored pictures against the nine: 3 stored
        // pictures leave a limit of 6.
        if (applyState == 2) {
            maxCount = 9 - applyPic.size();
        }
        //已选图片，去掉末尾的添加占位项
        if (picList.size() > 0) {
            selectedList.addAll(picList);
            if (picList.get(picList.size() - 1) == null) {
                selectedList.remove(selectedList.size() - 1);
            }
        }

        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(getApplicationInfo().processName + ".provider")
                .setCount(maxCount)
                .setSelectedPhotos(selectedList)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // The list is rebuilt as stored URLs first (rejected state only), then the
                        // picker result, then a placeholder if there are fewer than nine. Example:
                        // 2 stored plus 3 picked gives 5 photos plus null, 6 items.
                        picList.clear();
                        if (applyState == 2 && applyPic.size() > 0) { //未通过状态，接口返回有图片数据
                            for (int i = 0; i < applyPic.size(); i++) {
                                String filePath = applyPic.get(i);
                                Photo mPhoto = new Photo(null, Uri.parse(filePath), filePath, System.currentTimeMillis(), 0, 0, 0, 0, 0, null);
                                picList.add(mPhoto);
                            }
                        }
                        picList.addAll(photos);
                        if (picList.size() > 0 && picList.size() < 9) { //图片集合有数据
                            //图片集合  末尾加一个添加图片的占位项
                            picList.add(null);
                        }
                        mAdapter.setNewInstance(picList);
                        mAdapter.notifyDataSetChanged();
                        if (picList.size() > 0) {
                            ivTakePhoto2.setVisibility(View.GONE);
                        } else {
                            ivTakePhoto2.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 提交申请--  已拿到图片地址
     */
    public void commitApply() {
        //只有添加占位项，没有图片  直接提交
        if (picList != null && picList.size() == 1 && picList.get(0) == null) {
            other_pic = "";
            RequestServer.applyXMessage(this, name, type, type_name, address, legal, establish, term, business_pic, other_pic);
        } else {
            //有图片
            stringBuilder = new StringBuilder();
            count = 0;
            String originUrl = getPicPath();
            // An empty picList also ends here, since getPicPath returns "" for it.
            if (TextUtils.isEmpty(originUrl)) {
                other_pic = "";
                RequestServer.applyXMessage(this, name, type, type_name, address, legal, establish, term, business_pic, other_pic);
                return;
            }
            // One path has no comma and becomes a single-item list; otherwise the joined string is
            // split back into items.
            if (originUrl.contains(",")) {
                uploadPics = new ArrayList<>(Arrays.asList(originUrl.split(",")));
            } else {
                uploadPics.clear();
                uploadPics.add(originUrl);
            }
            //添加图片
            upLoadPic();
        }
    }

    /**
     * 压缩，上传  营业执照照片
     */
    private void upLoadPic(String path) {
        // On a resubmission with a remote licence URL nothing is uploaded, and business_pic keeps
        // the stored value from initRecode.
        if (applyState == 2 && (path.startsWith("http") || path.startsWith("https"))) {
            //重新申请不上传
            commitApply();
        } else {
            // Luban leaves files smaller than 100 KB uncompressed, and the filter also skips empty
            // paths and GIFs.
            Luban.with(this).load(new File(path)).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // Opens the progress dialog, which stays up until the final request's reply or
                    // an upload or compression failure hides it.
                    showDialog();
                }

                @Override
                public void onSuccess(File file) {

                    //上传阿里云
                    business_pic = "android/usgk/" + OssImageUtil.getUUIDFileName();
                    OssImageUtil.uploadPic(business_pic, file.getPath(), new OSSCompletedCallback() {
                        @Override
                        public void onSuccess(OSSRequest request, OSSResult result) {
                            //上传成功
                            commitApply();
                        }

                        @Override
                        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                            hideDialog();
                            toast(getString(R.string.str_commit_fail));
                        }
                    }, null);
                }

                @Override
                public void onError(Throwable e) {
                    hideDialog();
                    toast(getString(R.string.str_commit_fail));
                }
            }).launch();
        }

    }

    /**
     * 压缩，上传  上传多张图
     */
    private void upLoadPic() {
        // Each call handles uploadPics[count] and either calls itself for the next index or, at
        // the last index, sends the request. Example: ["http…/a", "/b.jpg"] on a rejected
        // application builds "http…/a," and then "http…/a,android/usgk/<uuid>," and sends it
        // without the trailing comma.
        Log.i("tag1234df", "" + uploadPics.size());
        String path = uploadPics.get(count);
        // On a rejected application a stored remote URL is kept as is instead of being uploaded
        // again.
        if (applyState == 2 && (path.startsWith("http") || path.startsWith("https"))) {
            stringBuilder.append(path + ",");
            if (uploadPics.size() - 1 == count) {
                String pathOrigin = stringBuilder.toString();
                other_pic = pathOrigin.substring(0, pathOrigin.lastIndexOf(","));
                RequestServer.applyXMessage(this, name, type, type_name, address, legal, establish, term, business_pic, other_pic);
            } else {
                count++;
                upLoadPic();
            }
        } else {
            Luban.with(this).load(new File(path)).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    String fileName = "android/usgk/" + OssImageUtil.getUUIDFileName();
                    // The name is appended before the upload finishes; after a failure the next
                    // commitApply starts a new builder, so the stale entry is not sent.
                    stringBuilder.append(fileName + ",");
                    //上传阿里云
                    OssImageUtil.uploadPic(fileName, file.getPath(), new OSSCompletedCallback() {
                        @Override
                        public void onSuccess(OSSRequest request, OSSResult result) {
                            // Only the last index strips the trailing comma and submits; any
                            // earlier index moves count forward and uploads the next picture.
                            if (uploadPics.size() - 1 == count) {
                                String imgs = stringBuilder.toString();
                                other_pic = imgs.substring(0, imgs.lastIndexOf(","));
                                RequestServer.applyXMessage(EngineeringOpenActivity.this, name, type, type_name, address, legal, establish, term, business_pic, other_pic);
                            } else {
                                count++;
                                upLoadPic();
                            }
                        }

                        @Override
                        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                            //上传失败，清除数据
                            hideDialog();
                            // Resets the chain state; the next submit rebuilds uploadPics and
                            // count from picList.
                            count = 0;
                            uploadPics.clear();
                            toast(getString(R.string.str_commit_fail));
                        }
                    }, null);
                }

                @Override
                public void onError(Throwable e) {
                    hideDialog();
                    toast(getString(R.string.str_commit_fail));
                    // Only count is reset here; uploadPics is rebuilt by the next commitApply
                    // anyway.
                    count = 0;
                }
            }).launch();
        }

    }

    /**
     * @return 获取图片路径
     */
    private String getPicPath() {
        // Joins the photo paths with commas, leaving out the placeholder. Example: three photos
        // give "p1,p2,p3"; one photo gives its path alone; a list holding only the placeholder
        // leaves copy empty and returns "".
        List<Photo> copy = new ArrayList<>();
        if (picList.size() == 0) {
            return "";
        }
        copy.addAll(picList);
        //去掉末尾的添加占位项
        if (picList.get(picList.size() - 1) == null) {
            copy.remove(copy.size() - 1);
        }
        //只有一张图片，直接取值
        if (copy.size() == 1) {
            return copy.get(0).path;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Photo photo : copy) {
            stringBuilder.append(photo.path + ",");
        }
        String pathOrigin = stringBuilder.toString();
        if (pathOrigin == null) {
            return "";
        }
        // An empty builder means there were no real photos, so the substring at the last comma is
        // never attempted on an empty string.
        if (pathOrigin.length() == 0) {
            return "";
        }
        return pathOrigin.substring(0, pathOrigin.lastIndexOf(","));
    }


}
