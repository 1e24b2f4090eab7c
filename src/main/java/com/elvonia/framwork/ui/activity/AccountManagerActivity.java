/*
 * Account settings screen: it shows the app version, cache size, WeChat and Alipay binding state,
 * a masked phone number and whether a pay password exists, and turns taps into new screens or
 * server calls. Each request goes through RequestServer with this activity as the callback, and
 * replies come back to onSuccess keyed by tag. That handler updates the rows and writes changes
 * back to the cached user certificate. mPasswordFlag is filled from the wallet index reply and
 * decides which password screen opens; it is fetched in initData and fetched again after the
 * set-password screen returns. Logout wipes stored credentials and preferences and restarts at
 * BindIdCardActivity in a new task.
 */
package com.elvonia.framwork.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalmetor.uxgk.activity.otc.PayTypeActivity;
import com.zalmetor.uxgk.widget.QiyuUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UpdateBean;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.http.response.WalletIndexData;
import com.elvonia.framwork.manager.ActivityManager;
import com.elvonia.framwork.manager.CacheDataManager;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.AppConfig;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;
import com.elvonia.framwork.ui.dialog.BindWechatNumberDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;
import com.elvonia.framwork.ui.dialog.UpdateDialog;
import com.elvonia.widget.layout.SettingBar;
import com.umeng.analytics.MobclickAgent;

public final class AccountManagerActivity extends AppActivity{

    private SettingBar sbMineInfo;
    private SettingBar sbMobileBind;
    private SettingBar sbWechatBind;
    private SettingBar sbVersionCode;
    private SettingBar sbClear;
    private SettingBar sbCheckVerson;
    private SettingBar sbPwdSetting;
    private SettingBar sbZfb;
    private TextView tvLogout;

    private WalletIndexData walletIndexData;
    /**
     * Stays 0 until the wallet index reply arrives, and 0 means "no password". A tap on the
     * password row before that reply therefore opens the set-password screen.
     */
    private int mPasswordFlag=0;

    @Override
    protected int getLayoutId() {
        return R.layout.account_manager_activity;
    }

    @Override
    protected void initView() {
        sbMineInfo=findViewById(R.id.sb_mine_info);
        sbMobileBind=findViewById(R.id.sb_mobile_bind);
        sbWechatBind=findViewById(R.id.sb_wechat_bind);
        sbVersionCode=findViewById(R.id.sb_version_code);
        sbClear=findViewById(R.id.sb_clear);
        sbCheckVerson=findViewById(R.id.sb_check_verson);
        sbPwdSetting=findViewById(R.id.sb_pwd_setting);
        sbZfb=findViewById(R.id.sb_zfb);

        tvLogout=findViewById(R.id.tv_logout);

        setOnClickListener(sbMineInfo);
        setOnClickListener(sbMobileBind);
        setOnClickListener(sbWechatBind);
        setOnClickListener(sbVersionCode);
        setOnClickListener(sbClear);
        setOnClickListener(tvLogout);
        setOnClickListener(sbCheckVerson);
        setOnClickListener(sbPwdSetting);
        setOnClickListener(sbZfb);

        // The Alipay row's label is still set in initData and onResume even while the row is
        // hidden.
        if(Constant.APP_UNDER_REVIEW==0){
            sbZfb.setVisibility(View.GONE);
        }else{
            sbZfb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        sbVersionCode.setRightHint(AppConfig.getVersionName());
        // Concatenating with "" turns whatever getTotalCacheSize returns into hint text.
        sbClear.setRightHint(""+CacheDataManager.getTotalCacheSize(this));
        // Only an exact "1" shows the bound icon; an empty or any other value shows the unbound
        // icon.
        if(!StringUtils.isEmpty(AppEngine.findUserCertificate().getIs_bind_wechat())
                && AppEngine.findUserCertificate().getIs_bind_wechat().equals("1")){
            sbWechatBind.setRightIcon(R.drawable.ic_wechat_bind);
        }else {
            sbWechatBind.setRightIcon(R.drawable.ic_wechat_unbind);
        }
        // onResume repeats this check, so the label refreshes whenever the screen comes back to
        // the front, for example after returning from PayTypeActivity.
        if(TextUtils.isEmpty(AppEngine.findUserCertificate().getAlipay())){
            sbZfb.setLeftText(R.string.str_bind_zfb);
        }else {
            sbZfb.setLeftText(R.string.str_change_bind_zfb);
        }
        // The reply is handled in the WALLETINDEX case of onSuccess, which sets mPasswordFlag and
        // the password row's label.
        getIsHasPayPwdStatus();
    }

    @Override
    public void onClick(View v) {
        // The first rows are matched by view id and the later ones by view reference; both forms
        // refer to the same fields bound in initView.
        int id = v.getId();
        if (id == R.id.sb_mine_info) {
            startActivity(MineInfoActivity.class);
        }else if (id == R.id.sb_mobile_bind) {

        }else if (id == R.id.sb_wechat_bind) {
            // Calling "1".equals treats a null bind flag as unbound instead of throwing.
            if("1".equals(AppEngine.findUserCertificate().getIs_bind_wechat())){
                TipsTitleDialog dialog=new TipsTitleDialog(AccountManagerActivity.this,R.style.messageDialog,"是否确定解绑微信账号？","");
                dialog.show();
                // The roles are swapped here: the OK button is labelled "cancel" and only
                // dismisses, while the cancel button is labelled "unbind" and sends the request.
                dialog.tvOk.setText("取消");
                dialog.tvCancel.setText("解绑");
                dialog.tvMessage.setTextColor(Color.parseColor("#24324A"));
                dialog.tvOk.setTextColor(Color.parseColor("#C7C7C7"));
                dialog.tvCancel.setTextColor(Color.parseColor("#24324A"));
                dialog.tvOk.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.tvCancel.setOnClickListener(v12 -> {
                    // The progress dialog opened here is closed in the UN_BINDWX case of
                    // onSuccess, which also flips the stored flag to "0".
                    showDialog();
                    RequestServer.unBindTh(AccountManagerActivity.this,"1");
                    dialog.dismiss();
                });
            }else {
                // When not bound, the value entered in the dialog is passed as cardNo to bindWx;
                // the BINDWX reply then sets the icon and stores flag "1".
                new BindWechatNumberDialog.Builder(this)
                        .setCancelable(false)
                        .setListener(new BindWechatNumberDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String cardNo) {
                                showDialog();
                                RequestServer.bindWx(AccountManagerActivity.this,cardNo);
                                dialog.dismiss();
                            }
                        }).show();

            }
        }else if (id == R.id.sb_version_code) {

        }else if (id == R.id.sb_clear) {
            // After clearing both caches, the hint is set to a fixed "0k" rather than measuring
            // the size again.
            CacheDataManager.clearAllCache(this);
            QiyuUtils.clearCache();
            sbClear.setRightHint("0k");
        }else if (id == R.id.tv_logout) {
            TipsTitleDialog dialog=new TipsTitleDialog(AccountManagerActivity.this,R.style.messageDialog,"是否要退出登录","提示");
            dialog.show();
            dialog.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout order: drop stored credentials, clear the default SharedPreferences,
                    // sign the analytics profile out, start BindIdCardActivity, then call
                    // finishAllActivities with BindIdCardActivity's class.
                    AppEngine.clearUserEvidenceInfo();
                    SPUtils.getInstance().clear();
                    MobclickAgent.onProfileSignOff();
                    Application instance= ActivityManager.getInstance().getApplication();
                    Intent restartActivity = new Intent(instance, BindIdCardActivity.class);
                    // The start comes from the Application context, not an Activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK in that case.
                    restartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    instance.startActivity(restartActivity);
                    ActivityManager.getInstance().finishAllActivities(BindIdCardActivity.class);
                }
            });

        }else if (v==sbCheckVerson){
            showDialog();
            // The current version code goes as a string along with the version name; the reply
            // lands in the UPDATE case.
            RequestServer.update(this,""+ AppConfig.getVersionCode(),AppConfig.getVersionName());
        }else if (v==sbPwdSetting){
            if(mPasswordFlag==0){
                // Request code 100. onActivityResult requests the password status again on return.
                ActivityUtils.startActivityForResult(AccountManagerActivity.this, SetPasswordActivity.class,100);
            }else {
                // This path uses plain startActivity, so nothing refreshes the password status on
                // return.
                ActivityUtils.startActivity(UpdatePasswordActivity.class);
            }
        }else if (v==sbZfb){
            ActivityUtils.startActivity(PayTypeActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone and Alipay rows are rebuilt from the cached certificate every time the screen
        // resumes.
        String phone=AppEngine.findUserCertificate().getPhone();
        if(TextUtils.isEmpty(phone)){
            sbMobileBind.setRightHint("未绑定");
        }else {
            // Characters 3 to 6 are masked, e.g. "13812345678" becomes "138****5678".
            // StringBuilder.replace clamps the end index to the length, so "12345" becomes
            // "123****".
            StringBuilder sha1 = new StringBuilder(phone);
            if (sha1.length() > 0) {
                sha1 = sha1.replace(3, 7, "****");
                sbMobileBind.setRightHint(sha1);
            }
        }
        if(TextUtils.isEmpty(AppEngine.findUserCertificate().getAlipay())){
            sbZfb.setLeftText(R.string.str_bind_zfb);
        }else {
            sbZfb.setLeftText(R.string.str_change_bind_zfb);
        }
    }

    @Override
    public void onSuccess(int tag, String json) {
        super.onSuccess(tag, json);
        try {
            hideDialog();
             // One certificate object is fetched up front; the WeChat cases change its bind flag
             // and save it back.
             UserInfo userInfo=AppEngine.findUserCertificate();
            switch (tag){
                case RequestServer.UPDATE:
                    UpdateBean updateBean= GsonUtil.fromJson(json,UpdateBean.class);
                    UpdateBean.ListBean listBean=updateBean.getList();
                    if(listBean!=null){
                        // A newer server code opens the update dialog. For example, server 12
                        // against app 11 opens the dialog, while an equal or lower code shows the
                        // "already latest" hint.
                        if(listBean.getNew_version_code()>AppConfig.getVersionCode()){
                            initUpdate(listBean);
                        }else {
                            showHintDialog("您已经是最新版本");
                        }
                        int isClearImage=listBean.getIs_clean_img();
                        int isUserExchange=listBean.getIs_logout();
                        // When the reply has is_logout set to 1, the stored credentials are
                        // cleared whether or not an update was offered.
                        if(isUserExchange==1){
                            AppEngine.clearUserEvidenceInfo();
                        }
                    }
                    break;
                case RequestServer.BINDWX:
                    hideDialog();
                    sbWechatBind.setRightIcon(R.drawable.ic_wechat_bind);
                    userInfo.setIs_bind_wechat("1");
                    AppEngine.saveOrUpdateUserCertificate(userInfo);
                    break;
                case RequestServer.UN_BINDWX:
                    hideDialog();
                    sbWechatBind.setRightIcon(R.drawable.ic_wechat_unbind);
                    userInfo.setIs_bind_wechat("0");
                    AppEngine.saveOrUpdateUserCertificate(userInfo);
                    break;
                case RequestServer.WALLETINDEX:
                    walletIndexData= GsonUtil.fromJson(json,WalletIndexData.class);
                    // A password_flag of 0 labels the row "set password"; any other value labels
                    // it "change password" and makes taps open UpdatePasswordActivity.
                    mPasswordFlag=walletIndexData.item.password_flag;
                    if(mPasswordFlag==0){
                        sbPwdSetting.setLeftText("设置密码");
                    }else {
                        sbPwdSetting.setLeftText("修改密码");
                    }
                    break;
            }
        }catch (Exception e){

        }
    }

    /**
     * Builds the update dialog from the reply's version (prefixed with "V"), its content, the
     * is_update and is_logout values and the download link. The dialog's cancel button is rewired
     * to just dismiss it.
     */
    private void initUpdate(UpdateBean.ListBean listBean) {
        UpdateDialog updateDialog=new UpdateDialog(this,"V"+listBean.getNew_version(),listBean.getContent().toString(),listBean.getIs_update(),listBean.getIs_logout(),listBean.getNew_version_link());
        updateDialog.show();
        updateDialog.getWindow().setBackgroundDrawableResource(R.drawable.update_bg);
        updateDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 (the set-password screen) triggers a refresh, and resultCode is
        // not checked. The status is therefore fetched again even if the user backed out.
        if(requestCode==100){
            getIsHasPayPwdStatus();
        }
    }

    /**
     * Shows the progress dialog and requests the wallet index with argument 0; the top of
     * onSuccess hides the dialog when the reply arrives.
     */
    private void getIsHasPayPwdStatus() {
        showDialog();
        RequestServer.getWalletIndex(this,0);
    }
}
