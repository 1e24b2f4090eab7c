/*
 * Runs a face liveness check, then verifies the captured face against a name and ID number and
 * sends the user to the next screen. When the liveness SDK reports completion, the source images
 * are sorted by the score in their keys, and the best one is stored in bmpStr. getFaceToken sends
 * that image to a face detection service, reads the launching intent's extras into the fields, and
 * passes the returned face token to RequestServer.checkInfo. The check result comes back through
 * onSuccess or onFailure. These cache the identity, save the image to a file named by the ID
 * number and open the next screen, or show an error and finish. A response with code 100007 stores
 * the user's profile and returns to HomeActivity.
 */
package com.elvonia.framwork.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.peldevia.retrofit.RetrofitHttpService;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.FaceIdBean;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.manager.ActivityManager;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.other.CacheUtil;
import com.elvonia.framwork.other.FileUtils;
import com.elvonia.framwork.other.SharedPreferencesUtil;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.dialog.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceIdentifyActivity extends FaceLivenessActivity implements ResponseListener {
    /**
     * Base64 of the best source image. It stays null until a non-empty source map is seen, and is
     * later written to a file keyed by idCard.
     */
    String bmpStr = null;
    /**
     * This field and the next three are filled from the intent extras only after face detection
     * succeeds, so onSuccess finds them set only on that path. When type is true, a verified user
     * goes to BindMobileActivity.
     */
    private boolean type;
    private String idCard;
    private String realName;
    /**
     * Compared with "forgetGesturePassword" to choose the gesture unlock flow.
     */
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置是否深色模式
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.home_text_color_white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
        super.onCreate(savedInstanceState);
        // Registers this activity with the application under the key "FaceLivenessExpActivity"
        // rather than under its own class name.
        AppApplication.addDestroyActivity(this, "FaceLivenessExpActivity");
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        // The base class handles completion first. This method only adds handling for a successful
        // run with mIsCompletion set and for the reminder timeout, and ignores every other status.
        super.onLivenessCompletion(status, message, base64ImageCropMap,
                base64ImageSrcMap, currentLiveness);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On timeout, the background view is shown again if it exists, and a toast says face
            // recognition timed out.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            ToastUtils.show("人脸识别超时了");
        }
    }

    /**
     * Sorts each map's entries in descending order of the number after the second underscore in
     * the key: keys x_y_0.85 and x_y_0.92 put the 0.92 image first. The first source entry's
     * base64 becomes bmpStr, which is handed to IntentUtils and to getFaceToken.
     */
    private void getBestImage(final HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {

        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> entryList =
                    new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageCropMap.entrySet());
            // 调用Collections类的静态方法sort() 完成排序
            Collections.sort(entryList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    // A key with fewer than three underscore-separated parts throws
                    // ArrayIndexOutOfBoundsException, and a non-numeric third part throws
                    // NumberFormatException. Comparing o2 with o1 reverses the natural order.
                    String image1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(image1));
                }
            });

        }

        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> entryList =
                    new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageSrcMap.entrySet());
            // 调用Collections类的静态方法sort() 完成排序
            Collections.sort(entryList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    String image1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(image1));
                }
            });

            // After the descending sort, index 0 holds the highest-scoring source image.
            bmpStr = entryList.get(0).getValue().getBase64();

        }
        // If the source map was null or empty, bmpStr keeps the value it already held (null on a
        // first run), and that value is passed on unchanged.
        IntentUtils.getInstance().setBitmap(bmpStr);
        getFaceToken(bmpStr);
    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // An is_self of 1 means the check passed. Any other value, including a missing key that
        // getIntValue reads as 0, ends in a failure toast and finish.
        if (requestCode == RequestServer.CHECKINFO) {
            JSONObject jsonObject = JSONObject.parseObject(result);
            int isSelf = jsonObject.getIntValue("is_self");
            if (isSelf == 1) {
                // Concatenating with an empty string stores the text "null" when realName or
                // idCard was never set.
                CacheUtil.putString(this, "real_name", "" + realName);
                CacheUtil.putString(this, "id_card", "" + idCard);
                if (!TextUtils.isEmpty(bmpStr)) {
                    // The image is saved under a file name equal to the ID number, and the save is
                    // skipped when bmpStr is null or empty.
                    FileUtils.getInstance().stringWriteFile(getApplicationContext(), idCard, bmpStr);
                }
                if (type) {
                    Intent intent = new Intent(this, BindMobileActivity.class);
                    intent.putExtra("id", idCard);
                    intent.putExtra("name", realName);
                    startActivity(intent);
                }
                //从忘记手势密码进入
                else if (!TextUtils.isEmpty(from) && from.equals("forgetGesturePassword")) {
                    Intent intent = new Intent(this, GestureUnlockingActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", idCard);
                    intent.putExtra("name", realName);
                    startActivity(intent);
                } else {
                    // Gesture passwords are kept per user under "hhl" prepended to the ID number,
                    // so each ID number has its own entry.
                    String pwd = SharedPreferencesUtil.getInstance().getString("hhl" + idCard);
                    Intent intent = new Intent(this, GestureUnlockingActivity.class);
                    //第一次进入
                    if (TextUtils.isEmpty(pwd)) {
                        intent.putExtra("type", 0);
                    }
                    //不是第一次进入
                    else {
                        intent.putExtra("type", 1);
                    }
                    intent.putExtra("id", idCard);
                    intent.putExtra("name", realName);
                    startActivity(intent);
                }
            } else {
                // The message reads authentication failed.
                Toast.makeText(this, "认证失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == 100007) {
            // The profile is saved to the certificate store and to shared preferences before the
            // home screen opens.
            UserInfo userInfo = GsonUtil.fromJson(result, UserInfo.class);
            MobclickAgent.onProfileSignIn("" + userInfo.getId());
            AppEngine.saveOrUpdateUserCertificate(userInfo);
            SPUtils.getInstance().put("userId", userInfo.getId());
            SPUtils.getInstance().put("userName", userInfo.getUsername());
            SPUtils.getInstance().put("nikename", userInfo.getNick_name());
            SPUtils.getInstance().put("userAvatar", userInfo.getPic());
            SPUtils.getInstance().put("erc_address", userInfo.getErc_address());

            // Only a null check guards this write, so an empty bmpStr is still written.
            if (bmpStr != null) {
                FileUtils.getInstance().stringWriteFile(getApplicationContext(), idCard, bmpStr);
            }
            // HomeActivity is started first and every other activity is then finished, leaving the
            // home screen as the only one open.
            HomeActivity.start(this);
            ActivityManager.getInstance().finishAllActivities(HomeActivity.class);

        }
    }

    /**
     * Results delivered with a Bundle are ignored here.
     */
    @Override
    public void onSuccess(int requestCode, String result, Bundle data) {

    }

    @Override
    public boolean onFailure(int requestCode, String message) {
        // Only a failed identity check is shown to the user and closes the screen; failures for
        // other request codes pass silently.
        if (requestCode == RequestServer.CHECKINFO) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            finish();
        }
        return false;
    }

    /**
     * Handles a CHECKINFO failure the same way as the two-argument version.
     */
    @Override
    public boolean onFailure(int requestCode, String message, Bundle data) {
        if (requestCode == RequestServer.CHECKINFO) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            finish();
        }
        return false;
    }

    /**
     * Shows a wait dialog and posts the base64 image to the face detection endpoint, with the
     * stored access token as a query parameter. On a zero error code, it sends the first detected
     * face's token to checkInfo.
     */
    public void getFaceToken(String pic) {
        BaseDialog dialog = new WaitDialog.Builder(this)
                .create();
        dialog.show();
        HashMap<String, String> jsonBody = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        jsonBody.put("image", pic);
        jsonBody.put("image_type", "BASE64");
        header.put("Content-Type", "application/json");
        String token = "rest/2.0/face/v3/detect?access_token=" + SPUtils.getInstance().getString("access_token");
        // A new Retrofit instance is built on each call, with Gson converting the request map to
        // JSON.
        Retrofit retrofit = new Retrofit.Builder()
                // The face service's address is the face_host setting (system property face.host when set).
                .baseUrl(System.getProperty("face.host", getString(R.string.face_host)))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 获取接口实例
        RetrofitHttpService request = retrofit.create(RetrofitHttpService.class);
        // 对 发送请求 进行封装
        Call<ResponseBody> call = request.postResponse(token, jsonBody, header);
        // The dialog is dismissed on an unsuccessful or empty response, after parsing, on
        // IOException, and on network failure.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or an empty body ends the flow without any message to the user.
                if (!response.isSuccessful() || response.body() == null) {
                    dialog.dismiss();
                    return;
                }
                try {
                    FaceIdBean faceIdBean = GsonUtil.fromJson(response.body().string(), FaceIdBean.class);
                    // A nonzero error code only dismisses the dialog, and no check request is
                    // made.
                    if (faceIdBean.getErrorCode() == 0) {
                        String faceToken = faceIdBean.getResult().getFaceList().get(0).getFaceToken();
                        // The extras are read here, right before checkInfo, so the fields are set
                        // by the time its response reaches onSuccess.
                        Intent intent = getIntent();
                        type = intent.getBooleanExtra("type", false);
                        idCard = intent.getStringExtra("id");
                        realName = intent.getStringExtra("name");
                        from = intent.getStringExtra("from");

                        RequestServer.checkInfo(FaceIdentifyActivity.this,
                                realName, idCard, "", faceToken);
                    }
                    dialog.dismiss();
                } catch (IOException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged.
                Log.d("FaceIdentify", "onFailure: " + t.getMessage());
                dialog.dismiss();
            }
        });

    }
}
