package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.speed.SpeedMainActivity;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.ui.dialog.AmountBindDialog;
import com.bradenix.h5shouyougame.ui.dialog.RegisterBindDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/**
 * Jobs 47-51, 59 and the rebates of 61: recharge (pay centre and web cashier), recharge history, bound coins, coupons,
 * the register bonus and my rebates, each reached the way the app routes it, with the API stand-in running.
 * Payment apps: Alipay is the SDK stand-in (it answers unpaid unless a test sets PayTask.testResultStatus); WeChat is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private Application app;

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        PayTask.testResultStatus = null;
        closeScreens();
    }

    // ------------------------------------------------------------------ jobs

    /** Job 47: a game page's pay() opens the pay centre; amount and game are picked, Alipay takes the order and answers unpaid. */
    @Test
    public void rechargeInThePayCentreFromAGamePage() {
        installAlipay();
        MainActivity main = startApp();
        register(main);
        PayMyActivity pay = openPayCentre(main);
        RecyclerView amounts = pay.findViewById(R.id.chongzhi_money);
        assertEquals(5, amounts.getAdapter().getItemCount());                       // config pay_amount_list, "30" preselected
        assertEquals(View.VISIBLE, pay.findViewById(R.id.chongzhi_wechat).getVisibility());
        assertTrue(((CheckBox) pay.findViewById(R.id.chongzhi_zhifubao_check)).isChecked());

        assertTrue(amountButton(amounts, 1).isChecked());
        click(row(amounts, 2));                                                     // 50
        assertTrue(amountButton(amounts, 2).isChecked());
        assertFalse(amountButton(amounts, 1).isChecked());
        pickGame(pay, "仙侠传说");
        assertEquals("仙侠传说", text(pay, R.id.chongzhi_game));
        assertTrue(text(pay, R.id.recycle_paymy_note2), text(pay, R.id.recycle_paymy_note2).contains("59.0"));   // 50 / 8.5 x 10, up

        click(pay, R.id.chongzhi_bt);
        waitUntil(() -> "充值失败".equals(toast()));
        passTime(500);
        assertFalse(dialogShows("成功充值"));                                        // unpaid: no success dialog

        click(pay, R.id.pay_my_history);
        ChongzhiHistoryActivity history = follow(pay, ChongzhiHistoryActivity.class);
        RecyclerView platform = showTab(history, 1);
        waitUntil(() -> platform.getAdapter().getItemCount() == 1);
        List<String> row = texts(row(platform, 0));
        assertTrue(row.toString(), row.contains("¥50.00") && row.contains("仙侠传说") && row.contains("¥59.00")
                && row.contains("支付宝支付") && row.contains("未支付"));
    }

    /** Job 48: the web cashier from the "my" page and from the bound-coin screen, opened for the logged-in user. */
    @Test
    public void rechargeThroughTheWebCashier() throws IOException {
        MainActivity main = startApp();
        String account = register(main);
        click(myPage(main).findViewById(R.id.btn_pay));
        LoadH5GameActivity cashier = follow(main, LoadH5GameActivity.class);
        String url = lastUrl(cashier);
        assertEquals(HttpCom.PAY_PAGE + "?token=" + SQLiteDbHelper.getUser().token, url);
        String form = get(url);                                              // the page the web view shows
        assertTrue(form, form.contains(account) && form.contains("立即充值"));

        click(myPage(main).findViewById(R.id.bind_blance));
        BalanceActivity balance = follow(main, BalanceActivity.class);
        click(balance, R.id.btn_cz);
        assertEquals(HttpCom.PAY_PAGE + "?token=" + SQLiteDbHelper.getUser().token, lastUrl(follow(balance, LoadH5GameActivity.class)));
    }

    /** Job 49: the "my" page link 充值记录 (keyword rechargelog) shows bound-coin, platform-coin and in-game recharges in their own tabs. */
    @Test
    public void rechargeHistoryHasItsThreeTabs() throws IOException {
        MainActivity main = startApp();
        register(main);
        String token = SQLiteDbHelper.getUser().token;
        post(HttpCom.URLNOS + "/mobile.php/Subscriber/pay", "token", token, "price", "10", "way", "1", "game_id", "7");   // bound coins of 王城争霸
        post(HttpCom.URLNOS + "/mobile.php/Subscriber/pay", "token", token, "price", "100", "way", "3");                  // platform coins

        ChongzhiHistoryActivity history = openFromMyGrid(main, "充值记录", ChongzhiHistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.pay_vp);
        assertEquals("绑定币充值", pager.getAdapter().getPageTitle(0));
        assertEquals("平台币充值", pager.getAdapter().getPageTitle(1));
        assertEquals("游戏内充值", pager.getAdapter().getPageTitle(2));

        RecyclerView bound = showTab(history, 0);
        waitUntil(() -> bound.getAdapter().getItemCount() == 1);
        List<String> row = texts(row(bound, 0));
        assertTrue(row.toString(), row.contains("12.50个") && row.contains("王城争霸绑币充值") && row.contains("未支付"));

        RecyclerView platform = showTab(history, 1);
        waitUntil(() -> platform.getAdapter().getItemCount() == 1);
        row = texts(row(platform, 0));
        assertTrue(row.toString(), row.contains("¥100.00") && row.contains("微信支付") && row.contains("未支付"));
        assertFalse(row.toString(), row.contains("标题") || row.contains("绑定游戏"));

        RecyclerView inGame = showTab(history, 2);
        View noData = ((View) inGame.getParent().getParent()).findViewById(R.id.layout_nodata);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, inGame.getAdapter().getItemCount());
    }

    /** Job 50: the "my" page link 绑币余额 (keyword bindbalance) lists the bound coins per game and their total. */
    @Test
    public void boundCoinBalance() {
        MainActivity main = startApp();
        login("tester1");
        BalanceActivity balance = openFromMyGrid(main, "绑币余额", BalanceActivity.class);
        RecyclerView games = balance.findViewById(R.id.game_recy);
        waitUntil(() -> games.getAdapter().getItemCount() == 2);
        List<String> rows = texts(layout(games));
        assertTrue(rows.toString(), rows.contains("仙侠传说") && rows.contains("三国霸业"));
        assertEquals("35.00", text(balance, R.id.bing_num));
    }

    /** Job 51: the "my" page link 代金券 (keyword coupon): receivable, usable and expired tabs; receiving moves a coupon to usable. */
    @Test
    public void couponsAreReceivedAndThenUsable() {
        MainActivity main = startApp();
        register(main);
        FullCouponActivity coupons = openFromMyGrid(main, "代金券", FullCouponActivity.class);
        RecyclerView receivable = showTab(coupons, 0);
        waitUntil(() -> receivable.getAdapter().getItemCount() == 3);              // coupons 1, 2 and 4 (not started); 3 has expired
        RecyclerView usable = showTab(coupons, 1);
        View usableEmpty = ((View) usable.getParent().getParent()).findViewById(R.id.layout_nodata);
        waitUntil(() -> usableEmpty.getVisibility() == View.VISIBLE);

        showTab(coupons, 0);
        TextView later = row(receivable, 2).findViewById(R.id.btn_receive);         // coupon 4 starts in 3 days: not yet
        assertEquals("未开始", later.getText().toString());
        assertFalse(later.isEnabled());
        View first = row(receivable, 0);
        assertTrue(texts(first).toString(), texts(first).contains("新人满减券"));
        TextView receive = first.findViewById(R.id.btn_receive);
        assertEquals("领取", receive.getText().toString());
        click(receive);
        waitUntil(() -> "已领取".contentEquals(receive.getText()));
        assertEquals("领取成功", toast());
        waitUntil(() -> usable.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(usable, 0)).toString(), texts(row(usable, 0)).contains("新人满减券"));

        RecyclerView expired = showTab(coupons, 2);
        View expiredEmpty = ((View) expired.getParent().getParent()).findViewById(R.id.layout_nodata);
        waitUntil(() -> expiredEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCouponThatExpiredUnusedReadsExpired() {
        MainActivity main = startApp();
        login("tester1");                                                         // holds coupon 3, expired
        FullCouponActivity coupons = openFromMyGrid(main, "代金券", FullCouponActivity.class);
        RecyclerView expired = showTab(coupons, 2);
        waitUntil(() -> expired.getAdapter().getItemCount() == 1);
        assertEquals("已过期", text(row(expired, 0), R.id.btn_receive));
    }

    /** Job 59: registering with a bonus shows the bound-coin dialog on the main screen; it needs a game, and the coins go to it. */
    @Test
    public void registerBonusBoundCoinsGoToThePickedGame() {
        MainActivity main = startApp();
        // the speed screen, opened and closed before, takes no part in the pick (its SELECT_APP receiver wants another bean)
        ClickGo.ClickGo(main, "com.bradenix.h5shouyougame.speed.SpeedMainActivity", "1");
        controllerOf(follow(main, SpeedMainActivity.class)).pause().stop().destroy();
        register(main);
        RegisterBindDialog bonus = latest(RegisterBindDialog.class);
        assertEquals("0", text(bonus, R.id.tx1));
        assertEquals("1", text(bonus, R.id.tx2));
        assertEquals("0", text(bonus, R.id.tx3));

        click(bonus.findViewById(R.id.getmoney_btn));                             // no game picked yet
        assertEquals("请选择游戏", toast());
        assertTrue(bonus.isShowing());

        pickBonusGame(bonus, "仙侠传说");
        click(bonus.findViewById(R.id.getmoney_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AmountBindDialog);
        AmountBindDialog got = (AmountBindDialog) ShadowDialog.getLatestDialog();
        assertFalse(bonus.isShowing());
        assertEquals("10", text(got, R.id.amount));
        assertEquals("仙侠传说", text(got, R.id.game_name));

        click(got.findViewById(R.id.gobind));
        BalanceActivity balance = follow(main, BalanceActivity.class);
        RecyclerView games = balance.findViewById(R.id.game_recy);
        waitUntil(() -> games.getAdapter().getItemCount() == 1);
        assertTrue(texts(layout(games)).toString(), texts(games).contains("仙侠传说") && texts(games).contains("10.00"));
        assertEquals("10.00", text(balance, R.id.bing_num));
    }

    /** Job 61 (rebates): the "my" page link 我的返利 names the screen's class (ClickGo opens it by name) and lists the user's rebates. */
    @Test
    public void myRebates() {
        MainActivity main = startApp();
        login("tester1");
        MyRebateActivity rebates = openFromMyGrid(main, "我的返利", MyRebateActivity.class);
        RecyclerView list = rebates.findViewById(R.id.game_recy);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = texts(layout(list));
        assertTrue(rows.toString(), rows.contains("仙侠传说") && rows.contains("三国霸业"));
    }

    // ------------------------------------------------------------------ rules

    /** What the pay centre needs before it orders, and what it shows for a paid answer. */
    @Test
    public void payCentreChecksGameAndPaymentAppAndShowsThePaidResult() {
        MainActivity main = startApp();
        register(main);
        PayMyActivity pay = openPayCentre(main);

        click(pay, R.id.chongzhi_bt);                                              // game selection is on: a game first
        assertEquals("请选择游戏", toast());
        pickGame(pay, "王城争霸");
        click(pay, R.id.chongzhi_bt);                                              // no Alipay app on this phone
        assertEquals("请先安装支付宝应用", toast());
        click(pay, R.id.chongzhi_wechat);
        click(pay, R.id.chongzhi_bt);                                              // nor WeChat
        assertEquals("请先安装微信应用", toast());

        installAlipay();
        click(pay, R.id.chongzhi_zhifubao);
        PayTask.testResultStatus = "9000";                                         // this once, Alipay says paid
        click(pay, R.id.chongzhi_bt);
        waitUntil(() -> dialogShows("成功充值"));
        assertEquals("充值成功", toast());
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains("30.00") && shown.toString().contains("王城争霸"));
    }

    // ------------------------------------------------------------------ helpers

    /** A new account through the "my" page's 注册 (normal register); the app keeps it as the logged-in user. */
    private String register(MainActivity main) {
        click(myPage(main).findViewById(R.id.btn_regist));
        RegisterActivity reg = follow(main, RegisterActivity.class);
        String account = newName();
        click(reg, R.id.btn_average_register);
        ((EditText) reg.findViewById(R.id.edit_account)).setText(account);
        ((EditText) reg.findViewById(R.id.edit_general_pass)).setText("123456");
        ((EditText) reg.findViewById(R.id.edit_again_pass)).setText("123456");
        click(reg, R.id.btn_register);
        waitUntil(reg::isFinishing);
        assertEquals(account, SQLiteDbHelper.getUser().account);
        return account;
    }

    /** The H5 game behind the main screen's floating button; its page calls window.mengchuang.pay(). */
    private PayMyActivity openPayCentre(MainActivity main) {
        click(main, R.id.img_btn);
        LoadH5GameActivity game = follow(main, LoadH5GameActivity.class);
        LoadH5GameActivity.JsInterface js = (LoadH5GameActivity.JsInterface) shadowOf((android.webkit.WebView) game.txWebview.getView())
                .getJavascriptInterface("mengchuang");
        js.pay();
        Intent next = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(PayMyActivity.class.getName(), next.getComponent().getClassName());
        PayMyActivity pay = open(PayMyActivity.class, next);
        View games = pay.findViewById(R.id.paymy_choosegame_layout);
        CheckBox alipay = pay.findViewById(R.id.chongzhi_zhifubao_check);
        CheckBox wechat = pay.findViewById(R.id.chongzhi_wechat_check);
        // config, game list and pay ways (which ticks a way) all answered
        waitUntil(() -> games.getVisibility() == View.VISIBLE && pay.list.size() > 0
                && ((RecyclerView) pay.findViewById(R.id.chongzhi_money)).getAdapter() != null
                && (alipay.isChecked() || wechat.isChecked()));
        return pay;
    }

    /** Taps 选择游戏 and the game in the drop-down. */
    private void pickGame(PayMyActivity pay, String name) {
        click(pay, R.id.chongzhi_game);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView games = popup.getContentView().findViewById(R.id.lv_select_game);
        for (int i = 0; i < games.getAdapter().getCount(); i++) {
            View item = games.getAdapter().getView(i, null, games);
            if (name.contentEquals(((TextView) item.findViewById(R.id.tv_select_game_name)).getText())) {
                games.performItemClick(item, i, i);
                passTime(10);
                assertFalse(popup.isShowing());
                return;
            }
        }
        fail(name + " not offered");
    }

    /** Taps 选择游戏 in the bonus dialog and the game in its list. */
    private void pickBonusGame(RegisterBindDialog dialog, String name) {
        waitUntil(() -> {
            click(dialog.findViewById(R.id.select_btn));
            RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = layout(popup.getContentView().findViewById(R.id.list));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = viewWithText(list.getChildAt(i), name);
            if (item != null) {
                click(item);
                assertEquals(name, text(dialog, R.id.select_tx));
                return;
            }
        }
        fail(name + " not offered");
    }

    /** Taps the entry of the "my" page grid 常用功能 with this title (the server's keyword goes through ClickGo). */
    private <T extends Activity> T openFromMyGrid(MainActivity main, String title, Class<T> screen) {
        RecyclerView grid = myPage(main).findViewById(R.id.recy_view_common);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(title)) {
                click(grid.getChildAt(i));
                return follow(main, screen);
            }
        }
        throw new AssertionError(title + " not in " + texts(grid));
    }

    /** Selects a tab of a pager screen and returns the list of its page. */
    private static RecyclerView showTab(FragmentActivity screen, int index) {
        ViewPager pager = screen.findViewById(screen instanceof ChongzhiHistoryActivity ? R.id.pay_vp : R.id.game_viewPager);
        pager.setCurrentItem(index, false);
        passTime(100);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        int list = screen instanceof ChongzhiHistoryActivity ? R.id.recy_chongzhi_history : R.id.recy_game;
        return page.getView().findViewById(list);
    }

    private static RadioButton amountButton(RecyclerView amounts, int index) {
        return row(amounts, index).findViewById(R.id.adapter_paymy_rb);
    }

    /** Whether a dialog on screen shows a text containing this. */
    private static boolean dialogShows(String part) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(part))) {
                return true;
            }
        }
        return false;
    }
}
