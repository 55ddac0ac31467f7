/*
 * Robolectric tests that open LoadH5GameActivity pages and exercise the methods of its
 * "mengchuang" bridge, plus inviting friends, sharing and customer service. Before each bridge
 * method is called, assertCalled checks that the fetched HTML of the loaded page contains
 * "window.mengchuang.<call>". The outcome is then read from started intents, dialogs, toasts, log
 * lines, the clipboard or the web view's shadow. The helpers at the end open the game entry
 * (optionally after logging in a new user), fetch the bridge from the web view by name, and click
 * list rows by their text. Native graphics mode lets the QR bitmap be decoded from real pixels.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.dialog.LoadingDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Jobs 53-56: the JS bridge `mengchuang` of LoadH5GameActivity, invite friends, sharing, customer service and the reward video.
 * Under Robolectric the web view runs no JavaScript, so the tests fetch the page the web view loaded from the API stand-in,
 * check that it makes the call, and invoke the bridge object the activity registered, as the page would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebBridgeJobsTest {

    /**
     * The running application, read after freshStart; it gives the latest popup window.
     */
    private Application app;

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void gamePageBridgeOpensTheScreensItAsksFor() throws Exception {
        MainActivity main = startApp();
        LoadH5GameActivity game = openGameAsNewUser(main);
        LoadH5GameActivity.JsInterface js = bridge(game);
        String page = pageOf(game);

        // pay starts PayMyActivity for a result, with request code 1002.
        js.pay();
        assertCalled(page, "pay()");
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(PayMyActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1002, pay.requestCode);

        assertCalled(page, "recharge('1')");
        js.recharge("1");
        Intent cashier = next(game, LoadH5GameActivity.class);
        // recharge("1") opens the web cashier at PAY_PAGE plus the game id, with islogin true.
        // recharge() with no argument, below, opens PAY_PAGE alone.
        assertEquals(HttpCom.PAY_PAGE + "1", cashier.getStringExtra("url"));
        assertTrue(cashier.getBooleanExtra("islogin", false));
        LoadH5GameActivity cashierPage = open(LoadH5GameActivity.class, cashier);
        String form = get(lastUrl(cashierPage));
        assertTrue(form, form.contains("仙侠传说") && form.contains("立即充值"));   // the web cashier for this game, for this user

        assertCalled(page, "recharge()");
        js.recharge();
        assertEquals(HttpCom.PAY_PAGE, next(game, LoadH5GameActivity.class).getStringExtra("url"));

        assertCalled(page, "payHistory()");
        js.payHistory();
        next(game, ChongzhiHistoryActivity.class);

        assertCalled(page, "goDetAtv('1','2')");
        js.goDetAtv("1", "2");
        assertEquals("1", next(game, GameDetActivity.class).getStringExtra("game_id"));
        // goDetAtv also stores its second argument in the static MCUtils.gameType.
        assertEquals("2", MCUtils.gameType);

        assertCalled(page, "RealName(location.href)");
        // RealName starts CertificationActivity for a result with code 1001. A result whose "url"
        // extra is set makes the game page load that URL, seen here by its "#done" ending.
        js.RealName(lastUrl(game));
        org.robolectric.shadows.ShadowActivity.IntentForResult realName = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(CertificationActivity.class.getName(), realName.intent.getComponent().getClassName());
        assertEquals(lastUrl(game), realName.intent.getStringExtra("url"));
        assertEquals(1001, realName.requestCode);
        // the certification screen hands back the page to show
        shadowOf(game).receiveResult(realName.intent, 1, new Intent().putExtra("url", lastUrl(game) + "#done"));
        assertTrue(lastUrl(game).endsWith("#done"));

        assertCalled(page, "goMall()");
        js.goMall();
        next(game, HomeShopActivity.class);
        // goShop is called from the sign-in page, which is fetched with the logged-in user's
        // token.
        assertCalled(get(HttpCom.USER_SIGN_VIEW + "?token=" + SQLiteDbHelper.getUser().token), "goShop()");
        js.goShop();
        next(game, HomeShopActivity.class);

        assertCalled(page, "share()");
        js.share();
        next(game, InviteFriendActivity.class);

        // The argument is a class name, then '?', then a JSON object whose keys become string
        // extras, so the gift page gets gift_id "1".
        assertCalled(page, "openAnyPage('com.bradenix.h5shouyougame.ui.activity.GiftDetActivity?{\"gift_id\":\"1\"}')");
        js.openAnyPage("com.bradenix.h5shouyougame.ui.activity.GiftDetActivity?{\"gift_id\":\"1\"}");
        assertEquals("1", next(game, GiftDetActivity.class).getStringExtra("gift_id"));

        assertCalled(page, "openNewWeb(location.origin+'/article/1',1,0)");
        // openNewWeb(url, 1, 0): the second argument 1 shows the title bar and the third argument
        // 0 leaves out the token, so islogin is false.
        js.openNewWeb(HttpCom.URL + "/article/1", 1, 0);
        Intent article = next(game, LoadH5GameActivity.class);
        assertTrue(article.getBooleanExtra("isShowTitleBar", false));
        assertFalse(article.getBooleanExtra("islogin", true));
        LoadH5GameActivity articlePage = open(LoadH5GameActivity.class, article);
        assertEquals(View.VISIBLE, articlePage.title_layout.getVisibility());
        assertTrue(get(lastUrl(articlePage)).contains("五分钟学会修炼"));

        String apkPage = get(HttpCom.URL + "/game/h5/3");
        assertCalled(apkPage, "downloadFile(location.origin+'/apk/3.apk')");
        // downloadFile hands the address to an ACTION_VIEW intent.
        js.downloadFile(HttpCom.URL + "/apk/3.apk");
        Intent download = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(HttpCom.URL + "/apk/3.apk", download.getDataString());

        assertCalled(page, "changeLogin()");
        // changeLogin opens ChangeUserActivity and also finishes the game page.
        js.changeLogin();
        next(game, ChangeUserActivity.class);
        assertTrue(game.isFinishing());
    }

    @Test
    public void gamePageBridgeToolsGiveTheirResults() throws Exception {
        MainActivity main = startApp();
        LoadH5GameActivity game = openGameAsNewUser(main);
        LoadH5GameActivity.JsInterface js = bridge(game);
        String page = pageOf(game);
        // The Android WebView behind txWebview, whose shadow records loaded URLs, reloads and the
        // download listener.
        android.webkit.WebView web = (android.webkit.WebView) game.txWebview.getView();

        // daily sign-in answers the page through signCallback: 1 the first time, 0 (with the server's reason) the second
        assertCalled(page, "Sign()");
        js.Sign();
        // The sign-in answer arrives asynchronously as a javascript: URL, so the test waits for
        // it; the second call answers 0 along with a toast.
        waitUntil(() -> "javascript:signCallback(1);".equals(shadowOf(web).getLastLoadedUrl()));
        js.Sign();
        waitUntil(() -> "javascript:signCallback(0);".equals(shadowOf(web).getLastLoadedUrl()));
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // WeChat sign-in for the page's open id goes to the WeChat SDK, which refuses here (no WeChat app)
        ShadowLog.clear();
        js.getWxOpenId("bound", "unbound");
        assertTrue(logged("sendReq failed for wechat app signature check failed"));

        // nanoTime makes the copied text unique, so a clipboard match proves this copy.
        String code = "XZ-" + System.nanoTime();
        js.copyMsg(code);
        assertEquals(code, clipboard());

        // a file the page offers goes, once confirmed, to the system's download manager
        shadowOf(web).getDownloadListener().onDownloadStart(HttpCom.URL + "/apk/3.apk", "", "", "application/vnd.android.package-archive", 196608);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_look));
        assertEquals(1, shadowOf((DownloadManager) game.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        assertCalled(page, "refresh()");
        // The reload count is read before and after, since earlier loads may already have counted.
        int reloads = shadowOf(web).getReloadInvocations();
        js.refresh();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());

        // back to home: every screen above the main one closes, the main one stays
        assertCalled(page, "goIndex()");
        // goIndex finishes only the game page; the main screen underneath stays.
        js.goIndex();
        assertTrue(game.isFinishing());
        assertFalse(main.isFinishing());

        // Each closing method is tried on a freshly opened game page. The page check is skipped
        // for closeActivity.
        for (String close : new String[]{"finish", "goUserCenter", "closeActivity"}) {
            LoadH5GameActivity again = openGame(main);
            if (!close.equals("closeActivity")) assertCalled(pageOf(again), close + "()");
            LoadH5GameActivity.JsInterface b = bridge(again);
            if (close.equals("finish")) b.finish();
            else if (close.equals("goUserCenter")) b.goUserCenter();
            else b.closeActivity();
            assertTrue(close, again.isFinishing());
        }

        // a page closed before its sign-in answer comes: the answer (signed already) still shows its reason
        LoadH5GameActivity left = openGame(main);
        ShadowToast.reset();
        bridge(left).Sign();
        controllerOf(left).pause().stop().destroy();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void inviteFriendsWithLinkQrCodeAndRecords() throws Exception {
        MainActivity main = startApp();
        String account = newUser();
        login(account);

        // the user centre's 邀请奖励 entry fetches the share data and opens the invite page
        clickText(main.findViewById(R.id.recy_view_service), "邀请奖励");
        Intent home = next(main, LoadH5GameActivity.class);
        assertNotNull(MCUtils.shareBean);
        String registerUrl = MCUtils.shareBean.getRegister_url();
        assertEquals(MCUtils.shareBean.getHome_url(), home.getStringExtra("url"));

        // a friend registers through the link
        String friend = "fr" + (System.nanoTime() % 1000000000L);
        // The friend registers by posting to the register link from the share data.
        assertTrue(post(registerUrl, "account", friend, "password", "123456").contains("注册成功"));

        LoadH5GameActivity invitePage = open(LoadH5GameActivity.class, home);
        String page = get(lastUrl(invitePage));
        assertTrue(page, page.contains("已邀请 1 人"));
        LoadH5GameActivity.JsInterface js = bridge(invitePage);

        // the records
        assertCalled(page, "openAnyPage('com.bradenix.h5shouyougame.ui.activity.InviteActivity')");
        js.openAnyPage("com.bradenix.h5shouyougame.ui.activity.InviteActivity");
        InviteActivity records = follow(invitePage, InviteActivity.class);
        RecyclerView list = records.findViewById(R.id.recy_invite);
        // The records arrive asynchronously; there should be one row, naming the friend, and a
        // count of "1人".
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        waitUntil(() -> text(records, R.id.tv_invite_num).equals("邀请人数：1人"));
        assertTrue(texts(row(list, 0)).contains(friend));

        // the QR code of the register link, saved on long press, and the link copied
        assertCalled(page, "share()");
        js.share();
        InviteFriendActivity sheet = follow(invitePage, InviteFriendActivity.class);
        ImageView qr = sheet.findViewById(R.id.img_QRcode);
        // The QR image must decode to the register link.
        assertEquals(registerUrl, decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        qr.performLongClick();
        assertEquals("成功保存至相册", ShadowToast.getTextOfLatestToast());
        // A long press saves the image to ScreenShot/Screenshot.png on external storage; a
        // non-empty file is the check.
        File saved = new File(Environment.getExternalStorageDirectory().getPath() + "/ScreenShot/Screenshot.png");
        assertTrue(saved.length() > 0);
        // Copy puts the register link on the clipboard, shows a toast and closes the sheet.
        sheet.findViewById(R.id.btn_copy).performClick();
        assertEquals(registerUrl, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());

        // sharing the invite goes to the QQ SDK, which reports it done
        js.share();
        InviteFriendActivity again = follow(invitePage, InviteFriendActivity.class);
        ShadowLog.clear();
        // The QQ button reports success in the log and closes the sheet.
        again.findViewById(R.id.btn_qq).performClick();
        assertTrue(logged("QQ--分享成功"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void gamePageSharesTheGameThroughTheShareSheet() throws Exception {
        MainActivity main = startApp();
        LoadH5GameActivity game = openGameAsNewUser(main);
        LoadH5GameActivity.JsInterface js = bridge(game);
        String page = pageOf(game);

        String icon = HttpCom.URL + "/img/game_1.png";
        // Only the start of the call is matched, so the page's remaining arguments are not
        // checked.
        assertCalled(page, "shareGame('仙侠传说',");
        js.shareGame("仙侠传说", "修仙", icon, lastUrl(game));
        // The share sheet is a PopupWindow, so it comes from the application shadow and not from
        // ShadowDialog.
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        ShadowLog.clear();
        sheet.getContentView().findViewById(R.id.btn_qq).performClick();
        assertFalse(sheet.isShowing());
        waitUntil(() -> logged("QQ--分享成功"));   // handed to the QQ SDK stand-in, which reports it done

        // WeChat: the icon is fetched for the thumbnail and the message handed to the WeChat SDK, which refuses here (no WeChat app)
        js.shareGame("仙侠传说", "修仙", icon, lastUrl(game));
        PopupWindow sheet2 = shadowOf(app).getLatestPopupWindow();
        sheet2.getContentView().findViewById(R.id.btn_weixin).performClick();
        assertFalse(sheet2.isShowing());
        waitUntil(() -> logged("sendReq failed for wechat app signature check failed"));
    }

    @Test
    public void contactCustomerServiceOpensQqChatWithTheServiceNumber() throws Exception {
        MainActivity main = startApp();
        login(newUser());
        clickText(main.findViewById(R.id.recy_view_service), "联系客服");
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat is an ACTION_VIEW of the mqqwpa URI carrying the service number as uin; the
        // page's chatqq below builds the same URI.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", chat.getDataString());

        LoadH5GameActivity game = openGame(main);
        String page = pageOf(game);
        assertCalled(page, "chatqq('800000001')");
        bridge(game).chatqq("800000001");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void rewardVideoWatchedToTheEndCallsThePagesAdComplete() throws Exception {
        MainActivity main = startApp();
        LoadH5GameActivity game = openGameAsNewUser(main);
        assertCalled(pageOf(game), "loadAD()");
        bridge(game).loadAD();
        // loadAD shows a LoadingDialog first; it must be hidden once the page receives adComplete.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // the video loads, plays to the end, and the page is rewarded
        waitUntil(() -> "javascript:adComplete()".equals(lastUrl(game)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void bridgeRefusesMissingParameters() throws Exception {
        MainActivity main = startApp();
        LoadH5GameActivity game = openGameAsNewUser(main);
        LoadH5GameActivity.JsInterface js = bridge(game);

        // A blank class name, an unknown class, an empty URL, an empty share description and an
        // empty QQ number each give their own toast. The check that follows shows that none of
        // them starts a screen.
        js.openAnyPage(" ");
        assertEquals("没有类名参数", ShadowToast.getTextOfLatestToast());
        js.openAnyPage("com.bradenix.h5shouyougame.ui.activity.NoSuchActivity");
        assertEquals("类名错误~", ShadowToast.getTextOfLatestToast());
        js.openNewWeb("", 1, 1);
        assertEquals("没有url参数", ShadowToast.getTextOfLatestToast());
        js.shareGame("仙侠传说", "", HttpCom.URL + "/img/game_1.png", lastUrl(game));
        assertEquals("分享失败,参数为空!", ShadowToast.getTextOfLatestToast());
        js.chatqq("");
        assertEquals("客服QQ信息为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());

        // the invite sheet opened from a game before any share data was fetched refuses to share
        js.share();
        // The game page never fetched share data, so the sheet's share button only shows a toast
        // and closes the sheet.
        InviteFriendActivity sheet = follow(game, InviteFriendActivity.class);
        sheet.findViewById(R.id.btn_wx).performClick();
        assertEquals("数据为空，分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void gamesNeedALoginWhileOtherPagesGetTheTokenOnlyWhenAsked() throws Exception {
        MainActivity main = startApp();
        // While logged out, the game entry sends the user to LoginActivity and finishes the game
        // page.
        main.findViewById(R.id.img_btn).performClick();
        LoadH5GameActivity gate = follow(main, LoadH5GameActivity.class);
        next(gate, LoginActivity.class);
        assertTrue(gate.isFinishing());

        login(newUser());
        String token = SQLiteDbHelper.getUser().token;
        LoadH5GameActivity game = openGame(main);
        // A game URL gets the path "/is_app/1/pid/0/token/" followed by the user's token.
        assertTrue(lastUrl(game).endsWith("/game/h5/1/is_app/1/pid/0/token/" + token));
        LoadH5GameActivity.JsInterface js = bridge(game);
        // openNewWeb(url, 0, 1) adds the token. Because the URL already has a query, it is joined
        // with "&token=". The (url, 0, 0) call below leaves the URL unchanged and hides the title
        // bar.
        js.openNewWeb(HttpCom.URL + "/article/1?from=game", 0, 1);
        LoadH5GameActivity withToken = follow(game, LoadH5GameActivity.class);
        assertEquals(HttpCom.URL + "/article/1?from=game&token=" + token, lastUrl(withToken));
        js.openNewWeb(HttpCom.URL + "/article/1", 0, 0);
        LoadH5GameActivity without = follow(game, LoadH5GameActivity.class);
        assertEquals(HttpCom.URL + "/article/1", lastUrl(without));
        assertEquals(View.GONE, without.title_layout.getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The main screen's floating game entry (config index_widget: H5 game 1). */
    private static LoadH5GameActivity openGame(MainActivity main) {
        main.findViewById(R.id.img_btn).performClick();
        return follow(main, LoadH5GameActivity.class);
    }

    private static LoadH5GameActivity openGameAsNewUser(MainActivity main) {
        login(newUser());
        return openGame(main);
    }

    /**
     * The bridge is the object the activity registered on its WebView under the name "mengchuang".
     */
    private static LoadH5GameActivity.JsInterface bridge(LoadH5GameActivity page) {
        android.webkit.WebView web = (android.webkit.WebView) page.txWebview.getView();
        return (LoadH5GameActivity.JsInterface) shadowOf(web).getJavascriptInterface("mengchuang");
    }

    /** The page the web view loaded, as the stand-in serves it. */
    private static String pageOf(LoadH5GameActivity page) {
        // Fetches over HTTP the URL the page's web view last loaded, as the page's own HTML.
        return get(lastUrl(page));
    }

    /** The page (its HTML attributes read as a browser reads them) calls the bridge so. */
    private static void assertCalled(String page, String call) {
        // "&amp;" is decoded last, so "&amp;quot;" becomes the text "&quot;" rather than a quote
        // mark; decoding it first would turn the text into a quote.
        String html = page.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        assertTrue("page does not call mengchuang." + call, html.contains("window.mengchuang." + call));
    }

    private static boolean logged(String text) {
        // Scans every captured log line, skipping those without a message.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    /** Clicks the item of a list that shows the text (lays the list out first, as the screen would). */
    private static void clickText(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Waits for items and lays the list out before searching, because an unlaid RecyclerView
        // has no row views.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        View hit = viewWithText(layout(rv), text);
        assertNotNull(text + " not in " + texts(rv), hit);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
    }

    private static String decodeQr(Bitmap b) throws Exception {
        // Copies the bitmap's pixels row by row into one int array, the form RGBLuminanceSource
        // takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // the image is the code alone, so it is read as a pure code (the finder search misreads some sizes)
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
