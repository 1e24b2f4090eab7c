/*
 * Captures or displays a photo record with location, device, time and user name, in one of two
 * modes picked by the "type" extra. With type 1 it fills the fields from the JSON in the
 * "complete" extra and hides the submit button; otherwise it fetches the "process_tips" parameter
 * and lets the user take one camera photo, which fills device, time, location, GPS and name.
 * Submitting compresses the photo, hashes it with SHA-256, uploads it to OSS under a key built
 * from the date and hash, and on upload success sends the form values through fillMyPl. The
 * activity finishes when the FILLMYPL reply arrives, and onResume starts a location lookup
 * whenever CityModel.address is still null.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.oss.OssImageUtil;
import com.elvonia.framwork.location.CityModel;
import com.elvonia.framwork.location.LocationUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.constant.Constants;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.PreviewPhoto;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProductLineDetailsActivity extends AppActivity {
    private ImageView ivTakePhoto;
    private LinearLayout llRemove;
    private TextView tvLocation;
    private ImageView ivLocation;
    private TextView tvDevice;
    private TextView tvTime;
    private TextView tvGps;
    private Button btnApply;
    /**
     * Mode flag: 1 shows a saved record read-only, 0 fills the fields from the device after a
     * photo is taken, and any other value fetches tips but leaves the fields empty; the default 0
     * here is overwritten in initView, where a missing extra gives 1.
     */
    private int type = 0;
    /**
     * Remote image URL, set only by initRecode; while it is non-empty a tap on the image previews
     * it instead of opening the camera.
     */
    private String pic;
    /**
     * Photos returned by the camera; only the first entry is previewed, shown and uploaded.
     */
    private List<Photo> selectList;
    private TextView tvPicNotice;
    private TextView tvName;
    private String pr_id;
    private String xp_id;
    /**
     * JSON text of a saved record, read from the "complete" extra only in mode 1.
     */
    private String complete="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_lline_details;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_immediately_up_chain);
        type = getIntent().getIntExtra("type", 1);
        pr_id = getIntent().getStringExtra("pr_id");
        xp_id = getIntent().getStringExtra("xp_id");
        ivTakePhoto = findViewById(R.id.iv_take_photo);
        llRemove = findViewById(R.id.ll_remove);
        tvLocation = findViewById(R.id.tv_location);
        ivLocation = findViewById(R.id.iv_location);
        tvDevice = findViewById(R.id.tv_device);
        tvTime = findViewById(R.id.tv_time);
        tvGps = findViewById(R.id.tv_gps);
        btnApply = findViewById(R.id.btn_apply);
        tvPicNotice = findViewById(R.id.tv_pic_notice);
        tvName = findViewById(R.id.tv_name);
        selectList = new ArrayList<>();
        // All three views route to onClick below, which tells them apart by identity.
        setOnClickListener(ivTakePhoto);
        setOnClickListener(llRemove);
        setOnClickListener(btnApply);

    }

    /**
     * Hides submit first, then parses the record; getString throws on a missing key before any
     * text view is filled, though pic is read first and may already hold its value.
     */
    private void initRecode() {
        try {
            btnApply.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(complete);
            pic = jsonObject.getString("pic");
            String latLng = jsonObject.getString("lat_lng");
            String machine = jsonObject.getString("machine");
            String time = jsonObject.getString("time");
            String address = jsonObject.getString("address");
            tvGps.setText(latLng);
            tvLocation.setText(address);
            tvTime.setText(time);
            tvDevice.setText(machine);
            GlideAppLoadUtils.getInstance().loadNoCache(this, pic, ivTakePhoto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initData() {
        // Record mode needs no camera or location, so it only renders; other modes ask the server
        // for the hint text that onSuccess shows.
        if (type == 1) {
            complete = getIntent().getStringExtra("complete");
            initRecode();
        } else {
            RequestServer.getSysParams(this, "process_tips");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivTakePhoto) {
            // Priority order is the saved remote picture, then the local photo already taken, then
            // the camera, so a selected photo must be cleared with the remove button before
            // another can be taken.
            if (!TextUtils.isEmpty(pic)) {

                PreviewPhoto.get().previewPhoto(this, pic);
            } else {
                if (selectList.size() > 0) {
                    String path = selectList.get(0).path;
                    PreviewPhoto.get().previewPhoto(this, path);
                } else {
                    takePhoto();
                }
            }
        } else if (view == llRemove) {
            // Clearing the list lets the next tap open the camera again and makes submit refuse
            // with the upload-photo toast.
            selectList.clear();
            llRemove.setVisibility(View.GONE);
            ivTakePhoto.setBackgroundResource(R.mipmap.img_take_photo);
        } else if (btnApply == view) {
            if (selectList.size() == 0) {
                toast("请上传照片");
                return;
            }
            // The location check reads the static CityModel.address at tap time, while the address
            // and GPS sent come from the text views filled when the photo was taken.
            if (CityModel.address == null) {
                toast("请打开您的手机定位权限");
                return;
            }

            upLoadPic();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        try {
            switch (requestCode) {
                case RequestServer.SYSPARAMS:
                    // The notice is made visible before parsing, so if process_tips is missing the
                    // view stays shown with its layout text and the exception is only printed.
                    tvPicNotice.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(result);
                    String process_tips = jsonObject.getString("process_tips");
                    tvPicNotice.setText(process_tips);
                    break;
                case RequestServer.FILLMYPL:
                    toast("完成");
                    finish();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for every request code, closing the progress dialog opened in upLoadPic once
            // the FILLMYPL reply arrives.
            hideDialog();
        }

    }


    /**
     * 上传图片
     */
    private void upLoadPic() {
        // Only the first selected photo is submitted; onClick has already ensured the list is not
        // empty.
        String path = selectList.get(0).path;
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for an empty path or a path ending in .gif, checked
                        // case-insensitively, telling Luban not to compress those.
                        return !(TextUtils.isEmpty(path) ||
                                path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(File file) {
                // The hash and the OSS upload both read the file at path, so the pic_hash sent to
                // the server matches the uploaded bytes.
                String pic_hash = getHashCode(path);
                // The key is blockChainImages/, the value of DateUtils.getToday(), then the
                // 64-char hash with a .png suffix whatever the source format, so an identical
                // photo on the same day maps to the same key.
                String filename = "blockChainImages/" + DateUtils.getToday() + "/" + pic_hash + ".png";
                OSSCompletedCallback callback = new OSSCompletedCallback() {
                    @Override
                    public void onSuccess(OSSRequest ossRequest, OSSResult ossResult) {
                        Log.i("tag23123", filename);
                        // Request fields are read from the text views at upload time, so they
                        // carry what refreshData wrote; the dialog stays open until the finally
                        // block in onSuccess hides it.
                        String gps = tvGps.getText().toString();
                        String address = tvLocation.getText().toString();
                        String machine = tvDevice.getText().toString();
                        String nick_name = tvName.getText().toString();
                        RequestServer.fillMyPl(ProductLineDetailsActivity.this,
                                pr_id,
                                filename,
                                address,
                                gps,
                                machine,
                                pic_hash,
                                nick_name,
                                xp_id);

                    }

                    @Override
                    public void onFailure(OSSRequest ossRequest, ClientException e, ServiceException e1) {
                        // No server request is made when the upload fails, and the photo stays
                        // selected so submit can be tapped again.
                        hideDialog();
                        toast(getString(R.string.str_commit_fail));

                    }
                };
                OssImageUtil.uploadChainPic(filename,
                        path,
                        callback, null);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog from onStart is closed on this path, on upload failure and in
                // the outer onSuccess.
                hideDialog();
                Log.i("tag23123", "压缩失败");
                toast(getString(R.string.str_commit_fail));
            }
        }).launch();


    }


    private void takePhoto() {
        // Opens the camera through EasyPhotos; the authority is the process name plus ".provider",
        // which has to match a FileProvider the app declares.
        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority(getApplicationInfo().processName + ".provider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // The list is replaced rather than appended, so it holds only the latest
                        // capture.
                        selectList.clear();
                        selectList.addAll(photos);
                        if (selectList.size() > 0) {
                            llRemove.setVisibility(View.VISIBLE);
                            GlideAppLoadUtils.getInstance().loadNoCache(ProductLineDetailsActivity.this,
                                    photos.get(0).path, ivTakePhoto);
                            // Fields are filled only after a capture returns photos, and only in
                            // mode 0.
                            refreshData();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * sha256获取图片的hash
     */
    public static String getHashCode(String path) {
        // Streams the file through SHA-256 in 1024-byte chunks so the whole image is not loaded at
        // once; any failure, such as a missing file, is printed and yields an empty string.
        try {
            FileInputStream in = new FileInputStream(path); //path为文件路径
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            in.close();
            byte[] bytes = messageDigest.digest();
            // The signum 1 keeps the value positive. Zero-padding keeps all 64 hex chars, so a
            // digest that starts 0x0a does not lose its leading zero.
            return String.format("%064x", new BigInteger(1, bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }


    private void refreshData() {
        /**
         * 先初始化,再判断是否获取到值
         */
        if (type == 0) {
            // Brand and model joined by a space, the same string later sent as machine.
            tvDevice.setText(Build.BRAND + " " + Build.MODEL);
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);
            // The pattern gives 24-hour time to the second in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(date);
            tvTime.setText(format);
            if (CityModel.address == null) {
                toast("请打开您的手机定位权限");
            } else {
                tvLocation.setText(CityModel.address);
                // Longitude comes first: longitude 113.6 and latitude 34.7 give the text
                // "113.6,34.7", which is later sent as gps.
                tvGps.setText(CityModel.longitude + "," + CityModel.latitude);
            }

            // The name sent with the record is the nick name on the certificate
            // AppEngine.findUserCertificate returns.
            tvName.setText(AppEngine.findUserCertificate().getNick_name());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Location is requested on each resume while CityModel.address is null, so returning from
        // the camera or settings tries again.
        if (CityModel.address == null) {
            LocationUtils locationUtils;
            locationUtils = LocationUtils.get().initLocation(ProductLineDetailsActivity.this);
            locationUtils.locationCity(new LocationUtils.LocationCityListener() {
                @Override
                public void onCity(CityModel cityModel) {
                    if (cityModel != null) {
                        // A null result stores nothing, but the service is destroyed after the
                        // callback whatever the result.
                        Constants.locationCityCode = cityModel.getCode();
                        Constants.locationCityName = cityModel.getName();
                    }
                    locationUtils.destroyService();
                }
            });
        }
    }


}
