package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.PointRecordBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.ui.dialog.ExchangeOkDialog;
import com.bradenix.h5shouyougame.ui.dialog.ExchangeVirtualDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Points jobs: daily sign-in, the task centre, the points shop, exchanging points for goods or platform coins, shop orders and bills.
 * Users of the API stand-in: shopper1 (points and an address), shopper2 (points, no address); fresh accounts have no points.
 * Goods: physical 1 (800, stock 5), 2 (3000, stock 1); virtual 3 (100), 4 (500), 5 (50).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private Application app;

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------ jobs

    /** Job 40: the my page's sign-in opens the sign page; its Sign() adds the day's points once, a second sign-in the same day fails. */
    @Test
    public void signingInFromTheMyPageAddsPointsOnceADay() {
        MainActivity main = startAs(newUser());
        click(myPage(main).findViewById(R.id.btn_sign));
        Intent page = started(main, LoadH5GameActivity.class);
        assertTrue(page.getStringExtra("url").startsWith(HttpCom.USER_SIGN_VIEW));
        LoadH5GameActivity web = open(LoadH5GameActivity.class, page);
        WebView view = (WebView) web.txWebview.getView();
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("token=" + SQLiteDbHelper.getUser().token));
        LoadH5GameActivity.JsInterface js = (LoadH5GameActivity.JsInterface) shadowOf(view).getJavascriptInterface("mengchuang");

        js.Sign();
        waitUntil(() -> "javascript:signCallback(1);".equals(shadowOf(view).getLastLoadedUrl()));
        js.Sign();
        waitUntil(() -> "javascript:signCallback(0);".equals(shadowOf(view).getLastLoadedUrl()));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());

        js.goShop();
        HomeShopActivity shop = openStarted(web, HomeShopActivity.class);
        waitUntil(() -> "10".equals(shop.tvPoint.getText().toString()));
    }

    /** Job 41: the task centre (from the shop) shows the balance and each task; its sign-in button opens the sign page. */
    @Test
    public void theTaskCentreShowsTheBalanceAndTheTasks() {
        HomeShopActivity shop = openShop(newUser());
        click(shop.findViewById(R.id.btn_point));
        IntegrationTaskActivity task = openStarted(shop, IntegrationTaskActivity.class);
        waitUntil(() -> "0".equals(text(task, R.id.tv_point)));
        assertEquals("去签到", text(task, R.id.btn_sign));
        assertEquals("+10", text(task, R.id.tv_sign_point));
        assertEquals("每日签到可获得10积分", text(task, R.id.tv_sign_msg));
        assertEquals("+50", text(task, R.id.tv_binding_point));
        assertEquals("去绑定", text(task, R.id.btn_binding));
        assertEquals("+100", text(task, R.id.tv_frist_pay_point));
        assertEquals("每充值1元可获得1积分", text(task, R.id.tv_pay_point));
        assertEquals("+30", text(task, R.id.tv_invite_point));

        click(task.findViewById(R.id.btn_sign));
        Intent page = started(task, LoadH5GameActivity.class);
        assertEquals(HttpCom.USER_SIGN_VIEW, page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("islogin", false));
    }

    /** Job 42: the shop shows the balance and lists all goods, the virtual ones and the physical ones on its three tabs. */
    @Test
    public void theShopListsItsGoodsOnThreeTabs() {
        HomeShopActivity shop = openShop("shopper2");
        waitUntil(() -> "2000".equals(shop.tvPoint.getText().toString()));
        assertEquals(List.of("游戏盒子定制抱枕", "限量版游戏手柄", "仙侠传说灵石礼包", "视频会员月卡", "王城争霸加速礼包"), names(goods(shop, 0)));
        assertEquals(List.of("仙侠传说灵石礼包", "视频会员月卡", "王城争霸加速礼包"), names(goods(shop, 1)));
        assertEquals(List.of("游戏盒子定制抱枕", "限量版游戏手柄"), names(goods(shop, 2)));
        assertEquals("100积分", texts(row(goods(shop, 1), 0)).get(1));
    }

    /** Job 43 (virtual goods): exchanging takes the points and one of the stock, and shows the code, which can be copied. */
    @Test
    public void exchangingVirtualGoodsGivesACode() {
        HomeShopActivity shop = openShop("shopper1");
        waitUntil(() -> !"积分".equals(shop.tvPoint.getText().toString()));
        int points = Integer.parseInt(shop.tvPoint.getText().toString());
        View dialog = openGood(shop, 1, "仙侠传说灵石礼包");
        assertEquals("兑换积分：100", text(dialog, R.id.tv_point));
        assertEquals("可用积分：" + points, text(dialog, R.id.tv_available_point));
        assertEquals("使用说明", text(dialog, R.id.tv_msg_title));
        assertFalse(dialog.findViewById(R.id.btn_point_short).isShown());
        int stock = Integer.parseInt(text(dialog, R.id.tv_stock).substring("商品库存：".length()));

        click(dialog.findViewById(R.id.btn_exchange));
        waitUntil(() -> dialogOf(shop, ExchangeVirtualDialog.class) != null);
        Dialog code = dialogOf(shop, ExchangeVirtualDialog.class);
        String key = text(code, R.id.tv_jihuoma);
        assertTrue(key, key.startsWith("LSLB-"));
        click(code.findViewById(R.id.btn_copy));
        assertEquals(key, clipboard());
        waitUntil(() -> String.valueOf(points - 100).equals(shop.tvPoint.getText().toString()));
        dismiss(shop);
        assertEquals("商品库存：" + (stock - 1), text(openGood(shop, 1, "仙侠传说灵石礼包"), R.id.tv_stock));

        // the screen is restored while the sheet shows: the sheet comes back with the same good
        HomeShopActivity restored = (HomeShopActivity) controllerOf(shop).recreate().get();
        waitUntil(() -> sheet(restored) != null && sheet(restored).getView() != null && text(sheet(restored).getView(), R.id.tv_stock).startsWith("商品库存："));
        assertEquals("兑换积分：100", text(sheet(restored).getView(), R.id.tv_point));
    }

    /** Jobs 43 (physical goods) and 45: the order is confirmed with the shipping address, then the shop offers the order list, which shows it. */
    @Test
    public void exchangingPhysicalGoodsShipsToTheAddressAndListsTheOrder() {
        HomeShopActivity shop = openShop("shopper1");
        View dialog = openGood(shop, 2, "游戏盒子定制抱枕");
        assertEquals("兑换说明", text(dialog, R.id.tv_msg_title));
        click(dialog.findViewById(R.id.btn_jia));
        assertEquals("2", text(dialog, R.id.tv_buy_num));
        click(dialog.findViewById(R.id.btn_exchange));

        ConfirmOrderActivity confirm = openStarted(shop, ConfirmOrderActivity.class);
        assertEquals(List.of("李四", "13900139000", "浙江省 杭州市 西湖区文三路2号"),
                List.of(text(confirm, R.id.tv_name), text(confirm, R.id.tv_phone), text(confirm, R.id.tv_address)));
        assertEquals("x2", text(confirm, R.id.tv_num));
        assertEquals("1600", text(confirm, R.id.tv_shop_point));
        click(confirm.findViewById(R.id.btn_exchange));
        waitUntil(confirm::isFinishing);

        // the bus reaches every shop screen still registered, so take the one on this shop
        waitUntil(() -> dialogOf(shop, ExchangeOkDialog.class) != null);
        click(dialogOf(shop, ExchangeOkDialog.class).findViewById(R.id.btn_look));
        ShopOrderActivity orders = openStarted(shop, ShopOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recy_shop);
        waitUntil(() -> list.getChildCount() > 0);
        PointRecordBean order = orders.list.get(0);
        assertEquals("游戏盒子定制抱枕 x2", order.getGood_name());
        assertEquals("收货地址：李四,13900139000,浙江省 杭州市 西湖区文三路2号", text(list.getChildAt(0), R.id.tv_address));
    }

    /** Jobs 44 and 46: points become platform coins at the shown rate; the bills list the points spent and the coins received. */
    @Test
    public void exchangingPointsForCoinsShowsInTheBills() {
        HomeShopActivity shop = openShop("shopper1");
        waitUntil(() -> !"积分".equals(shop.tvPoint.getText().toString()));
        click(shop.findViewById(R.id.btn_duihuan));
        ExchangePTBActivity ptb = openStarted(shop, ExchangePTBActivity.class);
        assertEquals("10:1", text(ptb, R.id.tv_bili));
        assertEquals(shop.tvPoint.getText().toString(), text(ptb, R.id.tv_Available_point));
        ((EditText) ptb.findViewById(R.id.edit_num)).setText("3");
        assertEquals("30", text(ptb, R.id.tv_consume_point));
        click(ptb.findViewById(R.id.btn_exchange));
        waitUntil(ptb::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        click(shop.findViewById(R.id.btn_zd));
        Intent billIntent = started(shop, BillActivity.class);
        assertEquals(3, billIntent.getIntExtra("inputType", 0));
        BillActivity bill = open(BillActivity.class, billIntent);
        RecyclerView spent = billList(bill, 1);
        waitUntil(() -> spent.getAdapter().getItemCount() > 0 && texts(row(spent, 0)).contains("兑换平台币"));
        assertEquals("-30", texts(row(spent, 0)).get(1));

        click(bill.findViewById(R.id.btn_ptb));
        RecyclerView received = billList(bill, 0);
        waitUntil(() -> received.getAdapter().getItemCount() > 0 && texts(row(received, 0)).contains("积分兑换"));
        assertEquals("+3.00", texts(row(received, 0)).get(1));
    }

    // ------------------------------------------------------------------ rules

    /** With too few points a virtual exchange is refused by the server and no code is shown; a physical one goes no further than the shop. */
    @Test
    public void tooFewPointsStopTheExchange() {
        HomeShopActivity shop = openShop(newUser());
        View dialog = openGood(shop, 1, "视频会员月卡");
        assertTrue(dialog.findViewById(R.id.btn_point_short).isShown());
        click(dialog.findViewById(R.id.btn_exchange));
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialogOf(shop, ExchangeVirtualDialog.class));
        dismiss(shop);

        dialog = openGood(shop, 2, "游戏盒子定制抱枕");
        click(dialog.findViewById(R.id.btn_exchange));
        passTime(500);
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /** Without an address the order is not sent; asking for more than the stock disables the exchange. */
    @Test
    public void noAddressOrNoStockStopTheExchange() {
        HomeShopActivity shop = openShop("shopper2");
        View dialog = openGood(shop, 2, "游戏盒子定制抱枕");
        click(dialog.findViewById(R.id.btn_exchange));
        ConfirmOrderActivity confirm = openStarted(shop, ConfirmOrderActivity.class);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_noAddress).getVisibility());
        click(confirm.findViewById(R.id.btn_exchange));
        assertEquals("未添加收货地址", ShadowToast.getTextOfLatestToast());
        passTime(500);
        assertFalse(confirm.isFinishing());

        dialog = openGood(shop, 2, "限量版游戏手柄");
        assertEquals("商品库存：1", text(dialog, R.id.tv_stock));
        click(dialog.findViewById(R.id.btn_jia));
        assertEquals("库存不足 >", text(dialog, R.id.btn_point_short));
        assertFalse(dialog.findViewById(R.id.btn_exchange).isEnabled());
    }

    /** The coin exchange asks for an amount, refuses 0 and an amount costing more than the balance, all before any request. */
    @Test
    public void theCoinExchangeChecksTheAmount() {
        HomeShopActivity shop = openShop("shopper2");
        waitUntil(() -> "2000".equals(shop.tvPoint.getText().toString()));
        click(shop.findViewById(R.id.btn_duihuan));
        ExchangePTBActivity ptb = openStarted(shop, ExchangePTBActivity.class);
        EditText num = ptb.findViewById(R.id.edit_num);
        View exchange = ptb.findViewById(R.id.btn_exchange);
        click(exchange);
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        num.setText("0");
        click(exchange);
        assertEquals("兑换数量不得小于1", ShadowToast.getTextOfLatestToast());
        num.setText("201");
        click(exchange);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        passTime(500);
        assertFalse(ptb.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app from its launcher, logs the account in on the login screen, then brings up the main screen. */
    private static MainActivity startAs(String account) {
        Intent main = acceptConsent(launch());
        login(account);
        return open(MainActivity.class, main);
    }

    /** The points shop, reached from the my page's shop button. */
    private static HomeShopActivity openShop(String account) {
        MainActivity main = startAs(account);
        click(myPage(main).findViewById(R.id.btn_shop));
        return openStarted(main, HomeShopActivity.class);
    }

    /** Selects the shop tab and returns its goods list once loaded. */
    private static RecyclerView goods(HomeShopActivity shop, int tab) {
        ViewPager pager = shop.findViewById(R.id.shop_viewPager);
        pager.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.recy_shop);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** Taps the good on the tab and returns the exchange sheet's view once its details have loaded. */
    private static View openGood(HomeShopActivity shop, int tab, String name) {
        RecyclerView list = goods(shop, tab);
        int at = names(list).indexOf(name);
        assertTrue(name, at >= 0);
        click(list.getChildAt(at));
        waitUntil(() -> sheet(shop) != null && sheet(shop).getView() != null && text(sheet(shop).getView(), R.id.tv_stock).startsWith("商品库存："));
        return sheet(shop).getView();
    }

    private static DialogFragment sheet(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExchangeShopDialog");
    }

    private static void dismiss(HomeShopActivity shop) {
        sheet(shop).dismiss();
        passTime(100);
    }

    /** The bill page of the tab (0 income, 1 expenditure). */
    private static RecyclerView billList(BillActivity bill, int tab) {
        ViewPager pager = bill.findViewById(R.id.game_viewPager);
        pager.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recy_bill);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(texts(row(list, i)).get(0));
        }
        return out;
    }
}
