/*
 * Holds the request address strings the app's network calls use, each built once when the class
 * loads by joining a base host with a fixed path. URL is read first, URLNOS and ServerUrl are
 * derived from it, and every address constant except Kuaishou_Register appends a path to one of
 * those, so a base must be declared before anything built from it. All fields are plain static
 * strings, not final: reassigning URL at run time leaves every derived address pointing at the old
 * host.
 */
package com.bradenix.h5shouyougame.http;

/**
 * Desc     接口地址
 */
public class HttpCom {
    /**
     * Date-time pattern text in the form year-month-day hour:minute:second; nothing in this class
     * applies it.
     */
    public static String TIMEStamp = "yyyy-MM-dd HH:mm:ss";
    /**
     * Static and writable, so any class may change it at run time; nothing in this class reads it.
     */
    public static boolean isDebug = true;

    /** the API host; the system property api.url points the app at another server, such as the stand-in on this machine */
    public static String URL = System.getProperty("api.url", "https://www.gamehub.example");
    /**
     * Copy of URL taken at class load; PAY_PAGE is built from it, so that page sits under
     * /mobile.php rather than the /app2.php prefix of ServerUrl.
     */
    public static String URLNOS = URL;
    /**
     * Ends with a slash, so each path below is appended without a leading one: USER_LOGIN becomes
     * URL followed by /app2.php/user/login.
     */
    public static String ServerUrl = URL + "/app2.php/";
    public static String PAY_PAGE = URLNOS + "/mobile.php/Subscriber/recharge";


    /**
     * These addresses and every other ServerUrl entry share one base, so a different api.url value
     * moves all of them together.
     */
    public static String Registration_Agreement = ServerUrl + "Article/agreement";
    public static String Registration_Privacy = ServerUrl + "Article/privacy";
    public static String API_BANNER = ServerUrl + "index/getAdv";


    public static String GET_MY_DATA = ServerUrl + "center/user";
    public static String APP_INIT = ServerUrl + "index/appInit";
    public static String SEND_CODE = ServerUrl + "user/sendSms";
    /**
     * JsonCallback.onStart adds the stored token to every request except those whose address
     * contains login or register in any letter case; this address and every other one with either
     * word, such as ykRegister, qqLogin, wxLogin and registerGetBind, is sent without it.
     */
    public static String USER_LOGIN = ServerUrl + "user/login";
    public static String USER_REGISTER = ServerUrl + "user/register";
    public static String USER_PHONE_REGISTER = ServerUrl + "user/phoneRegister";
    public static String USER_LOGIN_TYPE = ServerUrl + "user/getThirdLoginSet";
    public static String USER_YK_LOGIN = ServerUrl + "user/ykRegister";
    public static String USER_BIND_PHONE = ServerUrl + "center/bindPhone";
    public static String USER_UNBIND_PHONE = ServerUrl + "center/unBindPhone";
    public static String USER_ADDRESS_LIST = ServerUrl + "center/userAddress";
    public static String USER_ADD_ADDRESS = ServerUrl + "center/userAddressEdit";
    public static String USER_DELETE_ADDRESS = ServerUrl + "center/userAddressDel";
    public static String USER_CERTIFICATION = ServerUrl + "center/realNameAuth";
    public static String USER_modPassword = ServerUrl + "center/modPassword";
    public static String USER_modNICKNAME = ServerUrl + "center/modNickname";
    public static String USER_CHECK_SIGN = ServerUrl + "pointShop/sign";
    public static String USER_SIGN = ServerUrl + "pointShop/signIn";
    public static String USER_SIGN_VIEW = ServerUrl + "PointShop/signView";
    public static String USER_BALANCE = ServerUrl + "center/userBalance";
    public static String SHARE_LIST = ServerUrl + "share/getInviteRecord";
    public static String SHARE_URL = ServerUrl + "share/getShareUrl";
    public static String SHOP_POINT = ServerUrl + "pointShop/mallIntergral";
    public static String USER_BalanceRecord = ServerUrl + "center/userBalanceRecord";
    public static String USER_BindBalanceRecord = ServerUrl + "center/userBindBalacneRecord";
    public static String USER_POINTRecord = ServerUrl + "pointShop/mallRecord";
    public static String SHOP_LIST = ServerUrl + "PointShop/mall";
    public static String GAME_TYPE = ServerUrl + "Game/gameGroup";
    public static String MY_GIFT = ServerUrl + "center/userGift";
    public static String PAY_WAY = ServerUrl + "pay/payWay";
    public static String PAY_RechargeGame = ServerUrl + "game/getUserRechargeGame";
    public static String PAY_POINTEXCHANGEPTB = ServerUrl + "PointShop/pointConvertCoin";
    public static String GAME_GIFT = ServerUrl + "game/gameGiftLists";
    public static String GAME_LIST = ServerUrl + "Game/lists";
    public static String GAME_DiscountLIST = ServerUrl + "game/getDiscountGameLists";
    public static String GAME_RebateLIST = ServerUrl + "game/getRebateGameLists";
    public static String GAME_Ranking = ServerUrl + "game/getGameRankLists";
    public static String SHOP_DET = ServerUrl + "PointShop/mallDetail";
    public static String SHOP_ECHAGN = ServerUrl + "PointShop/mallBuy";

    public static String SHOP_PointRatio = ServerUrl + "PointShop/getPointRatio";


    public static String USER_uploadHeadIcon = ServerUrl + "Action/uploadHeadIcon";

    public static String USER_ThirdLogin = ServerUrl + "user/qqLogin";
    public static String USER_ThirdWXLogin = ServerUrl + "user/wxLogin";
    public static String BindWechatOpenID = ServerUrl + "user/bindWechatOpenID";


    public static String GAME_SERVER = ServerUrl + "Game/server";
    public static String NEWS_LIST = ServerUrl + "article/lists";
    public static String GIFT_DET = ServerUrl + "game/giftDetail";
    public static String GIFT_Novice = ServerUrl + "game/getNovice";
    public static String MY_MSG = ServerUrl + "Center/userMessage";
    public static String Mail = ServerUrl + "Center/mail";
    public static String PAY_ALIPAY = ServerUrl + "Pay/alipay_pay";
    public static String PAY_WXPAY = ServerUrl + "Pay/wx_pay";
    public static String GAME_DET = ServerUrl + "game/gameDetail";
    public static String GAME_ULIKE = ServerUrl + "game/gsULike";


    public static String GAME_HOT_SREACH = ServerUrl + "Action/searchHot";
    public static String GAME_SREACH = ServerUrl + "Action/search";

    public static String GAME_Collect = ServerUrl + "action/changeCollectStatus";
    public static String MY_Collect = ServerUrl + "Center/userCollection";
    public static String HOME_INDEX = ServerUrl + "index/home";
    public static String GAME_DET_GIFT = ServerUrl + "game/gameGift";
    public static String CANCEL_COLLECT = ServerUrl + "Action/cancelCollect";
    public static String FORGET_PASS = ServerUrl + "user/forgetPassword";
    public static String Article_Det = ServerUrl + "article/detailApi";
    public static String GAME_SERVER_NOTICE = ServerUrl + "Game/setServerNotice";
    public static String CHECK_VERSION = ServerUrl + "Index/checkVersion";
    public static String CAN_RECEIVE_COUPON = ServerUrl + "Coupon/getUnReceive";
    public static String CAN_USE_COUPON = ServerUrl + "Coupon/getUsable";
    public static String INCALID_COUPON = ServerUrl + "Coupon/getExpiry";
    public static String RECEIVE_COUPON = ServerUrl + "Coupon/receive";
    public static String MY_REBATE = ServerUrl + "User/myRebate";
    public static String APP_CONFIG = ServerUrl + "init/config";

    public static String CHONGZHI_HISTORY = ServerUrl + "center/userDeposit";
    public static String CHONGZHI_userSpend = ServerUrl + "center/userSpend";
    public static String CHONGZHI_userBind = ServerUrl + "center/userBind";


    public static String GET_BINGCOIN = ServerUrl + "pay/payInfo";
    public static String GET_Notice = ServerUrl + "init/notice";
    public static String GET_MainAD = ServerUrl + "init/popup";
    /**
     * Contains neither login nor register, so JsonCallback sends the stored token with it whenever
     * a user is saved.
     */
    public static String Check_Token = ServerUrl + "init/checkToken";
    public static String Select_List = ServerUrl + "game/selectList";
    public static String Register_GetBind = ServerUrl + "user/registerGetBind";
    /**
     * Written out in full rather than built from URL, so the api.url property does not move this
     * address, and it uses /ts.php instead of /app2.php.
     */
    public static String Kuaishou_Register = "https://www.gamehub.example/ts.php/Kuaishou/register";


}
