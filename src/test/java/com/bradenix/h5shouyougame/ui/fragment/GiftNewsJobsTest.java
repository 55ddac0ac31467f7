/*
 * Robolectric tests drive the gift and news screens from the launcher through to received codes,
 * copied clips and opened articles. Each test starts from `freshStart`, passes the launcher's
 * consent with `start()`, logs in a new user where the flow needs one, and then opens each
 * activity with the intent the previous screen started. Answers arrive asynchronously, so the
 * tests poll with `waitUntil` before they assert on views, the clipboard, toasts and dialogs. The
 * private helpers lay lists out on a tall 1080 by 6000 canvas so their rows exist as children,
 * find rows by their text, parse remaining counts and close receive dialogs once their code is
 * read. Receiving a gift changes what later screens of the same test show, such as a lower surplus
 * or a button that now copies, and the assertions rely on that order.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.google.gson.JsonObject;
import com.bradenix.h5shouyougame.ui.activity.GiftDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;
import com.bradenix.h5shouyougame.ui.activity.MyGiftActivity;
import com.bradenix.h5shouyougame.ui.activity.MyMsgActivity;
import com.bradenix.h5shouyougame.ui.activity.NewsActivity;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;
import com.bradenix.h5shouyougame.ui.dialog.ReceiveGiftDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 29-32 and 52: gifts, gift detail, my gifts, news tabs and article detail, my messages. */
@RunWith(RobolectricTestRunner.class)
public class GiftNewsJobsTest {

    /**
     * Application context, used to build explicit intents and to reach the clipboard service; it
     * is fetched again for every test.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs ahead of every test, and the assertions depend on it: gift surpluses and received
        // codes must start the same each time, for example the limited gift showing exactly 1
        // left.
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void job29_giftPageReceivesACodeAndCopiesIt() {
        // The launcher's intent for MainActivity is opened only after the login, so the gift page
        // comes up with the user already set and receiving needs no login screen.
        Intent toMain = start();
        login(newUser());
        MainActivity main = open(MainActivity.class, toMain);
        // `giftList` clicks the gift tab and returns only once the list's adapter has rows.
        ListView gifts = giftList(main);

        // The row must offer 领取 before anything is received; `rowWith` lays the list out first, so
        // the row is a real child view with its button.
        View row = rowWith(gifts, "王城争霸开服礼包");
        assertTrue(texts(row).contains("领取"));
        // The count before receiving, parsed from the "剩余：N" label; after one receive it must read
        // exactly one lower.
        int left = surplus(row);
        row.findViewById(R.id.btn_receive).performClick();
        // The receive answer comes back asynchronously; the dialog is waited for rather than read
        // right after the click.
        ReceiveGiftDialog dialog = waitForDialog(ReceiveGiftDialog.class);
        String code = text(dialog, R.id.tv_jihuoma);
        assertTrue(code, code.startsWith("WCZB-KF"));
        // Copying must put the shown code on the clipboard, toast 复制成功 and dismiss the dialog, all
        // three in one click.
        dialog.findViewById(R.id.btn_copy).performClick();
        assertEquals(code, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The row is looked up again after a fresh layout so its texts show the received state: 复制
        // on the button and a surplus one lower, for example 20 becoming 19.
        row = rowWith(gifts, "王城争霸开服礼包");
        assertTrue(texts(row).contains("复制"));
        assertEquals(left - 1, surplus(row));
        // The clipboard is overwritten first, so the following equality proves that pressing the
        // row's button again copies the stored code and does not just leave the earlier clip in
        // place.
        copyElsewhere();
        row.findViewById(R.id.btn_receive).performClick();
        assertEquals(code, clipboard());
    }

    @Test
    public void job30_giftDetailReceivesItsGiftAndTheGamesOtherGifts() {
        Intent toMain = start();
        login(newUser());
        MainActivity main = open(MainActivity.class, toMain);
        // A click on the row itself, not on its receive button, opens the gift detail, and
        // `nextStarted` gives the intent MainActivity started for it.
        rowWith(giftList(main), "仙侠传说新手礼包").performClick();
        Intent next = nextStarted(main);
        assertEquals(GiftDetActivity.class.getName(), next.getComponent().getClassName());

        GiftDetActivity det = open(GiftDetActivity.class, next);
        // The same TextView is held across the receive so that its text can be checked after the
        // screen updates it in place.
        TextView left = det.findViewById(R.id.tv_shengyu);
        // `loaded` is true once `tv_shengyu` holds digits only; before the detail's data arrives
        // the label is not a number and the `parseInt` below would throw.
        waitUntil(() -> loaded(det));
        assertEquals("仙侠传说新手礼包", text(det, R.id.tv_gift_name));
        assertEquals("开始游戏", text(det, R.id.btn_down));
        int before = Integer.parseInt(left.getText().toString());
        det.findViewById(R.id.btn_lingqu).performClick();
        // `code` reads the code and closes the dialog, so the following click reaches the
        // activity's button and not the dialog.
        String code = code(waitForDialog(ReceiveGiftDialog.class));
        assertTrue(code, code.startsWith("XXCS-"));
        // The surplus label drops by one in place; if it read 10 before the click, it must now
        // read 9.
        assertEquals(String.valueOf(before - 1), left.getText().toString());
        // After receiving, the same button reads 复制, and the second click only copies the code
        // that was already received.
        assertEquals("复制", text(det, R.id.btn_lingqu));
        det.findViewById(R.id.btn_lingqu).performClick();
        assertEquals(code, clipboard());

        // `recy_gift` lists the game's other gifts, each with its own `btn_lingqu`; receiving one
        // of them must not disturb the gift already received.
        View other = rowWith(det.findViewById(R.id.recy_gift), "仙侠传说至尊礼包");
        other.findViewById(R.id.btn_lingqu).performClick();
        String code2 = code(waitForDialog(ReceiveGiftDialog.class));
        assertTrue(code2, code2.startsWith("XXZZ-"));
        // The row is looked up again after the receive, because the row found earlier is checked
        // against the list as freshly laid out.
        other = rowWith(det.findViewById(R.id.recy_gift), "仙侠传说至尊礼包");
        assertTrue(texts(other).contains("复制"));
        other.findViewById(R.id.btn_lingqu).performClick();
        assertEquals(code2, clipboard());
    }

    @Test
    public void job31_myGiftsListTheUsersCodesFromTheMyCentre() {
        Intent toMain = start();
        String user = newUser();
        // Gift 3 is received directly through the API with the token `login` returns, so the code
        // exists for the user before any screen opens; on code 200 the response's `data` is the
        // code string.
        JsonObject got = api("game/getNovice", "token", login(user), "gift_id", "3");
        assertEquals(200, got.get("code").getAsInt());
        String code = got.get("data").getAsString();
        MainActivity main = open(MainActivity.class, toMain);
        // The "my" tab shows `HomeMyFragment`, whose grid is filled asynchronously, hence the wait
        // on both the adapter and its count.
        main.findViewById(R.id.btn_my).performClick();
        HomeMyFragment my = fragment(main, HomeMyFragment.class);
        RecyclerView grid = my.getView().findViewById(R.id.recy_view_common);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        rowWith(grid, "我的礼包").performClick();
        Intent next = nextStarted(main);
        assertEquals(MyGiftActivity.class.getName(), next.getComponent().getClassName());

        MyGiftActivity mine = open(MyGiftActivity.class, next);
        RecyclerView list = mine.findViewById(R.id.game_recy);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View row = rowWith(list, "消除乐园体力礼包");
        // The row must contain the exact code the API handed out, and the list must hold that one
        // gift and nothing else.
        assertTrue(texts(row).toString(), texts(row).toString().contains(code));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void job32_newsTabsShowTheirCategoryAndOpenAnArticle() {
        Intent toMain = start();
        // No login here: the news tabs and article detail are expected to work logged out.
        MainActivity main = open(MainActivity.class, toMain);
        // `btn_game` brings up `News2Fragment`; its indicator titles set the tab order that the
        // indexes 0 to 3 below refer to.
        main.findViewById(R.id.btn_game).performClick();
        View page = fragment(main, News2Fragment.class).getView();
        assertEquals(List.of("攻略", "活动", "公告", "资讯"), texts(page.findViewById(R.id.magic_indicator)));

        // Index 0 is the 攻略 tab; the first row must be the 王城争霸 guide, and the other game's guide
        // must be listed too.
        RecyclerView guides = newsList(page, 0);
        View first = rowWith(guides, "王城争霸兵种搭配攻略");
        assertTrue(texts(guides).toString().contains("仙侠传说新手入门"));
        first.performClick();
        Intent next = nextStarted(main);
        assertEquals(NewsDetActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries the game's name as "title", not the article's own title.
        assertEquals("王城争霸", next.getStringExtra("title"));

        NewsDetActivity det = open(NewsDetActivity.class, next);
        // The detail fills its header asynchronously from that game name, so the test waits for it
        // before checking the start button.
        waitUntil(() -> text(det, R.id.tv_name).equals("王城争霸"));
        assertEquals("开始", text(det, R.id.btn_start_game));
        // The related list shows the same game's other articles; it includes the 活动 article and
        // leaves out the guide that was opened.
        List<String> more = texts(det.findViewById(R.id.news_recy));
        assertTrue(more.toString(), more.toString().contains("王城争霸首充双倍活动"));
        assertFalse(more.toString().contains("兵种搭配"));

        // The remaining tabs in order: 1 活动, 2 公告, 3 资讯; `titles` reads activity rows from
        // `tv_jieshao` because they lack `item_tv_main_name`.
        assertEquals(List.of("王城争霸首充双倍活动", "仙侠传说七日登录送神兽", "消除乐园周末闯关赛（已结束）"), titles(newsList(page, 1)));
        assertEquals(List.of("王城争霸双线3服开服公告", "仙侠传说停服维护公告"), titles(newsList(page, 2)));
        assertEquals(List.of("萌宠物语新版本：萌宠小屋上线", "星际射手全新战机曝光"), titles(newsList(page, 3)));
    }

    @Test
    public void job52_myMessagesListTheUsersMessagesNewestFirst() {
        Intent toMain = start();
        login(newUser());
        MainActivity main = open(MainActivity.class, toMain);
        main.findViewById(R.id.btn_my).performClick();
        HomeMyFragment my = fragment(main, HomeMyFragment.class);
        RecyclerView grid = my.getView().findViewById(R.id.recy_view_service);
        // The service grid is filled asynchronously; the adapter is set only once its answer
        // arrives.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        rowWith(grid, "信息中心").performClick();
        Intent next = nextStarted(main);
        assertEquals(MyMsgActivity.class.getName(), next.getComponent().getClassName());

        MyMsgActivity msgs = open(MyMsgActivity.class, next);
        RecyclerView list = msgs.findViewById(R.id.recy_msg);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The messages come newest first: 注册成功 on top, the welcome text at index 2, and 积分商城上新
        // above 欢迎来到游戏盒子.
        List<String> shown = texts(list);
        assertEquals("注册成功", shown.get(0));
        assertTrue(shown.get(2), shown.get(2).startsWith("欢迎加入游戏盒子"));
        assertTrue(shown.indexOf("积分商城上新") < shown.indexOf("欢迎来到游戏盒子"));

        // in review mode the grid leaves out the first three of six services, each time the page is built again
        BaseApplication.appconfigBean.status = "0";
        // A copy of the first link is appended to the second link group, which changes the list
        // the review-mode trimming works on.
        var links = BaseApplication.appconfigBean.user_center_links.get(1).links;
        links.add(links.get(0));
        // Two rebuilds check that the service count stays at 3 each time the page is built, not
        // only the first time.
        for (int i = 0; i < 2; i++) {
            // Detach then attach with `commitNow` rebuilds the fragment's view at once, so the new
            // recycler can be read right after.
            main.getSupportFragmentManager().beginTransaction().detach(my).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(my).commitNow();
            RecyclerView services = my.getView().findViewById(R.id.recy_view_service);
            assertEquals(3, services.getAdapter().getItemCount());
        }
    }

    // ------------------------------------------------------------------ rules

    /** The last code of a limited gift goes to the first user who receives it; a later one is shown none left and gets no code. */
    @Test
    public void theLastCodeOfALimitedGiftGoesToTheFirstUser() {
        start();
        login(newUser());
        // The detail intent is built by hand with the extras it reads, pointing at gift 5, which
        // has a single code left.
        Intent limited = new Intent(app, GiftDetActivity.class).putExtra("gift_id", "5").putExtra("gift_name", "三国霸业限量礼包").putExtra("gift_version", "1");
        GiftDetActivity det = open(GiftDetActivity.class, limited);
        waitUntil(() -> loaded(det));
        // Exactly one code is left, and the first user gets SGXL-9999, which brings the count to
        // 0.
        assertEquals("1", text(det, R.id.tv_shengyu));
        det.findViewById(R.id.btn_lingqu).performClick();
        assertEquals("SGXL-9999", code(waitForDialog(ReceiveGiftDialog.class)));
        assertEquals("0", text(det, R.id.tv_shengyu));
        assertEquals("复制", text(det, R.id.btn_lingqu));

        // A second new user logs in; the dialog and toast shadows are reset so the checks that
        // follow see only what this user's click produces.
        login(newUser());
        ShadowDialog.reset();
        ShadowToast.reset();
        // The same intent opened again gives a fresh detail, which loads the surplus as 0 from the
        // server.
        GiftDetActivity late = open(GiftDetActivity.class, limited);
        waitUntil(() -> loaded(late));
        assertEquals("0", text(late, R.id.tv_shengyu));
        late.findViewById(R.id.btn_lingqu).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);   // the server's refusal, as it words it
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReceiveGiftDialog);
        // The button keeps 领取 because nothing was received.
        assertEquals("领取", text(late, R.id.btn_lingqu));
    }

    /** Without a user, receiving and "my gifts" open the login screen and no code is handed out. */
    @Test
    public void receivingWhenLoggedOutOpensLoginAndTakesNoCode() {
        // No login in this test: the app is opened straight after the launcher.
        Intent toMain = start();
        MainActivity main = open(MainActivity.class, toMain);
        ListView gifts = giftList(main);
        View row = rowWith(gifts, "仙侠传说至尊礼包");
        int left = surplus(row);
        row.findViewById(R.id.btn_receive).performClick();
        // Logged out, the receive button starts LoginActivity instead of showing a code.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReceiveGiftDialog);

        // Opening the detail needs no login; only receiving and "my gifts" do.
        row.performClick();
        GiftDetActivity det = open(GiftDetActivity.class, nextStarted(main));
        waitUntil(() -> loaded(det));
        // The detail shows the same surplus the list showed, so the refused receive took nothing.
        assertEquals(String.valueOf(left), text(det, R.id.tv_shengyu));
        det.findViewById(R.id.btn_lingqu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(det).getNextStartedActivity().getComponent().getClassName());
        passTime(100);
        det.findViewById(R.id.btn_my_pack).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(det).getNextStartedActivity().getComponent().getClassName());
        // The surplus is checked again after time has passed, so a late request that took a code
        // would show up here.
        passTime(500);
        assertEquals(String.valueOf(left), text(det, R.id.tv_shengyu));
    }

    /** An empty answer shows the placeholder (my gifts of a new user, a news category with no mobile-game articles); an empty further page keeps what is shown. */
    @Test
    public void emptyListsShowThePlaceholderAndAnEmptyNextPageKeepsTheList() {
        Intent toMain = start();
        login(newUser());
        // A brand new user has received nothing, so the answer is empty.
        MyGiftActivity mine = open(MyGiftActivity.class, new Intent(app, MyGiftActivity.class));
        waitForAnswers();   // the placeholder is there before the answer too
        waitUntil(() -> mine.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals("~空空如也~", text(mine, R.id.tv_no_data));
        // While the placeholder shows, the refresh layout that holds the list is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.SmartRefresh).getVisibility());

        // NewsActivity is used on its own with the same four tabs; its decor view is the root,
        // because `newsTab` looks up the indicator and pager beneath it.
        NewsActivity news = open(NewsActivity.class, new Intent(app, NewsActivity.class));
        View page = news.getWindow().getDecorView();
        assertEquals(List.of("攻略", "活动", "公告", "资讯"), texts(news.findViewById(R.id.magic_indicator)));
        View notices = newsTab(page, 2).getView();
        SmartRefreshLayout more = notices.findViewById(R.id.SmartRefresh);
        // `autoLoadMore` returns true when it starts a load; 公告 holds only two articles, so the
        // next page is empty and must leave both on screen.
        assertTrue(more.autoLoadMore());
        passTime(1000);
        assertEquals(List.of("王城争霸双线3服开服公告", "仙侠传说停服维护公告"), titles(notices.findViewById(R.id.recy_news)));
        assertEquals(View.VISIBLE, more.getVisibility());

        MainActivity main = open(MainActivity.class, toMain);
        main.findViewById(R.id.btn_game).performClick();
        View tabs = fragment(main, News2Fragment.class).getView();
        View guides = newsTab(tabs, 0).getView();
        // `btn_sy` switches the tabs to mobile-game articles; the guides category has none, so
        // this tab turns to the placeholder.
        tabs.findViewById(R.id.btn_sy).performClick();
        waitUntil(() -> guides.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals("~空空如也~", text(guides, R.id.tv_no_data));
        assertEquals(View.GONE, guides.findViewById(R.id.SmartRefresh).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher with its consent accepted: the intent it starts MainActivity with (the DB and config are set up by then). */
    private static Intent start() {
        // The dialog shadow is reset so that the consent dialog does not count as the latest
        // dialog in later checks.
        Intent main = acceptConsent(launch());
        ShadowDialog.reset();
        return main;
    }

    /** MainActivity's gift page, loaded. */
    private ListView giftList(MainActivity main) {
        main.findViewById(R.id.btn_gift).performClick();
        ListView list = fragment(main, HomeGiftFragment.class).getView().findViewById(R.id.ev_home_gift_list);
        // The adapter is set only after the gift answer, so both the adapter and its count are
        // checked.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The news tab at this position, selected by its title and loaded. */
    private NewsFragment newsTab(View page, int tab) {
        // The title view at the position is clicked, so the pager changes page the way a user's
        // tap would.
        ViewGroup titles = ((CommonNavigator) ((MagicIndicator) page.findViewById(R.id.magic_indicator)).getNavigator()).getTitleContainer();
        titles.getChildAt(tab).performClick();
        ViewPager pager = page.findViewById(R.id.news_viewPager);
        // The pager's adapter returns the fragment for the position that has just been selected;
        // the wait covers both its view and its first rows.
        NewsFragment f = (NewsFragment) pager.getAdapter().instantiateItem(pager, tab);
        waitUntil(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.recy_news)).getAdapter().getItemCount() > 0);
        return f;
    }

    private RecyclerView newsList(View page, int tab) {
        // The recycler of a loaded news tab, for reading rows and titles.
        return newsTab(page, tab).getView().findViewById(R.id.recy_news);
    }

    /** Lays a list out as a tall screen would, expanding an expandable list's groups first. */
    private static ViewGroup laidOut(ViewGroup list) {
        // An expandable list shows only its group rows until each group is expanded, so their
        // child rows would be missing from `getChildAt`.
        if (list instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListView e = (android.widget.ExpandableListView) list;
            for (int i = 0; i < e.getExpandableListAdapter().getGroupCount(); i++) e.expandGroup(i);
        }
        // Pending posts run first, so adapter changes are in place before measuring.
        passTime(100);
        // Exact 1080 by 6000 specs make the list create rows for every item that fits; a row below
        // 6000 px would not be a child, and `rowWith` would miss it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The shown row of a list whose texts include this one. */
    private static View rowWith(ViewGroup list, String text) {
        laidOut(list);
        // The first child whose texts contain the query as a substring wins, so the query must be
        // specific enough to match one row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            for (String t : texts(c)) if (t.contains(text)) return c;
        }
        // The failure lists every text of the list, to show what was on screen instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The titles a news list shows, in order (list rows name them in item_tv_main_name, activity rows in tv_jieshao). */
    private static List<String> titles(RecyclerView list) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_tv_main_name);
            // `item_tv_main_name` is tried first, and `tv_jieshao` is the fallback for rows that
            // lack it.
            out.add((t != null ? t : (TextView) list.getChildAt(i).findViewById(R.id.tv_jieshao)).getText().toString());
        }
        return out;
    }

    private static int surplus(View giftRow) {
        // Strips the "剩余：" prefix, for example "剩余：12" gives 12.
        return Integer.parseInt(text(giftRow, R.id.tv_shengyu).replace("剩余：", ""));
    }

    /** The gift detail has its data (the surplus is a number). */
    private static boolean loaded(GiftDetActivity det) {
        // Empty or non-numeric text gives false, so this turns true only once the answer has
        // filled the label.
        return text(det, R.id.tv_shengyu).matches("\\d+");
    }

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        // Both the type and `isShowing` are required, so an earlier dismissed dialog of the same
        // type does not satisfy the wait.
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static String code(ReceiveGiftDialog d) {
        String code = text(d, R.id.tv_jihuoma);
        // The dialog is closed and time passed, so the dismissal completes before the test's next
        // click.
        d.findViewById(R.id.btn_close).performClick();
        passTime(100);
        return code;
    }

    private void copyElsewhere() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("x", "other"));
    }
}
