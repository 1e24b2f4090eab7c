/*
 * Collects a real name and ID card number, checks them with the server, and sends the user on to
 * face verification, gesture unlock or straight to the home screen. onCreate prepares the face SDK
 * first: addActionLive fills the shared liveness list, then initLicense calls setFaceConfig, which
 * copies that list into the SDK config before initializing. A face token request is also fired,
 * and its access_token is stored in SPUtils. The commit button checks the inputs and the agreement
 * tick, then sends myInfo, and onSuccess branches on the request tag and the returned conditions
 * value. Cached identity values are kept raw in userName and userIdCard, and getUserName and
 * getUserIdCard prefer them over the text in the fields.
 */
package com.elvonia.framwork.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalmetor.uxgk.activity.PhoneLoginAcgtivity;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.face.manager.QualityConfigManager;
import com.elvonia.framwork.face.model.QualityConfig;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.CacheUtil;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.other.SharedPreferencesUtil;
import com.elvonia.framwork.other.TextFormatUtil;
import com.elvonia.framwork.other.TextParser;
import com.elvonia.framwork.ui.activity.FeedblckActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.zalmetor.uxgk.activity.WebActivity;
import com.elvonia.widget.view.ClearEditText;
import com.elvonia.widget.view.SubmitButton;
import com.umeng.analytics.MobclickAgent;

public final class BindIdCardActivity extends AppActivity {

    private ClearEditText editName;
    private ClearEditText editIdCard;
    private SubmitButton btnLoginCommit;
    private ImageView imgIcon;
    private String face_token;
    /**
     * Set only by the face SDK init callbacks, always on the UI thread.
     */
    private boolean mIsInitSuccess;
    private BindIdCardActivity mContext;
    private ImageView ivAssistant;
    private TextView tvOutLogin;
    private LinearLayout llCheck;
    private TextView tvUserAgree;
    private ImageView ivIsSelect;
    /**
     * Raw cached name while the field shows a formatted copy; an empty value means the field text
     * is the real input.
     */
    private String userName = "";
    private String userIdCard = "";



    @Override
    protected int getLayoutId() {
        return R.layout.bind_idcard_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initLicense, because setFaceConfig and the SDK initialize call
        // read mContext.
        mContext = this;
        // Runs before initLicense because setFaceConfig hands AppApplication.livenessList to the
        // SDK config.
        addActionLive();
        initLicense();
        RequestServer.baiDuiFaceToken(this);
    }

    @Override
    protected void initView() {
        // 名字、 身份证号
        editName = findViewById(R.id.edit_name);
        editIdCard = findViewById(R.id.edit_id_card);
        btnLoginCommit = findViewById(R.id.btn_login_commit);
        imgIcon = findViewById(R.id.img_icon);
        ivAssistant = findViewById(R.id.iv_assistant);
        tvOutLogin = findViewById(R.id.tv_out_login);
        llCheck = findViewById(R.id.ll_check);
        tvUserAgree = findViewById(R.id.tv_userAgree);
        ivIsSelect = findViewById(R.id.iv_select);
        setOnClickListener(btnLoginCommit);
        setOnClickListener(ivAssistant);
        setOnClickListener(tvOutLogin);
        setOnClickListener(llCheck);

        InputTextManager.with(this)
                .addView(editName)
                .addView(editIdCard)
                .setMain(btnLoginCommit)
                .build();


        // Identity values cached from an earlier session prefill the form.
        String real_name = CacheUtil.getString(this,"real_name");
        String id_card = CacheUtil.getString(this,"id_card");

        // The field shows the TextFormatUtil form of the value, but the raw value in userName is
        // what gets submitted, so the two can differ.
        if(!TextUtils.isEmpty(real_name)){
            userName = real_name;
            editName.setText(TextFormatUtil.getRealNameFormat(real_name));
            editName.setDrawableVisible(true);
        }

        if(!TextUtils.isEmpty(id_card)){
            userIdCard = id_card;
            editIdCard.setText(TextFormatUtil.getIdCardFormat(id_card));
            editIdCard.setDrawableVisible(true);
        }


        // The first change to a prefilled field clears both the raw value and the field, so the
        // user retypes the whole value instead of editing the formatted text. After that userName
        // is empty and later edits pass straight through.
        editName.setOnInputChangeResultListener(new ClearEditText.OnInputChangeResultListener() {
            @Override
            public void onResult(CharSequence pText) {
                if(!TextUtils.isEmpty(userName)){
                    userName = "";
                    editName.setText("");
                }
            }
        });

        editIdCard.setOnInputChangeResultListener(new ClearEditText.OnInputChangeResultListener() {
            @Override
            public void onResult(CharSequence pText) {
                if(!TextUtils.isEmpty(userIdCard)){
                    userIdCard = "";
                    editIdCard.setText("");
                }
            }
        });


        // With no braces, the condition covers only the next statement: the phone-login link is
        // hidden when APP_UNDER_REVIEW is 0.
        if(Constant.APP_UNDER_REVIEW == 0)
        tvOutLogin.setVisibility(View.INVISIBLE);


        // Builds the agreement line from four segments. Tapping the lead text toggles the tick,
        // the same way llCheck does, and the two bracketed titles open WebActivity with a url and
        // a title.
        TextParser textParser = new TextParser();
        textParser.append("登录即代表您同意", 0, Color.parseColor("#C7C7C7"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivIsSelect.isActivated()) {
                    ivIsSelect.setActivated(false);
                } else {
                    ivIsSelect.setActivated(true);
                }

            }
        });

        textParser.append("《用户协议》", 0, Color.WHITE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://cn.agreement.example/Web/app_web/singPage/id/65.html");
                bundle.putString("title", "用户协议");
                ActivityUtils.startActivity(bundle, WebActivity.class);

            }
        });
        textParser.append("和", 0, Color.parseColor("#C7C7C7"));

        textParser.append("《隐私保护协议》", 0, Color.WHITE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://cn.agreement.example/Web/app_web/singPage/id/64.html");
                bundle.putString("title", "隐私保护协议");
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        });


        textParser.parse(tvUserAgree);

        // The agreement starts unticked every time the view is built, so the user must tick it
        // before commit is accepted.
        ivIsSelect.setActivated(false);

    }

    @Override
    protected void initData() {
        bmpStr = IntentUtils.getInstance().getBitmap();
        if (TextUtils.isEmpty(bmpStr)) {
        }
    }

    @Override
    public void onClick(View pView) {
        if (pView == btnLoginCommit) {

            // These locals shadow the fields: the checks below test the field text, but the
            // request sends getUserName/getUserIdCard, which return the cached raw values when
            // present.
            String userName = editName.getText().toString().trim();
            String userIdCard = editIdCard.getText().toString().trim();

            // Each failed check resets the button and shows a toast before returning, so no
            // request goes out.
            if (!StringUtils.isNotEmpty(userName)) {
                btnLoginCommit.reset();
                toast("请输入正确姓名");
                return;
            }

            if (!StringUtils.isNotEmpty(userIdCard)) {
                btnLoginCommit.reset();
                toast("请输入正确身份证号");
                return;
            }

            if (!ivIsSelect.isActivated()) {
                btnLoginCommit.reset();
                toast("请同意用户协议和隐私保护协议");
                return;
            }

            // 提交认证
            RequestServer.myInfo(this, getUserName(), getUserIdCard());


        } else if (pView == ivAssistant) {
            startActivity(FeedblckActivity.class);
        } else if (pView == tvOutLogin) {
            startActivity(PhoneLoginAcgtivity.class);
        } else if (pView == llCheck) {
            if (ivIsSelect.isActivated()) {
                ivIsSelect.setActivated(false);
            } else {
                ivIsSelect.setActivated(true);
            }
        }
    }

    /**
     * Shared by the delayed runnables below, which each build a fresh Intent before starting it.
     */
    private Intent intent;

    @Override
    public void onSuccess(int tag, String responseText) {
        super.onSuccess(tag, responseText);
        JSONObject result = JSONObject.parseObject(responseText);
        switch (tag) {
            case RequestServer.BAIDUFACETOKEN:
                // The token is kept in SPUtils under "access_token" and is not otherwise used on
                // this screen.
                String access_token = result.getString("access_token");
                Log.d("FaceToken", "onSuccess: access_token received");
                SPUtils.getInstance().put("access_token", access_token);
                break;
            case RequestServer.MYINFO: {
                // A conditions value of "0" shows success, then after 1000 ms opens
                // FaceIdentifyActivity with the id and name. A value of "1" shows the error state
                // and a disabled-account toast. Any other value falls through to the is_ex_user
                // check.
                String keyCondition = result.getString("conditions");
                if ("0".equals(keyCondition)) {
                    btnLoginCommit.showSucceed();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            intent = new Intent(BindIdCardActivity.this, FaceIdentifyActivity.class);
                            intent.putExtra("type", false);
                            intent.putExtra("type", true);
                            intent.putExtra("id", getUserIdCard());
                            intent.putExtra("name", getUserName());
                            startActivity(intent);
                            btnLoginCommit.reset();
                        }
                    }, 1000);
                } else if ("1".equals(keyCondition)) {
                    btnLoginCommit.showError(1000);
                    toast("已注册但是处于禁用状态，此时禁止刷脸操作");
                } else {
                    // When is_ex_user is 1, the user logs in directly with an empty mobile and
                    // code, and HHLLOGIN handles the reply. Otherwise the next screen is picked
                    // after 1000 ms.
                    int is_ex_user = result.getIntValue("is_ex_user");
                    if(is_ex_user == 1){
                        RequestServer.hhlLogin(BindIdCardActivity.this, getUserName(), getUserIdCard(), "", "");
                        btnLoginCommit.reset();
                    }else{
                        btnLoginCommit.showSucceed();
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The gesture record is looked up under "hhl" plus the ID number,
                                // for example "hhl" + "X" gives "hhlX". If a record exists,
                                // GestureUnlockingActivity opens with type 1; if not, face
                                // identification runs with type false.
                                String readQrStr = SharedPreferencesUtil.getInstance().getString("hhl" + getUserIdCard());
                                if (TextUtils.isEmpty(readQrStr)) {
                                    intent = new Intent(BindIdCardActivity.this, FaceIdentifyActivity.class);
                                    intent.putExtra("type", false);
                                } else {
                                    intent = new Intent(BindIdCardActivity.this, GestureUnlockingActivity.class);
                                    intent.putExtra("type", 1);
                                }
                                intent.putExtra("id", getUserIdCard());
                                intent.putExtra("name", getUserName());
                                startActivity(intent);
                                btnLoginCommit.reset();
                            }
                        }, 1000);
                    }

                }
                break;
            }
            case RequestServer.HHLLOGIN: {
                //登录成功
                UserInfo userInfo = GsonUtil.fromJson(responseText, UserInfo.class);
                MobclickAgent.onProfileSignIn(userInfo.getId()+"");
                AppEngine.saveOrUpdateUserCertificate(userInfo);
                SPUtils.getInstance().put("userId", userInfo.getId());
                SPUtils.getInstance().put("userName", userInfo.getUsername());
                SPUtils.getInstance().put("nikename", userInfo.getNick_name());
                SPUtils.getInstance().put("real_name", userInfo.getReal_name());
                SPUtils.getInstance().put("userAvatar", userInfo.getPic());
                SPUtils.getInstance().put("erc_address", userInfo.getErc_address());
                HomeActivity.start(this);
                finish();
                break;
            }
        }
    }

    /**
     * Prefers the cached raw name: with "A" cached, this returns "A" even though the field shows
     * the formatted text. Once the user edits the field, userName is empty and the trimmed field
     * text is returned.
     */
    private String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            return editName.getText().toString().trim();
        } else {
            return userName;
        }
    }

    /**
     * Same rule as getUserName, applied to the ID card number.
     */
    private String getUserIdCard() {
        if (TextUtils.isEmpty(userIdCard)) {
            return editIdCard.getText().toString().trim();
        } else {
            return userIdCard;
        }
    }

    @Override
    public boolean onFailure(int tag, String msg) {
        // Every failed request, including the face token request, puts the commit button in its
        // error state for 1000 ms before the base handling runs.
        btnLoginCommit.showError(1000);
        return super.onFailure(tag, msg);
    }

    private String faceResult;
    private String bmpStr;


    private void addActionLive() {
        // The list is a shared static, so it is cleared first; otherwise each visit would append
        // the three actions again. They are added in the order Eye, Mouth, HeadRight.
        AppApplication.livenessList.clear();

        // 活体动作
        AppApplication.livenessList.add(LivenessTypeEnum.Eye);
        AppApplication.livenessList.add(LivenessTypeEnum.Mouth);
        AppApplication.livenessList.add(LivenessTypeEnum.HeadRight);

    }

    /**
     * 设置FaceSDKManager初始化所用License
     */
    private void initLicense() {
        // 应用上下文、License ID、assets目录下License文件名

        if (!setFaceConfig()) {
            // setFaceConfig returns false only when no quality config could be read; in that case
            // the SDK is never initialized.
            showToast("初始化失败 = json配置文件解析出错");
            return;
        }
        // Each callback posts its work to the UI thread before touching mIsInitSuccess or showing
        // a toast.
        FaceSDKManager.getInstance().initialize(mContext, "YOUR_LICENSE_ID", "idl-license.face-android",
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("face", "初始化成功");
                                mIsInitSuccess = true;
                            }
                        });

                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("face", "初始化失败 = " + errCode + " " + errMsg);
                                showToast("初始化失败 = " + errCode + ", " + errMsg);
                                mIsInitSuccess = false;
                            }
                        });

                    }

                });
    }

    /**
     * 设置SDK的配置参数
     *
     * @return 质量配置是否读取成功
     */
    private boolean setFaceConfig() {

        // 获取faceConfig配置类
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // -1 marks "no saved level", in which case the application default
        // AppApplication.qualityLevel is used.
        int qualityLevel = SPUtils.getInstance().getInt("quality_save",-1);
        if(qualityLevel == -1){
            qualityLevel = AppApplication.qualityLevel;
        }
        // 获取质量配置文件中的配置信息
        QualityConfigManager manager = QualityConfigManager.getInstance();
        // The quality file for that level is read into the manager, and getConfig returning null
        // ends setup with false.
        manager.readQualityFile(mContext.getApplicationContext(), qualityLevel);
        QualityConfig qualityConfig = manager.getConfig();
        if (qualityConfig != null) {
            // 质量检测中的模糊阈值
            config.setBlurnessValue(qualityConfig.getBlur());
            // 质量检测中的光照最小阈值
            config.setBrightnessValue(qualityConfig.getMinIllum());
            // 质量检测中的光照最大阈值
            config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
            // 左眼遮挡阈值
            config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
            // 右眼遮挡阈值
            config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
            // 鼻子遮挡阈值
            config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
            // 嘴巴遮挡阈值
            config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
            // 左脸遮挡阈值
            config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
            // 右脸遮挡阈值
            config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
            // 下巴遮挡阈值
            config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
            // 人脸姿态角阈值
            config.setHeadPitchValue(qualityConfig.getPitch());
            // Yaw and roll limits also come from the quality file. The values set after this point
            // are fixed in code, whatever the chosen level.
            config.setHeadYawValue(qualityConfig.getYaw());
            config.setHeadRollValue(qualityConfig.getRoll());
            // 最小检测人脸
            config.setMinFaceSize(200);
            // Face-confidence threshold, fixed at 0.6 regardless of quality level.
            config.setNotFaceValue(0.6f);
            // 闭眼阈值
            config.setEyeClosedValue(0.7f);
            //SDK内部图像处理的缓存队列大小
            config.setCacheImageNum(3);
            // 采集超时
            config.setTimeDetectModule(15000);

            //人脸远近比例
            config.setFaceFarRatio(0.4f);
            // 人脸遮挡比例
            config.setFaceClosedRatio(1.0f);

            // 活体动作
            config.setLivenessTypeList(AppApplication.livenessList);
            // The SDK receives the same shared list instance that addActionLive filled, along with
            // the app-wide random flag.
            config.setLivenessRandom(AppApplication.isLivenessRandom);
            // 设置是否打开声音
            config.setSound(AppApplication.isOpenSound);
            // 原图缩放系数
            config.setScale(1.0f);
            // 设置抠图宽高
            config.setCropHeight(640);
            // Crops are 480 wide by 640 high.
            config.setCropWidth(480);
            // 抠图人脸框与背景比例
            config.setEnlargeRatio(1.5f);
            // 设置加密类型
            config.setSecType(0);

            // The edited config is written back to the SDK singleton; initLicense initializes only
            // after this returns true.
            FaceSDKManager.getInstance().setFaceConfig(config);
            return true;
        } else {
            return false;
        }
    }

    private void showToast(String text) {
        // The toast is created with empty text and filled in by setText.
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the face SDK set up in onCreate.
        FaceSDKManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // super is not called: Back moves the whole task to the background and finishes this
        // screen, rather than returning to the previous activity.
        moveTaskToBack(false);
        finish();
    }
}
