/*
 * Groups the app's shared constants into nested interfaces by use: EventBus action names, flags
 * exchanged with web pages, analytics event ids, notify action keys, Intent extra keys and status
 * numbers. Every field is implicitly public, static and final, so callers read them without an
 * instance. Only the string values matter at runtime, and keys are compared by exact,
 * case-sensitive text.
 */
package com.elvonia.framwork.net.constant;

/**
 * @Description:全局常量
 */
public interface AppConstant {


    /**
     * 测试数据
     */
    String[] mTest = new String[]{"测试数据一", "测试数据二", "测试数据三"};

    /**
     * 应用自定义URI头
     */
    String UXGK = "UXGK";
    /**
     * Intent页面间传递Bundle标志
     */
    String EXTRA_BUNDLE = "launchBundle";

    /**
     * 使用EventBus，需要定义接收的ACTION
     */
    interface onEventBusAction {
        //切换ViewPager
        String ACTION_CONVERT = "action_convert";

        //根据View滚动次数和方向来切换ViewPager,用整形允许
        String SET_VIEWPAGER = "SET_VIEWPAGER";

        //资产竞价成功跳转
        String ADVERTISE = "Advertise";

        //资产发布更换置换
        String PUBLISH_ASSET_BARTER = "PublishAssetBarter";

        //刷新抽奖机会
        String REFRESH_LOTTERY = "REFRESHLOTTERY";

        //刷新基金和企业
        String REFRESH_MIINE_ENTERPRISE_LIST = "REFRESH_MIINE_ENTERPRISE_LIST";

        //新品首发刷新
        String REFRESH_NEWS_PRODUCT_LIST = "REFRESH_NEWS_PRODUCT_LIST";

    }

    /**
     * web class与页面的通信标志
     */

    interface WebFlag {
        /**
         * Values passed between web code and native pages; the page side must use exactly these
         * lower-camel strings for picture, video, asset creation and login.
         */
        String PIC = "pic";
        String VIDEO = "video";
        String CREATEASSET = "createAsset";
        String LOGIN = "login";
    }

    /**
     * 友盟through key
     */
    interface onEventKey {
        /**
         * Several values differ in spelling from their constant names (creatAssets1, Buy); the
         * value, not the name, is what gets recorded, so keep values unchanged when renaming.
         */
        String GOBUY = "goBuy";                     //竞购上架电视机
        String BUYSUCCES = "buySucces";              //竞购成功
        String WITHDRAW = "withdraw";                //提现
        String WITHDRAWSUCCES = "withdrawSucces";    //提现成功
        String CLICJKVIDIO = "clickVideo";           //点击视频
        String CREATEASSETS1 = "creatAssets1";       //创建资产映客视频
        String CREATEASSETS2 = "creatAssets2";       //创建资产书法作品
        String CREATEASSETS3 = "creatAssets3";       //创建资产足球衣
        String CREATEASSETSSUCCESS = "creatAssetsSuccess";
        String CREATESUPPLIER = "creatSupplier";       //成立供货商
        String CREATESUPPLIERSUCCESS = "creatSupplierSuccess";         //成立供货商成功
        String ASSETSTEACHER = "assetsTeacher";     //资产学院课程
        String TEACHER = "teacher";                 //资产学院课程点击
        String TEACHERSUCCESS = "teacherSuccess";   //资产学院课程点击成功
        String BUY = "Buy";                        //竞购参加
    }

    /**
     * 需要触发的Notify Action_KEY定义在这里
     */

    interface NotifyKey {
        /**
         * 更新首页列表
         */
        String ACTION_UPDATE_MAIN = "ACTION_UPDATE_MAIN";
        /**
         * 更新用户信息
         */
        String ACTION_UPDATE_USERINFO = "ACTION_UPDATE_USERINFO";
        /**
         * 项目认购列表更新
         */
        String ACTION_UPDATE_PROJECT_LIST = "ACTION_UPDATE_PROJECT_LIST";
        /**
         * 路演列表更新
         */
        String ACTION_UPDATE_ROADSHOW_LIST = "ACTION_UPDATE_ROADSHOW_LIST";
        /**
         * 收货/发货地址列表更新
         */
        String ACTION_UPDATE_ADDRESS = "ACTION_UPDATE_ADDRESS";

        /**
         * The wallet and barter-record keys follow the same rule as the documented ones above:
         * each value equals its constant name.
         */
        String ACTION_UPDATE_WALLET = "ACTION_UPDATE_WALLET";

        String ACTION_UPDATE_BARTER_BUY_RECORDS = "ACTION_UPDATE_BARTER_BUY_RECORDS";
    }

    /***
     * Intent中传递字符串的Key
     *
     */
    interface IntentKey {

        /**
         * TYPE_ZERO to TYPE_THREE hold the same strings as NumberKey.ZERO to THREE, so values from
         * either set compare equal and can be mixed.
         */
        String TYPE_ZERO = "0";
        String TYPE_ONE = "1";
        String TYPE_TWO = "2";
        String TYPE_THREE = "3";

        String PROJECT_SUBSCRIBE = "projectSubscribe";

        /**
         * ID_CARD, REAL_NAME, FRONT_PIC and REVERSE_PIC share their values with the same-named
         * Constants fields, so an extra written with one is read with the other.
         */
        String ID_CARD = "id_card";

        String REAL_NAME = "real_name";

        String FRONT_PIC = "front_pic";

        String REVERSE_PIC = "reverse_pic";

        String URL = "url";

        String ACTION = "action";

        String TYPE = "type";

        String USET_NAME = "user_name";

        String USET_ICON = "user_icon";

        String ASSET_ID = "asset_id";

        String Id = "id";

        String STATUS = "status";

        String GRADE_NAME = "grade_name";

        String DETAIL_ID = "detail_id";

        String ASSET_NAME = "asset_name";

        String REASON = "reason";

        String TITLE = "title";

        String PHONE = "phone";

        String ASSETS_ISSUENUMBER = "assets_issuenumber";

        String ADDRESS = "address";

        String INDUSTY = "industry";

        /**
         * Latitude and longitude travel as two separate extras, one under each key.
         */
        String LAT = "lat";

        String LNG = "lng";

        /**
         * PASSWORD, ORDER_ID and PARAMS use upper-case values unlike the other keys here; lookups
         * must go through these constants rather than a lower-case spelling.
         */
        String PASSWORD = "PASSWORD";

        String ORDER_ID = "ORDER_ID";

        String PARAMS = "PARAMS";

        String TEXT = "text";
    }

    /**
     * 状态枚举
     */
    interface NumberKey {
        /**
         * REQUEST_ONE and REQUEST_TWO are ints suited to request codes, while the rest of this
         * group are strings for status values.
         */
        int REQUEST_ONE = 1;
        int REQUEST_TWO = 2;
        String ZERO = "0";
        String ONE = "1";
        String TWO = "2";
        String THREE = "3";
        String FOUR = "4";
        String FIVE = "5";
    }

    String ANDROID_ASSET_URL = "file:///android_asset/";
}
