/*
 * Builds the app's server requests and sends them. Each static method fills a new HashMap of
 * string parameters. It hands that map, an action name, the caller's ResponseListener and one of
 * the int constants below to a send method on AccessServer. The shared state is the user ID stored
 * in preferences, which getUserId reads and most requests attach as uid. Many community, wallet
 * and transfer calls also attach a device value from ToolsUtils.getUUID. Paged lists turn a page
 * index into an item offset using PAGE_SIZE. No call order is enforced, but any request sent while
 * no user ID is stored carries uid "0".
 */
package com.elvonia.framwork.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.other.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestServer {

    public static final int ADDENTERPRISEPRO = 305;
    public static final int ADDNEWUSERADDRESS = 309;
    public static final int ADDPROCESSGOODS = 3002;
    public static final int ADDSTAFF = 645;
    public static final int ADMINSTRATION = 800;
    public static final int ALLWALLETINDEX = 253;
    public static final int APPLYPRESIDENT = 661;
    public static final int APPLYXMESSAGE = 640;
    /**
     * Code passed with the paged assetList request. The unpaged call to the same assetList action
     * passes ASSETLIST_UNPAGED instead.
     */
    public static final int ASSETLIST = 14;
    public static final int ASSETRECORDLIST = 14;
    /**
     * Code passed by baiDuiFaceToken. That request and mqConfig are the two that send an empty
     * parameter map.
     */
    public static final int BAIDUFACETOKEN = 100008;
    /**
     * Code passed by newAdList, whose action name has nothing in common with this constant's name.
     */
    public static final int BANNER = 502;
    public static final int BINDJURISDICTION = 809;
    public static final int BINDRELATION = 365;
    /**
     * Code for bindWx. That method goes through the generic AccessServer.sendPost with "newapi" as
     * its first argument instead of sendPostNewApi.
     */
    public static final int BINDWX = 8001;
    /**
     * Code for bind_Wx. It sends the same bindWx action and the same two keys as bindWx, but
     * through sendPostNewApi.
     */
    public static final int BIND_WX = 662;
    public static final int BUSINESS = 639;
    public static final int CANMODIFYRECOMMONED = 818;
    public static final int CHAINCITY = 629;
    public static final int CHAINCITYS = 627;
    public static final int CHAINCITYSDETAILS = 628;
    public static final int CHAINGOODS = 634;
    public static final int CHAINNOW = 3004;
    public static final int CHAINSCHOOL = 632;
    public static final int CHAINTRANSACTIONDETAILS = 307;
    public static final int CHAINTRANSACTIONLIST = 306;
    /**
     * Code passed by chainWithdraw. That request sends the transaction password and target address
     * through sendPostBussiness.
     */
    public static final int CHAINWITHDRAW = 305;
    public static final int CHANGEPASSWORD = 7;
    /**
     * Code passed by changShenDetail, a paged list sent through sendPostData.
     */
    public static final int CHANGSHEN = 3000;
    public static final int CHECKINFO = 504;
    public static final int COMMUNITYCENTER = 650;
    public static final int COMMUNITYINFO = 660;
    public static final int COMMUNITYLIST = 659;
    public static final int COMMUNITYMEMBER = 652;
    public static final int COMMUNITYTIPS = 655;
    public static final int COOPERATERECODE = 636;
    public static final int COOPERATERECODEDETAILS = 637;
    public static final int CREATEASSETS_NEW = 311;
    public static final int CREATECOMMUNITY = 658;
    public static final int DATAUPPERCHAIN = 500;
    public static final int DELETENEWUSERADDRESS = 310;
    public static final int DELETESTAFF = 804;
    /**
     * Code passed by downloadCenter. That method posts the action named applicationList.
     */
    public static final int DOWNLOADCENTER = 254;
    public static final int ENTERPRISEDETAILS = 309;
    public static final int ENTERPRISENESCATE = 501;
    public static final int ENTERPRISEPROINFO = 307;
    public static final int ENTERPRISEPROLIST = 306;
    public static final int ENTERPRISETYPELIST = 303;
    public static final int EXPLAINLIST = 255;
    public static final int FILLMYPL = 803;
    public static final int GENERATECODE = 3005;
    /**
     * Code passed by getUserInfoById, which sends only the stored uid.
     */
    public static final int GERUSERINFO = 5;
    public static final int GETARTICLE = 257;
    public static final int GETCATEGORY = 256;
    public static final int GETJURISDICTIONLIST = 807;
    public static final int GETJURISDICTIONLISTING = 811;
    public static final int GETMYCRETEPL = 801;
    public static final int GETMYJOINPL = 802;
    public static final int GETMYRELEVANTX = 665;
    public static final int GETMYSTAFF = 647;
    public static final int GETPIINFOBYPID = 648;
    public static final int GETPP = 644;
    public static final int GETPROCESSLIST = 646;
    public static final int GETPRODUCTIONLINELIST = 643;
    /**
     * Code for getProductionLineAll. That list sends its page index unscaled, unlike most paged
     * requests here.
     */
    public static final int GETPRODUCTIONTLINEALL = 806;
    public static final int GETPRUPINFO = 649;
    public static final int GETSOURCETHELIST = 808;
    public static final int GETUSERADDRESSLIST = 308;
    public static final int GOODSCHAINMANAGE = 3003;
    /**
     * Code for getGuiList. It is one of only two requests routed through
     * AccessServer.sendPostGuide.
     */
    public static final int GUILDLIST = 100008;
    /**
     * Code for getGuideInfo, the other request sent through sendPostGuide.
     */
    public static final int GUILDLISTINFO = 100007;
    public static final int HANDLETIPS = 656;
    /**
     * Code for hhlLogin. That request sends identity fields, may omit phone and code, and never
     * sends uid.
     */
    public static final int HHLLOGIN = 100007;
    public static final int HOMENOTICE = 350;
    public static final int HOMEPAGE = 626;
    public static final int HOMEPAGECLASSIFY = 600;
    public static final int IMGTEMPLATE = 624;
    public static final int ISCANSAYLOVE = 621;
    public static final int ISHASTIPS = 657;
    public static final int ISJOIN = 653;
    public static final int ISSIGN = 249;
    public static final int ISSUEASSETS_NEW = 312;
    public static final int JOINCOMMUNITY = 654;
    public static final int LATELYTRANSFER = 674;
    public static final int LATESTCHAIN = 604;
    /**
     * Code for login, whose map holds only the credentials and login_type, with no uid.
     */
    public static final int LOGIN = 1;
    public static final int MAKEPRODUCTIONLINE = 642;
    public static final int MORECLASSCONTENT = 635;
    /**
     * Code passed by chainDataMore, whose action name differs from this constant's name.
     */
    public static final int MORENEWS = 503;
    /**
     * Code for mqConfig, which sends an empty map.
     */
    public static final int MQCONFIG = 817;
    /**
     * Code for myInfo, which sends only the real name and ID-card number, with no uid.
     */
    public static final int MYINFO = 100009;
    public static final int NOTICELIST = 352;
    public static final int ONCLICKOPENING = 638;
    /**
     * Code for update. That request is the only one here that names its user field user_id instead
     * of uid.
     */
    public static final int UPDATE = 2;
    public static final int OWNERENTERPRISE = 308;
    /**
     * Number of items per page. Paged requests send page * PAGE_SIZE as their page value, so index
     * 0 sends "0", 1 sends "20" and 5 sends "100". getProductionLineAll and getXGoods do not use
     * it and send the raw index.
     */
    public static final int PAGE_SIZE = 20;
    public static final int PAYFORSAYLOVE = 622;
    public static final int PERSONCHARGE = 3006;
    public static final int POST_Back_List = 3008;
    public static final int POST_FEED_BACK = 3007;
    public static final int POST_Read_Feed = 3009;
    public static final int PRESIDENTINFO = 651;
    public static final int PUBLISHCOOPERATION = 631;
    /**
     * Code passed by introductionDetails, whose action name does not match this constant.
     */
    public static final int QUICKUSE = 633;
    public static final int RESETPASSWORD = 302;
    public static final int SAVEENTERPRISEINFO = 304;
    public static final int SAYLOVERECODE = 623;
    public static final int SAYLOVETOSOMEONE = 625;
    /**
     * Code for sendCode, which carries only the phone number.
     */
    public static final int SENDCODE = 4;
    public static final int SETTRANSACTIONPASSWORD = 301;
    public static final int SHARERECODES = 805;
    public static final int SIGN = 251;
    public static final int SIGNRECORD = 250;
    /**
     * Code for storeEx, which sends channel_id and version but no uid or machine value.
     */
    public static final int STORE_EX = 823;
    public static final int SUBRECOMMENDINFO = 819;
    public static final int SYNTHESISARTICLE = 670;
    public static final int SYSPARAMS = 13;
    public static final int SZTHOMEPAGE = 814;
    public static final int SZTPUBLICITY = 816;
    public static final int TRANSFERCANCEL = 813;
    public static final int TRANSFERDEAL = 673;
    public static final int TRANSFERDETAILS = 815;
    public static final int TRANSFERINFO = 672;
    public static final int TRANSFERLIST = 671;
    public static final int TRANSFERMYLIST = 812;
    /**
     * Code for assetList_, which calls the same assetList action as assetList but sends no page
     * key.
     */
    public static final int ASSETLIST_UNPAGED = 216;
    public static final int EXPENDASSETLIST = 220;
    public static final int TYPELIST = 641;
    /**
     * Code for unBindTh. Like bindWx, it goes through the generic sendPost with "newapi".
     */
    public static final int UN_BINDWX = 8002;
    public static final int UPDATESTAFFJURISDICTION = 810;
    public static final int UPDATEUSERINFO = 11;
    public static final int USERASSETDETAILS = 303;
    public static final int UXGKDATA = 669;
    public static final int WALLETINDEX = 300;
    public static final int WINASSETDETAILS = 666;
    public static final int WINDETAILS = 630;
    public static final int WINTRANSACTIONLIST = 668;
    public static final int WITHDRAWPAGE = 304;
    public static final int XAUTHENTICATION = 663;
    /**
     * Code for getXGoods, which sends an unscaled page index and a fixed show value of "10".
     */
    public static final int XGOODS = 3001;
    public static final int XMAVAILABLE = 667;
    public static final int XMEINIT = 664;
    public static final int XM_LIST = 822;
    public static final int XM_OTHER_INFO = 820;
    public static final int XM_OTHER_INFO_DEAL = 821;


    /**
     * Returns the stored user ID, or the string "0" when the stored value is empty. Every request
     * that adds uid therefore sends a non-empty value. For example, while nothing is saved under
     * userId, isSign posts uid=0 instead of an empty string.
     */
    public static String getUserId() {
        String userId = getUserId(false);
        if (StringUtils.isEmpty(userId)) {
            return "0";
        }
        return userId;
    }

    /**
     * Reads the string saved under the key userId in SPUtils' default preferences. The fallback is
     * "" when the key is absent, and the public overload then maps that to "0".
     */
    private static String getUserId(boolean refresh) {
        String chanel_userIdKey = "userId";
        return SPUtils.getInstance().getString(chanel_userIdKey, "");
    }

    /**
     * 登录
     *
     * @param listener
     */
    public static void login(ResponseListener listener, String phone, String password, String login_type) {
        // Unlike most requests here, login builds its map only from its own arguments, with no
        // uid. It is sent through sendPostBussiness.
        Map<String, String> params = new HashMap<>();
        params.put("login_type", login_type);//登录类型 1-手机号登录 2-HHL账号登录
        params.put("username", phone);//登录名
        params.put("password", password);//密码
        AccessServer.sendPostBussiness("login", params, listener, LOGIN);
    }

    /**
     * 根据ID获取用户信息
     *
     * @param listener
     */
    public static void getUserInfoById(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        // The uid always comes from getUserId. If no ID has been saved yet, this asks the server
        // for user 0.
        params.put("uid", getUserId());
        AccessServer.sendPostData("getUserInfoById", params, listener, GERUSERINFO);
    }

    /**
     * 首页公告
     *
     * @param listener
     */
    public static void homeNotice(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent. The same shape of request is repeated for many read-only calls below,
        // which differ only in action name and code.
        AccessServer.sendPostData("homeNotice", params, listener, HOMENOTICE);
    }

    /**
     * 公告列表
     *
     * @param listener
     */
    public static void noticeList(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The page index becomes an item offset before string concatenation. Page 3 becomes 3 * 20
        // = 60 and is sent as "60", and page 0 sends "0".
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("noticeList", params, listener, NOTICELIST);
    }

    /**
     * 最新上链
     *
     * @param listener
     */
    public static void latestChain(ResponseListener listener, String keyword, String type, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // HashMap accepts null values, so a null keyword or type is stored as a null entry rather
        // than being left out. What happens to it next is up to AccessServer.
        params.put("keyword", keyword);//关键词
        params.put("type", type);//类型
        // Same offset rule as noticeList: page 2 is sent as "40".
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("latestChain", params, listener, LATESTCHAIN);
    }

    /**
     * 上链分类
     *
     * @param listener
     */
    public static void homePageClassify(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("homePageClassify", params, listener, HOMEPAGECLASSIFY);
    }

    /**
     * 上链分类查询网签专用
     *
     * @param listener
     */
    public static void getCategory(ResponseListener listener, String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The pid argument is sent under the key type, not under a key named pid.
        params.put("type", pid);
        AccessServer.sendPostData("getCategory", params, listener, GETCATEGORY);
    }

    /**
     * 下载中心
     *
     * @param listener
     */
    public static void downloadCenter(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The action posted is applicationList, not a name derived from the method.
        AccessServer.sendPostData("applicationList", params, listener, DOWNLOADCENTER);
    }

    /**
     * 说明
     *
     * @param listener
     */
    public static void explainList(ResponseListener listener, String downloadId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("download_id", downloadId);//下载ID
        // download_id selects the entry whose explanations are listed, and page is sent as an
        // offset of PAGE_SIZE items.
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("explainList", params, listener, EXPLAINLIST);
    }

    /**
     * 我的企业列表
     *
     * @param listener
     */
    public static void ownerEnterprise(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Paged by offset like the other lists, so page 1 sends "20".
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("ownerEnterprise", params, listener, OWNERENTERPRISE);
    }

    /**
     * 企业详情
     *
     * @param listener
     */
    public static void enterpriseDetails(ResponseListener listener, String enterprise_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("enterprise_id", enterprise_id);//企业id
        // Detail reads like this one go through sendPostData. The create and update requests
        // further down mostly use sendPostBussiness.
        AccessServer.sendPostData("enterpriseDetails", params, listener, ENTERPRISEDETAILS);
    }

    /**
     * 企业类型列表
     *
     * @param listener
     */
    public static void enterpriseTypeList(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent. The returned types are what saveEnterpriseInfo later expects as
        // type_ids.
        AccessServer.sendPostData("enterpriseTypeList", params, listener, ENTERPRISETYPELIST);
    }

    /**
     * 保存创建企业信息
     *
     * @param listener
     */
    public static void saveEnterpriseInfo(ResponseListener listener, String asset_id, String logo, String full_name, String abbreviation, String type_ids, String location) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", asset_id);//资产ID
        params.put("logo", logo);//logo(base64)
        params.put("full_name", full_name);//全名
        params.put("abbreviation", abbreviation);//简称
        params.put("type_ids", type_ids);//类型id，多个使用-，分割
        params.put("location", location);//地址
        // All six fields are put in unconditionally, so an absent value is sent as a null entry.
        // The request goes through sendPostBussiness.
        AccessServer.sendPostBussiness("saveEnterpriseInfo", params, listener, SAVEENTERPRISEINFO);
    }

    /**
     * 绑定上下级关系
     *
     * @param listener
     */
    public static void bindRelation(ResponseListener listener, String invite_code) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("invite_code", invite_code);//上级注册邀请码
        // Sends the inviter's code together with the current uid through sendPostBussiness.
        AccessServer.sendPostBussiness("bindRelation", params, listener, BINDRELATION);
    }

    /**
     * 修改用户信息
     *
     * @param nickName
     * @param pic
     * @param listener
     */
    public static void updateUserInfo(ResponseListener listener, String nickName, String pic) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("nick_name", nickName);
        params.put("pic", pic);
        // Both fields are always sent. The caller must pass the current values for any field it
        // does not mean to change, since no key is skipped.
        AccessServer.sendPostBussiness("updateUserInfo", params, listener, UPDATEUSERINFO);
    }

    /**
     * 商标名称
     *
     * @param listener
     */
    public static void getSysParams(ResponseListener listener, String attribute) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("attribute", attribute);
        // The attribute argument chooses which system parameter is requested. It is passed through
        // unchanged.
        AccessServer.sendPostData("getSysParams", params, listener, SYSPARAMS);
    }

    /**
     * 检查更新
     *
     * @param listener
     */
    public static void update(ResponseListener listener, String version_code, String version_name) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("version_code", version_code);
        params.put("version_name", version_name);
        // The key for the user is user_id here, not uid, and type is fixed to "1" for every call.
        // Both version values are sent as the caller formats them.
        params.put("type", "1");
        AccessServer.sendPostData("new_get_android", params, listener, UPDATE);
    }


    /**
     * 余额
     *
     * @param listener
     */
    public static void getWalletIndex(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Page index converted to an offset: page 4 is sent as "80".
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("walletIndex", params, listener, WALLETINDEX);
    }

    /**
     * 所有钱包
     *
     * @param listener
     */
    public static void allWalletIndex(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Same paging as getWalletIndex, but a different action and code.
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("allWalletIndex", params, listener, ALLWALLETINDEX);
    }

    /**
     * 创建资产
     *
     * @param listener
     * @param asset_name  商标名称
     * @param intro       图形
     * @param expend_id   国际分类
     * @param is_token    创建类型(0资产1权证)
     * @param quantity    发行总量（权证时必传）
     * @param property_id 商标属性（权证时必传）
     */
    public static void createAssetNew(ResponseListener listener, String asset_name, String intro, String expend_id,
                                      String is_token, String quantity, String property_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_name", asset_name);
        params.put("intro", intro);
        params.put("expend_id", expend_id);
        params.put("is_token", is_token);
        // quantity and property are added only when is_token is exactly "1". For "0", any other
        // string or null, both keys are left out. Note that the argument property_id is sent under
        // the key property.
        if ("1".equals(is_token)) {
            params.put("quantity", quantity);
            params.put("property", property_id);
        }
        // Sent through sendPostBussiness, the sender used here for requests that create or change
        // data.
        AccessServer.sendPostBussiness("createAsset", params, listener, CREATEASSETS_NEW);
    }

    /**
     * 资产列表
     *
     * @param listener
     */
    public static void assetList_(ResponseListener listener, String type, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);//类型
        params.put("text", text);//搜索文本
        // Same assetList action as assetList, but with no page key and under code
        // ASSETLIST_UNPAGED instead of ASSETLIST.
        AccessServer.sendPostData("assetList", params, listener, ASSETLIST_UNPAGED);
    }

    /**
     * 资产记录列表
     *
     * @param listener
     */
    public static void assetRecordList(ResponseListener listener, int page, String asset_id, String start, String end, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", asset_id);
        // asset_id, start, end and type are passed through unchanged, and page is converted to an
        // offset.
        params.put("page", page * PAGE_SIZE + "");
        params.put("start", start);
        params.put("end", end);
        params.put("type", type);
        AccessServer.sendPostData("assetRecordList", params, listener, ASSETRECORDLIST);
    }

    /**
     * 资产列表
     *
     * @param listener
     */
    public static void assetList(ResponseListener listener, int page, String type, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // This paged variant adds page, while assetList_ omits it and passes a different code.
        params.put("page", page * PAGE_SIZE + "");
        params.put("type", type);
        params.put("text", text);
        AccessServer.sendPostData("assetList", params, listener, ASSETLIST);
    }

    /**
     * 知产课堂
     *
     * @param listener
     */
    public static void getArticle(ResponseListener listener, String cat_id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("cat_id", cat_id);
        // cat_id picks the article category, and page is sent as an offset such as "20" for page
        // 1.
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("getArticle", params, listener, GETARTICLE);
    }

    /**
     * 资产详情
     *
     * @param listener
     */
    public static void userAssetDetails(ResponseListener listener, String asset_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", asset_id);
        // Reads one asset by its ID for the current uid.
        AccessServer.sendPostData("userAssetDetails", params, listener, USERASSETDETAILS);
    }

    /**
     * 提现页面
     *
     * @param listener
     */
    public static void withdrawPage(ResponseListener listener, String asset_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", asset_id);
        // Same parameters as userAssetDetails but a different action and code.
        AccessServer.sendPostData("withdrawPage", params, listener, WITHDRAWPAGE);
    }

    /**
     * 链上提现资产
     *
     * @param listener
     */
    public static void chainWithdraw(ResponseListener listener, String transaction_password, String to,
                                     String quantity, String asset_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The transaction password is put into the same map as the other fields and sent through
        // sendPostBussiness.
        params.put("transaction_password", transaction_password);//交易密码
        params.put("to", to);//转往地址
        params.put("quantity", quantity);//转入
        params.put("asset_id", asset_id);//资产ID
        AccessServer.sendPostBussiness("chainWithdraw", params, listener, CHAINWITHDRAW);
    }

    /**
     * 用户地址列表
     *
     * @param listener
     */
    public static void getUserAddressList(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Offset paging applies, so page 0 returns from the first address.
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("getUserAddressList", params, listener, GETUSERADDRESSLIST);
    }

    /**
     * 删除收货地址
     *
     * @param listener
     */
    public static void deleteNewUserAddress(ResponseListener listener, String address, String name, String address_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("address", address);//地址
        params.put("name", name);//收货人姓名
        params.put("address_id", address_id);
        // Deletion shares the newUserAddress action with addNewUserAddress. What sets it apart
        // here is type "2" and the address_id key, which the add request never sends.
        params.put("type", "2");
        AccessServer.sendPostBussiness("newUserAddress", params, listener, DELETENEWUSERADDRESS);
    }

    /**
     * 新增收货地址
     *
     * @param listener
     */
    public static void addNewUserAddress(ResponseListener listener, String address, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("address", address);//地址
        params.put("name", name);//收货人姓名
        // No type or address_id key is added. That difference alone separates this request from
        // deleteNewUserAddress, since both use the same action.
        AccessServer.sendPostBussiness("newUserAddress", params, listener, ADDNEWUSERADDRESS);
    }

    /**
     * 是否签到
     *
     * @param listener
     */
    public static void isSign(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent. The server's reply, not local state, decides the signed-in status.
        AccessServer.sendPostData("isSign", params, listener, ISSIGN);
    }

    /**
     * 签到记录
     *
     * @param listener
     */
    public static void signRecord(ResponseListener listener, String year_month) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("year_month", year_month);//签到年月,如21-03
        // year_month is sent exactly as given, so the caller must build the format shown in the
        // inline note.
        AccessServer.sendPostData("signRecord", params, listener, SIGNRECORD);
    }

    /**
     * 签到
     *
     * @param listener
     */
    public static void sign(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Sent through sendPostData even though it records a sign-in, unlike most recording
        // requests here.
        AccessServer.sendPostData("sign", params, listener, SIGN);
    }

    /**
     * 企业产品、服务列表
     *
     * @param listener
     */
    public static void enterpriseProList(ResponseListener listener, String enterprise_id, String type, int page, String cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);//类型(1产品，2服务)
        params.put("enterprise_id", enterprise_id);//企业速搜下我的id
        // Offset paging, combined with the category and type filters.
        params.put("page", page * PAGE_SIZE + "");
        params.put("cate_id", cate_id);//国际分类id
        AccessServer.sendPostData("enterpriseProList", params, listener, ENTERPRISEPROLIST);
    }

    /**
     * 产品、服务详情
     *
     * @param listener
     */
    public static void enterpriseProInfo(ResponseListener listener, String type, String pro_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);//类型(1产品，2服务)
        params.put("pro_id", pro_id);//产品服务id
        // type must match the one used for the list so the correct table is read, as the inline
        // notes pair 1 with products and 2 with services.
        AccessServer.sendPostData("enterpriseProInfo", params, listener, ENTERPRISEPROINFO);
    }

    /**
     * 新增产品、服务
     *
     * @param listener
     */
    public static void addEnterprisePro(ResponseListener listener, String type, String enterprise_id, String title, String desc, String pic, String pic_hash, String cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("enterprise_id", enterprise_id);//企业速搜下我的id
        params.put("type", type);//类型(1产品，2服务)
        params.put("title", title);//名称
        params.put("desc", desc);//描述
        params.put("pic", pic);// 图片(多张图片以-分割)
        params.put("pic_hash", pic_hash);// 图片(多张图片图片hash以-分割)
        params.put("cate_id", cate_id);//国际分类id
        // All seven fields are always added. pic and pic_hash are separate '-'-joined strings
        // built by the caller, and this request goes through sendPostData.
        AccessServer.sendPostData("addEnterprisePro", params, listener, ADDENTERPRISEPRO);
    }

    /**
     * 数据上链服务
     *
     * @param listener
     */
    public static void dataUpperChain(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("dataUpperChain", params, listener, DATAUPPERCHAIN);
    }

    /**
     * 行业资讯分类列表
     *
     * @param listener
     */
    public static void enterpriseNewsCate(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("enterpriseNewsCate", params, listener, ENTERPRISENESCATE);
    }

    /**
     * 首页轮播广告
     *
     * @param listener
     */
    public static void newAdList(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent, under the BANNER code.
        AccessServer.sendPostData("newAdList", params, listener, BANNER);
    }

    /**
     * 查询更多上链数据
     *
     * @param listener
     */
    public static void chainDataMore(ResponseListener listener, String cate_id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // cate_id is passed through unchanged, and page is sent as an offset.
        params.put("cate_id", cate_id);//1=设计作品,2=商标，3=设计概念创意
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("chainDataMore", params, listener, MORENEWS);
    }


    /**
     * 完善个人信息
     *
     * @param listener
     */
    public static void myInfo(ResponseListener listener, String real_name, String id_card) {
        Map<String, String> params = new HashMap<>();
        // No uid is added. Only the two identity fields are sent.
        params.put("real_name", real_name);//真实姓名
        params.put("id_card", id_card);//身份证号
        AccessServer.sendPostData("myInfo", params, listener, MYINFO);
    }

    /**
     * 获取百度人脸认证token
     *
     * @param listener
     */
    public static void baiDuiFaceToken(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        // The map is left empty: no uid or any other key is added.
        AccessServer.sendPostData("baiDuiFaceToken", params, listener, BAIDUFACETOKEN);
    }

    /**
     * 蝴蝶岛注册、登录
     *
     * @param listener
     */
    public static void hhlLogin(ResponseListener listener, String real_name, String id_card, String phone, String code) {
        Map<String, String> params = new HashMap<>();
        // real_name and id_card are always added. phone and code are added only when
        // StringUtils.isNotEmpty returns true for them, so blank values are left out rather than
        // sent.
        params.put("real_name", real_name);
        params.put("id_card", id_card);
        if (StringUtils.isNotEmpty(phone)) {
            params.put("phone", phone);
        }
        if (StringUtils.isNotEmpty(code)) {
            params.put("code", code);
        }
        AccessServer.sendPostBussiness("hhlLogin", params, listener, HHLLOGIN);
    }

    /**
     * 发行
     *
     * @param listener
     * @param asset_id
     * @param quantity
     * @param expend_id
     * @param property
     */
    public static void issueAssetNew(ResponseListener listener, String asset_id, String quantity, String expend_id, String property) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Unlike createAssetNew, quantity and property are always sent here, whatever is_token
        // would have been.
        params.put("asset_id", asset_id);
        params.put("quantity", quantity);
        params.put("expend_id", expend_id);
        params.put("property", property);
        AccessServer.sendPostBussiness("issueAsset", params, listener, ISSUEASSETS_NEW);
    }

    /**
     * 身份证比对
     *
     * @param listener
     */
    public static void checkInfo(ResponseListener listener, String real_name, String id_card, String image_base64, String face_token) {
        Map<String, String> params = new HashMap<>();
        // No uid is added. The image is expected as base64 text, and face_token is passed along
        // with it.
        params.put("real_name", real_name);
        params.put("id_card", id_card);
        params.put("image_base64", image_base64);
        params.put("face_token", face_token);
        AccessServer.sendPostData("checkInfo", params, listener, CHECKINFO);
    }

    /**
     * 发送验证码
     *
     * @param listener
     */
    public static void sendCode(ResponseListener listener, String phone) {
        Map<String, String> params = new HashMap<>();
        // Only the phone number is sent, through sendPostBussiness.
        params.put("phone", phone);
        AccessServer.sendPostBussiness("sendCode", params, listener, SENDCODE);
    }

    /**
     * 链上资产交易列表
     *
     * @param listener
     */
    public static void chainTransactionList(ResponseListener listener, int page, String asset_id, String tr_type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Offset paging, and tr_type filters by transaction kind.
        params.put("page", page * PAGE_SIZE + "");
        params.put("asset_id", asset_id);// 资产ID
        params.put("tr_type", tr_type);// 交易类型(0全部,1转入,2链上转，3提现，4支出,)
        AccessServer.sendPostData("chainTransactionList", params, listener, CHAINTRANSACTIONLIST);
    }

    /**
     * 设置交易密码
     *
     * @param transaction_password   交易密码
     * @param retransaction_password 确认交易密码
     */
    public static void setTransactionPassword(ResponseListener listener, String transaction_password, String retransaction_password) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Both entries are sent as given. This method does not compare them, so any match check
        // happens elsewhere.
        params.put("transaction_password", transaction_password);
        params.put("retransaction_password", retransaction_password);
        AccessServer.sendPostBussiness("setTransactionPassword", params, listener, SETTRANSACTIONPASSWORD);
    }

    /**
     * 修改，重置
     *
     * @param code        验证码
     * @param newPassword
     * @param check_new
     */
    public static void resetPassword(ResponseListener listener, String code, String newPassword, String check_new) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("code", code);//验证码
        // The new password goes under the key new, and the same key pair new and check_new is used
        // by changePassword.
        params.put("new", newPassword);//新密码
        params.put("check_new", check_new);//确认新密码
        AccessServer.sendPostBussiness("resetPassword", params, listener, RESETPASSWORD);
    }

    /**
     * 修改密码
     *
     * @param change_type 修改类型(1登录密码，2交易密码)
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @param check_new   重新输入
     */
    public static void changePassword(ResponseListener listener, String oldPassword, String newPassword,
                                      String check_new, String change_type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // change_type decides which password the old/new pair applies to. All four values are
        // always sent.
        params.put("change_type", change_type);//修改类型(1登录密码，2交易密码)
        params.put("old", oldPassword);//原密码
        params.put("new", newPassword);//新密码
        params.put("check_new", check_new);//重新输入
        AccessServer.sendPostBussiness("changePassword", params, listener, CHANGEPASSWORD);
    }

    /**
     * 链上交易详情
     *
     * @param listener
     */
    public static void chainTransactionDetails(ResponseListener listener, String transaction_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_id", transaction_id);//	交易ID
        // Reads one transaction by ID for the current uid.
        AccessServer.sendPostData("chainTransactionDetails", params, listener, CHAINTRANSACTIONDETAILS);
    }

    /**
     * 合同列表
     *
     * @param listener
     */
    public static void getGuiList(ResponseListener listener, int page, String search) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Sent through sendPostGuide, the sender used only here and in getGuideInfo. Page still
        // follows the offset rule.
        params.put("page", page * PAGE_SIZE + "");
        params.put("search", search);// 搜索关键字
        AccessServer.sendPostGuide("getGuiList", params, listener, GUILDLIST);
    }

    /**
     * 合同详情
     *
     * @param listener
     */
    public static void getGuideInfo(ResponseListener listener, String guide_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("guide_id", guide_id);// 合同id
        // Uses the same sendPostGuide path as getGuiList.
        AccessServer.sendPostGuide("getGuideInfo", params, listener, GUILDLISTINFO);
    }

    /**
     * 是否可以表白
     *
     * @param listener
     */
    public static void isCanSayLove(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("isCanSayLove", params, listener, ISCANSAYLOVE);
    }

    /**
     * 表白支付
     */
    public static void payForSayLove(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Carries only uid and goes through sendPostBussiness.
        AccessServer.sendPostBussiness("payForSayLove", params, listener, PAYFORSAYLOVE);
    }

    /**
     * 表白记录
     */
    public static void sayLoveRecord(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        // Offset paging, so page 2 sends "40".
        AccessServer.sendPostData("sayLoveRecord", params, listener, SAYLOVERECODE);
    }

    /**
     * 表白模板
     */
    public static void imgTemplate(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent. The template IDs it returns are what sayLoveToSomeOne sends as
        // template_id.
        AccessServer.sendPostData("imgTemplate", params, listener, IMGTEMPLATE);
    }

    /**
     * 表白他人
     */
    public static void sayLoveToSomeOne(ResponseListener listener, String fromname, String toname, String tophone, String lovecontent
            , String template_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("fromname", fromname);//发起人姓名
        params.put("toname", toname);//被表白人
        params.put("lovecontent", lovecontent);//表白内容
        params.put("template_id", template_id);//使用的模板ID
        // tophone is added only when TextUtils.isEmpty returns false, meaning it is neither null
        // nor "". The other four fields are always added.
        if (!TextUtils.isEmpty(tophone)) {
            params.put("tophone", tophone);//祝福对象手机号
        }
        AccessServer.sendPostBussiness("sayLoveToSomeOne", params, listener, SAYLOVETOSOMEONE);
    }

    /**
     * 首页
     */
    public static void homePage(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("homePage", params, listener, HOMEPAGE);
    }

    /**
     * 城市集合
     */
    public static void chainCitys(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("chainCitys", params, listener, CHAINCITYS);
    }

    /**
     * 城市详情
     */
    public static void chainCityDetails(ResponseListener listener, String city_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("city_id", city_id);//	城市id
        // Reads one city by city_id.
        AccessServer.sendPostData("chainCityDetails", params, listener, CHAINCITYSDETAILS);
    }

    /**
     * 城市
     */
    public static void chainCity(ResponseListener listener, String province_code, String city_code, String keyword, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("province_code", province_code);//	省份代码
        params.put("city_code", city_code);//城市代码
        params.put("keyword", keyword);//搜索关键词
        // Offset paging together with the province, city and keyword filters, all passed
        // unchanged.
        params.put("page", page * PAGE_SIZE + "");// 第几页
        AccessServer.sendPostData("chainCity", params, listener, CHAINCITY);
    }

    /**
     * 联盟信息
     */
    public static void winDetails(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("winDetails", params, listener, WINDETAILS);
    }

    /**
     * 提交合作申请
     */
    public static void subChainCooperation(ResponseListener listener, String coo_type, String describe, String city_name, String goods_imgs, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("describe", describe);// 描述
        params.put("coo_type", coo_type);// (1我要购买，2我要承包)
        params.put("goods_imgs", goods_imgs);// base64多个用-拼接
        // Switching on a String needs a non-null coo_type, because a null value throws
        // NullPointerException here. For "1" only phone is added, and for "2" city_name and phone
        // are added. Any other value adds neither, so the map then holds just uid, describe,
        // coo_type and goods_imgs.
        switch (coo_type) {
            case "1":
                params.put("phone", phone);
                break;
            case "2":
                params.put("city_name", city_name);
                params.put("phone", phone);
                break;
        }
        AccessServer.sendPostBussiness("subChainCooperation", params, listener, PUBLISHCOOPERATION);
    }

    /**
     * 蝴蝶岛知产大学
     */
    public static void chainSchool(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("chainSchool", params, listener, CHAINSCHOOL);
    }

    /**
     * 快速导航
     */
    public static void introductionDetails(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent, under the QUICKUSE code.
        AccessServer.sendPostData("introductionDetails", params, listener, QUICKUSE);
    }

    /**
     * 站点商品
     */
    public static void chainGoods(ResponseListener listener, String shop_id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("shop_id", shop_id);
        params.put("page", page * PAGE_SIZE + "");// 第几页
        // shop_id selects whose goods are listed, and page is sent as an offset.
        AccessServer.sendPostData("chainGoods", params, listener, CHAINGOODS);
    }

    /**
     * 知产课堂更多
     */
    public static void getSchoolArticle(ResponseListener listener, int page, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The type argument is sent under cat_id.
        params.put("cat_id", type);
        params.put("page", page * PAGE_SIZE + "");// 第几页
        AccessServer.sendPostData("getSchoolArticle", params, listener, MORECLASSCONTENT);
    }

    /**
     * 合作记录
     */
    public static void cooperateRecord(ResponseListener listener, int page, int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The int tag becomes text through concatenation, so tag 2 sends "2".
        params.put("type", tag + "");// 类型
        params.put("page", page * PAGE_SIZE + "");// 第几页
        AccessServer.sendPostData("cooperateRecord", params, listener, COOPERATERECODE);
    }

    /**
     * 合伙记录详情
     */
    public static void cooperateDetail(ResponseListener listener, String apply_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Reads one record by apply_id.
        params.put("apply_id", apply_id);// 合作记录详情
        AccessServer.sendPostData("cooperateDetail", params, listener, COOPERATERECODEDETAILS);
    }

    /**
     * 开店
     */
    public static void onclickOpening(ResponseListener listener, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);// x码id
        // This request and the following business, staff and production-line requests up to
        // getProductionLineAll go through sendNewApiPostData. The exceptions are typeList and
        // shareRecords, which use sendPostData.
        AccessServer.sendNewApiPostData("onclickOpening", params, listener, ONCLICKOPENING);
    }

    /**
     * 营业
     */
    public static void business(ResponseListener listener, String image) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("image", image);// 图片
        // image is passed through unchanged, and the caller supplies it in whatever encoding the
        // server expects.
        AccessServer.sendNewApiPostData("business", params, listener, BUSINESS);
    }


    /**
     * 运营商家
     */
    public static void applyXMessage(ResponseListener listener, String name, String type, String type_name, String address, String legal, String establish, String term, String business_pic, String other_pic) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("name", name);// 名字
        params.put("type", type);// 类型
        params.put("type_name", type_name);// 类型
        params.put("address", address);//地址
        params.put("legal", legal);//法人
        params.put("establish", establish);//建立日期
        params.put("term", term);//期限
        params.put("business_pic", business_pic);//执照
        params.put("other_pic", other_pic);// 图片
        // All nine fields are always added, so a missing value is sent as a null entry, not
        // omitted.
        AccessServer.sendNewApiPostData("applyXMessage", params, listener, APPLYXMESSAGE);
    }

    /**
     * 获取商户类型列表
     */
    public static void typeList(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Goes through sendPostData, unlike the surrounding requests.
        AccessServer.sendPostData("typeList", params, listener, TYPELIST);
    }

    /**
     * 制作生产线
     */
    public static void makeProductionLine(ResponseListener listener, String xm_id, String pl_name, String process) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);// x码id
        params.put("pl_name", pl_name);// 名称
        params.put("process", process);// 工序名称数组base64
        // The process list arrives as one base64 string built by the caller, per the inline note.
        AccessServer.sendNewApiPostData("makeProductionLine", params, listener, MAKEPRODUCTIONLINE);
    }

    /**
     * 获取生产线
     */
    public static void getProductionLineList(ResponseListener listener, String xm_id, String search) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);// X码id
        params.put("search", search);//搜索
        // search is sent even when null or empty, since it is added without a check.
        AccessServer.sendNewApiPostData("getProductionLineList", params, listener, GETPRODUCTIONLINELIST);
    }

    /**
     * 根据用户id获取工序中间表
     */
    public static void getPP(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendNewApiPostData("getPP", params, listener, GETPP);
    }

    /**
     * 添加员工
     */
    public static void addStaff(ResponseListener listener, String code, String name, String mobile, String jurisdiction) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("code", code);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("jurisdiction", jurisdiction);
        // jurisdiction is a single string chosen by the caller. No list is built here.
        AccessServer.sendNewApiPostData("addStaff", params, listener, ADDSTAFF);
    }

    /**
     * 获取生产线所有工序
     */
    public static void getProcessList(ResponseListener listener, String pl_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // pl_id selects the production line whose processes are listed.
        params.put("pl_id", pl_id);
        AccessServer.sendNewApiPostData("getProcessList", params, listener, GETPROCESSLIST);
    }

    /**
     * 获取我的员工
     */
    public static void getMyStaff(ResponseListener listener, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);
        // Lists staff for the given xm_id under the current uid.
        AccessServer.sendNewApiPostData("getMyStaff", params, listener, GETMYSTAFF);
    }

    /**
     * 根据pl_id生产流程信息以及对应的X数据
     */
    public static void getPlInfoByPid(ResponseListener listener, String pl_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("pl_id", pl_id);
        // Same pl_id key as getProcessList but a different action and code.
        AccessServer.sendNewApiPostData("getPlInfoByPid", params, listener, GETPIINFOBYPID);
    }

    /**
     * 主页根据xp_id，返回苍参/黑工对应的码以及上传图片
     */
    public static void getPrUpInfo(ResponseListener listener, String xp_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xp_id", xp_id);
        // xp_id is passed through unchanged.
        AccessServer.sendNewApiPostData("getPrUpInfo", params, listener, GETPRUPINFO);
    }


    /**
     * 我的X码、生产线
     */
    public static void administration(ResponseListener listener, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);// x码id
        // Only uid and xm_id are sent.
        AccessServer.sendNewApiPostData("administration", params, listener, ADMINSTRATION);
    }

    /**
     * 我创建的生产线
     */
    public static void getMyCretePl(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendNewApiPostData("getMyCretePl", params, listener, GETMYCRETEPL);
    }

    /**
     * 我加入的生产线
     */
    public static void getMyJoinPl(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent. Together with getMyCretePl, this covers lines the user created and
        // lines the user joined.
        AccessServer.sendNewApiPostData("getMyJoinPl", params, listener, GETMYJOINPL);
    }

    /**
     * 主页根据状态和生产线id增加图片
     */
    public static void fillMyPl(ResponseListener listener, String pr_id, String pic, String address, String lat_lng
            , String machine_lc, String pic_hash, String real_name, String xp_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("pr_id", pr_id);
        params.put("pic", pic);
        params.put("address", address);
        params.put("lat_lng", lat_lng);
        params.put("machine_lc", machine_lc);
        params.put("pic_hash", pic_hash);
        params.put("xp_id", xp_id);
        // The real_name argument is sent under the key user_name. It is put after xp_id, but entry
        // order does not matter in a HashMap.
        params.put("user_name", real_name);
        AccessServer.sendNewApiPostData("fillMyPl", params, listener, FILLMYPL);
    }

    /**
     * 删除员工
     */
    public static void deleteStaff(ResponseListener listener, String st_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("st_id", st_id);
        // st_id identifies the staff entry to remove.
        AccessServer.sendNewApiPostData("deleteStaff", params, listener, DELETESTAFF);
    }

    /**
     * 分销记录与利润
     */
    public static void shareRecords(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        // Sent through sendPostData, with offset paging.
        AccessServer.sendPostData("shareRecords", params, listener, SHARERECODES);
    }

    /**
     * 所有生产线
     */
    public static void getProductionLineAll(ResponseListener listener, int page, String search, int is_ginseng, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Unlike most paged calls, page is not multiplied by PAGE_SIZE, so page 3 is sent as "3".
        // The search text goes under code, and is_ginseng is turned from int into text.
        params.put("page", page + "");
        params.put("code", search);
        params.put("is_ginseng", is_ginseng + "");//是苍参
        // xm_id is added only when it is neither null nor empty.
        if (!TextUtils.isEmpty(xm_id)) {
            params.put("xm_id", xm_id);//X码ID
        }
        AccessServer.sendNewApiPostData("getProductionLineAll", params, listener, GETPRODUCTIONTLINEALL);
    }

    /**
     * 获取职务权限列表
     */
    public static void getJurisdictionList(ResponseListener listener, String xm_id, String st_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);//X码ID
        if (!TextUtils.isEmpty(st_id)) {
            params.put("st_id", st_id);//员工ID
        }
        // From this request on, the permission and source requests go through sendPostNewApi.
        // st_id is added only when it is neither null nor empty.
        AccessServer.sendPostNewApi("getJurisdictionList", params, listener, GETJURISDICTIONLIST);
    }

    /**
     * 获取上游x
     */
    public static void getSourceTheList(ResponseListener listener, String xg_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xg_id", xg_id);
        // xg_id is passed through unchanged.
        AccessServer.sendPostNewApi("getSourceTheList", params, listener, GETSOURCETHELIST);
    }

    /**
     * 我的同事-设置权限
     */
    public static void bindJurisdiction(ResponseListener listener, String xm_id, String mobile, String xp_id_list) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);//X码ID
        params.put("mobile", mobile);//员工手机号
        params.put("xp_id_list", xp_id_list);//工序ID集合
        // xp_id_list is a single string built by the caller, and mobile names the staff member.
        AccessServer.sendPostNewApi("bindJurisdiction", params, listener, BINDJURISDICTION);
    }

    /**
     * 权限修改
     */
    public static void updateStaffJurisdiction(ResponseListener listener, String xm_id, String st_id, String xp_id_list) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);//X码ID
        params.put("st_id", st_id);//员工ID
        params.put("xp_id_list", xp_id_list);//工序ID集合
        // Unlike getJurisdictionList, st_id is always added here, even when empty.
        AccessServer.sendPostNewApi("updateStaffJurisdiction", params, listener, UPDATESTAFFJURISDICTION);
    }

    /**
     * 权限列表
     */
    public static void getJurisdictionListing(ResponseListener listener, String xm_id, String st_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);//X码ID
        if (!TextUtils.isEmpty(st_id)) {
            params.put("st_id", st_id);//员工ID
        }
        // Same optional st_id rule as getJurisdictionList, but a different action and code.
        AccessServer.sendPostNewApi("getJurisdictionListing", params, listener, GETJURISDICTIONLISTING);
    }

    /**
     * 我的转增列表
     */
    public static void transferMyList(ResponseListener listener, String op_type, String name, String type, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("op_type", op_type);
        // Offset paging together with op_type, name and type filters.
        params.put("page", page * PAGE_SIZE + "");
        params.put("name", name);
        params.put("type", type);
        AccessServer.sendPostData("transferMyList", params, listener, TRANSFERMYLIST);
    }

    /**
     * 转增取消
     */
    public static void transferCancel(ResponseListener listener, String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("order_id", order_id);
        // Sent through sendPostBussiness, with only the order ID beside uid.
        AccessServer.sendPostBussiness("transferCancel", params, listener, TRANSFERCANCEL);
    }

    /**
     * 数字天空街首页
     */
    public static void sztHomePage(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("sztHomePage", params, listener, SZTHOMEPAGE);
    }

    /**
     * 数字天空街转增详情
     */
    public static void transferDetails(ResponseListener listener, String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("order_id", order_id);
        // Same order_id key as transferCancel, but sent through sendPostData.
        AccessServer.sendPostData("transferDetails", params, listener, TRANSFERDETAILS);
    }

    /**
     * 数字天空街广场
     */
    public static void sztPublicity(ResponseListener listener, String name, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("name", name);
        // Offset paging, with name passed through unchanged.
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("sztPublicity", params, listener, SZTPUBLICITY);
    }

    /**
     * MQ
     */
    public static void mqConfig(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        // The map is left empty: no uid is added.
        AccessServer.sendPostData("mqConfig", params, listener, MQCONFIG);
    }

    /**
     * 是否能更改推荐人
     */
    public static void canModifyRecommend(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostData("canModifyRecommend", params, listener, CANMODIFYRECOMMONED);
    }

    /**
     * 修改推荐人
     */
    public static void subRecommendInfo(ResponseListener listener, String t_username, String t_phone, String save_reason) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("t_username", t_username);//推荐人姓名
        params.put("t_phone", t_phone);//推荐人手机号
        params.put("save_reason", save_reason);//修改原因
        // All three fields are added unconditionally and sent through sendPostData.
        AccessServer.sendPostData("subRecommendInfo", params, listener, SUBRECOMMENDINFO);
    }

    /**
     * X码商家信息
     */
    public static void xmOtherInfo(ResponseListener listener, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);
        // Reads details for one xm_id through sendPostBussiness.
        AccessServer.sendPostBussiness("xmOtherInfo", params, listener, XM_OTHER_INFO);
    }

    /**
     * 提交X码商家信息
     */
    public static void xmOtherInfoDeal(ResponseListener listener, String xm_id, String logo, String phone, String details_address, String details_des, String pro_pics) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);
        params.put("logo", logo);
        params.put("phone", phone);
        params.put("details_address", details_address);
        params.put("details_des", details_des);
        params.put("pro_pics", pro_pics);
        // All six fields are always added. pro_pics is one string built by the caller.
        AccessServer.sendPostBussiness("xmOtherInfoDeal", params, listener, XM_OTHER_INFO_DEAL);
    }

    /**
     * 可用的X码
     */
    public static void xmList(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        // Offset paging, so page 1 sends "20".
        AccessServer.sendPostData("xmList", params, listener, XM_LIST);
    }

    /**
     * 是否提审
     */
    public static void storeEx(ResponseListener listener, String channelID, String version) {
        Map<String, String> params = new HashMap<>();
        // Neither uid nor machine is added. Only channel_id and version are sent.
        params.put("channel_id", channelID);
        params.put("version", version);
        AccessServer.sendPostData("storeEx", params, listener, STORE_EX);
    }

    /**
     * 社区中心接口
     */
    public static void communityCenter(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // machine is the value ToolsUtils.getUUID returns for the context held in
        // AppApplication.appApplication. It is fetched afresh on each call, and every community
        // request below adds it next to uid.
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        AccessServer.sendPostData("communityCenter", params, listener, COMMUNITYCENTER);
    }

    /**
     * 社区会长信息
     */
    public static void presidentInfo(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        AccessServer.sendPostData("presidentInfo", params, listener, PRESIDENTINFO);
    }

    /**
     * 新接口绑定微信
     */
    public static void bindWx(ResponseListener listener, String account) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("account", account);
        // Uses the generic sendPost with "newapi" as its first argument, not one of the named
        // senders. bind_Wx sends the same action through sendPostNewApi under another code.
        AccessServer.sendPost("newapi", "bindWx", params, listener, BINDWX);
    }


    /**
     * 新接口绑定解除微信
     */
    public static void unBindTh(ResponseListener listener, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        // Same generic sendPost path as bindWx. type is passed through unchanged.
        AccessServer.sendPost("newapi", "unBindTh", params, listener, UN_BINDWX);
    }

    /**
     * 查看社区成员，1：已加入 2：申请中
     */
    public static void communityMember(ResponseListener listener, String community_id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("community_id", community_id);
        // Adds machine and uid, then the community and an offset page.
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("communityMember", params, listener, COMMUNITYMEMBER);
    }

    /**
     * 是否加入社区
     */
    public static void isJoin(ResponseListener listener, String community_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        // Same identifying pair plus community_id, sent through sendPostData.
        params.put("community_id", community_id);
        AccessServer.sendPostData("isJoin", params, listener, ISJOIN);
    }

    /**
     * 加入社区
     */
    public static void joinCommunity(ResponseListener listener, String community_id, String phone, String win_num, String uxgk_num, String apply_reason) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("community_id", community_id);
        params.put("phone", phone);
        params.put("win_num", win_num);
        params.put("uxgk_num", uxgk_num);
        params.put("apply_reason", apply_reason);
        // All five fields are always added and sent through sendPostBussiness.
        AccessServer.sendPostBussiness("joinCommunity", params, listener, JOINCOMMUNITY);
    }

    /**
     * 社区小贴士
     */
    public static void communityTips(ResponseListener listener, String type, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("type", type);
        params.put("page", page * PAGE_SIZE + "");
        // type filters the tips, and page is sent as an offset.
        AccessServer.sendPostData("communityTips", params, listener, COMMUNITYTIPS);
    }

    /**
     * 同意、拒绝加入社区
     */
    public static void handleTips(ResponseListener listener, String tip_id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("tip_id", tip_id);
        // tip_id identifies the tip being answered.
        params.put("type", type);//1同意，2拒绝
        AccessServer.sendPostBussiness("handleTips", params, listener, HANDLETIPS);
    }

    /**
     * 是否有小帖士信息
     */
    public static void isHasTips(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        // Only uid and machine are sent.
        AccessServer.sendPostData("isHasTips", params, listener, ISHASTIPS);
    }

    /**
     * 创建社区
     */
    public static void createCommunity(ResponseListener listener, String name, String helper, String describe, String type, String community_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("name", name);
        params.put("helper", helper);
        params.put("describe", describe);
        params.put("type", type);
        // community_id is always added, even when the caller passes an empty or null value.
        params.put("community_id", community_id);
        AccessServer.sendPostBussiness("createCommunity", params, listener, CREATECOMMUNITY);
    }

    /**
     * 社区列表
     */
    public static void communityList(ResponseListener listener, int page, String type, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("page", page * PAGE_SIZE + "");
        params.put("type", type);//type 1-我的社区 2-推荐社区
        // Offset paging, with type and keyword passed through unchanged.
        params.put("keyword", keyword);//标题
        AccessServer.sendPostData("communityList", params, listener, COMMUNITYLIST);
    }

    /**
     * 社区列表详情
     */
    public static void communityInfo(ResponseListener listener, String community_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("community_id", community_id);
        // Reads one community by community_id.
        AccessServer.sendPostData("communityInfo", params, listener, COMMUNITYINFO);
    }

    /**
     * 申请社区会长
     */
    public static void applyPresident(ResponseListener listener, String type, String name, String uxgk_phone, String phone, String win_num, String uxgk_num, String apply_reason) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("type", type);
        params.put("name", name);
        params.put("uxgk_phone", uxgk_phone);
        params.put("phone", phone);
        params.put("win_num", win_num);
        params.put("uxgk_num", uxgk_num);
        params.put("apply_reason", apply_reason);
        // All seven fields are always added and sent through sendPostBussiness.
        AccessServer.sendPostBussiness("applyPresident", params, listener, APPLYPRESIDENT);
    }

    /**
     * 绑定微信
     */
    public static void bind_Wx(ResponseListener listener, String account) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("account", account);
        // Same bindWx action and keys as bindWx, routed through sendPostNewApi with code BIND_WX.
        AccessServer.sendPostNewApi("bindWx", params, listener, BIND_WX);
    }


    /**
     * X鉴定
     */
    public static void getXAuthentication(ResponseListener listener, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xm_id);
        // The action name is XAuthentication, with a leading capital.
        AccessServer.sendPostNewApi("XAuthentication", params, listener, XAUTHENTICATION);
    }

    /**
     * 搜索默认展示数据
     */
    public static void getXmeInit(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent. The action name is XmeInit.
        AccessServer.sendPostNewApi("XmeInit", params, listener, XMEINIT);
    }

    /**
     * 我拥有的X码
     */
    public static void getMyRelevantX(ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // Only uid is sent.
        AccessServer.sendPostNewApi("getMyRelevantX", params, listener, GETMYRELEVANTX);
    }

    /**
     * 爱力币资产详情
     */
    public static void winAssetDetails(ResponseListener listener, String assetId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The assetId argument is sent under the key xm_id, next to uid and machine.
        params.put("xm_id", assetId);
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        AccessServer.sendPostData("winAssetDetails", params, listener, WINASSETDETAILS);
    }


    /**
     * 是否有X码可供上链
     */
    public static void getXmAvailable(ResponseListener listener, String xmId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xm_id", xmId);
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        // The action posted is xmAvailable, and xmId goes under xm_id.
        AccessServer.sendPostData("xmAvailable", params, listener, XMAVAILABLE);
    }

    /**
     * 爱力币交易列表
     */
    public static void winTransactionList(ResponseListener listener, int page, String xm_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        params.put("xm_id", xm_id);
        // Offset paging for the given xm_id, plus the machine value.
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        AccessServer.sendPostData("winTransactionList", params, listener, WINTRANSACTIONLIST);
    }

    /**
     * 华夏公约数据
     */
    public static void uxgkData(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        // Offset paging with uid and machine only.
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        AccessServer.sendPostData("uxgkData", params, listener, UXGKDATA);
    }

    /**
     * 综合资讯-知产课堂文章
     */
    public static void synthesisArticle(ResponseListener listener, String cate_id, int page) {
        Map<String, String> params = new HashMap<>();
        // This request adds machine but no uid, so it does not depend on the stored user ID.
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("cate_id", cate_id);//分类ID
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("synthesisArticle", params, listener, SYNTHESISARTICLE);
    }

    /**
     * 转增列表
     */
    public static void transferList(ResponseListener listener, String type, String name, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        // machine is put before uid here, which has no effect since HashMap keeps no order.
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("name", name);
        params.put("page", page * PAGE_SIZE + "");
        AccessServer.sendPostData("transferList", params, listener, TRANSFERLIST);
    }

    /**
     * 转增详情
     */
    public static void transferInfo(ResponseListener listener, String type, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("name", name);
        // Same keys as transferList without paging.
        AccessServer.sendPostData("transferInfo", params, listener, TRANSFERINFO);
    }

    /**
     * 转增处理
     */
    public static void transferDeal(ResponseListener listener, String type, String name, String price, String num) {
        Map<String, String> params = new HashMap<>();
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("name", name);
        params.put("price", price);
        params.put("num", num);
        // price and num are sent as the caller's strings, with no parsing here. The request goes
        // through sendPostBussiness.
        AccessServer.sendPostBussiness("transferDeal", params, listener, TRANSFERDEAL);
    }

    /**
     * 最近转增
     */
    public static void latelyTransfer(ResponseListener listener, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("machine", ToolsUtils.getUUID(AppApplication.appApplication));
        params.put("uid", getUserId());
        params.put("name", name);
        // name is passed through unchanged, with uid and machine.
        AccessServer.sendPostData("latelyTransfer", params, listener, LATELYTRANSFER);
    }

    /**
     * 畅申上链记录
     */
    public static void changShenDetail(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        // Offset paging with uid only.
        AccessServer.sendPostData("changShenDetail", params, listener, CHANGSHEN);
    }

    /**
     * 商品列表
     */
    public static void getXGoods(ResponseListener listener, int page, String pl_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // page is sent unscaled, and show is fixed to "10" rather than derived from PAGE_SIZE.
        params.put("page", page + "");
        params.put("pl_id", pl_id);//生产线ID
        params.put("show", "10");
        AccessServer.sendPostNewApi("getXGoods", params, listener, XGOODS);
    }

    /**
     * 创建商品
     */
    public static void addProcessGoods(ResponseListener listener, String goods_title, String pl_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("pl_id", pl_id);//生产线ID
        params.put("goods_title", goods_title);//商品名称
        // Sends the goods title for the given production line through sendPostNewApi.
        AccessServer.sendPostNewApi("addProcessGoods", params, listener, ADDPROCESSGOODS);
    }

    /**
     * 商品上链管理
     */
    public static void goodsChainManage(ResponseListener listener, String xg_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xg_id", xg_id);
        // Reads management data for one xg_id.
        AccessServer.sendPostNewApi("goodsChainManage", params, listener, GOODSCHAINMANAGE);
    }

    /**
     * 商品上链
     */
    public static void chainNow(ResponseListener listener, String xg_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xg_id", xg_id);
        // Same xg_id key as goodsChainManage, but a different action and code.
        AccessServer.sendPostNewApi("chainNow", params, listener, CHAINNOW);
    }

    /**
     * 商品生成二维码
     */
    public static void generateCode(ResponseListener listener, String xg_id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("xg_id", xg_id);
        params.put("type", type);
        // type is passed through unchanged beside xg_id.
        AccessServer.sendPostNewApi("generateCode", params, listener, GENERATECODE);
    }

    /**
     * 项目负责人
     */
    public static void personCharge(ResponseListener listener, String project_name) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_name", project_name);
        // project_name is passed through unchanged.
        AccessServer.sendPostData("personCharge", params, listener, PERSONCHARGE);
    }

    /**
     * 反馈
     */
    public static void subFeedback(ResponseListener listener, String name, String phone, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("name", name);
        params.put("phone", phone);
        params.put("content", content);
        // All three fields are always added and sent through sendPostBussiness.
        AccessServer.sendPostBussiness("subFeedback", params, listener, POST_FEED_BACK);
    }

    /**
     * 反馈列表
     */
    public static void feedBackList(ResponseListener listener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", page * PAGE_SIZE + "");
        // Offset paging, so page 2 sends "40".
        AccessServer.sendPostData("feedBackList", params, listener, POST_Back_List);
    }

    /**
     * 阅读
     */
    public static void readFeedback(ResponseListener listener, String feed_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("feed_id", feed_id);
        // Sent through sendPostBussiness with the feedback entry's ID.
        AccessServer.sendPostBussiness("readFeedback", params, listener, POST_Read_Feed);
    }

    /**
     * x默认图片
     */
    @Deprecated
    public static void expendAssetList(ResponseListener listener) {
    }

    /**
     * 取消请求
     */
    public static void cancelRequest() {
    }
}
