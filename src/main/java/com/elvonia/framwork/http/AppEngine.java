/*
 * Stores the logged-in user's UserInfo as one JSON string in the default SPUtils store and reads
 * it back for profile values. updateHead and updateNickname load the record, change one field and
 * save it again, so each update rewrites the whole record. The user id behind isUserLogin comes
 * from RequestServer, not from this record.
 */
package com.elvonia.framwork.http;

import com.blankj.utilcode.util.SPUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.net.RequestServer;

/**
 * Keeps the logged-in user's info (as JSON in the default SPUtils store, beside the "userId" that
 * RequestServer sends).
 */
public class AppEngine {

    private static final String KEY_USER = "userCertificate";

    public static void saveOrUpdateUserCertificate(UserInfo userInfo) {
        SPUtils.getInstance().put(KEY_USER, GsonUtil.toJson(userInfo));
    }

    /**
     * Never null: an empty UserInfo before login.
     */
    public static UserInfo findUserCertificate() {
        // With an empty default, a missing key skips parsing entirely.
        String json = SPUtils.getInstance().getString(KEY_USER, "");
        UserInfo userInfo = json.isEmpty() ? null : GsonUtil.fromJson(json, UserInfo.class);
        // The fresh UserInfo fallback keeps getFaceHead and the update methods from dereferencing
        // null.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static void clearUserEvidenceInfo() {
        SPUtils.getInstance().remove(KEY_USER);
        // "userId" lives in the same default store, so it is cleared together with the record.
        SPUtils.getInstance().remove("userId");
    }

    /**
     * "0" when nobody is logged in.
     */
    public static String getUserId() {
        return RequestServer.getUserId();
    }

    public static boolean isUserLogin() {
        // Calling equals on the literal means a null id cannot throw here.
        return !"0".equals(getUserId());
    }

    public static String getFaceHead() {
        return findUserCertificate().getPic();
    }

    public static void updateHead(String path) {
        UserInfo userInfo = findUserCertificate();
        // The change is made on a parsed copy, so nothing is stored until the save that follows.
        userInfo.setPic(path);
        saveOrUpdateUserCertificate(userInfo);
    }

    public static void updateNickname(String nickName) {
        UserInfo userInfo = findUserCertificate();
        userInfo.setNick_name(nickName);
        saveOrUpdateUserCertificate(userInfo);
    }
}
