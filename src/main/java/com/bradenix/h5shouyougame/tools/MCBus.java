/*
 * Gathers the app's named string keys as public constants, with no methods or state. No two
 * constants share a value, and values are case-sensitive, so renaming a field is harmless but
 * changing a value changes the key itself. MyFragment_ClearData holds "MYFRAGMENT_CLEAR", a value
 * that differs from its field name.
 */
package com.bradenix.h5shouyougame.tools;

public class MCBus {
    public static final String SPEED_OK = "SPEED_OK";
    public static final String NEWS_SY = "NEWS_SY";//精品单机
    public static final String RANKING_SY = "RANKING_SY";
    public static final String OPEN_SERVER_SY = "OPEN_SERVER_SY";//开服
    public static final String SOON_OPEN_SERVER_SY = "SOON_OPEN_SERVER_SY";//即将开服
    public static final String GAME_DISCOUNT_SY_FL = "GAME_DISCOUNT_SY_FL";//首页开服栏返利
    public static final String GAME_DISCOUNT_SY_DIS = "GAME_DISCOUNT_SY_DIS";//首页开服栏折扣


    /**
     * Each H5 key here mirrors an SY key above with the same suffix: NEWS, RANKING, OPEN_SERVER,
     * SOON_OPEN_SERVER and both GAME_DISCOUNT keys. GAME_TYPE_SY and GAME_TYPE_H5 below complete
     * the pairing.
     */
    public static final String NEWS_H5 = "NEWS_H5";//精品单机
    public static final String RANKING_H5 = "RANKING_H5";
    public static final String OPEN_SERVER_H5 = "OPEN_SERVER_H5";//开服
    public static final String SOON_OPEN_SERVER_H5 = "SOON_OPEN_SERVER_H5";//即将开服
    public static final String GAME_DISCOUNT_H5_FL = "GAME_DISCOUNT_H5_FL";//首页开服栏返利
    public static final String GAME_DISCOUNT_H5_DIS = "GAME_DISCOUNT_H5_DIS";//首页开服栏折扣

    public static final String GAME_TYPE_SY = "GAME_TYPE_SY";
    public static final String GAME_TYPE_H5 = "GAME_TYPE_H5";


    //需要刷新我的页面
    public static final String FRESH_MY = "FRESH_MY";
    //微信登录
    public static final String Login_wx_ok = "Login_wx_ok";
    /**
     * The value spells "Loadh5" with a lowercase h, unlike the field name, so matching must use
     * the value.
     */
    public static final String LoadH5_wx_ok = "Loadh5_wx_ok";

    //物理兑换
    public static final String Physical_Exchange = "Physical_Exchange";
    //虚拟兑换
    public static final String Virtual_Exchange = "Virtual_Exchange";
    //游币
    public static final String BILL_PTB = "BILL_PTB";
    //积分兑换
    public static final String BILL_POINT = "BILL_POINT";
    //绑币
    public static final String BILL_BIND_PTB = "BILL_BIND_PTB";
    //qq登录
    public static final String Login_qq_ok = "Login_qq_ok";

    /**
     * A separate key from GAME_TYPE_SY and GAME_TYPE_H5, since only the field names look alike.
     */
    public static final String Game_type="Game_type";


    //用来处理支付

    //支付宝成功
    public static final String PAY_ZFB_SUCCESS="PAY_ZFB_SUCCESS";
    //微信
    public static final String PAY_WX_SUCCESS="PAY_WX_SUCCESS";
    /**
     * Only the PAY_WX set has cancel and fail keys, while PAY_ZFB has a success key alone.
     */
    public static final String PAY_WX_CANCEL="PAY_WX_CANCEL";
    public static final String PAY_WX_FAIL="PAY_WX_FAIL";


    //游戏支付
    public static final String PAY_GAME="PAY_GAME";

    /**
     * Each MANGER key has a matching CANCEL key below with the same prefix.
     */
    public static final String MY_GAME_MANGER="MY_GAME_MANGER";
    public static final String MY_COLLECT_MANGER="MY_COLLECT_MANGER";

    public static final String MY_GAME_CANCEL="MY_GAME_CANCEL";
    public static final String MY_COLLECT_CANCEL="MY_COLLECT_CANCEL";




    //搜索记录
    public static final String SEARCH_HISTORY="SEARCH_HISTORY";

    //首页跳转精品商城
    public static final String GO_SHOP="GO_SHOP";  //跳转商城
    public static final String GO_HOME="GO_HOME";  //跳转首页


    //领取该券 成功
    public static final String RECEVICE_COUPON_SUCCESS="RECEVICE_COUPON_SUCCESS";

    //退出登录
    public static final String CLOSE_LOGIN="CLOSE_LOGIN";

    //退出积分页面
    public static final String CLOSE_JIFEN="CLOSE_JIFEN";
    //退出时确认弹窗
    public static final String BACK_CONFIRM="BACK_CONFIRM";
    //清除mygragment
    public static final String MyFragment_ClearData="MYFRAGMENT_CLEAR";


    public static final String SELECT_APP="SELECT_APP";//从第一页选择应用
    public static final String BTN_DELETE="BTN_DELETE";//删除按钮
    public static final String GET_MONEY="GET_MONEY";//修改点卷


    //需要注册之后的绑定
    public static final String SHOW_REGISTERBIND="SHOW_REGISTERBIND";

}
