/*
 * Builds the app's network requests. Each request method copies its arguments into a new HashMap
 * under fixed field names, then hands AccessServer that map, an endpoint name, the caller's
 * ResponseListener and an int request code, through sendPostBussiness or sendPostData as the
 * method chooses. login, register, sendCode, forgetPass and update (which uses user_id) do not add
 * uid; every other request carries uid, which getUserId reads from SPUtils at call time and sends
 * as "0" when nothing is stored. Paged lists send pageNo times PAGE_SIZE as an offset. Several
 * request-code values are held by two constants, so a code alone does not always identify the
 * request.
 */
package com.zalmetor.uxgk.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.AccessServer;
import com.elvonia.framwork.net.listener.ResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members, and no field changes after class loading. A request's whole state is the
 * map built inside its method, so two calls running at once share nothing here beyond the SPUtils
 * store they both read.
 */
public class RequestServer {

    /**
     * Codes 1 to 20 cover the first group of calls. From 12 to 14 two constants share each value,
     * so a new code needs checking against every constant in the class, not just its neighbours.
     */
    public static final int LOGIN = 1;

    public static final int UPDATE = 2;

    public static final int REGISTER = 3;

    public static final int SENDCODE = 4;

    public static final int GERUSERINFO = 5;

    public static final int APPROVE = 6;

    public static final int CHANGEPASSWORD = 7;

    public static final int CREATEWALLET = 8;

    public static final int BINDPHONE = 9;

    public static final int PAYMETHOD = 10;

    public static final int UPDATEUSERINFO = 11;

    public static final int TRADELIST = 12;

    /**
     * Holds 12, the same value as TRADELIST. accountList() passes TRADELIST, not this constant,
     * and because the two are equal AccessServer gets the same number either way.
     */
    public static final int ACCOUNTLIST = 12;

    public static final int ENTRUSLIST = 13;

    /**
     * getSysParamsHtcAndUxgk() posts the same two fields to the same "getSysParams" endpoint but
     * passes 222. Only that distinct code sets its replies apart from replies to requests passed
     * this 13.
     */
    public static final int SYSPARAMS = 13;

    public static final int ASSETRECORDLIST = 14;

    public static final int BUYANALYSTSERVER = 15;

    public static final int ASSETLIST = 14;

    public static final int ANALYSTORDERLIST = 16;

    public static final int GETMMYUSERDATA = 17;

    public static final int HTCDETAILS = 18;

    public static final int WITHDRAW = 19;

    public static final int HTCTOUXGK = 20;

    /**
     * Second block of codes, starting at 200. No constant in this class uses a value from 21 to
     * 199, so that range can take new codes without meeting an existing one.
     */
    public static final int TRADEPOOL = 200;

    public static final int APPLYTRANSACTION = 201;

    public static final int ENTRUSTTRANSACTION = 202;

    public static final int TRADEDETAIL = 203;

    public static final int QUICKLYTRANSACTION = 204;

    public static final int ENTRUSDETAIL = 205;

    public static final int CANCELENTRUST = 206;

    public static final int CANCELTRADE = 207;

    public static final int CONFIRMENTRUST = 208;

    public static final int TWO_HUNDRED_AND_NINE = 209;

    public static final int ANALYSTLIST = 210;

    public static final int AGENTLIST = 211;



    public static final int ZFB_CODE = 212;

    /**
     * 创建资产
     */
    public static final int CREATEASSETS = 213;

    /**
     * Three methods post to the "issueAsset" endpoint. issueAsset() and issueAssetSupplier() both
     * pass this 214, while issueAssetNew() passes its own ISSUEASSETS_NEW (312), so only that
     * third form has replies with a code of their own.
     */
    public static final int ISSUEASSETS = 214;

    public static final int CREATEMERCHANT = 215;

    public static final int ASSETLIST_UNPAGED = 216;

    /**
     * No constant in the class holds 217, so the values jump from 216 to 218 here.
     */
    public static final int APPLYTRANSACTION_FULL = 218;

    public static final int OTCTRANSACTIONLIST = 219;

    public static final int EXPENDASSETLIST = 220;

    public static final int CHECK_USER_RULE = 221;

    /**
     * Pairs with SYSPARAMS. Both constants go with requests to "getSysParams" carrying uid and
     * attribute, and this value (222) is the only part of the request that differs.
     */
    public static final int SYSPARAMS_HTC_AND_UXGK = 222;

    /**
     * Used by uxgkToHTC(), whose endpoint is "uxgkToHTC". uxgkToHtc() posts to "uxgkToHtc", which
     * differs only in letter case, and uses UXGKTOHTC (333). The two requests send the same uid
     * and number fields.
     */
    public static final int UXGKTOHTC_ASSETS = 223;

    public static final int ENTRUSTCOMPLAIN = 224;

    public static final int HOME_PAGE_DATA = 225;

    public static final int VIDEO_LIST_CODE = 226;

    public static final int NEWS_LIST_DATA = 227;

    public static final int NEWSCATEGORYLIST = 228;

    public static final int NEWSWITHCATEGORY = 229;

    public static final int PAYCONFIG = 230;

    public static final int ROADSHOW = 231;

    public static final int ROADSHOWDETAILS = 232;

    public static final int ROADSHOWLISTV1 = 233;

    public static final int UPDOWN = 234;

    public static final int PROJECT = 235;

    public static final int NEWPROJECTDETAILS = 236;

    public static final int PROJECTLISTV1 = 237;

    public static final int MININGMANAGEASSET = 238;

    public static final int COURSELIST = 239;

    public static final int ASSETCORE = 240;

    public static final int ISSIGNUP = 241;

    public static final int SIGNUP = 242;

    public static final int CONSENSUSINFO = 243;

    public static final int POINTSRECORD = 244;

    public static final int DRAW = 245;

    public static final int GODRAW = 246;

    public static final int ACTIVITYDETAILS = 247;

    public static final int REWARDRECORD = 248;

    public static final int ISSIGN = 249;

    public static final int SIGNRECORD = 250;

    public static final int SIGN = 251;

    public static final int USERFROZEN = 252;

    public static final int ALLWALLETINDEX = 253;

    public static final int DOWNLOADCENTER = 254;

    public static final int EXPLAINLIST = 255;

    public static final int GETCATEGORY = 256;

    public static final int GETARTICLE = 257;

    public static final int HOMEPAGEASSET = 258;

    public static final int PUBLICITYCENTER = 259;

    public static final int MYAGA = 260;

    public static final int WITHDRAW_AGA = 261;

    public static final int RECOVERYRECORD = 262;

    public static final int WINMANAGEDATA = 263;

    public static final int WINMANAGEASSETLIST = 264;

    public static final int WINACCOUNTTRANSFERDATA = 265;

    public static final int WINACCOUNTTRANSFER = 266;

    public static final int WINBONUSRECORD = 267;

    public static final int MYWHALEIINFO = 268;

    public static final int CONFIRMINVITE = 269;

    public static final int WHALEPROFITLIST = 270;

    public static final int ACTIVATIONINFO = 271;

    public static final int ACTIVATIONWHALE = 272;

    public static final int ACTIVATIONRECORD = 273;

    /**
     * No constant uses 274 to 299. From 300 to 309 two constants hold each value, pairing wallet
     * and chain names with activation, agent and enterprise names. Any listener that receives both
     * members of a pair cannot tell them apart by the code alone.
     */
    public static final int WALLETINDEX = 300;

    public static final int ACTIVATIONAGENT = 300;

    public static final int SETTRANSACTIONPASSWORD = 301;

    public static final int AGENTLISTNEW = 301;

    public static final int RESETPASSWORD = 302;

    public static final int ACTIVATIONEXIT = 302;

    public static final int USERASSETDETAILS = 303;

    public static final int ENTERPRISETYPELIST = 303;

    public static final int WITHDRAWPAGE = 304;

    public static final int SAVEENTERPRISEINFO = 304;

    public static final int CHAINWITHDRAW = 305;

    public static final int ADDENTERPRISEPRO = 305;

    public static final int CHAINTRANSACTIONLIST = 306;

    public static final int ENTERPRISEPROLIST = 306;

    public static final int ENTERPRISEPROINFO = 307;

    public static final int CHAINTRANSACTIONDETAILS = 307;

    public static final int OWNERENTERPRISE = 308;

    public static final int GETUSERADDRESSLIST = 308;

    public static final int ADDNEWUSERADDRESS = 309;

    public static final int ENTERPRISEDETAILS = 309;

    public static final int DELETENEWUSERADDRESS = 310;

    /**
     * createAsset() and createAssetNew() both post to "createAsset". CREATEASSETS (213) and this
     * 311 are the only thing separating their replies by code.
     */
    public static final int CREATEASSETS_NEW = 311;

    public static final int ISSUEASSETS_NEW = 312;

    public static final int USERBALANCE = 313;

    public static final int GETUXGKPRICE = 314;

    public static final int UXGMTOUXGK = 315;

    public static final int UXGMEARNINGSLIST = 316;

    public static final int USERUSDT = 317;

    public static final int PROJECTLIST = 318;

    public static final int PROJECTDETAILS = 319;

    public static final int PROJECTORDER = 320;

    public static final int EARNINGSLIST = 321;

    /**
     * Same 321 as EARNINGSLIST. buyProject() passes EARNINGSLIST rather than this name, and
     * because the values match, purchase replies and earnings-list replies carry one code.
     */
    public static final int BUYPROJECT = 321;

    public static final int GETUXGKUNLOCKTOUXGMSTR = 322;

    public static final int UXGKUNLOCKTOUXGM = 323;

    public static final int GETHITTITLE = 324;

    public static final int GETUSDTTOUXGMDATA = 325;

    public static final int USDTTOUXGM = 326;

    public static final int TASKLIST = 327;

    public static final int GETUNLOCKTOTAL = 328;

    public static final int GETPROJECTEXCHANGEFROM = 329;

    public static final int XJBBACKTEXT = 330;

    public static final int XJBBACK = 331;

    public static final int UXGKTOHTCTEXT = 332;

    public static final int UXGKTOHTC = 333;

    public static final int ROOMLIST = 334;

    public static final int PROJECTEXCHANGEORDERLIST = 335;

    public static final int GETPROJECTORDERFROM = 336;

    public static final int SIGN_CONTRACT = 337;

    public static final int PREVIEW_CONTRACT = 338;

    public static final int CHECK_TRANSACTION_PASSWORD = 339;

    public static final int CURRENCYLIST = 340;

    public static final int TRADINGRANKING = 341;

    public static final int SEARCHASSET = 342;

    public static final int SEARCHASSETHOT = 343;

    public static final int UPDATEFAVORITEASSET = 344;

    public static final int CURRENCYBASE = 345;

    public static final int CURRENCYINTRO = 346;

    public static final int USERCURRENCY = 347;

    public static final int CURRENCYHOT = 348;

    public static final int PLATFORMLIST = 349;

    public static final int HOMENOTICE = 350;

    public static final int CURRENCYNEWSLIST = 351;

    public static final int NOTICELIST = 352;

    public static final int ASSETCARDLIST = 353;

    public static final int ASSETEARNINGSLIST = 354;

    public static final int HTCUNLOCKTEXT = 355;

    public static final int HTCUNLOCK = 356;

    public static final int EARNINGLISTDETAILS = 357;

    public static final int ASSETEARNINGSDETAILS = 358;

    public static final int EARNINGDETAILS = 359;

    public static final int BUSINESSLIST = 360;

    public static final int MYASSET = 361;

    public static final int ASSETTRADEAPPLY = 362;

    public static final int VOTEDATA = 363;

    public static final int USERVOTE = 364;

    public static final int BINDRELATION = 365;

    public static final int ASSETMANAGEMENTDATA = 366;

    public static final int MANAGEEARNINGLIST = 367;

    public static final int MANAGEASSETLIST = 368;

    public static final int COMMUNITYASSESS = 369;

    public static final int ACCOUNTTRANSFERDATA = 370;

    public static final int ACCOUNTTRANSFER = 371;

    public static final int BUILDCIRCLE = 372;

    public static final int ASSETCIRCLELIST = 373;

    public static final int ROADSHOWLIST = 374;

    public static final int DELCIRCLE = 375;

    public static final int THROWAD = 376;

    public static final int THROWLIST = 377;

    public static final int EDITAD = 378;

    public static final int BARTER = 379;

    public static final int BARTERDETAIL = 380;

    public static final int BARTERLIST = 381;

    public static final int BARTERORDERLIST = 382;

    public static final int BUY = 383;

    public static final int RECEIVINGBARTER = 384;

    public static final int BARTERORDERDETAIL = 385;

    public static final int ONOROFFSHELF = 386;

    public static final int EDITBARTER = 387;

    /**
     * closeBarterOrder() posts to its own "closeBarterOrder" endpoint, yet hands AccessServer this
     * constant, whose value EDITBARTER also holds.
     */
    public static final int CLOSEBARTERORDER = 387;

    public static final int BARTERPrOMPTTEXT = 388;

    public static final int BARTERROTAION = 389;

    public static final int BARTERHISTORY = 390;

    public static final int REFERENDUMLIST = 391;

    public static final int VOTE = 392;

    public static final int SUPERMINE = 393;

    public static final int RAWSTONETRADING = 394;

    public static final int FORGETPASS = 395;

    /**
     * Third block, starting at 600. Values 396 to 599 are held by no constant, and from here up to
     * 632 each value belongs to one constant only.
     */
    public static final int HOMEPAGECLASSIFY = 600;

    public static final int BLOCKHEIGHT = 601;

    public static final int ENTERPRISENEWS = 602;

    public static final int ASSETRANK = 603;

    public static final int LATESTCHAIN = 604;

    public static final int SCALEIN = 605;

    public static final int SCALEINRECORD = 606;

    public static final int WINALLINDEX = 607;

    public static final int OWNERWINNUMBER = 608;

    public static final int WINROUGHTRANSACTION = 609;

    /**
     * OREASSET_1 to OREASSET_3 all go with the "oreAsset" endpoint. Their methods differ only in
     * the fixed type they send, "1", "2" or "3", and each passes its own code so each reply can be
     * matched to its type.
     */
    public static final int OREASSET_1 = 610;

    public static final int OREASSET_2 = 611;

    public static final int OREASSET_3 = 612;

    public static final int ACCOUNTTRANSFERORE = 613;

    public static final int OREACCOUNTTRANSFER = 614;

    public static final int TRANSACTIONLIST = 615;

    public static final int INSURANCEAPPLY = 616;

    public static final int EXCHANGENUM = 617;

    public static final int INSURANCERECODE = 618;

    public static final int PARTNERDETAIL = 619;

    public static final int PARTNERPROFITRECODE = 620;

    public static final int ISCANSAYLOVE = 621;

    public static final int PAYFORSAYLOVE = 622;

    public static final int SAYLOVERECODE = 623;

    public static final int IMGTEMPLATE = 624;

    public static final int SAYLOVETOSOMEONE = 625;

    public static final int RIVERDETAIL = 626;

    public static final int RIVERRECODE = 627;

    public static final int ASSETRANKV1 = 628;

    public static final int BECOMEDEALER = 629;

    public static final int DEALERAGENT = 630;

    public static final int DEALERAGENTLIST = 631;

    public static final int ASSETINFO = 632;


    /**
     * Multiplier that turns a page number into the offset sent as page. For example, pageNo 0
     * gives "0", 1 gives "20" and 4 gives "80". A pageNo above 107374182 makes the int product
     * overflow and wrap to a negative number, and a negative pageNo gives a negative offset.
     */
    public static final int PAGE_SIZE = 20;

    public static void cancelRequest() {

    }

    /**
     * Source of the uid field, and of update()'s user_id. An empty stored id becomes "0", so
     * requests still carry a value when no id has been saved.
     */
    public static String getUserId() {
        // Reads the preference again on every call and caches nothing. An id stored or cleared
        // between two requests therefore shows up in the very next request.
        String uid = getUserId(false);
        if (StringUtils.isEmpty(uid)) {
            return "0";
        }
        return uid;
    }

    /**
     * Fetches the raw "userId" string from the default SPUtils store. The default "" is returned
     * when the key is absent, and the public getUserId() maps that "" to "0".
     */
    private static String getUserId(boolean flag) {
        return SPUtils.getInstance().getString("userId", "");
    }

    /**
     * Carries no uid field. username, password and login_type go out exactly as passed, through
     * sendPostBussiness with LOGIN (1).
     */
    public static void login(ResponseListener responseListener, String userName, String password, String loginType) {
        Map<String, String> params = new HashMap<>();
        params.put("login_type", loginType);
        params.put("username", userName);
        params.put("password", password);
        AccessServer.sendPostBussiness("login", params, responseListener, LOGIN);
    }

    /**
     * Version check. The id goes out under "user_id" rather than "uid", and the response comes
     * back under UPDATE, value 2.
     */
    public static void update(ResponseListener responseListener, String versionCode, String versionName) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("version_code", versionCode);
        params.put("version_name", versionName);
        // Goes to "new_get_android" through sendPostData. version_code and version_name are taken
        // as strings, so any conversion from numbers happens in the caller.
        AccessServer.sendPostData("new_get_android", params, responseListener, UPDATE);
    }

    /**
     * Carries no uid. password and repassword are both sent as given and are not compared here,
     * and invite_code goes out even when empty.
     */
    public static void register(ResponseListener responseListener, String userName, String code, String password, String repassword, String inviteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("code", code);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("invite_code", inviteCode);
        AccessServer.sendPostBussiness("register", params, responseListener, REGISTER);
    }

    /**
     * Sends the phone field alone through sendPostBussiness, with no uid added. bindPhone() is the
     * other method here that sends a phone together with a code field.
     */
    public static void sendCode(ResponseListener responseListener, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        AccessServer.sendPostBussiness("sendCode", params, responseListener, SENDCODE);
    }

    /**
     * Sends uid alone. With no stored id the request still goes out, with uid "0".
     */
    public static void getUserInfoById(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("getUserInfoById", params, responseListener, GERUSERINFO);
    }

    /**
     * The arguments go to fields in a different order: name becomes real_name, idCard becomes
     * id_card, idCardPositivePath becomes front_pic, idCardSideFacePath becomes reverse_pic and
     * faceSide becomes hold_pic. All three picture values are plain strings.
     */
    public static void approve(ResponseListener responseListener, String name, String idCard, String idCardPositivePath, String idCardSideFacePath, String faceSide) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("id_card", idCard);
        params.put("real_name", name);
        params.put("front_pic", idCardPositivePath);
        params.put("reverse_pic", idCardSideFacePath);
        params.put("hold_pic", faceSide);
        AccessServer.sendPostBussiness("approve", params, responseListener, APPROVE);
    }

    /**
     * type goes out as change_type and s as check_new. oldString and newString become old and new.
     * resetPassword() reuses the new and check_new names but sends no old.
     */
    public static void changePassword(ResponseListener responseListener, String oldString, String newString, String s, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("change_type", type);
        params.put("old", oldString);
        params.put("new", newString);
        params.put("check_new", s);
        AccessServer.sendPostBussiness("changePassword", params, responseListener, CHANGEPASSWORD);
    }

    /**
     * password is sent as retransaction_password next to transactionPassword.
     * setTransactionPassword() sends the same two field names to its own endpoint.
     */
    public static void createWallet(ResponseListener responseListener, String transactionPassword, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_password", transactionPassword);
        params.put("retransaction_password", password);
        AccessServer.sendPostBussiness("createWallet", params, responseListener, CREATEWALLET);
    }

    /**
     * phoneNumber goes out as phone and code as code, along with uid, through sendPostBussiness
     * under BINDPHONE (9).
     */
    public static void bindPhone(ResponseListener responseListener, String phoneNumber, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("phone", phoneNumber);
        params.put("code", code);
        AccessServer.sendPostBussiness("bindPhone", params, responseListener, BINDPHONE);
    }

    /**
     * string is sent as alipay and payName as alipay_name. Both are posted even when empty,
     * because nothing here filters them.
     */
    public static void payMethod(ResponseListener responseListener, String string, String payName) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("alipay", string);
        params.put("alipay_name", payName);
        AccessServer.sendPostBussiness("payMethod", params, responseListener, PAYMETHOD);
    }

    /**
     * head is sent as pic and nickName as nick_name. Each call writes both fields, so the caller
     * passes the current value of whichever one is not changing.
     */
    public static void updateUserInfo(ResponseListener responseListener, String nickName, String head) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("nick_name", nickName);
        params.put("pic", head);
        AccessServer.sendPostBussiness("updateUserInfo", params, responseListener, UPDATEUSERINFO);
    }

    /**
     * Request code TRADEPOOL (200). type is passed through unchanged.
     */
    public static void tradePool(ResponseListener responseListener, int pageNo, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // page is an offset, not a page index: pageNo 2 sends 2 * 20 = "40", and pageNo 0 sends
        // "0".
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("type", type);
        AccessServer.sendPostData("tradePool", params, responseListener, TRADEPOOL);
    }

    @Deprecated
    public static void tradePool(ResponseListener responseListener, int pageNo, String type, String payType, String name) {

    }

    @Deprecated
    public static void expendAssetList(ResponseListener responseListener) {

    }

    /**
     * Code 12 is shared with accountList().
     */
    public static void tradeList(ResponseListener responseListener, int pageNo, String transactionType, String status, String type, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        // Sends five fields, each as given: uid, transaction_type from transactionType, then
        // status, type and text. entrustList() sends the same field names to "entrustList".
        params.put("transaction_type", transactionType);
        params.put("status", status);
        params.put("type", type);
        params.put("text", text);
        AccessServer.sendPostData("tradeList", params, responseListener, TRADELIST);
    }

    /**
     * Code 13 is shared with getSysParams().
     */
    public static void entrustList(ResponseListener responseListener, int pageNo, String transactionType, String status, String type, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("transaction_type",transactionType);
        params.put("status", status);
        params.put("type", type);
        params.put("text", text);
        AccessServer.sendPostData("entrustList", params, responseListener, ENTRUSLIST);
    }


    /**
     * Paged form of the "assetList" request. Its page field is pageNo * 20, so pageNo 1 asks from
     * offset 20 and pageNo 3 from offset 60.
     */
    public static void assetList(ResponseListener responseListener, int pageNo, String type, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("type", type);
        params.put("text", text);
        AccessServer.sendPostData("assetList", params, responseListener, ASSETLIST);
    }

    /**
     * Short form of applyTransaction. over_time and min_number are always "0" and the code is 201.
     * The full overload further down sends caller values and uses 218.
     */
    public static void applyTransaction(ResponseListener responseListener, String type, String payType, String assetId, String buyOrSell, String number, String price) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("pay_type", payType);
        params.put("asset_id", assetId);
        // buyOrSell goes out as transaction_type, number as inventory and price as unit_price. The
        // nine-argument overload keeps the same mapping.
        params.put("transaction_type", buyOrSell);
        params.put("inventory", number);
        params.put("unit_price", price);
        params.put("over_time", "0");
        params.put("min_number", "0");
        AccessServer.sendPostBussiness("applyTransaction", params, responseListener, APPLYTRANSACTION);
    }

    /**
     * Sends type, number and entrust_id with uid through sendPostBussiness. tradeDetail() and the
     * cancel and confirm calls use the same entrust_id field name.
     */
    public static void entrustTransaction(ResponseListener responseListener, String type, String number, String entrustId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("number", number);
        params.put("entrust_id", entrustId);
        AccessServer.sendPostBussiness("entrustTransaction", params, responseListener, ENTRUSTTRANSACTION);
    }

    /**
     * id goes out as detail_id, the field name cancelTrade(), confirmEntrust() and
     * entrustComplain() also use.
     */
    public static void tradeDetail(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("detail_id", id);
        AccessServer.sendPostData("tradeDetail", params, responseListener, TRADEDETAIL);
    }

    /**
     * payType is sent as transaction_type, buyMoney as number and buyId as asset_id.
     */
    public static void quicklyTransaction(ResponseListener responseListener, String payType, String buyMoney, String buyId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_type", payType);
        params.put("number", buyMoney);
        params.put("asset_id", buyId);
        AccessServer.sendPostBussiness("quicklyTransaction", params, responseListener, QUICKLYTRANSACTION);
    }

    /**
     * Looks up by entrust_id through sendPostData. cancelEntrust() sends the same field through
     * sendPostBussiness under its own code.
     */
    public static void entrustDetail(ResponseListener responseListener, String entrustId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("entrust_id", entrustId);
        AccessServer.sendPostData("entrustDetail", params, responseListener, ENTRUSDETAIL);
    }

    public static void cancelEntrust(ResponseListener responseListener, String entrustId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("entrust_id", entrustId);
        AccessServer.sendPostBussiness("cancelEntrust", params, responseListener, CANCELENTRUST);
    }

    /**
     * id is sent as detail_id, the key tradeDetail() also uses.
     */
    public static void cancelTrade(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("detail_id", id);
        AccessServer.sendPostBussiness("cancelTrade", params, responseListener, CANCELTRADE);
    }

    /**
     * Sends detail_id and entrust_id together with type. id (the second argument) fills detail_id
     * and entrustId fills entrust_id.
     */
    public static void confirmEntrust(ResponseListener responseListener, String id, String entrustId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("detail_id", id);
        params.put("entrust_id", entrustId);
        params.put("type", type);
        AccessServer.sendPostBussiness("confirmEntrust", params, responseListener, CONFIRMENTRUST);
    }

    /**
     * Sends only uid and the page offset.
     */
    public static void analystList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("analystList", params, responseListener, ANALYSTLIST);
    }

    /**
     * agentListNew() posts the same uid and page fields to the same "agentList" endpoint but
     * passes AGENTLISTNEW (301) instead of AGENTLIST (211).
     */
    public static void agentList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("agentList", params, responseListener, AGENTLIST);
    }

    /**
     * The endpoint is "buyUxgk" and the code is ZFB_CODE.
     */
    public static void buyUxgkAlipay(ResponseListener responseListener, String agentId, String number, String money, String payType) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("agent_id", agentId);
        params.put("number", number);
        params.put("money", money);
        // payType travels as pay_type, and agentId, number and money go out unchanged.
        params.put("pay_type", payType);
        AccessServer.sendPostBussiness("buyUxgk", params, responseListener, ZFB_CODE);
    }

    /**
     * Posts to "createAsset", as createAssetNew() does, but with a different field set and code
     * 213.
     */
    public static void createAsset(ResponseListener responseListener, String title, String desc, String expendId, String isMerchant, String ownerPhone, String number, String account, String quantity) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // title goes to asset_name and desc to intro. Unlike createAssetNew(), every field is put
        // into the map on every call, with no branch.
        params.put("asset_name", title);
        params.put("intro", desc);
        params.put("expend_id", expendId);
        params.put("is_merchant", isMerchant);
        params.put("owner_phone", ownerPhone);
        params.put("number", number);
        params.put("account", account);
        params.put("quantity", quantity);
        AccessServer.sendPostBussiness("createAsset", params, responseListener, CREATEASSETS);
    }

    /**
     * publishNumber goes out as quantity and gasPrice as property. No expend_id is sent, unlike in
     * issueAssetNew().
     */
    public static void issueAsset(ResponseListener responseListener, String id, String publishNumber, String gasPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("quantity", publishNumber);
        params.put("property", gasPrice);
        AccessServer.sendPostBussiness("issueAsset", params, responseListener, ISSUEASSETS);
    }

    /**
     * is_merchant is always "1" here, and quantity also goes out as number. Responses share code
     * 214 with issueAsset().
     */
    public static void issueAssetSupplier(ResponseListener responseListener, String id, String quantity, String account, String expendId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("quantity", quantity);
        params.put("is_merchant", "1");
        params.put("number", quantity);
        params.put("account",  account);
        params.put("expend_id", expendId);
        AccessServer.sendPostBussiness("issueAsset", params, responseListener, ISSUEASSETS);
    }

    /**
     * The fields are written in a different order from the arguments. expendId, the fourth
     * argument, is put last as expend_id, and type goes in before owner_phone.
     */
    public static void createMerchant(ResponseListener responseListener, String id, String account, String number, String expendId, String type, String ownerPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("account", account);
        params.put("number", number);
        params.put("type",  type);
        params.put("owner_phone", ownerPhone);
        params.put("expend_id", expendId);
        AccessServer.sendPostBussiness("createMerchant", params, responseListener, CREATEMERCHANT);
    }

    /**
     * Posts to "accountList" but passes TRADELIST rather than ACCOUNTLIST. Both hold 12, so the
     * value AccessServer receives does not change.
     */
    public static void accountList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("accountList", params, responseListener, TRADELIST);
    }

    public static void getSysParams(ResponseListener responseListener, String attribute) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // attribute goes out as given, next to uid.
        params.put("attribute", attribute);
        AccessServer.sendPostData("getSysParams", params, responseListener, SYSPARAMS);
    }

    /**
     * The code 14 is shared with assetList() and barterAssetRecordList().
     */
    public static void assetRecordList(ResponseListener responseListener, int pageNo, String assetId, String start, String end, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        // start and end are forwarded as strings; nothing here parses, checks or orders them.
        params.put("start", start);
        params.put("end", end);
        params.put("type",  type);
        AccessServer.sendPostData("assetRecordList", params, responseListener, ASSETRECORDLIST);
    }

    /**
     * Same endpoint as assetList() but without a page field, so the server gets no position. The
     * response comes back under 216.
     */
    public static void assetList_(ResponseListener responseListener, String type, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("text", text);
        AccessServer.sendPostData("assetList", params, responseListener, ASSETLIST_UNPAGED);
    }

    /**
     * id goes out as analyst_id and code as pay_type.
     */
    public static void buyAnalystServer(ResponseListener responseListener, String id, String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("analyst_id", id);
        params.put("phone", phone);
        params.put("pay_type", code);
        AccessServer.sendPostBussiness("buyAnalystServer", params, responseListener, BUYANALYSTSERVER);
    }

    public static void analystOrderList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("analystOrderList", params, responseListener, ANALYSTORDERLIST);
    }

    @Deprecated
    public static void getHitTitle(ResponseListener responseListener) {

    }

    @Deprecated
    public static void getUxgkUnlockToUxgmStr(ResponseListener responseListener) {

    }

    /**
     * type is the only field sent besides uid.
     */
    public static void getMMYUserData(ResponseListener responseListener, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        AccessServer.sendPostData("getMMYUserData", params, responseListener, GETMMYUSERDATA);
    }

    /**
     * date is sent as given next to the page offset, under HTCDETAILS (18).
     */
    public static void HTCDetails(ResponseListener responseListener, int pageNo, String date) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("date", date);
        AccessServer.sendPostData("HTCDetails", params, responseListener, HTCDETAILS);
    }

    /**
     * withdrawAGA() posts to the same "withdraw" endpoint with a different field set and code 261.
     */
    public static void withdraw(ResponseListener responseListener, String money, String alipayAccount, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("money", money);
        params.put("type", type);
        // The map is a HashMap, so the order of these puts has no effect on the request;
        // alipayAccount is still the second argument even though it is put last.
        params.put("alipay_account", alipayAccount);
        AccessServer.sendPostBussiness("withdraw", params, responseListener, WITHDRAW);
    }

    /**
     * mNumber is sent as number, with uid, through sendPostBussiness.
     */
    public static void htcToUXGK(ResponseListener responseListener, String mNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("number", mNumber);
        AccessServer.sendPostBussiness("htcToUXGK", params, responseListener, HTCTOUXGK);
    }

    /**
     * id is the asset id and goes out as asset_id. over_time and min_number are passed through
     * exactly as the caller supplies them.
     */
    public static void applyTransaction(ResponseListener responseListener, String type, String payType, String id, String buyOrSell, String number, String price, String over_time, String min_number) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("pay_type", payType);
        params.put("asset_id", id);
        params.put("transaction_type", buyOrSell);
        params.put("inventory", number);
        params.put("unit_price", price);
        params.put("over_time", over_time);
        params.put("min_number", min_number);
        AccessServer.sendPostBussiness("applyTransaction", params, responseListener, APPLYTRANSACTION_FULL);
    }

    /**
     * Posts to "otcTransactionList". The four-argument transactionList() posts to
     * "transactionList", adds start and end, and uses code 615.
     */
    public static void transactionList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("otcTransactionList", params, responseListener, OTCTRANSACTIONLIST);
    }

    /**
     * Sends uid alone through sendPostData under CHECK_USER_RULE (221).
     */
    public static void checkUserRule(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("checkUserRule", params, responseListener, CHECK_USER_RULE);
    }

    public static void getSysParamsHtcAndUxgk(ResponseListener responseListener, String attribute) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("attribute", attribute);
        AccessServer.sendPostData("getSysParams", params, responseListener, SYSPARAMS_HTC_AND_UXGK);
    }

    /**
     * Endpoint "uxgkToHTC" differs from uxgkToHtc()'s "uxgkToHtc" only in letter case. Both send
     * number, under codes 223 and 333.
     */
    public static void uxgkToHTC(ResponseListener responseListener, String mNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("number", mNumber);
        AccessServer.sendPostBussiness("uxgkToHTC", params, responseListener, UXGKTOHTC_ASSETS);
    }

    /**
     * id goes out as detail_id and icons as pics. icons is a single string, so several pictures
     * have to arrive already combined in that one value.
     */
    public static void entrustComplain(ResponseListener responseListener, String id, String content, String icons) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("detail_id", id);
        params.put("content", content);
        params.put("pics", icons);
        AccessServer.sendPostBussiness("entrustComplain", params, responseListener, ENTRUSTCOMPLAIN);
    }

    /**
     * The endpoint is "homePage", not the method's name.
     */
    public static void homePageData(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("homePage", params, responseListener, HOME_PAGE_DATA);
    }

    public static void videoList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("videoList", params, responseListener, VIDEO_LIST_CODE);
    }

    public static void newsList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("newsList", params, responseListener, NEWS_LIST_DATA);
    }

    public static void getNewsCategoryList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("getNewsCategoryList", params, responseListener, NEWSCATEGORYLIST);
    }

    /**
     * The endpoint is "getNewsByCategory", and type is sent as category_id next to the page
     * offset.
     */
    public static void getNewsWithCategory(ResponseListener responseListener, int pageNo, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("category_id", type);
        AccessServer.sendPostData("getNewsByCategory", params, responseListener, NEWSWITHCATEGORY);
    }

    /**
     * Posts to "walletIndex". allWalletIndex() posts the same uid and page fields to
     * "allWalletIndex" under code 253.
     */
    public static void getWalletIndex(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("walletIndex", params, responseListener, WALLETINDEX);
    }

    /**
     * Uses the same two password field names as createWallet(). Its code, 301, is also held by
     * AGENTLISTNEW.
     */
    public static void setTransactionPassword(ResponseListener responseListener, String transaction_password, String retransaction_password) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_password", transaction_password);
        params.put("retransaction_password", retransaction_password);
        AccessServer.sendPostBussiness("setTransactionPassword", params, responseListener, SETTRANSACTIONPASSWORD);
    }

    /**
     * Unlike forgetPass(), this sends uid and no username. code, new and check_new go out as
     * given, and its code 302 is also held by ACTIVATIONEXIT.
     */
    public static void resetPassword(ResponseListener responseListener, String code, String newPas, String checkNew) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("code", code);
        params.put("new", newPas);
        params.put("check_new", checkNew);
        AccessServer.sendPostBussiness("resetPassword", params, responseListener, RESETPASSWORD);
    }

    /**
     * Code 303 is also held by ENTERPRISETYPELIST.
     */
    public static void userAssetDetails(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        AccessServer.sendPostData("userAssetDetails", params, responseListener, USERASSETDETAILS);
    }

    /**
     * Sends the asset id alone besides uid, through sendPostData.
     */
    public static void withdrawPage(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        AccessServer.sendPostData("withdrawPage", params, responseListener, WITHDRAWPAGE);
    }

    /**
     * Code 305 is shared with ADDENTERPRISEPRO.
     */
    public static void chainWithdraw(ResponseListener responseListener, String transaction_password, String to, String quantity, String assetId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_password", transaction_password);
        // to and quantity go out exactly as given, next to the transaction password, so everything
        // the transfer needs travels in this one map.
        params.put("to", to);
        params.put("quantity", quantity);
        params.put("asset_id", assetId);
        AccessServer.sendPostBussiness("chainWithdraw", params, responseListener, CHAINWITHDRAW);
    }

    /**
     * id is the asset and is sent as asset_id. Code 306 is also held by ENTERPRISEPROLIST.
     */
    public static void chainTransactionList(ResponseListener responseListener, int pageNo, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("asset_id", id);
        AccessServer.sendPostData("chainTransactionList", params, responseListener, CHAINTRANSACTIONLIST);
    }

    /**
     * Code 307 is also held by ENTERPRISEPROINFO.
     */
    public static void chainTransactionDetails(ResponseListener responseListener, String transaction_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_id", transaction_id);
        AccessServer.sendPostData("chainTransactionDetails", params, responseListener, CHAINTRANSACTIONDETAILS);
    }

    /**
     * Code 308 is also held by OWNERENTERPRISE, another paged list.
     */
    public static void getUserAddressList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("getUserAddressList", params, responseListener, GETUSERADDRESSLIST);
    }

    /**
     * Posts to "newUserAddress" with no type field, and nickName goes out as name.
     * deleteNewUserAddress() hits the same endpoint and adds address_id and type.
     */
    public static void addNewUserAddress(ResponseListener responseListener, String address, String nickName) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("address", address);
        params.put("name", nickName);
        AccessServer.sendPostBussiness("newUserAddress", params, responseListener, ADDNEWUSERADDRESS);
    }

    public static void deleteNewUserAddress(ResponseListener responseListener, String address, String nickName, String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("address", address);
        params.put("name", nickName);
        params.put("address_id", addressId);
        // This fixed "2" is the field that sets the request apart from addNewUserAddress() on the
        // same endpoint. address and name are still sent alongside it.
        params.put("type", "2");
        AccessServer.sendPostBussiness("newUserAddress", params, responseListener, DELETENEWUSERADDRESS);
    }

    public static void createAssetNew(ResponseListener responseListener, String assetName, String intro, String expender, String isToken, String quantity, String property) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_name", assetName);
        params.put("intro", intro);
        params.put("expend_id", expender);
        params.put("is_token", isToken);
        // quantity and property are added only when isToken is exactly "1". Writing the constant
        // first means a null isToken simply leaves them out. Example: isToken "0" sends just uid,
        // asset_name, intro, expend_id and is_token.
        if ("1".equals(isToken)) {
            params.put("quantity", quantity);
            params.put("property",  property);
        }
        AccessServer.sendPostBussiness("createAsset", params, responseListener, CREATEASSETS_NEW);
    }

    /**
     * expenderId goes out as expend_id and property as property. Replies come under 312, apart
     * from the two older issue calls.
     */
    public static void issueAssetNew(ResponseListener responseListener, String assetId, String quantity, String expenderId, String property) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("quantity", quantity);
        params.put("expend_id", expenderId);
        params.put("property",  property);
        AccessServer.sendPostBussiness("issueAsset", params, responseListener, ISSUEASSETS_NEW);
    }

    @Deprecated
    public static void userBalance(ResponseListener responseListener, int pageNo) {
        // Still posts a paged request to "userBalance" when called; @Deprecated only marks the
        // method and does not stop the call.
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("userBalance", params, responseListener, USERBALANCE);
    }

    @Deprecated
    public static void getUxgkPrice(ResponseListener responseListener) {
        // Marked deprecated but still sends uid to "getUxgkPrice".
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("getUxgkPrice", params, responseListener, GETUXGKPRICE);
    }

    @Deprecated
    public static void uxgmToUxgk(ResponseListener responseListener, String uxgm) {
        // Marked deprecated; uxgm is still sent as number through sendPostBussiness.
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("number", uxgm);
        AccessServer.sendPostBussiness("uxgmToUxgk", params, responseListener, UXGMTOUXGK);
    }

    @Deprecated
    public static void uxgmEarningsList(ResponseListener responseListener, int pageNo) {
        // Marked deprecated, yet it still posts a paged request to "uxgmEarningsList".
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("uxgmEarningsList", params, responseListener, UXGMEARNINGSLIST);
    }

    @Deprecated
    public static void uxgkOrderList(ResponseListener responseListener, int pageNo) {

    }

    public static void userUSDT(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("userUSDT", params, responseListener, USERUSDT);
    }

    public static void projectList(ResponseListener responseListener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // page is the multiplier argument here: page 1 asks from offset 20.
        params.put("page", String.valueOf(page * PAGE_SIZE));
        AccessServer.sendPostData("projectList", params, responseListener, PROJECTLIST);
    }

    public static void projectDetails(ResponseListener responseListener, String projectId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_id", projectId);
        AccessServer.sendPostData("projectDetails", params, responseListener, PROJECTDETAILS);
    }

    /**
     * Sends project_id and the page offset under PROJECTORDER (320).
     */
    public static void projectOrder(ResponseListener responseListener, String projectId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_id", projectId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("projectOrder", params, responseListener, PROJECTORDER);
    }

    /**
     * Same two fields as projectOrder(), sent to "earningsList" under 321.
     */
    public static void earningsList(ResponseListener responseListener, String projectId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_id", projectId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("earningsList", params, responseListener, EARNINGSLIST);
    }

    /**
     * recommendNo is sent as recommend_code and mNumber as number.
     */
    public static void buyProject(ResponseListener responseListener, String projectId, String mNumber, String recommendNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_id", projectId);
        params.put("number", mNumber);
        params.put("recommend_code", recommendNo);
        // Passes EARNINGSLIST, not BUYPROJECT. Both are 321, so the value equals the one
        // earningsList() sends.
        AccessServer.sendPostBussiness("buyProject", params, responseListener, EARNINGSLIST);
    }

    /**
     * Sends uid alone, but through sendPostBussiness.
     */
    public static void uxgkUnlockToUxgm(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostBussiness("uxgkUnlockToUxgm", params, responseListener, UXGKUNLOCKTOUXGM);
    }

    public static void getUSDTToUXGMData(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("getUSDTToUXGMData", params, responseListener, GETUSDTTOUXGMDATA);
    }

    /**
     * mNumber goes out as amount and addressId as address, not as address_id.
     */
    public static void usdtToUxgm(ResponseListener responseListener, String mNumber, String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("amount", mNumber);
        params.put("address", addressId);
        AccessServer.sendPostBussiness("usdtToUxgm", params, responseListener, USDTTOUXGM);
    }

    public static void taskList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("taskList", params, responseListener, TASKLIST);
    }

    public static void getUnlockTotal(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("getUnlockTotal", params, responseListener, GETUNLOCKTOTAL);
    }

    /**
     * id is sent as project_id and type as contract_id.
     */
    public static void getProjectExchangeFrom(ResponseListener responseListener, String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_id", id);
        params.put("contract_id", type);
        AccessServer.sendPostData("getProjectExchangeFrom", params, responseListener, GETPROJECTEXCHANGEFROM);
    }

    @Deprecated
    public static void xjbBackText(ResponseListener responseListener) {
        // Marked deprecated but still posts uid to "xjbBackText".
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("xjbBackText", params, responseListener, XJBBACKTEXT);
    }

    /**
     * Sends uid alone through sendPostBussiness under XJBBACK (331).
     */
    public static void xjbBack(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostBussiness("xjbBack", params, responseListener, XJBBACK);
    }

    @Deprecated
    public static void uxgkToHtcText(ResponseListener responseListener) {
        // Marked deprecated; it still posts to "uxgkToHtcText" under 332.
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("uxgkToHtcText", params, responseListener, UXGKTOHTCTEXT);
    }

    /**
     * recoveryRecord... no: recoveryNumber is sent as number to "uxgkToHtc", under code 333.
     */
    public static void uxgkToHtc(ResponseListener responseListener, String recoveryNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("number", recoveryNumber);
        AccessServer.sendPostBussiness("uxgkToHtc", params, responseListener, UXGKTOHTC);
    }

    /**
     * Sends project_id, building and area as given. The puts run in a different order from the
     * arguments, which a HashMap ignores.
     */
    public static void roomList(ResponseListener responseListener, String projectId, String building, String area) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("project_id", projectId);
        params.put("area", area);
        params.put("building", building);
        AccessServer.sendPostData("roomList", params, responseListener, ROOMLIST);
    }

    public static void projectExchangeOrderList(ResponseListener responseListener, String contractId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // contractId is sent under the project_id field name.
        params.put("project_id", contractId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("projectExchangeOrderList", params, responseListener, PROJECTEXCHANGEORDERLIST);
    }

    /**
     * id is sent as order_id and type as contract_id. getProjectExchangeFrom() sends project_id in
     * place of order_id.
     */
    public static void getProjectOrderFrom(ResponseListener responseListener, String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("order_id", id);
        params.put("contract_id", type);
        AccessServer.sendPostData("getProjectOrderFrom", params, responseListener, GETPROJECTORDERFROM);
    }

    /**
     * contractOrderId goes out as contract_id and signUrl as sign_url.
     */
    public static void signContract(ResponseListener responseListener, String contractOrderId, String signUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("contract_id", contractOrderId);
        params.put("sign_url", signUrl);
        AccessServer.sendPostBussiness("signContract", params, responseListener, SIGN_CONTRACT);
    }

    /**
     * convertParams is sent as one string under the field name params, next to type and order_id.
     */
    public static void previewContract(ResponseListener responseListener, String convertParams, String type, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("params", convertParams);
        params.put("type", type);
        params.put("order_id", orderId);
        AccessServer.sendPostBussiness("previewContract", params, responseListener, PREVIEW_CONTRACT);
    }

    /**
     * Sends the transaction password with uid through sendPostBussiness under 339.
     */
    public static void checkTransactionPassword(ResponseListener responseListener, String transactionPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("transaction_password", transactionPassword);
        AccessServer.sendPostBussiness("checkTransactionPassword", params, responseListener, CHECK_TRANSACTION_PASSWORD);
    }

    public static void currencyList(ResponseListener responseListener, String s, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", s);
        // page is added only when s is exactly "SELF". Example: ("SELF", 2) sends page "40", but
        // ("HOT", 2) or a null s sends no page field at all.
        if ("SELF".equals(s)) {
            params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        }
        AccessServer.sendPostData("currencyList", params, responseListener, CURRENCYLIST);
    }

    public static void tradingRanking(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("tradingRanking", params, responseListener, TRADINGRANKING);
    }

    /**
     * s is sent as text.
     */
    public static void searchAsset(ResponseListener responseListener, String s) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("text", s);
        AccessServer.sendPostData("searchAsset", params, responseListener, SEARCHASSET);
    }

    public static void searchAssetHot(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("searchAssetHot", params, responseListener, SEARCHASSETHOT);
    }

    /**
     * userData goes out as asset_ids, a single string.
     */
    public static void updateFavoriteAsset(ResponseListener responseListener, String userData) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_ids", userData);
        AccessServer.sendPostBussiness("updateFavoriteAsset", params, responseListener, UPDATEFAVORITEASSET);
    }

    /**
     * currencyBase(), currencyIntro(), userCurrency() and currencyHot() each send only uid and
     * asset_id; they differ only in endpoint and code (345 to 348).
     */
    public static void currencyBase(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        AccessServer.sendPostData("currencyBase", params, responseListener, CURRENCYBASE);
    }

    public static void currencyIntro(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        AccessServer.sendPostData("currencyIntro", params, responseListener, CURRENCYINTRO);
    }

    public static void userCurrency(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        AccessServer.sendPostData("userCurrency", params, responseListener, USERCURRENCY);
    }

    public static void currencyHot(ResponseListener responseListener, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        AccessServer.sendPostData("currencyHot", params, responseListener, CURRENCYHOT);
    }

    /**
     * mData is sent as asset_id.
     */
    public static void platformList(ResponseListener responseListener, String mData) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", mData);
        AccessServer.sendPostData("platformList", params, responseListener, PLATFORMLIST);
    }

    public static void homeNotice(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("homeNotice", params, responseListener, HOMENOTICE);
    }

    /**
     * Sends asset_id, category_id and the page offset.
     */
    public static void currencyNewsList(ResponseListener responseListener, String id, String categoryId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("category_id", categoryId);
        params.put("page", String.valueOf(page * PAGE_SIZE));
        AccessServer.sendPostData("currencyNewsList", params, responseListener, CURRENCYNEWSLIST);
    }

    /**
     * page is the multiplier; page 0 sends "0".
     */
    public static void noticeList(ResponseListener responseListener, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(page * PAGE_SIZE));
        AccessServer.sendPostData("noticeList", params, responseListener, NOTICELIST);
    }

    public static void assetCardList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("assetCardList", params, responseListener, ASSETCARDLIST);
    }

    /**
     * Sends asset_id with the offset under ASSETEARNINGSLIST (354).
     */
    public static void assetEarningsList(ResponseListener responseListener, String assetId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("assetEarningsList", params, responseListener, ASSETEARNINGSLIST);
    }

    public static void htcUnlockText(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("htcUnlockText", params, responseListener, HTCUNLOCKTEXT);
    }

    /**
     * mNumber is sent as number, through sendPostBussiness.
     */
    public static void htcUnlock(ResponseListener responseListener, String mNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("number", mNumber);
        AccessServer.sendPostBussiness("htcUnlock", params, responseListener, HTCUNLOCK);
    }

    /**
     * type goes out as status, not as type, and id as asset_id, next to date and the page offset.
     */
    public static void earningListDetails(ResponseListener responseListener, int page, String id, String date, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("page", String.valueOf(page * PAGE_SIZE));
        params.put("date", date);
        params.put("status", type);
        AccessServer.sendPostData("earningListDetails", params, responseListener, EARNINGLISTDETAILS);
    }

    /**
     * Same fields as earningListDetails() without status: asset_id, page and date.
     */
    public static void assetEarningsDetails(ResponseListener responseListener, int page, String id, String date) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("page", String.valueOf(page * PAGE_SIZE));
        params.put("date", date);
        AccessServer.sendPostData("assetEarningsDetails", params, responseListener, ASSETEARNINGSDETAILS);
    }

    /**
     * Sends asset_id and the page offset only.
     */
    public static void earningDetails(ResponseListener responseListener, String id, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("earningDetails", params, responseListener, EARNINGDETAILS);
    }

    public static void businessList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("businessList", params, responseListener, BUSINESSLIST);
    }

    public static void myAsset(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("myAsset", params, responseListener, MYASSET);
    }

    /**
     * phone_num is sent as phone, and asset_id and text go out unchanged.
     */
    public static void assetTradeApply(ResponseListener responseListener, String asset_id, String phone_num, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", asset_id);
        params.put("phone", phone_num);
        params.put("text", text);
        AccessServer.sendPostBussiness("assetTradeApply", params, responseListener, ASSETTRADEAPPLY);
    }

    public static void voteData(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("voteData", params, responseListener, VOTEDATA);
    }

    public static void userVote(ResponseListener responseListener, int type, String voteId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // The int type becomes vote_id through type + "", so 3 gives "3". voteId goes out as
        // option.
        params.put("vote_id", type + "");
        params.put("option", voteId);
        AccessServer.sendPostBussiness("userVote", params, responseListener, USERVOTE);
    }

    /**
     * inviteCode goes out as invite_code, with uid, through sendPostBussiness.
     */
    public static void bindRelation(ResponseListener responseListener, String inviteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("invite_code", inviteCode);
        AccessServer.sendPostBussiness("bindRelation", params, responseListener, BINDRELATION);
    }

    public static void assetManagementData(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("assetManagementData", params, responseListener, ASSETMANAGEMENTDATA);
    }

    public static void manageEarningList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("manageEarningList", params, responseListener, MANAGEEARNINGLIST);
    }

    public static void manageAssetList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("manageAssetList", params, responseListener, MANAGEASSETLIST);
    }

    /**
     * Sends uid alone, but through sendPostBussiness, while the uid-only calls just above use
     * sendPostData.
     */
    public static void communityAssess(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostBussiness("communityAssess", params, responseListener, COMMUNITYASSESS);
    }

    public static void accountTransferData(ResponseListener responseListener, String assetId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        AccessServer.sendPostData("accountTransferData", params, responseListener, ACCOUNTTRANSFERDATA);
    }

    /**
     * mNumber goes out as num and account as type.
     */
    public static void accountTransfer(ResponseListener responseListener, String assetId, String mNumber, String account) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("num", mNumber);
        params.put("type", account);
        AccessServer.sendPostBussiness("accountTransfer", params, responseListener, ACCOUNTTRANSFER);
    }

    /**
     * text goes out as asset_ids, s as detail_path, timeLine as describe and shouldVoice as type.
     */
    public static void buildCircle(ResponseListener responseListener, String text, String s, String timeLine, String shouldVoice) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_ids", text);
        params.put("detail_path", s);
        params.put("describe", timeLine);
        params.put("type", shouldVoice);
        AccessServer.sendPostBussiness("buildCircle", params, responseListener, BUILDCIRCLE);
    }

    public static void assetCircleList(ResponseListener responseListener, String assetId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("assetCircleList", params, responseListener, ASSETCIRCLELIST);
    }

    public static void roadShowList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("roadShowList", params, responseListener, ROADSHOWLIST);
    }

    /**
     * The int circleId is converted with String.valueOf, so 12 is sent as "12".
     */
    public static void delCircle(ResponseListener responseListener, int circleId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("circle_id", String.valueOf(circleId));
        AccessServer.sendPostBussiness("delCircle", params, responseListener, DELCIRCLE);
    }

    /**
     * bannerPic goes out as pic_url. This call uses sendPostData, as editAd() does.
     */
    public static void throwAd(ResponseListener responseListener, String startTime, String endTime, String bannerPic) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("pic_url", bannerPic);
        AccessServer.sendPostData("throwAd", params, responseListener, THROWAD);
    }

    /**
     * adType is sent as type next to the page offset.
     */
    public static void throwList(ResponseListener responseListener, String adType, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", adType);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("throwList", params, responseListener, THROWLIST);
    }

    /**
     * adId goes out as id, and bannerless edits still send pic_url with whatever banner holds.
     */
    public static void editAd(ResponseListener responseListener, String adId, String startTime, String endTime, String banner) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("id", adId);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("pic_url", banner);
        AccessServer.sendPostData("editAd", params, responseListener, EDITAD);
    }

    /**
     * The call goes through sendPostData, while editBarter() sends the same fields through
     * sendPostBussiness.
     */
    public static void barter(ResponseListener responseListener, String title, String describe, String goodsImgs, String price, String amount, String tipMsg, String tipImg) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("title", title);
        params.put("describe", describe);
        // goodsImgs is one string under goods_imgs; tip_img likewise carries tipImg as a single
        // string.
        params.put("goods_imgs", goodsImgs);
        params.put("price", price);
        params.put("amount", amount);
        params.put("tip_msg", tipMsg);
        params.put("tip_img", tipImg);
        AccessServer.sendPostData("barter", params, responseListener, BARTER);
    }

    /**
     * goodId is sent as good_id.
     */
    public static void barterDetail(ResponseListener responseListener, String goodId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("good_id", goodId);
        AccessServer.sendPostData("barterDetail", params, responseListener, BARTERDETAIL);
    }

    public static void barterList(ResponseListener responseListener, String isOwner, String assetId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("is_owner", isOwner);
        // asset_id is added only when assetId is neither null nor empty; TextUtils.isEmpty treats
        // both as empty. is_owner and page are always sent.
        if (!TextUtils.isEmpty(assetId)) {
            params.put("asset_id", assetId);
        }
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("barterList", params, responseListener, BARTERLIST);
    }

    public static void barterOrderList(ResponseListener responseListener, String isOwner, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // isOwner is sent under barter_id, and only when it is neither null nor empty; otherwise
        // the request carries just uid and page.
        if (!TextUtils.isEmpty(isOwner)) {
            params.put("barter_id", isOwner);
        }
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("barterOrderList", params, responseListener, BARTERORDERLIST);
    }

    /**
     * exchangeId goes out as good_id, id as asset_id and exchangeNumber as num.
     */
    public static void buy(ResponseListener responseListener, String exchangeId, String id, String exchangeNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("good_id", exchangeId);
        params.put("asset_id", id);
        params.put("num", exchangeNumber);
        AccessServer.sendPostBussiness("buy", params, responseListener, BUY);
    }

    /**
     * orderId is sent as order_id, as in barterOrderDetail().
     */
    public static void receivingBarter(ResponseListener responseListener, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("order_id", orderId);
        AccessServer.sendPostBussiness("receivingBarter", params, responseListener, RECEIVINGBARTER);
    }

    public static void barterOrderDetail(ResponseListener responseListener, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("order_id", orderId);
        AccessServer.sendPostData("barterOrderDetail", params, responseListener, BARTERORDERDETAIL);
    }

    /**
     * proId goes out as barter_id and status as given.
     */
    public static void onOrOffShelf(ResponseListener responseListener, String proId, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("barter_id", proId);
        params.put("status", status);
        AccessServer.sendPostBussiness("onOrOffShelf", params, responseListener, ONOROFFSHELF);
    }

    /**
     * Code 387 is shared with CLOSEBARTERORDER.
     */
    public static void editBarter(ResponseListener responseListener, String barterId, String title, String describe, String goodsImgs, String price, String amount, String tipMsg, String tipImg) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // barterId is the one field that barter() does not also send; the other seven keep the
        // same names.
        params.put("barter_id", barterId);
        params.put("title", title);
        params.put("describe", describe);
        params.put("goods_imgs", goodsImgs);
        params.put("price", price);
        params.put("amount", amount);
        params.put("tip_msg", tipMsg);
        params.put("tip_img", tipImg);
        AccessServer.sendPostBussiness("editBarter", params, responseListener, EDITBARTER);
    }

    /**
     * exchangeId is sent as order_id.
     */
    public static void closeBarterOrder(ResponseListener responseListener, String exchangeId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("order_id", exchangeId);
        AccessServer.sendPostBussiness("closeBarterOrder", params, responseListener, CLOSEBARTERORDER);
    }

    public static void barterPromptText(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("barterPromptText", params, responseListener, BARTERPrOMPTTEXT);
    }

    /**
     * It reports under ASSETRECORDLIST (14), like assetRecordList().
     */
    public static void barterAssetRecordList(ResponseListener responseListener, int pageNo, String assetId, String start, String end, String targetType) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("start", start);
        params.put("end", end);
        // targetType goes out as target_type, where assetRecordList() sends a plain type field.
        params.put("target_type", targetType);
        AccessServer.sendPostData("barterAssetRecordList", params, responseListener, ASSETRECORDLIST);
    }

    public static void barterRotation(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("barterRotation", params, responseListener, BARTERROTAION);
    }

    public static void barterHistory(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("barterHistory", params, responseListener, BARTERHISTORY);
    }

    public static void referendumList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("referendumList", params, responseListener, REFERENDUMLIST);
    }

    /**
     * The int type is sent as id and voteId as suggest. This goes through sendPostData, while
     * userVote() uses sendPostBussiness.
     */
    public static void vote(ResponseListener responseListener, int type, String voteId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("id", String.valueOf(type));
        params.put("suggest", voteId);
        AccessServer.sendPostData("vote", params, responseListener, VOTE);
    }

    public static void superMine(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("superMine", params, responseListener, SUPERMINE);
    }

    /**
     * Sends phone and number with uid through sendPostBussiness.
     */
    public static void rawStoneTrading(ResponseListener responseListener, String phone, String number) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("phone", phone);
        params.put("number", number);
        AccessServer.sendPostBussiness("rawStoneTrading", params, responseListener, RAWSTONETRADING);
    }

    /**
     * Carries no uid and identifies the account by username. password, repassword (from checkNew)
     * and code go out as given.
     */
    public static void forgetPass(ResponseListener responseListener, String account, String password, String checkNew, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        params.put("repassword", checkNew);
        params.put("code", code);
        AccessServer.sendPostBussiness("forgetPass", params, responseListener, FORGETPASS);
    }

    /**
     * walletType is sent as type.
     */
    public static void payConfig(ResponseListener responseListener, String walletType) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", walletType);
        AccessServer.sendPostData("payConfig", params, responseListener, PAYCONFIG);
    }

    public static void roadShow(ResponseListener responseListener, Map<String, String> versionCode) {
        // Writes uid into the caller's map and sends that same map, so the caller must pass a
        // mutable map. A map the caller reuses keeps this uid afterwards.
        versionCode.put("uid", getUserId());
        AccessServer.sendPostData("roadShow", versionCode, responseListener, ROADSHOW);
    }

    /**
     * roadId goes out as road_id.
     */
    public static void roadShowDetail(ResponseListener responseListener, String roadId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("road_id", roadId);
        AccessServer.sendPostData("roadShowDetail", params, responseListener, ROADSHOWDETAILS);
    }

    /**
     * id is sent as type next to the page offset.
     */
    public static void roadShowListV1(ResponseListener responseListener, String id, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", id);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("roadShowListV1", params, responseListener, ROADSHOWLISTV1);
    }

    /**
     * Sends road_id, status and type through sendPostData under UPDOWN (234).
     */
    public static void upDown(ResponseListener responseListener, String roadId, String status, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("road_id", roadId);
        params.put("status", status);
        params.put("type", type);
        AccessServer.sendPostData("upDown", params, responseListener, UPDOWN);
    }

    public static void project(ResponseListener responseListener, Map<String, String> params) {
        // Like roadShow(), this puts uid straight into the caller's map rather than a copy, so
        // that map has to accept new entries.
        params.put("uid", getUserId());
        AccessServer.sendPostData("project", params, responseListener, PROJECT);
    }

    /**
     * Sends road_id under NEWPROJECTDETAILS (236). projectDetails() instead sends project_id under
     * 319.
     */
    public static void projectDetail(ResponseListener responseListener, String roadId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("road_id", roadId);
        AccessServer.sendPostData("projectDetail", params, responseListener, NEWPROJECTDETAILS);
    }

    /**
     * position is sent as type next to the page offset.
     */
    public static void projectListV1(ResponseListener responseListener, String position, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", position);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("projectListV1", params, responseListener, PROJECTLISTV1);
    }

    /**
     * userId goes out as text, while the uid field still comes from getUserId().
     */
    public static void miningManageAsset(ResponseListener responseListener, int pageNo, String type, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("type", type);
        params.put("text", userId);
        AccessServer.sendPostData("miningManageAsset", params, responseListener, MININGMANAGEASSET);
    }

    public static void courseList(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("courseList", params, responseListener, COURSELIST);
    }

    public static void assetCore(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("assetCore", params, responseListener, ASSETCORE);
    }

    public static void isSignUp(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("isSignUp", params, responseListener, ISSIGNUP);
    }

    /**
     * phoneNumber is sent as phone through sendPostData.
     */
    public static void signUp(ResponseListener responseListener, String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("phone", phoneNumber);
        AccessServer.sendPostData("signUp", params, responseListener, SIGNUP);
    }

    public static void consensusInfo(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("consensusInfo", params, responseListener, CONSENSUSINFO);
    }

    public static void pointsRecord(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("pointsRecord", params, responseListener, POINTSRECORD);
    }

    public static void draw(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("draw", params, responseListener, DRAW);
    }

    /**
     * lotteryId goes out as draw_id.
     */
    public static void goDraw(ResponseListener responseListener, String lotteryId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("draw_id", lotteryId);
        AccessServer.sendPostData("goDraw", params, responseListener, GODRAW);
    }

    /**
     * mLotteryId goes out as draw_id next to the page offset.
     */
    public static void activityDetails(ResponseListener responseListener, String mLotteryId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("draw_id", mLotteryId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("activityDetails", params, responseListener, ACTIVITYDETAILS);
    }

    public static void rewardRecord(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("rewardRecord", params, responseListener, REWARDRECORD);
    }

    public static void isSign(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("isSign", params, responseListener, ISSIGN);
    }

    /**
     * s is sent as year_month; its format is whatever the caller passes.
     */
    public static void signRecord(ResponseListener responseListener, String s) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("year_month", s);
        AccessServer.sendPostData("signRecord", params, responseListener, SIGNRECORD);
    }

    public static void sign(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("sign", params, responseListener, SIGN);
    }

    public static void userFrozen(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("userFrozen", params, responseListener, USERFROZEN);
    }

    public static void allWalletIndex(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("allWalletIndex", params, responseListener, ALLWALLETINDEX);
    }

    public static void downloadCenter(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("downloadCenter", params, responseListener, DOWNLOADCENTER);
    }

    /**
     * id is sent as download_id next to the page offset.
     */
    public static void explainList(ResponseListener responseListener, String id, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("download_id", id);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("explainList", params, responseListener, EXPLAINLIST);
    }

    /**
     * newsCategoryId goes out as type.
     */
    public static void getCategory(ResponseListener responseListener, String newsCategoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", newsCategoryId);
        AccessServer.sendPostData("getCategory", params, responseListener, GETCATEGORY);
    }

    /**
     * catId goes out as cat_id next to the page offset.
     */
    public static void getArticle(ResponseListener responseListener, String catId, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("cat_id", catId);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("getArticle", params, responseListener, GETARTICLE);
    }

    public static void homePageAsset(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("homePageAsset", params, responseListener, HOMEPAGEASSET);
    }

    /**
     * The int type is converted with String.valueOf, so 2 is sent as "2".
     */
    public static void publicityCenter(ResponseListener responseListener, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", String.valueOf(type));
        AccessServer.sendPostData("publicityCenter", params, responseListener, PUBLICITYCENTER);
    }

    public static void myAGA(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("myAGA", params, responseListener, MYAGA);
    }

    /**
     * Same "withdraw" endpoint as withdraw(), but with a different field set and code 261.
     */
    public static void withdrawAGA(ResponseListener responseListener, String assetNum, String alipayAccount, String alipayRealName, String payPass) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_num", assetNum);
        params.put("alipay_account", alipayAccount);
        params.put("alipay_real_name", alipayRealName);
        // payPass goes out as transaction_password and assetNum as asset_num, and alipayRealName
        // adds alipay_real_name.
        params.put("transaction_password",  payPass);
        AccessServer.sendPostBussiness("withdraw", params, responseListener, WITHDRAW_AGA);
    }

    /**
     * withDate is sent as withdraw_time next to the page offset.
     */
    public static void recoveryRecord(ResponseListener responseListener, int pageNo, String withDate) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("withdraw_time", withDate);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("recoveryRecord", params, responseListener, RECOVERYRECORD);
    }

    public static void winManageData(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("winManageData", params, responseListener, WINMANAGEDATA);
    }

    public static void winManageAssetList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("winManageAssetList", params, responseListener, WINMANAGEASSETLIST);
    }

    /**
     * Sends asset_id from id and type as given.
     */
    public static void winAccountTransferData(ResponseListener responseListener, String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("type", type);
        AccessServer.sendPostData("winAccountTransferData", params, responseListener, WINACCOUNTTRANSFERDATA);
    }

    /**
     * transfer goes out as operate and num as num. oreAccountTransfer() sends the same num, type
     * and operate names without asset_id.
     */
    public static void winAccountTransfer(ResponseListener responseListener, String id, String num, String type, String transfer) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", id);
        params.put("num", num);
        params.put("type", type);
        params.put("operate", transfer);
        AccessServer.sendPostBussiness("winAccountTransfer", params, responseListener, WINACCOUNTTRANSFER);
    }

    public static void winBonusRecord(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("winBonusRecord", params, responseListener, WINBONUSRECORD);
    }

    public static void myWhaleInfo(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("myWhaleInfo", params, responseListener, MYWHALEIINFO);
    }

    /**
     * Sends uid alone through sendPostBussiness under CONFIRMINVITE (269).
     */
    public static void confirmInvite(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostBussiness("confirmInvite", params, responseListener, CONFIRMINVITE);
    }

    public static void whaleProfitList(ResponseListener responseListener, int pageNo, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // type is added only when id is 2, as "2". Any other id, for example 1, sends just uid and
        // page.
        if(id == 2){
            params.put("type", id + "");
        }
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("whaleProfitList", params, responseListener, WHALEPROFITLIST);
    }

    public static void activationInfo(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("activationInfo", params, responseListener, ACTIVATIONINFO);
    }

    /**
     * invitePhone goes out as invite_phone. lpa, lpb and lpc keep their names, the same three that
     * scaleIn() sends.
     */
    public static void activationWhale(ResponseListener responseListener, String invitePhone, String lpa, String lpb, String lpc) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("invite_phone", invitePhone);
        params.put("lpa", lpa);
        params.put("lpb", lpb);
        params.put("lpc", lpc);
        AccessServer.sendPostBussiness("activationWhale", params, responseListener, ACTIVATIONWHALE);
    }

    public static void activationRecord(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("activationRecord", params, responseListener, ACTIVATIONRECORD);
    }

    /**
     * Code 300 is shared with WALLETINDEX.
     */
    public static void activationAgent(ResponseListener responseListener, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("phone", phone);
        AccessServer.sendPostBussiness("activationAgent", params, responseListener, ACTIVATIONAGENT);
    }

    /**
     * Code 301 is also held by SETTRANSACTIONPASSWORD.
     */
    public static void agentListNew(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("agentList", params, responseListener, AGENTLISTNEW);
    }

    /**
     * Code 302 is also held by RESETPASSWORD.
     */
    public static void activationExit(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostBussiness("activationExit", params, responseListener, ACTIVATIONEXIT);
    }

    /**
     * Code 303 is also held by USERASSETDETAILS.
     */
    public static void enterpriseTypeList(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("enterpriseTypeList", params, responseListener, ENTERPRISETYPELIST);
    }

    /**
     * Code 304 is shared with WITHDRAWPAGE.
     */
    public static void saveEnterpriseInfo(ResponseListener responseListener, String assetId, String logo, String fullName, String abbreviation, String typeIds, String location) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("asset_id", assetId);
        params.put("logo", logo);
        params.put("full_name", fullName);
        params.put("abbreviation", abbreviation);
        // typeIds is one string under type_ids.
        params.put("type_ids", typeIds);
        params.put("location", location);
        AccessServer.sendPostBussiness("saveEnterpriseInfo", params, responseListener, SAVEENTERPRISEINFO);
    }

    /**
     * etype goes out as type, id as enterprise_id, introduce as desc, icon as pic and videoPath as
     * pic_hash. The call uses sendPostData.
     */
    public static void addEnterprisePro(ResponseListener responseListener, String etype, String id, String title, String introduce, String icon, String videoPath) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("enterprise_id", id);
        params.put("type", etype);
        params.put("title", title);
        params.put("desc", introduce);
        params.put("pic", icon);
        params.put("pic_hash", videoPath);
        AccessServer.sendPostData("addEnterprisePro", params, responseListener, ADDENTERPRISEPRO);
    }

    /**
     * s is sent as type and id as enterprise_id, next to the page offset.
     */
    public static void enterpriseProList(ResponseListener responseListener, String id, String s, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", s);
        params.put("enterprise_id", id);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("enterpriseProList", params, responseListener, ENTERPRISEPROLIST);
    }

    /**
     * id goes out as pro_id and type as type.
     */
    public static void enterpriseProInfo(ResponseListener responseListener, String type, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        params.put("pro_id", id);
        AccessServer.sendPostData("enterpriseProInfo", params, responseListener, ENTERPRISEPROINFO);
    }

    public static void ownerEnterprise(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("ownerEnterprise", params, responseListener, OWNERENTERPRISE);
    }

    /**
     * Code 309 is also held by ADDNEWUSERADDRESS.
     */
    public static void enterpriseDetails(ResponseListener responseListener, String enterpriseId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("enterprise_id", enterpriseId);
        AccessServer.sendPostData("enterpriseDetails", params, responseListener, ENTERPRISEDETAILS);
    }

    public static void homePageClassify(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("homePageClassify", params, responseListener, HOMEPAGECLASSIFY);
    }

    public static void blockHeight(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("blockHeight", params, responseListener, BLOCKHEIGHT);
    }

    public static void enterpriseNews(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("enterpriseNews", params, responseListener, ENTERPRISENEWS);
    }

    /**
     * assetRankV1() posts to "assetRankV1" and adds an int type field.
     */
    public static void assetRank(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("assetRank", params, responseListener, ASSETRANK);
    }

    /**
     * search goes out as keyword, next to type and the page offset.
     */
    public static void latestChain(ResponseListener responseListener, String search, String type, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("keyword", search);
        params.put("type", type);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("latestChain", params, responseListener, LATESTCHAIN);
    }

    /**
     * Sends lpa, lpb and lpc as given through sendPostBussiness.
     */
    public static void scaleIn(ResponseListener responseListener, String lpa, String lpb, String lpc) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("lpa", lpa);
        params.put("lpb", lpb);
        params.put("lpc", lpc);
        AccessServer.sendPostBussiness("scaleIn", params, responseListener, SCALEIN);
    }

    /**
     * lpa is sent as lp_type next to the page offset.
     */
    public static void scaleInRecord(ResponseListener responseListener, String lpa, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("lp_type", lpa);
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("scaleInRecord", params, responseListener, SCALEINRECORD);
    }

    public static void winAllIndex(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("winAllIndex", params, responseListener, WINALLINDEX);
    }

    public static void ownerWinNumber(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("ownerWinNumber", params, responseListener, OWNERWINNUMBER);
    }

    /**
     * number goes out as phone and mNumber as number.
     */
    public static void winRoughTransaction(ResponseListener responseListener, String number, String mNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("phone", number);
        params.put("number", mNumber);
        AccessServer.sendPostBussiness("winRoughTransaction", params, responseListener, WINROUGHTRANSACTION);
    }

    public static void oreAsset1(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        // This fixed "1" is the only field that differs from oreAsset2() and oreAsset3(); each of
        // the three passes its own code.
        params.put("type", "1");
        AccessServer.sendPostData("oreAsset", params, responseListener, OREASSET_1);
    }

    public static void oreAsset2(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", "2");
        AccessServer.sendPostData("oreAsset", params, responseListener, OREASSET_2);
    }

    public static void oreAsset3(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", "3");
        AccessServer.sendPostData("oreAsset", params, responseListener, OREASSET_3);
    }

    /**
     * type is sent as given through sendPostData.
     */
    public static void accountTransferOre(ResponseListener responseListener, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        AccessServer.sendPostData("accountTransferOre", params, responseListener, ACCOUNTTRANSFERORE);
    }

    /**
     * Sends num, type and operate with uid through sendPostBussiness.
     */
    public static void oreAccountTransfer(ResponseListener responseListener, String num, String type, String operate) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("num", num);
        params.put("type", type);
        params.put("operate", operate);
        AccessServer.sendPostBussiness("oreAccountTransfer", params, responseListener, OREACCOUNTTRANSFER);
    }

    /**
     * start and end are sent as given strings next to the page offset.
     */
    public static void transactionList(ResponseListener responseListener, int pageNo, String start, String end) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("start", start);
        params.put("end", end);
        AccessServer.sendPostData("transactionList", params, responseListener, TRANSACTIONLIST);
    }

    /**
     * payUrl goes out as pay_voucher. The call goes through sendPostData.
     */
    public static void insuranceApply(ResponseListener responseListener, String applyType, String money, String payUrl, String phone, String exType, String exTypeClassify, String num) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("apply_type", applyType);
        params.put("pay_voucher", payUrl);
        params.put("money", money);
        params.put("phone", phone);
        params.put("ex_type", exType);
        params.put("ex_type_classify", exTypeClassify);
        params.put("num", num);
        AccessServer.sendPostData("insuranceApply", params, responseListener, INSURANCEAPPLY);
    }

    /**
     * mNumber goes out as money and businessType as type.
     */
    public static void exchangeNum(ResponseListener responseListener, String mNumber, String businessType) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("money", mNumber);
        params.put("type", businessType);
        AccessServer.sendPostData("exchangeNum", params, responseListener, EXCHANGENUM);
    }

    /**
     * The int status becomes a string through status + "", so 0 is sent as "0", beside type and
     * the page offset.
     */
    public static void insuranceRecord(ResponseListener responseListener, int pageNo, String type, int status) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        params.put("type", type);
        params.put("status", status + "");
        AccessServer.sendPostData("insuranceRecord", params, responseListener, INSURANCERECODE);
    }

    public static void partnerDetail(ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        AccessServer.sendPostData("partnerDetail", params, responseListener, PARTNERDETAIL);
    }

    /**
     * Sends uid and the page offset only.
     */
    public static void partnerProfitRecord(ResponseListener responseListener, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("page", String.valueOf(pageNo * PAGE_SIZE));
        AccessServer.sendPostData("partnerProfitRecord", params, responseListener, PARTNERPROFITRECODE);
    }

    public static void isCanSayLove(ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        AccessServer.sendPostData("isCanSayLove", map, responseListener, ISCANSAYLOVE);
    }

    /**
     * Sends uid alone, but through sendPostBussiness.
     */
    public static void payForSayLove(ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        AccessServer.sendPostBussiness("payForSayLove", map, responseListener, PAYFORSAYLOVE);
    }

    /**
     * The map is declared without type arguments, so the compiler does not check its entries; only
     * uid and page strings are put in. pageIndex 1 sends offset "20".
     */
    public static void sayLoveRecord(ResponseListener responseListener, int pageIndex) {
        Map map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("page", String.valueOf(pageIndex * PAGE_SIZE));
        AccessServer.sendPostData("sayLoveRecord", map, responseListener, SAYLOVERECODE);
    }

    public static void imgTemplate(ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        AccessServer.sendPostData("imgTemplate", map, responseListener, IMGTEMPLATE);
    }

    public static void sayLoveToSomeOne(ResponseListener responseListener, String formName, String toName, String toPhone, String loveWord, String templateId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("fromname", formName);
        map.put("toname", toName);
        map.put("lovecontent", loveWord);
        map.put("template_id", templateId);
        // tophone is added only when toPhone is neither null nor empty. formName goes out as
        // fromname and loveWord as lovecontent.
        if (!TextUtils.isEmpty(toPhone)) {
            map.put("tophone", toPhone);
        }
        AccessServer.sendPostBussiness("sayLoveToSomeOne", map, responseListener, SAYLOVETOSOMEONE);
    }

    public static void riverDetail(ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        AccessServer.sendPostData("riverDetail", map, responseListener, RIVERDETAIL);
    }

    /**
     * The int type becomes a string through type + "", next to the page offset.
     */
    public static void riverRecord(ResponseListener responseListener, int pageIndex, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("page", String.valueOf(pageIndex * PAGE_SIZE));
        map.put("type", type + "");
        AccessServer.sendPostData("riverRecord", map, responseListener, RIVERRECODE);
    }

    /**
     * The int type is converted with String.valueOf, next to the page offset.
     */
    public static void assetRankV1(ResponseListener responseListener, int type, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(pageIndex * PAGE_SIZE));
        AccessServer.sendPostData("assetRankV1", map, responseListener, ASSETRANKV1);
    }

    /**
     * assetType and opType are converted with String.valueOf, so 1 and 0 become "1" and "0".
     */
    public static void becomeDealer(ResponseListener responseListener, int assetType, int opType) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("asset_type", String.valueOf(assetType));
        map.put("op_type", String.valueOf(opType));
        AccessServer.sendPostBussiness("becomeDealer", map, responseListener, BECOMEDEALER);
    }

    /**
     * string is sent as phone.
     */
    public static void dealerAgent(ResponseListener responseListener, String string) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("phone", string);
        AccessServer.sendPostBussiness("dealerAgent", map, responseListener, DEALERAGENT);
    }

    /**
     * Sends uid and the page offset only.
     */
    public static void dealerAgentList(ResponseListener responseListener, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        map.put("page", String.valueOf(pageIndex * PAGE_SIZE));
        AccessServer.sendPostData("dealerAgentList", map, responseListener, DEALERAGENTLIST);
    }

    public static void assetInfo(ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUserId());
        AccessServer.sendPostData("assetInfo", map, responseListener, ASSETINFO);
    }
}
