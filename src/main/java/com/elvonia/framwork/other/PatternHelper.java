package com.elvonia.framwork.other;

import android.text.TextUtils;

import java.util.List;

/**
 * 功能描述：手势密码校验。设置时需连续两次绘制相同图案，成功后以 key 保存到 SharedPreferencesUtil
 */
public class PatternHelper {

    /** 与上次绘制不一致 */
    private static final String MSG_NOT_SAME = "与上次绘制不一致，请重新绘制";

    private String message;
    /** 第一次绘制的图案，等待第二次确认 */
    private String tmpPassword;
    private boolean isOk;
    private boolean isFinish;

    /**
     * The first drawing is only remembered (ok, not finished). A matching second drawing is saved
     * under key and finishes; a different one fails and starts over, so the next drawing is a
     * first drawing again.
     */
    public void validateForSetting(String key, List<Integer> hitIndexList) {
        String password = convertToString(hitIndexList);
        isFinish = false;
        if (TextUtils.isEmpty(tmpPassword)) {
            tmpPassword = password;
            message = "请再次绘制解锁图案";
            isOk = true;
        } else if (tmpPassword.equals(password)) {
            SharedPreferencesUtil.getInstance().putString(key, password);
            message = "设置成功";
            isOk = true;
            isFinish = true;
        } else {
            tmpPassword = null;
            message = MSG_NOT_SAME;
            isOk = false;
        }
    }

    /**
     * Ok and finished only when the drawing equals the pattern saved under key. Nothing saved
     * never matches.
     */
    public void validateForChecking(String key, List<Integer> hitIndexList) {
        String saved = SharedPreferencesUtil.getInstance().getString(key);
        isOk = !TextUtils.isEmpty(saved) && saved.equals(convertToString(hitIndexList));
        isFinish = isOk;
        message = isOk ? "解锁成功" : "图案错误，请重新绘制";
    }

    /**
     * Cell indexes in drawing order, joined with ",", e.g. [0, 4, 8, 5] gives "0,4,8,5".
     */
    private static String convertToString(List<Integer> hitIndexList) {
        return TextUtils.join(",", hitIndexList);
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return isOk;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
