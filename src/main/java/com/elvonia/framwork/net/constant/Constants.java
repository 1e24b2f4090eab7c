/*
 * Holds string keys used to save and pass user, account, project and conversion data between
 * screens and storage, plus two static fields for the located city. Every field is public static
 * final except that location pair, which any code can reassign at runtime.
 */
package com.elvonia.framwork.net.constant;

/**
 * @Description:通用常量，页面跳转/网络状态
 */
public class Constants {

    public final static String APP_ID_WX = "YOUR_WX_APP_ID";//微信应用ID

    public final static String APP_SECRET_WX = "YOUR_WX_APP_SECRET";//微信密匙

    public final static String APP_USERNAME_WX = "YOUR_WX_USERNAME";//微信用户名

    /**
     * Recommend keys mix case (recommend_code against Recommend_flag and Recommend_user); lookups
     * are case-sensitive, so always go through these constants.
     */
    public final static String RECOMMEND_CODE = "recommend_code";

    public final static String RECOMMEND_FLAG = "Recommend_flag";

    public final static String RECOMMEND_USER = "Recommend_user";

    /**
     * 基本配置
     */
    public final static String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    public final static String APPROVE_STATUS = "approve_status";

    public final static String APPROVE_FAIL_RESPONSE = "approve_fail_response";

    /**
     * 账号认证
     */
    public final static String REAL_NAME = "real_name";

    /**
     * These account keys reuse the same values as AppConstant.IntentKey, so both sets address the
     * same entries in a Bundle or store.
     */
    public final static String ID_CARD = "id_card";

    public final static String FRONT_PIC = "front_pic";

    public final static String REVERSE_PIC = "reverse_pic";

    public final static String ERC_ADDRESS = "erc_address";

    /**
     * 付款密码
     */
    public final static String INPUTNUMBER = "inputNumber";

    public final static String RETAINNUMBER = "RetainNumber";

    public final static String OPERATE = "operate";

    /**
     * 用户相关
     */

    public final static String USER_PHONE = "userPhone";

    public final static String USER_NAME = "userName";

    public final static String USER_AVATAR = "userAvatar";

    public final static String USER_XM_ID = "xmId";

    public final static String USER_XM_NAME = "xmName";

    public final static String USER_BALANCE = "userBalance";

    public final static String USER_CODE = "user_code";

    public final static String USER_ALIPAY = "alipay";

    /**
     * The app nickname, WeChat nickname and WeChat openid are kept under three distinct keys, so
     * setting one leaves the others untouched.
     */
    public final static String USER_NIKENAME = "nikename";
    public final static String USER_WX_NIKENAME = "wx_nikename";
    public final static String USER_WX_OPENID = "wx_openid";

    public final static String USER_TPHONE = "tphone";

    public final static String USER_ID = "userId";

    //历史搜索
    public final static String HISTORY_SEARCH_SYMBOL = "history_search_symbol";
    /**
     * 项目合约
     */

    public final static String PROJECT_ID = "project_id";

    public final static String PROJECT_ITEM = "project_item";

    public final static String COIN_ITEM = "coin_item";

    public final static String COIN_UNIT = "coin_unit";

    /**
     * The value is upper-case CONTRACT_ID, unlike the lower-case project keys around it.
     */
    public final static String CONTRACT_ID = "CONTRACT_ID";

    public final static String TRANSACTION_ID = "transaction_id";

    /**
     * ASSET_ID here and ASSET_NAME below match the IntentKey values, so either constant reads the
     * same extra.
     */
    public final static String ASSET_ID = "asset_id";

    public final static String WALLET_ADDRESS = "wallet_address";

    public final static String INVITE_CODE = "invite_code";

    public final static String ASSET_NAME = "asset_name";

    public final static String SCAN_INFO = "scan_info";

    /**
     * 项目转换信息
     */

    public final static String CONVERT_ORDER_ID = "convert_order_id";

    public final static String CONVERT_CONTRACT_ID = "convert_contract_id";

    public final static String CONVERT_HOUSE_ID = "convert_house_id";

    public final static String CONVERT_TYPE = "convert_type";

    /**
     * CONVERT_TYPE_ORDER and CONVERT_TYPE_EXCHANGE are values stored under the CONVERT_TYPE key,
     * not keys themselves; a reader compares against them to tell an order conversion from an
     * exchange.
     */
    public final static String CONVERT_TYPE_ORDER = "PROJECT_ORDER";

    public final static String CONVERT_TYPE_EXCHANGE = "PROJECT_EXCHANGE";

    public final static String CONVERT_PARAMS = "convert_params";

    /**
     * 项目时间
     */
    public final static String START_TIME = "start_time";

    public final static String END_TIME = "end_time";


    /**
     * 定位城市
     */
    public static String locationCityCode = "";
    /**
     * Non-final: the city name and code are shared static state that any code may overwrite, and
     * readers get whatever value was last written.
     */
    public static String locationCityName = "";

    /**
     * 实名认证
     */

    public final static String SERVICE_PIC = "service_pic";
    /**
     * WX_NAME has the same value as REAL_NAME, so both refer to one entry and writing one replaces
     * the other.
     */
    public final static String WX_NAME = "real_name";
}
