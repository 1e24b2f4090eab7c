/*
 * Collects the string keys shared across the app: Bundle and Intent extra names, event ids,
 * EventBus action names, notification actions and web-page flags, grouped into nested interfaces.
 * Every member is implicitly public, static and final, and each string is a compile-time constant
 * copied into the classes that use it, so changing a value means rebuilding those classes.
 * Receivers match on the string value, not on the constant name, so two constants with equal text
 * are interchangeable.
 */
package com.zalmetor.uxgk.constant;

public interface AppConstant {

    /**
     * 启动类传递的额外数据 bundle 的键
     */
    String EXTRA_BUNDLE   = "launchBundle";
    /**
     * Android's URL prefix for files packed in the APK's assets folder; appending a relative path
     * such as "web/index.html" gives a URL that a WebView can load.
     */
    String ANDROID_ASSET_URL = "file:///android_asset/";
    String UXGK = "UXGK";

    /**
     * 事件数据 KEY, String
     */
    interface onEventKey{
        /**
         * Event ids; the value is what gets reported, so for example CLICJKVIDIO is sent as
         * "clickVideo" and the CREATE members are sent with "creat" in their text.
         */
        String BUY = "Buy";
        String TEACHER = "teacher";
        String ASSETSTEACHER = "assetsTeacher";
        String GOBUY = "goBuy";
        String BUYSUCCES = "buySucces";
        String WITHDRAW = "withdraw";
        String WITHDRAWSUCCES = "withdrawSucces";
        String TEACHERSUCCESS = "teacherSuccess";
        String CREATEASSETS1 = "creatAssets1";
        String CREATEASSETS2 = "creatAssets2";
        String CREATEASSETS3 = "creatAssets3";
        String CREATEASSETSSUCCESS = "creatAssetsSuccess";
        String CREATESUPPLIER = "creatSupplier";
        String CREATESUPPLIERSUCCESS = "creatSupplierSuccess";
        String CLICJKVIDIO = "clickVideo";
    }

    /**
     *  eventbus Key
     */
    interface onEventBusAction {
        /**
         * EventBus action names; a subscriber compares against the value, so REFRESH_LOTTERY has
         * to be matched as "REFRESHLOTTERY", not as its constant name.
         */
        String ACTION_CONVERT = "action_convert";
        String ADVERTISE = "Advertise";//传递首页广告页对象
        String PUBLISH_ASSET_BARTER = "PublishAssetBarter";//发布资产置换
        String REFRESH_HOME_TAB = "REFRESH_HOME_TAB";
        String SET_VIEWPAGER = "SET_VIEWPAGER";
        String REFRESH_LOTTERY = "REFRESHLOTTERY";
        String REFRESH_NEWS_PRODUCT_LIST = "REFRESH_NEWS_PRODUCT_LIST";
        String REFRESH_MIINE_ENTERPRISE_LIST  = "REFRESH_MIINE_ENTERPRISE_LIST";

    }

    /**
     * 意图传递的 KEY, String
     */
    interface IntentKey {
        /**
         * 公共页面标题
         */
        String TITLE = "title";
        /**
         * web dest
         */
        String DETAIL_ID = "detail_id";
        /**
         * web tag
         */
        String TEXT = "text";
        /**
         * web tag
         */
        String TYPE = "type";
        /**
         * web tag
         */
        String TYPE_ONE = "1";
        /**
         * web tag
         */
        String TYPE_TWO = "2";
        /**
         * web tag
         */
        String TYPE_THREE = "3";
        /**
         * web tag
         */
        String TYPE_ZERO = "0";
        /**
         * web url
         */
        String URL = "url";
        /**
         * TYPE_ZERO to TYPE_THREE above hold "0" to "3", the same text as NumberKey.ZERO to THREE,
         * so values from either group compare equal.
         */
        String PARAMS = "PARAMS";

        //==================================================================================
        /**
         * 实名认证
         */
        /***
         * 真实姓名
         */
        String REAL_NAME = "real_name";
        /**
         * 身份证号
         */
        String ID_CARD = "id_card";
        /***
         * 身份证正面
         */
        String FRONT_PIC = "front_pic";
        /**
         * 身份证反面
         */
        String REVERSE_PIC = "reverse_pic";
        //==================================================================================


        String PASSWORD = "PASSWORD";
        /**
         * 定位纬度
         */
        String LAT = "lat";
        /**
         * 定位经度
         */
        String LNG = "lng";

        /**
         * 导航
         */
        String ADDRESS = "address";
        String ACTION = "action";
        /**
         * 资产ID
         */
        String ASSET_ID = "asset_id";
        /**
         * ORDER_ID uses uppercase text while most keys here are lowercase; Bundle lookups are
         * case-sensitive, so the sender and the reader must use the same constant.
         */
        String ORDER_ID = "ORDER_ID";
        String GRADE_NAME = "grade_name";
        /**
         * 项目ID
         */
        String Id = "id";
        /**
         * 资产上架发行总份数
         */
        String ASSETS_ISSUENUMBER = "assets_issuenumber";
        String ASSET_NAME = "asset_name";
        String PROJECT_SUBSCRIBE = "projectSubscribe";
        String INDUSTY = "industry";
        String MONEY = "money";
        String USET_ICON = "user_icon";
        String USET_NAME = "user_name";
        String PHONE = "phone";
        String  PAY_VOUCHER = "pay_voucher";
    }

    /**
     * number 传递的 标记（KEY)，int或String 类型
     */
    interface NumberKey {

        /**
         * Only REQUEST_ONE and REQUEST_TWO are ints, and ZERO to FIVE are digit strings, so ONE
         * and REQUEST_ONE are not interchangeable.
         */
        String ZERO ="0";
        String ONE ="1";
        String TWO ="2";
        String THREE ="3";
        String FOUR ="4";
        String FIVE ="5";
        int REQUEST_ONE = 1;
        int REQUEST_TWO = 2;

    }
    /**
     * notify 传递的 消息（KEY)
     */
    interface NotifyKey {
        /**
         * 用户信息更新通知
         */
        String ACTION_UPDATE_USERINFO = "ACTION_UPDATE_USERINFO";

        /**
         * 我的地址列表更新通知
         */
        String ACTION_UPDATE_ADDRESS = "ACTION_UPDATE_ADDRESS";

        /**
         * 我的钱包更新通知
         */
        String ACTION_UPDATE_WALLET = "ACTION_UPDATE_WALLET";
        /**
         * 我的项目（资产）列表更新通知
         */
        String ACTION_UPDATE_PROJECT_LIST = "ACTION_UPDATE_PROJECT_LIST";

        /**
         * 初始化MainActivity
         */
        String ACTION_UPDATE_MAIN = "ACTION_UPDATE_MAIN";

        /**
         * 路演大厅列表
         */
        String ACTION_UPDATE_ROADSHOW_LIST = "ACTION_UPDATE_ROADSHOW_LIST";
        /**
         *  我的闲置
         */
        String ACTION_UPDATE_BARTER_BUY_RECORDS = "ACTION_UPDATE_BARTER_BUY_RECORDS";

    }
    /**
     * A three-entry array shared by every user of the interface; as an interface field it is
     * static and final, but only the reference is fixed.
     */
    String[] mTest = new String[]{"测试数据一","测试数据二","测试数据三"};

    /**
     * web flag传递给哪个页面
     */
    interface WebFlag{
        /**
         * Web flag values, compared by their exact text, so for example "createAsset" must match
         * in case.
         */
        String LOGIN = "login";
        String PIC = "pic";
        String VIDEO = "video";
        String CREATEASSET = "createAsset";
    }
}
