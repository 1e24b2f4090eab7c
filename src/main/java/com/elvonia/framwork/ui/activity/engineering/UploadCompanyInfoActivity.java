/*
 * Lets a user fill in and submit a company profile for the project whose id arrives in the intent.
 * The profile has a logo, a contact number, an address, a description and up to four product
 * photos. initData asks the server for saved values, and onSuccess fills the form with them,
 * keeping saved photos in picListRecode as well as in picList. On submit the fields are checked,
 * then the logo is compressed and uploaded to OSS if it is a local file. commitApply then hands
 * the product photos to upLoadPic, which handles them one at a time by way of count and
 * stringBuilder, and its last step sends every value with xmOtherInfoDeal. A null entry at the end
 * of picList is the grid's add placeholder.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.glide.GlideEngine;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.MultiClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadCompanyInfoActivity extends AppActivity {
    private RecyclerView mRecyclerView;
    /**
     * Once setNewInstance has been called, the adapter shows picList itself, so edits to picList
     * followed by notify calls change the grid.
     */
    private BaseQuickAdapter<Photo, BaseViewHolder> mAdapter;
    private ImageView ivTakePhoto2;
    private Button btnSure;
    //LOGO
    private String logoPath = "";
    private ImageView ivUploadLogo;
    private EditText etContactNumber;
    private EditText etCompanyAddress;
    private EditText editCompanyInfo;

    /**
     * Saved photos come first, then newly picked ones, then a trailing null placeholder while
     * there are fewer than four photos, so there are never more than four photos.
     */
    private List<Photo> picList = new ArrayList<>();
    /**
     * Photos loaded from the server, kept at the front of picList in the same order, so a grid
     * position below this list's size also indexes this list.
     */
    private List<Photo> picListRecode = new ArrayList<>();
    /**
     * Paths for the current submit, split from getPicPath; each one is either a local file to
     * upload or an http URL to pass through unchanged.
     */
    private List<String> uploadPics = new ArrayList<>();
    /**
     * Shows the description's character count, kept current by MyTextWatch.
     */
    private TextView kong;
    private TextView kongLimit;

    /**
     * Index into uploadPics of the photo upLoadPic is handling; commitApply and the upload failure
     * callbacks set it back to 0.
     */
    private int count = 0;
    /**
     * Collects each uploaded OSS key or kept URL, each followed by a comma; commitApply creates a
     * fresh builder for every submit.
     */
    private StringBuilder stringBuilder;
    /**
     * Logo value sent on submit: the saved logo from the server, or the OSS key that upLoadLogo
     * sets when it uploads a local file.
     */
    private String company_logo="";

    private String phone;
    private String details_address;
    private String details_des;
    private String other_pic="";//老数据拼接

    /**
     * Project id from the intent extra "id", used by both the load request and the submit request.
     */
    private String xm_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_uplaod_company_info;
    }

    @Override
    protected void initView() {
       setTitle(getString(R.string.str_company_auth));

        xm_id = getIntent().getStringExtra("id");
        ivUploadLogo = findViewById(R.id.iv_upload_logo);
        etContactNumber = findViewById(R.id.et_contact_number);
        etCompanyAddress =  findViewById(com.widegather.YellowRiverChain.R.id.et_company_address);
        editCompanyInfo = findViewById(R.id.edit_onclick);
        kong = findViewById(R.id.kong);
        kongLimit = findViewById(R.id.kong_limit);
        ivTakePhoto2 = findViewById(R.id.iv_take_photo2);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);

        btnSure = findViewById(R.id.btn_sure);

        btnSure.setOnClickListener(this);
        ivUploadLogo.setOnClickListener(this);
        ivTakePhoto2.setOnClickListener(this);
        // Keeps the kong counter in step with the description's length.
        editCompanyInfo.addTextChangedListener(new MyTextWatch());

        initAdapter();
    }

    @Override
    protected void initData() {

            // The dialog stays up until onSuccess hides it.
            showDialog();

        RequestServer.xmOtherInfo(this,xm_id);

    }

    @Override
    public void onClick(View v) {
        // Goes on only when MultiClickUtils.isFastClick returns true, which guards against quick
        // repeat taps starting a second submit or picker.
        if(!MultiClickUtils.isFastClick()) return;
        if (v == btnSure) {
            // Checks run in order and stop at the first one that fails: logo, phone, address,
            // description, then photos; each empty text field shows its own hint as the toast.
            if (TextUtils.isEmpty(logoPath)){
                toast("\u8bf7\u4e0a\u4f20\u4f01\u4e1aLOGO\uff081\u5f20\uff09");
                return;
            }
            phone = etContactNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast(etContactNumber.getHint().toString());
                return;
            }
            details_address = etCompanyAddress.getText().toString().trim();
            if (TextUtils.isEmpty(details_address)) {
                toast(etCompanyAddress.getHint().toString());
                return;
            }
            details_des = editCompanyInfo.getText().toString().trim();
            if (TextUtils.isEmpty(details_des)) {
                toast(editCompanyInfo.getHint().toString());
                return;
            }
            // Counts grid items with the placeholder included, so one photo plus the placeholder
            // gives 2 and passes, while an empty grid gives 0 and fails.
            if (mAdapter.getItemCount() < 2) {
                toast("\u8bf7\u4e0a\u4f20\u4ea7\u54c1\u5c55\u793a");
                return;
            }

            // Starts the chain: logo upload first, then commitApply for the photos, then the
            // submit request.
            upLoadLogo(logoPath);

        }else if(v==ivUploadLogo){
            selector1Photo();

        }else if (v == ivTakePhoto2) {
            selectorPhoto(4);
        }
    }

    private void initAdapter() {
        // Four columns, matching the limit of four photos.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_add_pic3) {
            @Override
            protected void convert(BaseViewHolder helper, Photo item) {
                ImageView ivAdd = helper.getView(R.id.iv_add);
                ImageView ivRemove = helper.getView(R.id.iv_remove);
                // A null item is the add placeholder, which shows the upload image and hides the
                // remove button.
                if (item != null) {
                    ivRemove.setVisibility(View.VISIBLE);
                    String path = item.path;
                    GlideApp.with(UploadCompanyInfoActivity.this).load(path).into(ivAdd);
                } else {
                    ivRemove.setVisibility(View.GONE);
                    ivAdd.setImageResource(R.mipmap.img_upload_product);
                }
            }
        };
        mAdapter.addChildClickViewIds(R.id.iv_add, R.id.iv_remove);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder's image opens the picker; tapping the image of a real photo
                // does nothing.
                if (view.getId() == R.id.iv_add && mAdapter.getItem(position) == null) {
                    selectorPhoto(4);
                } else if (view.getId() == R.id.iv_remove) {
                    // Saved photos sit at the start of picList, so a position below
                    // picListRecode's size is a saved photo and is removed from both lists.
                    if(picListRecode.size()>position){
                        picListRecode.remove(position);
                    }
                    picList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // put the "add" placeholder back at the end if it is missing
                    if (picList.size()>0&&  picList.get(picList.size()-1)!=null){
                        picList.add(null);
                        mAdapter.notifyItemInserted(picList.size() - 1);
                    }
                    // Removing the only photo from [photo, null] leaves [null], so the placeholder
                    // stays in the grid and ivTakePhoto2 remains hidden.
                    if(picList.size()==0){
                        ivTakePhoto2.setVisibility(View.VISIBLE);
                    }else{
                        ivTakePhoto2.setVisibility(View.GONE);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void selector1Photo() {
        EasyPhotos.createAlbum(this,
                true,
                        false, GlideEngine.getInstance())
                .setFileProviderAuthority(getApplicationInfo().processName + ".provider")

                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first selected photo is used, and the grid is left unchanged.
                        Photo photo = photos.get(0);
                        // A local path here makes upLoadLogo compress and upload the file on
                        // submit.
                        logoPath = photo.path;
                        GlideAppLoadUtils.getInstance().
                                loadNoCache(UploadCompanyInfoActivity.this,logoPath, ivUploadLogo);
                    }

                    @Override
                    public void onCancel() {


                    }
                });
    }


    private void selectorPhoto(int maxCount) {
        //maxCount 最多选择多少张
        ArrayList<Photo> list = new ArrayList<>();
        // Saved photos use up slots: with two saved photos, maxCount 4 becomes 2. Local photos
        // already in the grid are passed in as preselected, and http ones are left out because
        // onResult adds them back from picListRecode.
        if (picList.size() > 0) {
            maxCount = maxCount - picListRecode.size();
            for (Photo photo : picList) {
                if (photo != null && !photo.path.contains("http")) {
                    list.add(photo);
                }
            }
        }
        EasyPhotos.createAlbum(this,
                                true,
                       false, GlideEngine.getInstance())
                .setFileProviderAuthority(getApplicationInfo().processName + ".provider")
                .setCount(maxCount)
                .setSelectedPhotos(list)

                .start(new SelectCallback() {

                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // The list is rebuilt from the saved photos plus the album's whole
                        // selection, so any local photo the user deselected drops out. Example:
                        // one saved photo and two picked give three photos, then a null
                        // placeholder makes four items.
                        picList.clear();
                        if(picListRecode.size()>0){
                            picList.addAll(picListRecode);
                        }
                        picList.addAll(photos);
                        // setNewInstance receives picList before the null is added; because the
                        // adapter shows picList itself, notifyDataSetChanged still brings the
                        // placeholder into view.
                        mAdapter.setNewInstance(picList);
                        if(picList.size()<4){
                            picList.add(null);
                        }
                        if (picList.size() > 0) {
                            ivTakePhoto2.setVisibility(View.GONE);
                        } else {
                            ivTakePhoto2.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void upLoadLogo(String logoPath_){
        // The dialog is hidden either by onSuccess after the submit or by one of the failure
        // callbacks.
        showDialog();

        // A path starting with http is the saved logo, which company_logo already holds from
        // onSuccess, so commitApply runs at once. Local files are compressed with Luban first,
        // leaving files under 100 KB as they are.
        if(!logoPath_.startsWith("http")&&!logoPath_.startsWith("https")){

            Luban.with(this)
                    .load(new File(logoPath_))                     //传人要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returns false for empty paths and GIFs, so Luban does not compress
                            // those.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })                            //设置压缩规则
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {

                            // The object key, a fixed prefix plus a generated file name, is what
                            // gets sent as the logo on submit, not a URL.
                            String key = "android/usgk/" + OssImageUtil.getUUIDFileName();
                            company_logo = key;
                            OssImageUtil.uploadPic(key, file.getPath(), new OSSCompletedCallback() {
                                @Override
                                public void onSuccess(OSSRequest request, OSSResult result) {
                                    // Photos are handled only after the logo upload has succeeded.
                                    commitApply();
                                }

                                @Override
                                public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                    // A failure ends the chain here; tapping submit again starts
                                    // over from the logo.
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
        }else{
            commitApply();
        }
    }


    /**
     * Handles uploadPics at index count, then either increases count and calls itself, or at the
     * last index strips the trailing comma and submits. Because the steps run one after another,
     * entries reach stringBuilder in grid order. Example: for [url, local] the URL is appended as
     * it is, count becomes 1, the local file is compressed and uploaded, and other_pic becomes
     * "url,key".
     */
    private void upLoadPic() {

        String drug_pic = uploadPics.get(count);
        if(!drug_pic.startsWith("http")&&!drug_pic.startsWith("https")){

            Luban.with(this)
                    .load(new File(drug_pic))                     //传人要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })                            //设置压缩规则
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            String key = "android/usgk/" + OssImageUtil.getUUIDFileName();
                            // The key is appended before its upload finishes.
                            stringBuilder.append(key + ",");
                            OssImageUtil.uploadPic(key, file.getPath(), new OSSCompletedCallback() {
                                @Override
                                public void onSuccess(OSSRequest request, OSSResult result) {

                                    if (uploadPics.size() - 1 == count) {
                                        String other_pic_ = stringBuilder.toString();
                                        // Drops the final comma, so "a,b," becomes "a,b".
                                        other_pic = other_pic_.substring(0, other_pic_.lastIndexOf(","));
                                        // The reply arrives in onSuccess as XM_OTHER_INFO_DEAL.
                                        RequestServer.xmOtherInfoDeal(UploadCompanyInfoActivity.this,xm_id,company_logo,phone,details_address,details_des,other_pic);

                                    } else {
                                        count++;
                                        upLoadPic();
                                    }
                                }

                                @Override
                                public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                    hideDialog();
                                    // Resets the state so a later submit starts again from the
                                    // first photo.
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
                            count = 0;
                        }
                    }).launch();
        }else{
            // Saved photos keep their URL and are not uploaded again.
            stringBuilder.append(drug_pic + ",");
            if (uploadPics.size() - 1 == count) {
                String other_pic_ = stringBuilder.toString();
                other_pic = other_pic_.substring(0, other_pic_.lastIndexOf(","));
                RequestServer.xmOtherInfoDeal(UploadCompanyInfoActivity.this,xm_id,company_logo,phone,details_address,details_des,other_pic);

            } else {
                count++;
                upLoadPic();
            }
        }
    }

    /**
     * Resets the chain state and splits getPicPath into uploadPics before upLoadPic starts at
     * index 0.
     */
    public void commitApply() {
        stringBuilder = new StringBuilder();
        count = 0;
        // This local variable shadows the other_pic field; upLoadPic sets the field later.
        String other_pic = getPicPath();

        if (other_pic.contains(",")) {
            // Several paths replace the list. A single path also replaces the existing list.
            uploadPics = new ArrayList<>(Arrays.asList(other_pic.split(",")));
        } else {
            uploadPics.clear();
            uploadPics.add(other_pic);
        }

        upLoadPic();

    }

    /**
     * Joins the paths of all entries in picList with commas and drops a trailing placeholder; an
     * empty list gives "". Example: [a, b, null] gives "a,b", and [a, null] gives "a".
     */
    private String getPicPath() {
        if (picList.size() == 0) {
            return "";
        }
        List<Photo> images = new ArrayList<>();
        images.addAll(picList);
        // Only the last entry can be the placeholder, so only that one is checked.
        if (picList.get(picList.size() - 1) == null) {
            images.remove(images.size() - 1);
        }
        if (images.size() == 1) {
            return images.get(0).path;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Photo str : images) {
            stringBuilder.append(str.path + ",");
        }
        String pics = stringBuilder.toString();
        if (pics != null) {
            if (pics.length() == 0) {
                return "";
            }
            return pics.substring(0, pics.lastIndexOf(","));
        } else {
            return "";
        }

    }

    @Override
    public void onSuccess(int action, String result) {
        super.onSuccess(action, result);
        // The dialog is hidden first, whichever reply has arrived.
        hideDialog();
        try {
            if (action == RequestServer.XM_OTHER_INFO) {

                JSONObject jsonobject = new JSONObject(result);
                // org.json getString throws if a key is missing, which skips the rest of the form
                // fill and lands in the catch.
                company_logo = jsonobject.getString("logo");
                if (!TextUtils.isEmpty(company_logo)) {
                    // The saved logo is a URL, so submit sends it again without uploading it.
                    logoPath = company_logo;
                    GlideAppLoadUtils.getInstance().loadSmallPic(this,company_logo,ivUploadLogo);
                }
                phone = jsonobject.getString("phone");
                if (!TextUtils.isEmpty(phone)) {
                    etContactNumber.setText(phone);
                }
                details_address = jsonobject.getString("details_address");
                if (!TextUtils.isEmpty(details_address)) {
                    etCompanyAddress.setText(details_address);
                }
                details_des = jsonobject.getString("details_des");
                if (!TextUtils.isEmpty(details_des)) {
                    editCompanyInfo.setText(details_des);
                }
                JSONArray other_pic = jsonobject.getJSONArray("pro_pics");
                if (other_pic.length() > 0) {
                    for (int i = 0; i < other_pic.length(); i++) {
                        String uri_ = other_pic.getString(i);
                        // Each saved URL is wrapped as a Photo whose path is that URL; the http
                        // prefix is what marks it as saved in selectorPhoto and upLoadPic.
                        Photo photo=new Photo(null, Uri.parse(uri_),uri_,System.currentTimeMillis(),0,0,
                                0,0L,0L,null);
                        // Added to both lists in the same order, which keeps saved photos at the
                        // front of picList.
                        picListRecode.add(photo);
                        picList.add(photo);
                    }
                    // Example: three saved photos get a placeholder, while four fill the grid and
                    // get none.
                    if(picList.size()<4){
                        picList.add(null);
                    }
                    mAdapter.setNewInstance(picList);
                }

            } else if (action == RequestServer.XM_OTHER_INFO_DEAL) {
                toast("\u63d0\u4ea4\u6210\u529f");
                finish();


            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Writes the description's character count into kong; empty text shows 0.
     */
    private class MyTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                kong.setText("0");
            } else {
                kong.setText("" + s.toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
