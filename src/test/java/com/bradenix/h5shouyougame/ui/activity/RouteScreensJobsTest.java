/*
 * Robolectric tests that open screens the way the running app routes them: by a class-name string
 * handed to ClickGo or MCUtils.openBanner, or by the home page's small-account button. Each test
 * then checks the extras the screen was started with, the URL its web view loaded, and what the
 * screen does against the local API. Every test logs in a user first (a new one, or "tester1"
 * where seeded records are needed). The PKG prefix turns simple names into route targets, and the
 * static seq counter keeps invented friend names unique.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.fragment.PayDiscountFragment;
import com.bradenix.h5shouyougame.ui.fragment.PayPTBFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens the server opens by class name (ClickGo / MCUtils.openBanner routes) and the small-account button of the home page:
 * each opened as the running app opens it, doing its job against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensJobsTest {

    /**
     * Simple activity names are appended to this prefix so ClickGo and openBanner receive full
     * class names; a route may add "?" and a JSON object after the name, as the web page tests do.
     */
    private static final String PKG = "com.bradenix.h5shouyougame.ui.activity.";
    /**
     * Static, so it keeps counting across every test in the JVM; appended to the friend's name so
     * two names made in the same millisecond still differ.
     */
    private static int seq;
    private Application app;

    /**
     * JUnit runs this after every test, failing ones included, so screens from one test are closed
     * before the next setUp.
     */
    @After
    public void tearDown() {
        closeScreens();
    }

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application in each test, so code that checks READ_PHONE_STATE
        // finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void smallAccountTradingOpensFromTheHomeButtonWithTheDealUrlAndTheUsersToken() {
        MainActivity main = startApp();
        String account = newUser();
        login(account);
        main.findViewById(R.id.btn_smallaccount).performClick();
        Intent open = started(main, SmallAccountTransactionActivity.class);
        // The button passes the deal page's base URL as the "url" extra; the token is added only
        // by the opened screen.
        assertEquals(startApi() + "/mobile.php/Recycle/index", open.getStringExtra("url"));

        SmallAccountTransactionActivity trade = open(SmallAccountTransactionActivity.class, open);
        String loaded = shadowOf((WebView) trade.findViewById(R.id.tx_webview)).getLastLoadedUrl();
        // The token goes in as path segments "/is_app/1/token/<token>", not as a query string.
        assertEquals(open.getStringExtra("url") + "/is_app/1/token/" + SQLiteDbHelper.getUser().token, loaded);
        // Fetching the loaded URL proves the server recognises the token as this user's main
        // account.
        assertTrue(get(loaded).contains("主账号：" + account));
    }

    @Test
    public void smallAccountRecoveryOpensFromABannerRouteAndItsHintShowsTheRecords() {
        MainActivity main = startApp();
        String account = newUser();
        login(account);
        // A banner route naming the recovery screen's class; the screen is then opened from the
        // intent main started.
        MCUtils.openBanner(main, "1", PKG + "SmallAccountRecoveryActivity", "0");
        SmallAccountRecoveryActivity recovery = openStarted(main, SmallAccountRecoveryActivity.class);
        String token = SQLiteDbHelper.getUser().token;
        assertEquals(startApi() + "/mobile.php/Recycle/index/is_app/1/token/" + token, shadowOf(recovery.webview).getLastLoadedUrl());

        recovery.findViewById(R.id.tv_hint).performClick();
        // The hint link leads to the records screen, whose URL swaps the "index" action for
        // "record" and keeps the same token segments.
        SmallAccountRecoveryRecordActivity records = openStarted(recovery, SmallAccountRecoveryRecordActivity.class);
        String loaded = shadowOf((WebView) records.findViewById(R.id.tx_webview)).getLastLoadedUrl();
        assertEquals(startApi() + "/mobile.php/Recycle/record/is_app/1/token/" + token, loaded);
        assertTrue(get(loaded).contains("主账号：" + account));
    }

    @Test
    public void exclusiveGameLoginSendsToLoginThenEntersTheConfiguredGame() {
        MainActivity main = startApp();
        // The config must have arrived before the gate opens, since the signed-in half expects the
        // game URL taken from it.
        waitUntil(() -> BaseApplication.appconfigBean != null);

        // no user: the account login screen, told it comes from here
        ClickGo.ClickGo(main, PKG + "OnlyGameLogin", "1");
        OnlyGameLogin gate = openStarted(main, OnlyGameLogin.class);
        TextView enter = gate.findViewById(R.id.login_btn);
        assertEquals("进入游戏", enter.getText().toString());
        enter.performClick();
        Intent login = started(gate, LoginActivity.class);
        // The default 0 is used, so a missing "onlygame" extra fails here rather than matching.
        assertEquals(1, login.getIntExtra("onlygame", 0));
        // The gate finishes itself when it hands off to login, so a fresh gate is opened below.
        assertTrue(gate.isFinishing());

        // with a user: the exclusive game of the config opens, signed in
        login(newUser());
        ClickGo.ClickGo(main, PKG + "OnlyGameLogin", "1");
        gate = openStarted(main, OnlyGameLogin.class);
        gate.findViewById(R.id.login_btn).performClick();
        Intent game = started(gate, LoadH5GameActivity.class);
        // The exclusive game from the config opens as an H5 game page; "islogin" true and
        // "isonlygame" 1 travel with it.
        assertEquals(startApi() + "/game/h5/1", game.getStringExtra("url"));
        assertTrue(game.getBooleanExtra("islogin", false));
        assertEquals(1, game.getIntExtra("isonlygame", 0));
    }

    @Test
    public void webPageRouteLoadsWithTheTokenAndItsBridgeSignsInOncePerDay() {
        MainActivity main = startApp();
        login(newUser());
        String url = startApi() + "/article/1";
        // JSON after "?" carries the page URL and islogin "1"; the screen loads that URL with the
        // token as a query string.
        ClickGo.ClickGo(main, PKG + "WebViewActivity?{\"url\":\"" + url + "\",\"islogin\":\"1\"}", "1");
        WebViewActivity web = openStarted(main, WebViewActivity.class);
        WebView view = (WebView) web.txWebview.getView();
        assertEquals(url + "?token=" + SQLiteDbHelper.getUser().token, shadowOf(view).getLastLoadedUrl());

        WebViewActivity.JsInterface js = (WebViewActivity.JsInterface) shadowOf(view).getJavascriptInterface("mengchuang");
        // Sign answers asynchronously by loading a javascript: URL, so each call is followed by a
        // wait for that callback.
        js.Sign();
        waitUntil(() -> "javascript:signCallback(1);".equals(shadowOf(view).getLastLoadedUrl()));
        js.Sign();
        // A second sign-in on the same day calls back with 0 and toasts that the user already
        // signed in today.
        waitUntil(() -> "javascript:signCallback(0);".equals(shadowOf(view).getLastLoadedUrl()));
        assertEquals("今日已签到", toast());
    }

    @Test
    public void olderWebPageRouteLoadsWithTheTokenAndCopiesFromThePage() {
        MainActivity main = startApp();
        login(newUser());
        String url = startApi() + "/game/h5/2";
        // Only a url is given here, yet the token is still appended as a "?token=" query.
        ClickGo.ClickGo(main, PKG + "GameSougouWebViewActivity?{\"url\":\"" + url + "\"}", "1");
        GameSougouWebViewActivity web = openStarted(main, GameSougouWebViewActivity.class);
        assertEquals(url + "?token=" + SQLiteDbHelper.getUser().token, shadowOf(web.txWebview).getLastLoadedUrl());

        GameSougouWebViewActivity.JsInterface js = (GameSougouWebViewActivity.JsInterface) shadowOf(web.txWebview).getJavascriptInterface("mengchuang");
        // The bridge's copyMsg puts the given text on the system clipboard.
        js.copyMsg("GIFT-CODE-1");
        assertEquals("GIFT-CODE-1", clipboard());
        js.payHistory();
        // started is called for its check that payHistory opened the recharge history screen.
        started(web, ChongzhiHistoryActivity.class);
    }

    @Test
    public void inviteScreenShowsTheRewardTheFriendsInvitedAndOpensTheInvitePage() {
        MainActivity main = startApp();
        login(newUser());
        String uid = SQLiteDbHelper.getUser().id;
        // a friend registers on the user's invite page
        String friend = "fr" + (100000 + System.currentTimeMillis() % 900000) + (seq++);
        // The friend registers through the invite page for this uid, which links the friend to the
        // user on the server.
        assertTrue(post(startApi() + "/mobile.php/Share/register/invite/" + uid, "account", friend, "password", "123456").contains("注册成功"));

        ClickGo.ClickGo(main, PKG + "InviteActivity", "1");
        InviteActivity invite = openStarted(main, InviteActivity.class);
        RecyclerView records = invite.findViewById(R.id.recy_invite);
        // Both the list and the count text are filled by the same asynchronous answer, so the test
        // waits for both.
        waitUntil(() -> records.getAdapter().getItemCount() == 1 && "邀请人数：1人".equals(text(invite, R.id.tv_invite_num)));
        assertEquals("5", text(invite, R.id.tv_money));
        assertEquals(View.GONE, invite.findViewById(R.id.layout_nodata).getVisibility());

        invite.findViewById(R.id.btn_invite).performClick();
        Intent page = started(invite, LoadH5GameActivity.class);
        // The invite button opens the user's own invite page, keyed by uid.
        assertEquals(startApi() + "/mobile.php/Share/invite/uid/" + uid, page.getStringExtra("url"));
    }

    @Test
    public void pointsMallShowsThePointsAndOpensTheExchangeWithRatioAndPoints() {
        MainActivity main = startApp();
        login(newUser());
        // the user earns points by signing in
        post(startApi() + "/app2.php/pointShop/signIn", "token", SQLiteDbHelper.getUser().token);

        ClickGo.ClickGo(main, PKG + "JifenMallActivity", "1");
        JifenMallActivity mall = openStarted(main, JifenMallActivity.class);
        waitUntil(() -> "10".equals(mall.tvPoint.getText().toString()));
        assertEquals(3, ((ViewPager) mall.findViewById(R.id.shop_viewPager)).getAdapter().getCount());

        mall.findViewById(R.id.btn_duihuan).performClick();
        Intent exchange = started(mall, ExchangePTBActivity.class);
        // The exchange screen receives the ratio ("bili") and the user's points as int extras;
        // each is 10 here.
        assertEquals(10, exchange.getIntExtra("bili", 0));
        assertEquals(10, exchange.getIntExtra("point", 0));
        passTime(1000);
        mall.findViewById(R.id.btn_zd).performClick();
        // The bill button opens BillActivity with inputType 3.
        assertEquals(3, started(mall, BillActivity.class).getIntExtra("inputType", 0));
    }

    @Test
    public void payCentreCoinTabOrdersThroughTheChosenWay() {
        MainActivity main = startApp();
        login(newUser());
        installAlipay();
        ClickGo.ClickGo(main, PKG + "PayCenterActivity", "1");
        PayCenterActivity pay = openStarted(main, PayCenterActivity.class);
        View tab = fragment(pay, PayPTBFragment.class).getView();
        // The Alipay button becomes visible only once the pay ways have been answered, so the
        // clicks wait for it.
        waitUntil(() -> tab.findViewById(R.id.btn_zfb).getVisibility() == View.VISIBLE);

        // WeChat is the first choice, and it is not on this phone
        tab.findViewById(R.id.btn_pay).performClick();
        passTime(1000);
        assertEquals("请先安装微信应用", toast());

        tab.findViewById(R.id.btn_zfb).performClick();
        passTime(1000);
        // the amount box, left empty, unselects the preset amount
        tab.findViewById(R.id.edit_pay).requestFocus();
        tab.findViewById(R.id.btn_pay).performClick();
        passTime(1000);
        assertEquals("请选择充值金额", toast());
        tab.findViewById(R.id.btn_500).performClick();
        passTime(1000);
        tab.findViewById(R.id.btn_pay).performClick();
        // the order is made on the server; the pay service answers unpaid
        waitUntil(() -> "充值失败".equals(toast()));
        // Although the payment answers unpaid, the deposit list on the server now holds the 500
        // order.
        assertTrue(post(startApi() + "/app2.php/center/userDeposit", "token", SQLiteDbHelper.getUser().token).contains("500"));
    }

    @Test
    public void payCentreDiscountTabNeedsAGameThenOrdersForIt() {
        MainActivity main = startApp();
        login(newUser());
        installAlipay();
        ClickGo.ClickGo(main, PKG + "PayCenterActivity", "1");
        PayCenterActivity pay = openStarted(main, PayCenterActivity.class);
        ((ViewPager) pay.findViewById(R.id.pay_pager)).setCurrentItem(1);
        View tab = fragment(pay, PayDiscountFragment.class).getView();
        waitUntil(() -> tab.findViewById(R.id.btn_zfb).getVisibility() == View.VISIBLE);

        tab.findViewById(R.id.btn_pay).performClick();
        passTime(1000);
        assertEquals("请选择游戏", toast());

        waitForAnswers();   // the home page's popup advert has shown by now, not over the game list
        tab.findViewById(R.id.btn_select_game).performClick();
        passTime(1000);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView games = popup.getContentView().findViewById(R.id.lv_select_game);
        // Two games are offered and the first is picked, which the tab then names 三国霸业.
        assertEquals(2, games.getAdapter().getCount());
        games.performItemClick(games.getAdapter().getView(0, null, games), 0, 0);
        assertFalse(popup.isShowing());
        assertEquals("三国霸业", text(tab, R.id.tv_game_name));

        tab.findViewById(R.id.btn_zfb).performClick();
        passTime(1000);
        tab.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "充值失败".equals(toast()));
        // The bound-coin order list on the server names the picked game.
        assertTrue(post(startApi() + "/app2.php/center/userBind", "token", SQLiteDbHelper.getUser().token).contains("三国霸业"));
    }

    @Test
    public void rebateAndRetrievePasswordScreensOpenFromARoute() {
        MainActivity main = startApp();
        login("tester1");
        ClickGo.ClickGo(main, PKG + "MyRebateActivity", "1");
        MyRebateActivity rebates = openStarted(main, MyRebateActivity.class);
        RecyclerView list = rebates.findViewById(R.id.game_recy);
        // tester1 holds rebates, so the list fills once the server answers.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        ClickGo.ClickGo(main, PKG + "RetrievePassActivity", "1");
        // The retrieve-password screen stays open when opened by route, not finishing at once.
        assertFalse(openStarted(main, RetrievePassActivity.class).isFinishing());
    }
}
