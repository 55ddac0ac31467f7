/*
 * Robolectric tests drive the game detail screen, the my-games screen and the download service end
 * to end against the server the shared test helpers reach, checking view text, local database
 * rows, server answers and logs. setUp resets the app and runs the launcher's initialisers;
 * tearDown closes screens, destroys the service controllers a test built and removes Aria's
 * download records. The helpers open the detail by game id, wait for its data, read the progress
 * bar's private text by reflection, and register a fresh account on the server and in the local
 * database. Robolectric only records a started service, so runStartedService builds and runs it by
 * hand.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.Utils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.DBGame;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.service.DownLoadService;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.fragment.GameCollectFragment;
import com.bradenix.h5shouyougame.ui.fragment.GameDownFragment;
import com.bradenix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.bradenix.h5shouyougame.ui.view.FlikerProgressBar;
import com.google.gson.JsonObject;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs 22-28: game detail, collect, share, play an H5 game, download/install/open an APK game, the downloads list and the
 * collected games list. Test data of the API stand-in: H5 games 1, 2, 7; APK games 3 (sent slowly) and 4; game 9 is off the shelf
 * (no play link).
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest {

    private Application app;
    /**
     * Every controller runStartedService builds, so tearDown can destroy it; runStartedService
     * itself drops and destroys those that stopped themselves.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
        // what the launcher sets up before any screen (WelcomeActivity.initAll)
        Utils.init(app);
        // The local database is opened here because signUp, status and the screens all read or
        // write it through SQLiteDbHelper.
        SQLiteDbHelper.initDatabase(app);
        ThirdUtils.init(app);
    }

    @After
    public void tearDown() {
        closeScreens();
        for (ServiceController<?> s : services) {
            // Each destroy is tried on its own, so one controller that throws neither stops the
            // rest from being destroyed nor skips the Aria cleanup below.
            try {
                s.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // the download records end with this process
        for (DownloadEntity e : Aria.download(this).getTaskList()) {
            // Removing each record by its key leaves getTaskList empty, so a later test neither
            // resumes nor sees this test's download.
            Aria.download(this).load(e.getKey()).removeRecord();
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The detail screen as a game row (home page, game hall, search, collections) opens it. */
    private GameDetActivity detail(String gameId) {
        // The id goes in as a string extra under "game_id", which is how the tests below reach
        // games 1, 2, 4, 7, 9 and 999.
        return open(GameDetActivity.class, new Intent(app, GameDetActivity.class).putExtra("game_id", gameId));
    }

    private GameDetActivity loadedDetail(String gameId) {
        return loaded(detail(gameId));
    }

    /** Waits for the detail's answer: the game's name replaces act_game_det's placeholder "名称". */
    private static GameDetActivity loaded(GameDetActivity det) {
        // For an id the server does not know, the name never changes and this wait would not end,
        // so such a test opens the screen with detail and not loadedDetail.
        waitUntil(() -> !"名称".equals(det.tvGameName.getText().toString()));
        return det;
    }

    /** The text a FlikerProgressBar draws (it has no getter). */
    private static String label(FlikerProgressBar bar) {
        try {
            // Reading the private field directly means a renamed field fails the test with an
            // AssertionError instead of passing silently.
            java.lang.reflect.Field f = FlikerProgressBar.class.getDeclaredField("progressText");
            f.setAccessible(true);
            return (String) f.get(bar);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new account, logged in and kept as LoginActivity keeps it. */
    private DBUser signUp() {
        // The nanoTime suffix in base 36 gives each call its own account on a server shared by all
        // tests; for example 1000000 becomes "gdlfls".
        String account = "gd" + Long.toString(System.nanoTime(), 36);
        JsonObject data = api("user/register", "account", account, "password", "123456").getAsJsonObject("data");
        DBUser user = new DBUser();
        user.id = data.get("user_id").getAsString();
        user.account = data.get("account").getAsString();
        user.token = data.get("token").getAsString();
        // Without this local row the screens see no user, and actions such as collect or play open
        // the login instead.
        SQLiteDbHelper.addUser(app, user);
        return user;
    }

    /** The user's collected game ids, as the server keeps them. */
    private static List<String> collected(DBUser user) {
        List<String> ids = new ArrayList<>();
        // Only page 1 is read, in the server's order, so the tests compare it with exact lists
        // such as List.of("2").
        api("Center/userCollection", "token", user.token, "p", "1").getAsJsonArray("data").forEach(e -> ids.add(e.getAsJsonObject().get("id").getAsString()));
        return ids;
    }

    /**
     * The download service the app started, run as the system runs it (one that stopped itself is gone first; others the app started
     * before, such as the launcher's start-advert download, are passed over).
     */
    private ServiceController<DownLoadService> runStartedService() {
        // Because of &&, destroy runs only for a controller whose service stopped itself; destroy
        // returns the controller, which is not null, so those controllers are also removed from
        // the list.
        services.removeIf(s -> shadowOf(s.get()).isStoppedBySelf() && s.destroy() != null);
        Intent started = startedFor(() -> shadowOf(app).getNextStartedService(), DownLoadService.class);
        // create and then startCommand follow the order the system uses; startId 1 is the id the
        // service sees for this start.
        ServiceController<DownLoadService> c = Robolectric.buildService(DownLoadService.class, started).create().startCommand(0, 1);
        services.add(c);
        return c;
    }

    private static int status(String gameId) {
        // -1 stands for no row, so a deleted game is never mistaken for any status the app stores.
        DBGame g = SQLiteDbHelper.getGame(gameId);
        return g == null ? -1 : g.status;
    }

    // ------------------------------------------------------------------ job 22: game detail

    @Test
    public void aGameRowOpensTheDetailWithItsTagsWelfareServersGiftsAndLikes() {
        // Game 7 is an H5 game, so the play button reads 开始游戏 and not a download label.
        GameDetActivity det = loadedDetail("7");
        assertEquals("王城争霸", det.tvGameName.getText().toString());
        assertEquals("策略经营", det.tvType.getText().toString());
        assertTrue(det.tvSize.getText().toString().endsWith("人在玩"));
        // The game has three tags, so the fourth label is hidden, which the next assert checks.
        assertEquals("策略 攻城 国战", det.tvLable1.getText() + " " + det.tvLable2.getText() + " " + det.tvLable3.getText());
        assertEquals(View.GONE, det.tvLable4.getVisibility());
        assertEquals("王城争霸双线3服开服公告", det.tvGonggao.getText().toString());
        assertEquals("单日充值满50元返还3%绑币。", det.tvFanliMsg.getText().toString());
        assertEquals(3, det.recyOpenserver.getAdapter().getItemCount());
        assertEquals("开始游戏", label(det.gameProgressbarMuch));
        assertEquals("收藏", det.tvCollect.getText().toString());

        // The gift list and the you-may-like list fill in after the name, so both are awaited
        // before their rows are read.
        waitUntil(() -> det.recyGameGift.getAdapter() != null && det.recyUlike.getAdapter().getItemCount() > 0);
        assertEquals("王城争霸开服礼包", text(row(det.recyGameGift, 0), R.id.tv_name));
        // "you may like": the box's mobile games (sdk_version 1), 3 4 6
        assertEquals(3, det.recyUlike.getAdapter().getItemCount());
        // The first liked row's name is kept so the detail it opens can be checked against it.
        View liked = row(det.recyUlike, 0);
        String likedName = text(liked, R.id.tv_game_name);
        click(liked);
        GameDetActivity next = follow(det, GameDetActivity.class);
        loaded(next);
        assertEquals(likedName, next.tvGameName.getText().toString());
    }

    @Test
    public void aGiftReceivedOnTheDetailShowsItsCodeAndThenCopiesIt() {
        // A user is needed first; without one the claim button opens the login, as the last rule
        // test shows.
        signUp();
        GameDetActivity det = loadedDetail("7");
        waitUntil(() -> det.recyGameGift.getAdapter() != null);
        View gift = row(det.recyGameGift, 0);
        assertEquals("领取", text(gift, R.id.btn_lingqu));
        click(gift.findViewById(R.id.btn_lingqu));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code is read from the dialog's decor view, because the dialog's layout is not part
        // of the activity.
        String code = text(dialog.getWindow().getDecorView(), R.id.tv_jihuoma);
        assertTrue(code, code.startsWith("WCZB-KF"));
        dialog.dismiss();

        // The row is fetched again because the adapter rebinds after the claim, and the old view
        // may no longer be the one on screen.
        gift = row(det.recyGameGift, 0);
        assertEquals("复制", text(gift, R.id.btn_lingqu));
        click(gift.findViewById(R.id.btn_lingqu));
        // The second press copies the same code that the dialog showed to the clipboard, so the
        // two must match.
        assertEquals(code, clipboard());
    }

    // ------------------------------------------------------------------ job 23: collect

    @Test
    public void collectingAndUncollectingAGameChangesTheUsersCollection() {
        DBUser user = signUp();
        GameDetActivity det = loadedDetail("2");
        assertEquals("收藏", det.tvCollect.getText().toString());
        click(det.btnCollect);
        waitToast("已收藏");
        assertEquals("取消收藏", det.tvCollect.getText().toString());
        // The server's record is checked as well as the button text, so a label that changed
        // without a request would fail here.
        assertEquals(List.of("2"), collected(user));

        click(det.btnCollect);
        waitToast("已取消收藏");
        assertEquals("收藏", det.tvCollect.getText().toString());
        assertEquals(List.of(), collected(user));
    }

    // ------------------------------------------------------------------ job 24: share

    @Test
    public void sharingAGameOffersQQAndWeChat() {
        signUp();
        GameDetActivity det = loadedDetail("1");
        // The log is cleared so the share-link check below sees only this click's entries.
        ShadowLog.clear();
        click(det.btnShare);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals(List.of("分享到", "QQ", "微信", "朋友圈", "QQ空间", "取消"), texts(pop.getContentView()));
        click(pop.getContentView().findViewById(R.id.btn_qq));
        assertFalse(pop.isShowing());
        // the H5 game's share carries its play link
        assertTrue(ShadowLog.getLogsForTag("GameDetActivity").stream().anyMatch(l -> l.msg.endsWith(",url:" + HttpCom.URL + "/game/h5/1")));
        // QQ reports the share done, and the app's share listener logs its success; so does a share to QQ空间
        waitUntil(() -> ShadowLog.getLogsForTag("QQListener").stream().anyMatch(l -> l.msg.startsWith("QQ--分享成功")));
        // Cleared again so the second wait cannot be met by the first share's success line.
        ShadowLog.clear();
        click(det.btnShare);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_kongjian));
        waitUntil(() -> ShadowLog.getLogsForTag("QQListener").stream().anyMatch(l -> l.msg.startsWith("QQ--分享成功")));

        // No clear is needed before this share, since the wait below looks under a different log
        // tag.
        click(det.btnShare);
        PopupWindow pop2 = shadowOf(app).getLatestPopupWindow();
        click(pop2.getContentView().findViewById(R.id.btn_weixin));
        assertFalse(pop2.isShowing());
        // WeChat's SDK gets the request and finds no WeChat here
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    // ------------------------------------------------------------------ job 25: play an H5 game

    @Test
    public void playingAnH5GameLoadsItsLinkWithTheUsersToken() {
        DBUser user = signUp();
        GameDetActivity det = loadedDetail("1");
        assertEquals("开始游戏", label(det.gameProgressbarMuch));
        click(det.gameProgressbarMuch);
        Intent play = nextStarted(det);
        assertEquals(LoadH5GameActivity.class.getName(), play.getComponent().getClassName());
        // The intent carries the bare link; the token is added by the web screen, as the next
        // lines check.
        assertEquals(HttpCom.URL + "/game/h5/1", play.getStringExtra("url"));
        assertTrue(play.getBooleanExtra("isgame", false));

        LoadH5GameActivity web = open(LoadH5GameActivity.class, play);
        String loaded = web.txWebview.getUrl();
        // The web view loads the link with path segments added: is_app 1, pid 0 and the logged-in
        // user's token, so the server page can name the player.
        assertEquals(HttpCom.URL + "/game/h5/1/is_app/1/pid/0/token/" + user.token, loaded);
        String page = get(loaded);
        assertTrue(page, page.contains("玩家：" + user.account));
        // The cookie the web screen sets for the game's link is checked against its exact value.
        assertEquals("app_version=4.4.9; channel=0", android.webkit.CookieManager.getInstance().getCookie(loaded));
    }

    @Test
    public void aDetailWithoutDataOrWithoutAPlayLinkStartsNothing() {
        signUp();
        // the server knows no such game: nothing to collect or play
        GameDetActivity gone = detail("999");
        // With no game data the name never loads, so the you-may-like list is the sign that the
        // screen has settled.
        waitUntil(() -> gone.recyUlike.getAdapter().getItemCount() > 0);
        click(gone.btnCollect);
        waitToast("未获取到收藏信息");
        click(gone.gameProgressbarMuch);
        // Half a second passes before the check, so a delayed start would still be caught.
        passTime(500);
        assertNull(shadowOf(gone).getNextStartedActivity());

        // a game taken off the shelf has no play link
        GameDetActivity det = loadedDetail("9");
        click(det.gameProgressbarMuch);
        waitToast("进入游戏失败！游戏链接为空");
        // The toast confirms the button was handled, and no activity starts for a game with no
        // link.
        assertNull(shadowOf(det).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ job 26: download, install and open an APK game

    /** What the system reads from the downloaded package, and what installing it registers (Robolectric installs nothing itself). */
    private PackageInfo gamePackage(String pkg) {
        // Only the package names are filled in, which is all the app reads from the archive and
        // from the installed package.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        return info;
    }

    private void install(PackageInfo info) {
        // The package, a main activity and a launcher filter are registered so that a lookup of
        // the package's launch intent finds MainActivity.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(info.packageName, info.packageName + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private Intent nextStartedByApp() {
        // The installer and the game are started from the application context, so the
        // application's shadow is watched, not the detail's.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anApkGameDownloadsThenInstallsThenOpens() throws IOException {
        signUp();
        GameDetActivity det = loadedDetail("4");
        assertEquals("下载游戏", label(det.gameProgressbarMuch));
        click(det.gameProgressbarMuch);
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // Once the click has asked for the service, the game row holds status 7 before any byte
        // arrives.
        assertEquals(7, status("4"));
        String path = FileTools.getInstance().getGamePath("4");
        PackageInfo pkg = gamePackage("com.gamebox.game4");
        // The archive info is registered at the path the download writes, before the service runs,
        // so the package name can be read when the download ends.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, pkg);
        ServiceController<DownLoadService> service = runStartedService();

        waitUntil(() -> status("4") == 2);
        assertEquals("安装", label(det.gameProgressbarMuch));
        // The saved file must equal the server's APK byte for byte.
        assertArrayEquals(bytes(HttpCom.URL + "/apk/4.apk"), Files.readAllBytes(new File(path).toPath()));
        assertEquals("com.gamebox.game4", SQLiteDbHelper.getGame("4").packageName);
        Intent installer = nextStartedByApp();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer gets a content URI, not a file path, with the package-archive MIME type.
        assertEquals("content", installer.getData().getScheme());
        // With nothing left to fetch, the service has stopped itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // the user installs it and comes back to the detail
        install(pkg);
        // Resuming the detail makes it look at the installed package again, moving the row to
        // status 3 and the label to 打开.
        resume(det);
        assertEquals(3, status("4"));
        assertEquals("打开", label(det.gameProgressbarMuch));
        click(det.gameProgressbarMuch);
        assertEquals("com.gamebox.game4", nextStartedByApp().getComponent().getPackageName());
    }

    @Test
    public void aDownloadWhoseLinkFailsIsRetriedWithANewLink() {
        signUp();
        // a paused download whose link has since gone stale
        DBGame paused = new DBGame();
        paused.id = "4";
        paused.name = "极速飞车";
        paused.url = HttpCom.URL + "/apk/old/4.apk";
        paused.status = 1;
        // Status 1 with an old link makes the detail offer 继续下载 and resume from the stored URL.
        SQLiteDbHelper.addGame(paused);
        GameDetActivity det = loadedDetail("4");
        assertEquals("继续下载", label(det.gameProgressbarMuch));
        click(det.gameProgressbarMuch);
        runStartedService();
        waitUntil(() -> status("4") == 5);
        assertEquals("下载失败", label(det.gameProgressbarMuch));
        // The failed download leaves no file at the game's path.
        assertFalse(new File(FileTools.getInstance().getGamePath("4")).exists());

        click(det.gameProgressbarMuch);
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // The second click fetches a new link and writes it to the row before the service is run.
        assertEquals(HttpCom.URL + "/apk/4.apk", SQLiteDbHelper.getGame("4").url);
        runStartedService();
        waitUntil(() -> status("4") == 2);
        assertEquals("安装", label(det.gameProgressbarMuch));
    }

    // ------------------------------------------------------------------ job 27: my downloads

    @Test
    public void myDownloadsPausesContinuesAndDeletesADownload() throws IOException {
        // from the app's start: the home page's 手游 switch, then the mobile boutique's game
        MainActivity main = startApp();
        signUp();
        View home = fragment(main, HomeHomeFragment.class).getView();
        RecyclerView boutique = home.findViewById(R.id.home_Boutique_game);
        waitUntil(() -> boutique.getAdapter() != null && boutique.getAdapter().getItemCount() > 0);
        waitForAnswers();   // the home page's first loads answered: a late one would overwrite the mobile games
        click(home.findViewById(R.id.btn_sy));
        // After the switch the list shrinks to the one mobile game, which is what the wait looks
        // for.
        waitUntil(() -> boutique.getAdapter().getItemCount() == 1);
        assertEquals(List.of("三国霸业"), rowGames(boutique));
        click(row(boutique, 0));
        GameDetActivity det = loaded(follow(main, GameDetActivity.class));
        assertEquals("下载游戏", label(det.gameProgressbarMuch));
        click(det.gameProgressbarMuch);
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<DownLoadService> first = runStartedService();
        // Game 3 is sent slowly, so status 4 can be seen while bytes are still coming.
        waitUntil(() -> status("3") == 4);

        click(det.btnDown);
        MyGameActivity my = follow(det, MyGameActivity.class);
        // The detail's download button opens the my-games pager on page 1, the downloads.
        assertEquals(1, my.gameViewPager.getCurrentItem());
        View downs = fragment(my, GameDownFragment.class).getView();
        RecyclerView list = downs.findViewById(R.id.recy_msg);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("三国霸业", text(row(list, 0), R.id.tv_name));

        // pause
        click(row(list, 0).findViewById(R.id.btn_start_game));
        waitUntil(() -> status("3") == 1);
        assertEquals("继续", text(row(list, 0), R.id.btn_start_game));
        File apk = new File(FileTools.getInstance().getGamePath("3"));
        byte[] whole = bytes(HttpCom.URL + "/apk/3.apk");
        // Pausing keeps the partial file: larger than zero and smaller than the whole APK.
        assertTrue(apk.length() > 0 && apk.length() < whole.length);
        // After the pause, the service that ran the first part has stopped itself, so
        // runStartedService below drops it before running the new one.
        assertTrue(shadowOf(first.get()).isStoppedBySelf());

        // continue
        click(row(list, 0).findViewById(R.id.btn_start_game));
        runStartedService();
        waitUntil(() -> status("3") == 2);
        assertEquals("安装", text(row(list, 0), R.id.btn_start_game));
        // The continued download ends with the whole file, so the resumed part was appended
        // correctly.
        assertArrayEquals(whole, Files.readAllBytes(apk.toPath()));

        // delete: manage, tick the row, confirm
        click(my.btnManager);
        assertEquals("取消", my.btnManager.getText().toString());
        click(row(list, 0).findViewById(R.id.btn_select));
        click(downs.findViewById(R.id.btn_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_ok));
        waitUntil(() -> "管理".equals(my.btnManager.getText().toString()));
        assertFalse(apk.exists());
        // Deleting removes the file, the database row and the row in the list, then shows the
        // empty layout.
        assertNull(SQLiteDbHelper.getGame("3"));
        assertEquals(View.VISIBLE, downs.findViewById(R.id.layout_nodata).getVisibility());
        // with no downloads left, 管理 and 全选 change nothing
        click(my.btnManager);
        // Nothing is asserted; with an empty list these clicks only need to run without throwing.
        click(downs.findViewById(R.id.btn_select_all));
    }

    // ------------------------------------------------------------------ job 28: my collected games

    @Test
    public void myCollectionsOpensAGameAndDeletesTheTickedOnes() {
        DBUser user = signUp();
        // Two games are collected on the server directly, so the list shows them without going
        // through the detail screen.
        api("action/changeCollectStatus", "token", user.token, "game_id", "2", "status", "1");
        api("action/changeCollectStatus", "token", user.token, "game_id", "4", "status", "1");
        List<String> asked = new ArrayList<>();                                   // the collection pages the app asks for
        Handler requests = new Handler() {                                        // the app's HTTP log ("www")
            @Override
            public void publish(LogRecord r) {
                // Matches the app's HTTP log lines for a POST to Center/userCollection and keeps
                // the p parameter, the page number asked for.
                Matcher m = Pattern.compile("--> POST .*/Center/userCollection\\s+.*\\bp=(\\d+)").matcher(r.getMessage());
                if (m.find()) asked.add(m.group(1));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("www").addHandler(requests);
        MyGameActivity my = open(MyGameActivity.class, new Intent(app, MyGameActivity.class));
        assertEquals(0, my.gameViewPager.getCurrentItem());
        View collects = fragment(my, GameCollectFragment.class).getView();
        RecyclerView list = collects.findViewById(R.id.recy_msg);
        // Two rows are expected, one per collected game; the newest, game 4, comes first.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, 0);
        assertEquals("极速飞车", text(newest, R.id.tv_name));
        assertEquals("下载", text(newest, R.id.btn_start_game));
        assertEquals("开始", text(row(list, 1), R.id.btn_start_game));
        // the first load is page 1: a pull-up asks page 2, past the end, and the rows stay
        assertTrue(((SmartRefreshLayout) collects.findViewById(R.id.SmartRefresh)).autoLoadMore());
        settle(1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Page 1 from the first load and page 2 from the pull-up, and no other pages.
        assertEquals(List.of("1", "2"), asked);
        // The handler is removed before the screens load more, so later requests are not recorded.
        Logger.getLogger("www").removeHandler(requests);
        click(newest);
        GameDetActivity det = follow(my, GameDetActivity.class);
        loaded(det);
        assertEquals("极速飞车", det.tvGameName.getText().toString());
        // The detail reached from the collection shows the game as already collected.
        assertEquals("取消收藏", det.tvCollect.getText().toString());

        click(my.btnManager);
        click(row(list, 0).findViewById(R.id.btn_select));
        click(collects.findViewById(R.id.btn_delete));
        waitToast("删除成功");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("消除乐园", text(row(list, 0), R.id.tv_name));
        // The delete is checked on the server too: only game 2 is left.
        assertEquals(List.of("2"), collected(user));
        assertEquals("管理", my.btnManager.getText().toString());
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    public void withoutAUserTheDetailsActionsMyGamesAndAGameOpenTheLogin() {
        GameDetActivity det = loadedDetail("1");
        // Each of the four actions opens the login, and next consumes that start before the next
        // click.
        for (View v : List.of(det.btnCollect, det.btnShare, det.btnDown, det.gameProgressbarMuch)) {
            click(v);
            next(det, LoginActivity.class);
        }
        waitUntil(() -> det.recyGameGift.getAdapter() != null);
        click(row(det.recyGameGift, 0).findViewById(R.id.btn_lingqu));
        next(det, LoginActivity.class);

        MyGameActivity my = open(MyGameActivity.class, new Intent(app, MyGameActivity.class));
        // Without a user, my games closes as it opens and starts the login.
        assertTrue(my.isFinishing());
        next(my, LoginActivity.class);

        MCUtils.openWeb(det, HttpCom.URL + "/game/h5/1", false, true, true, false);
        LoadH5GameActivity web = follow(det, LoadH5GameActivity.class);
        assertTrue(web.isFinishing());
        next(web, LoginActivity.class);
        // The web screen closes before it loads anything, so its web view has no URL.
        assertNull(web.txWebview.getUrl());
    }

    @Test
    public void anH5OnlyBoxOffersNoDownloads() {
        // gameType "2" makes the app act as an H5-only box, which hides the download button and
        // the downloads page.
        MCUtils.gameType = "2";
        signUp();
        GameDetActivity det = loadedDetail("1");
        assertEquals(View.INVISIBLE, det.btnDown.getVisibility());
        Intent downloads = new Intent(app, MyGameActivity.class);
        downloads.putExtra("pos", 1);
        MyGameActivity my = open(MyGameActivity.class, downloads);
        // The pager has only the collections page, so asking for position 1 lands on item 0.
        assertEquals(1, my.gameViewPager.getAdapter().getCount());
        assertEquals(0, my.gameViewPager.getCurrentItem());
        assertEquals("我的收藏", my.tvTitle.getText().toString());
    }
}
