/*
 * Holds app-wide string constants: WeChat identifiers, keys for user, verification, project,
 * convert and payment data, and one Android settings action. All of them are public static final
 * compile-time constants, so the classes that use them inline the text. Several keys repeat values
 * found in AppConstant.IntentKey, such as "id_card" and "asset_id", so either constant reads the
 * same stored entry.
 */
package com.zalmetor.uxgk.constant;

/**
 * 常量管理
 */
public class Constants {

    /**
     * WeChat app id, secret and username; as compile-time constants they are copied into each
     * class that reads them, so a change needs those classes rebuilt.
     */
    public static final String APP_ID_WX = "YOUR_WX_APP_ID";//微信
    public static final String APP_SECRET_WX = "YOUR_WX_APP_SECRET";//微信
    public static final String APP_USERNAME_WX = "YOUR_WX_USERNAME";//微信


    public static final String INVITE_CODE = "invite_code";
    public static final String USER_CODE = "user_code";
    public static final String CONTRACT_ID = "CONTRACT_ID";


    /** user**/
    public static final String USER_ID = "userId";
    public static final String USER_BALANCE = "userBalance";
    public static final String USER_AVATAR = "userAvatar";
    public static final String USER_NAME = "userName";
    public static final String USER_PHONE = "userPhone";
    public static final String USER_NIKENAME = "nikename";
    public static final String USER_TPHONE = "tphone";
    public static final String USER_WX_NIKENAME = "wx_nikename";
    public static final String USER_WX_OPENID = "wx_openid";
    public static final String REAL_NAME = "real_name";
    /**
     * WX_NAME has the same text as REAL_NAME, so when used as keys the two address one entry.
     */
    public static final String WX_NAME = "real_name";

    /** 认证信息 */
    public static final String APPROVE_STATUS = "approve_status";
    public static final String APPROVE_FAIL_RESPONSE = "approve_fail_response";
    public static final String ID_CARD = "id_card";
    public static final String FRONT_PIC = "front_pic";
    public static final String REVERSE_PIC = "reverse_pic";



    public static final String PROJECT_ITEM = "project_item";
    public static final String PROJECT_ID = "project_id";
    public static final String COIN_ITEM = "coin_item";
    public static final String COIN_UNIT = "coin_unit";
    public static final String INPUTNUMBER = "inputNumber";
    public static final String RETAINNUMBER = "RetainNumber";


    public static final String RECOMMEND_FLAG = "Recommend_flag";
    public static final String RECOMMEND_USER = "Recommend_user";
    public static final String WALLET_ADDRESS = "wallet_address";
    public static final String ERC_ADDRESS = "erc_address";
    public static final String RECOMMEND_CODE = "recommend_code";


    /** 项目转换**/
    public static final String CONVERT_CONTRACT_ID = "convert_contract_id";
    public static final String CONVERT_HOUSE_ID = "convert_house_id";
    public static final String CONVERT_ORDER_ID = "convert_order_id";
    public static final String CONVERT_PARAMS = "convert_params";
    public static final String CONVERT_TYPE = "convert_type";

    /**
     * These two hold uppercase words with underscores, and any match against them is exact and
     * case-sensitive.
     */
    public static final String CONVERT_TYPE_EXCHANGE = "PROJECT_EXCHANGE";
    public static final String CONVERT_TYPE_ORDER = "PROJECT_ORDER";

    public static final String ASSET_NAME = "asset_name";
    public static final String ASSET_ID = "asset_id";


    public static final String SCAN_INFO = "scan_info";
    public static final String SERVICE_PIC = "service_pic";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String HISTORY_SEARCH_SYMBOL = "history_search_symbol";
    public static final String OPERATE = "operate";

    /** 支付宝**/
    public static final String USER_ALIPAY = "alipay";
    /**
     * Same text as Android's Settings.ACTION_APPLICATION_DETAILS_SETTINGS; an Intent with this
     * action and a "package:" data URI opens the system details page for that app.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

}
