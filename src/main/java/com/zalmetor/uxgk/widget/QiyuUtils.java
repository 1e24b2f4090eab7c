/*
 * Static helpers around the Unicorn customer-service SDK. wyqy registers the visitor, using the
 * stored user id plus the current user's name, phone and avatar serialised to JSON, then opens the
 * service screen and sends a text message. logout and clearCache pass straight through to the SDK.
 */
package com.zalmetor.uxgk.widget;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zalmetor.uxgk.bean.QYUserInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 七鱼
 **/
public class QiyuUtils {


    public static void wyqy(Context context) {

        YSFUserInfo userInfo = new YSFUserInfo();
        // Falls back to "0" when no userId has been stored.
        userInfo.userId = SPUtils.getInstance().getString("userId", "0");
        // The result's getters are called without a null check, so callers need a current user
        // certificate to be present.
        UserInfo currentUser = AppEngine.findUserCertificate();
        //非必填的字段：真实姓名、电话和手机号，通过配置可以让用户在"用户资料"栏中看到。
        List<QYUserInfo> list = new ArrayList<>();


        list.add(new QYUserInfo("real_name", currentUser.getUsername()));

        list.add(new QYUserInfo("mobile_phone", currentUser.getPhone()));

        list.add(new QYUserInfo("avatar", currentUser.getPic()));
        // The three key/value pairs go to the SDK as one JSON array in the data field.
        userInfo.data = new Gson().toJson(list);
        // The user info is set before the service screen opens, so the session starts with this
        // identity.
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(context, "客服中心", new ConsultSource("咨询", "管理中心", "custom information string"));
        MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage("-1", "不用管我"));

    }
    public static void logout() {
        Unicorn.logout();
    }
    public static void clearCache() {
        Unicorn.clearCache();
    }


}
