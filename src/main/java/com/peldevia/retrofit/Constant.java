/*
 * Shared compile-time constants: an encryption switch, key strings, a login activity class name
 * and a log tag.
 */
package com.peldevia.retrofit;

public class Constant {

    public static final boolean isEncrypt=true;
    public static final String UserID_Key="userId";

    //更新包 下载路径
    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    //更新包
    public static final String DOWNLOAD = "DOWNLOAD";

    //登录类名
    public static final String LoginActivity_className = "com.muwood.szb.activity.LoginActivity";

    public static final String logTag = "Blockchain-okhttp";
}
