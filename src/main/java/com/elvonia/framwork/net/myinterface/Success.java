/*
 * Wraps the library success callback to screen two server codes before subclasses see the model.
 * Code 406 clears saved preferences and AppEngine's user evidence info, then returns to the ID
 * binding screen; code 408 asks the user to upgrade and restarts from the splash screen.
 */
package com.elvonia.framwork.net.myinterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peldevia.retrofit.BaseModel;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.manager.ActivityManager;
import com.elvonia.framwork.ui.activity.SplashActivity;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;

public abstract class Success implements com.peldevia.retrofit.interfaces.Success {
    @Override
    public void Success(BaseModel baseModel) {
        if (baseModel.code == 406) {
            SPUtils.getInstance().clear();
            AppEngine.clearUserEvidenceInfo();
            ActivityUtils.startActivity(BindIdCardActivity.class);
            ActivityManager.getInstance().finishAllActivities();
        }else if (baseModel.code == 408){
            ToastUtils.showShort("请升级最新版本");
            ActivityUtils.startActivity(SplashActivity.class);
            ActivityManager.getInstance().finishAllActivities(SplashActivity.class);
        }else{
            // Only codes other than 406 and 408 reach onSuccess; no other code is filtered, so
            // subclasses must check it themselves.
            onSuccess(baseModel);
        }
    }

    public abstract void onSuccess(BaseModel baseModel);
}
