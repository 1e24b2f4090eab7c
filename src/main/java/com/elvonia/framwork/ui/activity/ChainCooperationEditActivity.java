/*
 * Lets the user fill in and submit a chain cooperation application, or view an earlier one
 * read-only. initView reads the intent extras, shows the city and phone rows according to type,
 * and then runs initSetting for edit mode or initRecode for record mode. In record mode, initData
 * requests the detail and onSuccess fills the views. In edit mode, picList feeds mAdapter with a
 * trailing null as the add tile, and every text change or photo change calls refreshButtonState.
 * Submitting runs commitApply and then upLoadPic, which compresses and uploads the images one at a
 * time through the shared count, uploadPics and stringBuilder, and finally posts the form with the
 * joined object names.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideEngine;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.http.response.CooperateRecodeDetailBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.KeyboardWatcher;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.other.PreviewPhoto;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.widget.EmojiExcludeFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 连锁合作申请的填写与查看页面
 * type==1 需要联系电话
 * type==2 需要城市名称和联系电话
 * type==3 只需要内容和图片
 */
public class ChainCooperationEditActivity extends AppActivity {



    private LinearLayout llEdit;
    private ImageView ivEdit;
    private TextView tvEdit;
    private EditText etContent;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<Photo, BaseViewHolder> mAdapter;
    /**
     * Selected photos in pick order. While 1 to 8 are chosen, a trailing null is kept as the add
     * tile, so every reader of the paths strips that last null first.
     */
    private List<Photo> picList = new ArrayList<>();
    private boolean isEdit = false; //编辑状态用于控制键盘的状态
    /**
     * Both heights are 0 until onWindowFocusChanged measures them. They are then used as the
     * content box height when entering and leaving edit state.
     */
    private int editMaxHeight = 0;
    private int editMinHeight = 0;
    /**
     * Extra "type", default 2. It selects which rows are shown and which fields refreshButtonState
     * requires, and it is sent with the submission as text.
     */
    private int type;

    private ConstraintLayout llCity;
    private ConstraintLayout llPhone;
    private EditText etCityName;
    private EditText etContactPhone;
    private Button btnApply;
    private TextView tvSizeLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_cooperation_edit;
    }

    private ImageView ivSelectPhoto;

    /**
     * Holds the local file paths for the current upload. The count field indexes into it, and both
     * are reset at each submit and on failure.
     */
    private List<String> uploadPics = new ArrayList<>();
    private int count = 0;
    /**
     * Collects the uploaded object names, each followed by a comma. It is recreated at every
     * submit.
     */
    private StringBuilder stringBuilder;

    /**
     * Extra "from", default 0. In record mode the status button is shown only when this is 0.
     */
    private int from;

    private BaseQuickAdapter<String, BaseViewHolder> recodeAdapter;
    private boolean isFromRecode;
    /**
     * The id passed to the detail request. It stays "" outside record mode.
     */
    private String applyId = "";

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        from = intent.getIntExtra("from", 0);
        isFromRecode = intent.getBooleanExtra("fromRecode",false);
        setTitle(title);
        type = intent.getIntExtra("type", 2);

        llEdit = findViewById(R.id.ll_edit);
        ivEdit = findViewById(R.id.iv_edit);
        tvEdit = findViewById(R.id.tv_edit);
        etContent = findViewById(R.id.et_content);
        llCity = findViewById(R.id.ll_city);
        llPhone = findViewById(R.id.cl_phone);
        etCityName = findViewById(R.id.et_city_name);
        ivSelectPhoto = findViewById(R.id.iv_select_photo);
        etContactPhone = findViewById(R.id.et_contact_phone);
        btnApply = findViewById(R.id.btn_apply);
        recyclerView = findViewById(R.id.rv_pic);
        tvSizeLimit = findViewById(R.id.tv_content_size_limit);
        // Type 2 shows both rows and type 1 only the phone row. Any other value leaves both rows
        // at their layout visibility.
        if (type == 2) {
            llCity.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.VISIBLE);
        }
        if (type == 1){
            llPhone.setVisibility(View.VISIBLE);
        }
        // A three-column grid, used by whichever adapter the mode installs.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        if (isFromRecode){
            applyId = intent.getStringExtra("apply_id");
            initRecode();
        }else{
            initSetting();
        }

    }


    /**
     * Wires up edit mode: click handlers, text watchers, the emoji filter, resizing on focus, and
     * the photo adapter.
     */
    private void initSetting(){
        setOnClickListener(llEdit);
        setOnClickListener(ivSelectPhoto);
        setOnClickListener(btnApply);
        setOnClickListener(etContent); //添加监听内容




        // Each field gets its own watcher, and all of them call refreshButtonState, so the button
        // follows every keystroke in any required field.
        etContent.addTextChangedListener(new MyTextListener());
        etCityName.addTextChangedListener(new MyTextListener());
        etContactPhone.addTextChangedListener(new MyTextListener());


        EmojiExcludeFilter emojiExcludeFilter = new EmojiExcludeFilter();
        // setFilters replaces the field's whole filter array, so afterwards only this filter
        // applies to the content field.
        etContent.setFilters(new InputFilter[]{emojiExcludeFilter});


        // Mirrors the llEdit toggle in onClick, so tapping into the field and pressing the edit
        // button end in the same state. Gaining focus expands the box to editMaxHeight. Losing
        // focus shrinks it to editMinHeight and hides the keyboard.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewGroup.LayoutParams layoutParams = etContent.getLayoutParams();
                if (hasFocus) {
                    isEdit = true;
                    tvEdit.setText(getString(R.string.str_finish));
                    ivEdit.setImageResource(R.mipmap.icon_blue_finish);

                    layoutParams.height = editMaxHeight;

                } else {
                    isEdit = false;
                    ivEdit.setImageResource(R.mipmap.icon_blue_edit);
                    tvEdit.setText(getString(R.string.str_edit));
                    layoutParams.height = editMinHeight;
                    KeyboardWatcher.collapseSoftInputMethod(ChainCooperationEditActivity.this, etContent);
                }
                etContent.setLayoutParams(layoutParams);
            }
        });


        // A null item renders as the add tile with no remove icon. A photo loads its thumbnail and
        // shows the remove icon.
        mAdapter = new BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_add_pic) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Photo photo) {
                ImageView ivRemove = baseViewHolder.getView(R.id.iv_remove);
                ImageView ivAdd = baseViewHolder.getView(R.id.iv_add);
                if (photo != null) {
                    ivRemove.setVisibility(View.VISIBLE);
                    GlideAppLoadUtils.getInstance().loadSmallPic(ChainCooperationEditActivity.this, photo.path, ivAdd);

                } else {
                    ivRemove.setVisibility(View.GONE);
                    ivAdd.setImageResource(R.mipmap.img_select_photo);
                }
            }
        };
        mAdapter.addChildClickViewIds(R.id.iv_remove, R.id.iv_add);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_remove) {
                    // If the list was full (9 photos, no placeholder), a null is appended so the
                    // add tile comes back. For example, removing one of 9 leaves 8 plus a null,
                    // while removing a from [a, b, null] leaves [b, null] unchanged.
                    picList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (picList.size() > 0) {
                        //	列表末尾没有null占位项时（原来已选满），补回一个用于添加图片
                        if (picList.get(picList.size() - 1) != null) {
                            picList.add(null);
                            mAdapter.notifyItemInserted(picList.size() - 1);
                        }
                    }
                    // The large select button returns only when the list is completely empty.
                    if (picList.size() ==0){
                        ivSelectPhoto.setVisibility(View.VISIBLE);
                    }else{
                        ivSelectPhoto.setVisibility(View.GONE);
                    }
                    refreshButtonState();
                }
                if (view.getId() == R.id.iv_add) {
                    // The null placeholder opens the picker. A real photo opens the preview.
                    if (mAdapter.getItem(position) == null) {
                        selectPic();
                    } else {
                        PreviewPhoto.get().previewPhoto(ChainCooperationEditActivity.this, mAdapter.getItem(position).path);
                    }
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Builds the read-only view. It hides the edit controls, disables the fields and clears their
     * hints so empty values show blank, and lets the content box wrap its text instead of using
     * the edit heights. Images come from URLs through recodeAdapter, without remove icons, and
     * tapping one previews it.
     */
    private void initRecode(){
        ivSelectPhoto.setVisibility(View.GONE);
        llEdit.setVisibility(View.GONE);
        btnApply.setVisibility(View.GONE);
        tvSizeLimit.setVisibility(View.GONE);
        etContent.setEnabled(false);
        etCityName.setEnabled(false);
        etContactPhone.setEnabled(false);
        etContent.setHint("");
        etCityName.setHint("");
        etContactPhone.setHint("");
        ViewGroup.LayoutParams layoutParams = etContent.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        etContent.setLayoutParams(layoutParams);
        recodeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_pic) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String url) {
                ImageView ivRemove = baseViewHolder.getView(R.id.iv_remove);
                ImageView ivAdd = baseViewHolder.getView(R.id.iv_add);
                ivRemove.setVisibility(View.GONE);
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), url, ivAdd);
            }
        };
        recodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String url = (String) adapter.getItem(position);
                PreviewPhoto.get().previewPhoto(ChainCooperationEditActivity.this, url);
            }
        });
        recyclerView.setAdapter(recodeAdapter);
    }


    @Override
    protected void initData() {
        // The detail is requested only in record mode. The reply is handled in onSuccess.
        if (isFromRecode){
            RequestServer.cooperateDetail(this,applyId);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The dialog is hidden for both requests. A parse error is caught and only printed,
        // leaving the views as they were.
        hideDialog();
        try {
            //请求码----631 提交申请，637 申请详情
            if (requestCode == RequestServer.PUBLISHCOOPERATION) {
                toast("\u63d0\u4ea4\u6210\u529f");
                finish();
            } else if (requestCode ==RequestServer.COOPERATERECODEDETAILS){
                CooperateRecodeDetailBean detailBean = GsonUtil.fromJson(result, CooperateRecodeDetailBean.class);
               List<String >picStrList = detailBean.getPic();
                // recodeAdapter exists only in record mode, which is also the only mode that
                // issues this request.
                recodeAdapter.setNewInstance(picStrList);
                etContent.setText(detailBean.getDescribe());
                etCityName.setText(detailBean.getCity_name());
                etContactPhone.setText(detailBean.getPhone());
                //刷新按钮状态
                int status = detailBean.getStatus();
                btnApply.setText(detailBean.getStatus_info());
                // Status 1 gets the gray style and any other status the red one. The label always
                // comes from status_info.
                if (status ==1){
                    btnApply.setBackgroundResource(R.drawable.shape_gray_btn_out_border_28);
                    btnApply.setTextColor(0xFF979797);
                }else {
                    btnApply.setBackgroundResource(R.drawable.shape_red_btn_out_border_28);
                    btnApply.setTextColor(0xFFF43232);
                }
                // initSetting, which registers the button's click, does not run in record mode, so
                // here the button only displays the status.
                if (from ==0){
                    btnApply.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Handlers run only when isFastClick returns true. Otherwise the click is ignored.
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        // Toggles isEdit. It expands the box to the measured maximum, or collapses it to the
        // measured minimum and hides the keyboard.
        if (view == llEdit) {
            ViewGroup.LayoutParams layoutParams = etContent.getLayoutParams();
            if (!isEdit) {
                isEdit = true;
                tvEdit.setText(getString(R.string.str_finish));
                ivEdit.setImageResource(R.mipmap.icon_blue_finish);
                layoutParams.height = editMaxHeight;

            } else {
                isEdit = false;
                ivEdit.setImageResource(R.mipmap.icon_blue_edit);
                tvEdit.setText(getString(R.string.str_edit));
                layoutParams.height = editMinHeight;
                KeyboardWatcher.collapseSoftInputMethod(this, llEdit);

            }
            etContent.setLayoutParams(layoutParams);

        } else if (view == ivSelectPhoto) {
            selectPic();
        } else if (view == btnApply) {
            commitApply();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measures once, after the window first gets focus and the layout has positions, using
        // editMaxHeight == 0 as the not-yet-measured mark. For example, with a screen of 2000, y
        // of 600 and status bar of 80, the maximum is 1320. The minimum is the box's measured
        // height at that moment.
        if (hasFocus && editMaxHeight == 0) {
            int[] location = new int[2];
            etContent.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            int statusHeight = ScreenUtils.getStatusHeight(this);
            editMaxHeight = ScreenUtils.getScreenHeight(this) - y - statusHeight;
            editMinHeight = etContent.getMeasuredHeight();
        }
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // The current photos, minus the placeholder, are passed as the preselection so the album
        // opens with them checked.
        ArrayList<Photo> list = new ArrayList<>();
        if (picList.size() > 0) {
            //添加原来集合的所有的图片
            list.addAll(picList);
            //	末尾的null是添加按钮的占位项，不传给图片库
            if (picList.get(picList.size() - 1) == null) {
                list.remove(list.size() - 1);
            }
        }
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(getApplicationInfo().processName + ".provider")
                .setCount(9)
                .setSelectedPhotos(list)  //选中的图片
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                        // The result replaces the whole selection. A placeholder is appended only
                        // for 1 to 8 photos, so 9 photos show no add tile. With 0 photos the list
                        // stays empty and the large select button is shown.
                        picList.clear();
                        picList.addAll(photos);
                        if (picList.size() > 0 && picList.size() < 9) {
                            picList.add(null);
                        }

                        mAdapter.setNewInstance(picList);
                        mAdapter.notifyDataSetChanged();
                        if (photos.size() > 0) {
                            ivSelectPhoto.setVisibility(View.GONE);
                        } else {
                            ivSelectPhoto.setVisibility(View.VISIBLE);
                        }
                        refreshButtonState();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Only onTextChanged does anything: it rechecks the submit button.
     */
    private class MyTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshButtonState();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * 根据提交信息来启用还是禁用按钮
     */
    private void refreshButtonState() {
        // Trimming means whitespace-only input counts as empty. getItemCount() > 1 means at least
        // one real photo: [p, null] counts 2, a lone [null] counts 1, and 9 photos count 9.
        String content = etContent.getText().toString().trim();
        String cityName = etCityName.getText().toString().trim();
        String contactPhone = etContactPhone.getText().toString().trim();
        // A type outside 1 to 3 leaves the button state unchanged.
        switch (type) {
            case 1:
                if (mAdapter.getItemCount() > 1 && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(contactPhone)) {
                    btnApply.setEnabled(true);
                } else {
                    btnApply.setEnabled(false);
                }
                break;
            case 2:
                if (mAdapter.getItemCount() > 1 && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(contactPhone)) {
                    btnApply.setEnabled(true);
                } else {
                    btnApply.setEnabled(false);
                }
                break;
            case 3:
                if (mAdapter.getItemCount() > 1 && !TextUtils.isEmpty(content)) {
                    btnApply.setEnabled(true);
                } else {
                    btnApply.setEnabled(false);
                }
                break;
        }

    }


    /**
     * 提交申请
     * 先把图片上传到oss，再用生成的文件名发起申请请求
     */
    public void commitApply() {
        // Resets the shared upload state before each run, because upLoadPic advances through it
        // across asynchronous callbacks.
        showDialog();
        stringBuilder = new StringBuilder();
        count = 0;
        uploadPics.clear();
        String morePath = getPicPath();
        //当图片有多张时
        if (morePath.contains(",")) {
            uploadPics = new ArrayList<>(Arrays.asList(morePath.split(",")));
        } else {
            uploadPics.add(morePath);
        }

        upLoadPic();
    }

    /**
     * 逐张压缩并上传到oss，全部上传完成后用生成的文件名发起网络请求
     */
    private void upLoadPic() {

        // Handles one image per call. The next call starts from the upload success callback after
        // count++, so images are processed strictly one after another.
        Luban.with(this)
                .load(new File(uploadPics.get(count)))                                   //传入要压缩的图片
                .ignoreBy(100)  //小于100kb不压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {


                        // The name is appended before the upload starts, so the order of names in
                        // stringBuilder matches the order of images.
                        String name = "android/usgk/" + OssImageUtil.getUUIDFileName();
                        stringBuilder.append(name + ",");
                        OssImageUtil.uploadPic(name, uploadPics.get(count), new OSSCompletedCallback() {
                            @Override
                            public void onSuccess(OSSRequest ossRequest, OSSResult ossResult) {

                                // The last index triggers the submission. For example, with 3
                                // images, count 0 and 1 recurse, and at 2 the builder "n0,n1,n2,"
                                // is trimmed to "n0,n1,n2".
                                if (uploadPics.size() - 1 == count) {
                                    String tempUrls = stringBuilder.toString();
                                    String urls = tempUrls.substring(0, tempUrls.lastIndexOf(","));
                                    String content = etContent.getText().toString().trim();
                                    String cityName = etCityName.getText().toString().trim();
                                    String contactPhone = etContactPhone.getText().toString().trim(); //联系电话

                                    // The fields are read only when the last upload finishes. The
                                    // reply arrives in onSuccess as PUBLISHCOOPERATION, which
                                    // closes the page.
                                    RequestServer.subChainCooperation(ChainCooperationEditActivity.this, type+"", content, cityName, urls, contactPhone);
                                } else {
                                    count++;
                                    upLoadPic();
                                }

                            }

                            @Override
                            public void onFailure(OSSRequest ossRequest, ClientException e, ServiceException e1) {
                                // A failure at any image stops the chain and resets count and the
                                // list, so the next submit starts again from the first image.
                                hideDialog();
                                count = 0;
                                uploadPics.clear();
                                toast(getString(R.string.str_commit_fail));
                            }
                        }, null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error ends the run the same way an upload failure does.
                        hideDialog();
                        count = 0;
                        uploadPics.clear();
                        toast(getString(R.string.str_commit_fail));
                    }
                }).launch();    //启动压缩


    }


    /**
     * 拼接所选图片的路径，多张时以逗号分隔
     *
     * @return
     */
    private String getPicPath() {
        // Returns "" for an empty list. Otherwise it drops the placeholder, returns a single path
        // without a comma, and joins several paths with commas, cutting the trailing one: [a, b,
        // null] becomes "a,b".
        if (picList.size() == 0) {
            return "";
        }
        List<Photo> photos = new ArrayList<>();
        photos.addAll(picList);
        //	末尾的null是添加按钮的占位项，需要去掉
        if (picList.get(picList.size() - 1) == null) {
            photos.remove(photos.size() - 1);
        }
        if (photos.size() == 1) {
            return photos.get(0).path;
        }

        StringBuilder path = new StringBuilder();
        for (Photo p : photos) {
            path.append(p.path + ",");
        }
        String temp = path.toString();
        return temp.substring(0, temp.lastIndexOf(","));
    }


}
