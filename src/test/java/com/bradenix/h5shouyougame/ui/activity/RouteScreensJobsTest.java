package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Screens the server opens by class name (ClickGo / MCUtils.openBanner routes) and the small-account button of the home page:
 * each opened as the running app opens it, doing its job against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensJobsTest {

    private static final String PKG = "com.bradenix.h5shouyougame.ui.activity.";
    private static int seq;
    private Application app;

    /** Screens this test opened: destroyed after it, so those that registered on the bus get no later test's posts. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private static <T extends Activity> T keep(ActivityController<T> c) {
        OPENED.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPENED.clear();
    }

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void smallAccountTradingOpensFromTheHomeButtonWithTheDealUrlAndTheUsersToken() throws IOException {
        MainActivity main = start();
        String account = newUser();
        login(account);
        main.findViewById(R.id.btn_smallaccount).performClick();
        Intent open = started(main, SmallAccountTransactionActivity.class);
        assertEquals(startApi() + "/mobile.php/Recycle/index", open.getStringExtra("url"));

        SmallAccountTransactionActivity trade = keep(Robolectric.buildActivity(SmallAccountTransactionActivity.class, open).setup());
        String loaded = shadowOf((WebView) trade.findViewById(R.id.tx_webview)).getLastLoadedUrl();
        assertEquals(open.getStringExtra("url") + "/is_app/1/token/" + SQLiteDbHelper.getUser().token, loaded);
        assertTrue(get(loaded).contains("主账号：" + account));
    }

    @Test
    public void smallAccountRecoveryOpensFromABannerRouteAndItsHintShowsTheRecords() throws IOException {
        MainActivity main = start();
        String account = newUser();
        login(account);
        MCUtils.openBanner(main, "1", PKG + "SmallAccountRecoveryActivity", "0");
        SmallAccountRecoveryActivity recovery = open(main, SmallAccountRecoveryActivity.class);
        String token = SQLiteDbHelper.getUser().token;
        assertEquals(startApi() + "/mobile.php/Recycle/index/is_app/1/token/" + token, shadowOf(recovery.webview).getLastLoadedUrl());

        recovery.findViewById(R.id.tv_hint).performClick();
        SmallAccountRecoveryRecordActivity records = open(recovery, SmallAccountRecoveryRecordActivity.class);
        String loaded = shadowOf((WebView) records.findViewById(R.id.tx_webview)).getLastLoadedUrl();
        assertEquals(startApi() + "/mobile.php/Recycle/record/is_app/1/token/" + token, loaded);
        assertTrue(get(loaded).contains("主账号：" + account));
    }

    @Test
    public void exclusiveGameLoginSendsToLoginThenEntersTheConfiguredGame() throws IOException {
        MainActivity main = start();
        waitUntil(() -> BaseApplication.appconfigBean != null);

        // no user: the account login screen, told it comes from here
        ClickGo.ClickGo(main, PKG + "OnlyGameLogin", "1");
        OnlyGameLogin gate = open(main, OnlyGameLogin.class);
        TextView enter = gate.findViewById(R.id.login_btn);
        assertEquals("进入游戏", enter.getText().toString());
        enter.performClick();
        Intent login = started(gate, LoginActivity.class);
        assertEquals(1, login.getIntExtra("onlygame", 0));
        assertTrue(gate.isFinishing());

        // with a user: the exclusive game of the config opens, signed in
        login(newUser());
        ClickGo.ClickGo(main, PKG + "OnlyGameLogin", "1");
        gate = open(main, OnlyGameLogin.class);
        gate.findViewById(R.id.login_btn).performClick();
        Intent game = started(gate, LoadH5GameActivity.class);
        assertEquals(startApi() + "/game/h5/1", game.getStringExtra("url"));
        assertTrue(game.getBooleanExtra("islogin", false));
        assertEquals(1, game.getIntExtra("isonlygame", 0));
    }

    @Test
    public void webPageRouteLoadsWithTheTokenAndItsBridgeSignsInOncePerDay() throws IOException {
        MainActivity main = start();
        login(newUser());
        String url = startApi() + "/article/1";
        ClickGo.ClickGo(main, PKG + "WebViewActivity?{\"url\":\"" + url + "\",\"islogin\":\"1\"}", "1");
        WebViewActivity web = open(main, WebViewActivity.class);
        WebView view = (WebView) web.txWebview.getView();
        assertEquals(url + "?token=" + SQLiteDbHelper.getUser().token, shadowOf(view).getLastLoadedUrl());

        WebViewActivity.JsInterface js = (WebViewActivity.JsInterface) shadowOf(view).getJavascriptInterface("mengchuang");
        js.Sign();
        waitUntil(() -> "javascript:signCallback(1);".equals(shadowOf(view).getLastLoadedUrl()));
        js.Sign();
        waitUntil(() -> "javascript:signCallback(0);".equals(shadowOf(view).getLastLoadedUrl()));
        assertEquals("今日已签到", toast());
    }

    @Test
    public void olderWebPageRouteLoadsWithTheTokenAndCopiesFromThePage() throws IOException {
        MainActivity main = start();
        login(newUser());
        String url = startApi() + "/game/h5/2";
        ClickGo.ClickGo(main, PKG + "GameSougouWebViewActivity?{\"url\":\"" + url + "\"}", "1");
        GameSougouWebViewActivity web = open(main, GameSougouWebViewActivity.class);
        assertEquals(url + "?token=" + SQLiteDbHelper.getUser().token, shadowOf(web.txWebview).getLastLoadedUrl());

        GameSougouWebViewActivity.JsInterface js = (GameSougouWebViewActivity.JsInterface) shadowOf(web.txWebview).getJavascriptInterface("mengchuang");
        js.copyMsg("GIFT-CODE-1");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-CODE-1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        js.payHistory();
        started(web, ChongzhiHistoryActivity.class);
    }

    @Test
    public void inviteScreenShowsTheRewardTheFriendsInvitedAndOpensTheInvitePage() throws IOException {
        MainActivity main = start();
        login(newUser());
        String uid = SQLiteDbHelper.getUser().id;
        // a friend registers on the user's invite page
        String friend = "fr" + (100000 + System.currentTimeMillis() % 900000) + (seq++);
        assertTrue(post("/mobile.php/Share/register/invite/" + uid, "account", friend, "password", "123456").contains("注册成功"));

        ClickGo.ClickGo(main, PKG + "InviteActivity", "1");
        InviteActivity invite = open(main, InviteActivity.class);
        RecyclerView records = invite.findViewById(R.id.recy_invite);
        waitUntil(() -> records.getAdapter().getItemCount() == 1 && "邀请人数：1人".equals(text(invite, R.id.tv_invite_num)));
        assertEquals("5", text(invite, R.id.tv_money));
        assertEquals(View.GONE, invite.findViewById(R.id.layout_nodata).getVisibility());

        invite.findViewById(R.id.btn_invite).performClick();
        Intent page = started(invite, LoadH5GameActivity.class);
        assertEquals(startApi() + "/mobile.php/Share/invite/uid/" + uid, page.getStringExtra("url"));
    }

    @Test
    public void pointsMallShowsThePointsAndOpensTheExchangeWithRatioAndPoints() throws IOException {
        MainActivity main = start();
        login(newUser());
        // the user earns points by signing in
        post("/app2.php/pointShop/signIn", "token", SQLiteDbHelper.getUser().token);

        ClickGo.ClickGo(main, PKG + "JifenMallActivity", "1");
        JifenMallActivity mall = open(main, JifenMallActivity.class);
        waitUntil(() -> "10".equals(mall.tvPoint.getText().toString()));
        assertEquals(3, ((ViewPager) mall.findViewById(R.id.shop_viewPager)).getAdapter().getCount());

        mall.findViewById(R.id.btn_duihuan).performClick();
        Intent exchange = started(mall, ExchangePTBActivity.class);
        assertEquals(10, exchange.getIntExtra("bili", 0));
        assertEquals(10, exchange.getIntExtra("point", 0));
        passTime(1000);
        mall.findViewById(R.id.btn_zd).performClick();
        assertEquals(3, started(mall, BillActivity.class).getIntExtra("inputType", 0));
    }

    @Test
    public void payCentreCoinTabOrdersThroughTheChosenWay() throws IOException {
        MainActivity main = start();
        login(newUser());
        installAlipay();
        ClickGo.ClickGo(main, PKG + "PayCenterActivity", "1");
        PayCenterActivity pay = open(main, PayCenterActivity.class);
        View tab = fragment(pay, PayPTBFragment.class).getView();
        waitUntil(() -> tab.findViewById(R.id.btn_zfb).getVisibility() == View.VISIBLE);

        // WeChat is the first choice, and it is not on this phone
        tab.findViewById(R.id.btn_pay).performClick();
        passTime(1000);
        assertEquals("请先安装微信应用", toast());

        tab.findViewById(R.id.btn_zfb).performClick();
        passTime(1000);
        tab.findViewById(R.id.btn_500).performClick();
        passTime(1000);
        tab.findViewById(R.id.btn_pay).performClick();
        // the order is made on the server; the pay service answers unpaid
        waitUntil(() -> "充值失败".equals(toast()));
        assertTrue(post("/app2.php/center/userDeposit", "token", SQLiteDbHelper.getUser().token).contains("500"));
    }

    @Test
    public void payCentreDiscountTabNeedsAGameThenOrdersForIt() throws IOException {
        MainActivity main = start();
        login(newUser());
        installAlipay();
        ClickGo.ClickGo(main, PKG + "PayCenterActivity", "1");
        PayCenterActivity pay = open(main, PayCenterActivity.class);
        ((ViewPager) pay.findViewById(R.id.pay_pager)).setCurrentItem(1);
        View tab = fragment(pay, PayDiscountFragment.class).getView();
        waitUntil(() -> tab.findViewById(R.id.btn_zfb).getVisibility() == View.VISIBLE);

        tab.findViewById(R.id.btn_pay).performClick();
        passTime(1000);
        assertEquals("请选择游戏", toast());

        tab.findViewById(R.id.btn_select_game).performClick();
        passTime(1000);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView games = popup.getContentView().findViewById(R.id.lv_select_game);
        assertEquals(2, games.getAdapter().getCount());
        games.performItemClick(games.getAdapter().getView(0, null, games), 0, 0);
        assertFalse(popup.isShowing());
        assertEquals("三国霸业", text(tab, R.id.tv_game_name));

        tab.findViewById(R.id.btn_zfb).performClick();
        passTime(1000);
        tab.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "充值失败".equals(toast()));
        assertTrue(post("/app2.php/center/userBind", "token", SQLiteDbHelper.getUser().token).contains("三国霸业"));
    }

    @Test
    public void rebateAndRetrievePasswordScreensOpenFromARoute() {
        MainActivity main = start();
        login("tester1");
        ClickGo.ClickGo(main, PKG + "MyRebateActivity", "1");
        MyRebateActivity rebates = open(main, MyRebateActivity.class);
        RecyclerView list = rebates.findViewById(R.id.game_recy);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        ClickGo.ClickGo(main, PKG + "RetrievePassActivity", "1");
        assertFalse(open(main, RetrievePassActivity.class).isFinishing());
    }

    @Test
    public void homePageListsHotAndNewGamesAndOpensAGame() {
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.home_hot_new_game);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> hot = names(list);
        assertTrue(hot.toString(), hot.contains("仙侠传说") && !hot.contains("星际射手"));

        main.findViewById(R.id.btn_new).performClick();
        List<String> fresh = names(list);
        assertTrue(fresh.toString(), fresh.contains("星际射手") && !fresh.contains("仙侠传说"));

        list.getChildAt(0).performClick();
        assertNotNull(started(main, GameDetActivity.class).getStringExtra("game_id"));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app from its launcher with the consent accepted; the home screen it opens (database and config ready). */
    private MainActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity welcome = keep(Robolectric.buildActivity(WelcomeActivity.class, launch).setup());
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        Intent home = started(welcome, MainActivity.class);
        passTime(1100); // the launcher opens the database a second after the consent
        return keep(Robolectric.buildActivity(MainActivity.class, home).setup());
    }

    /** Logs the account in on the login screen. */
    private static void login(String account) {
        LoginActivity login = keep(Robolectric.buildActivity(LoginActivity.class).setup());
        ((EditText) login.findViewById(R.id.edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_pass)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> SQLiteDbHelper.getUser() != null && account.equals(SQLiteDbHelper.getUser().account));
    }

    /** A new account on the API stand-in. */
    private static String newUser() throws IOException {
        String account = "route" + (100000 + System.currentTimeMillis() % 900000) + (seq++);
        assertTrue(post("/app2.php/user/register", "account", account, "password", "123456").contains("\"code\":200"));
        return account;
    }

    /** A phone on which the Alipay app is installed (it answers the alipays:// scheme). */
    private void installAlipay() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    /** The next screen the activity starts of the given class (others it started meanwhile are passed over). */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        List<String> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                passTime(50);
                continue;
            }
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
            seen.add(String.valueOf(next));
        }
        throw new AssertionError(screen.getSimpleName() + " not started; started: " + seen);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        return keep(Robolectric.buildActivity(screen, started(from, screen)).setup());
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The game names of the list's rows, laid out as on a phone screen. */
    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text (utilcode's ToastUtils shows it in its own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return t.getView() == null ? null : String.join("", texts(t.getView()));
    }

    /** A form POST to the API stand-in (what a browser or another client does); the answer's text. */
    private static String post(String path, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(startApi() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A page of the stand-in as a browser gets it. */
    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
