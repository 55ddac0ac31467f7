/*
 * Robolectric tests follow game screens reached from the home page: its lists, notice, popup
 * advert, the game hall, discounts, rankings and the open-server schedule. `openMain` passes the
 * launcher's consent, waits for `MCUtils.gameType` and the home page's first answers, and only
 * then hands MainActivity to a test. Each test then clicks through and follows the intents that
 * were started. Results are read either from the fragments' public list fields or from the texts
 * of laid-out views filtered to known game or server names. The box holds both mobile and H5
 * games, so several screens open on mobile games, and `showH5` lets first answers land before it
 * switches so that a late answer cannot overwrite the switched list. `closeScreens` runs after
 * every test.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.bean.GameServerBean;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameCenterActivity;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.GameDiscountActivity;
import com.bradenix.h5shouyougame.ui.activity.GameOpenServiceActivity;
import com.bradenix.h5shouyougame.ui.activity.GameRankingActivity;
import com.bradenix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.bradenix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;
import com.bradenix.h5shouyougame.ui.dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Game jobs reached from the home page: home lists, notice and popup, game hall, platform switch, discounts, ranking, open-server schedule. */
@RunWith(RobolectricTestRunner.class)
public class HomeGameJobsTest {

    /** The servers of the stand-in's data, to pick them out of a screen's texts. */
    private static final List<String> SERVERS = List.of("仙侠1服", "仙侠2服", "仙侠3服", "霸业1区", "霸业2区", "江湖1服", "双线1服", "双线2服", "双线3服");

    /**
     * Application context, used for shared preferences and for finding the latest popup window.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test, so the lists below start from the same data each time.
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, a failing one included, so screens opened by one test
        // do not carry into the next.
        closeScreens();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void homePageShowsBannerBoutiqueHotNewListsAndGameTypes() {
        MainActivity main = openMain();
        View home = homePage(main);
        // the home page opens on the box's H5 games: boutique are 仙侠传说 and 萌宠物语
        RecyclerView boutique = home.findViewById(R.id.home_Boutique_game);
        // The boutique list is already loaded, because `openMain` waited for it.
        assertEquals(List.of("仙侠传说", "萌宠物语"), rowGames(boutique));
        RecyclerView hotNew = home.findViewById(R.id.home_hot_new_game);
        // The hot/new list answers separately; the wait is for its three names.
        waitUntil(() -> games(hotNew).size() == 3);
        assertEquals(List.of("仙侠传说", "消除乐园", "王城争霸"), games(hotNew));
        // `btn_new` switches the list to the newest games; 星际射手 appears only in the new list, so
        // waiting for it shows the switch has landed.
        click(home.findViewById(R.id.btn_new));
        waitUntil(() -> games(hotNew).contains("星际射手"));
        assertEquals(List.of("消除乐园", "萌宠物语", "星际射手"), games(hotNew));
        // The first row of the new list is 消除乐园, and its detail is opened with game_id "2".
        click(hotNew.getChildAt(0));
        assertEquals("2", next(main, GameDetActivity.class).getStringExtra("game_id"));

        // a box with both kinds of game has the 手游/H5 switch in place of a search box
        assertTrue(home.findViewById(R.id.btn_sy).isShown());
        assertTrue(home.findViewById(R.id.btn_h5).isShown());
        assertEquals("手游", text(home, R.id.btn_sy));
        assertEquals("H5", text(home, R.id.btn_h5));
        assertFalse(home.findViewById(R.id.layout_sreach).isShown());

        // The type list shows four names, while the pager's indicator adds 全部 in front, so pager
        // position 0 means all games and position 1 the first type.
        RecyclerView types = home.findViewById(R.id.home_game_type);
        assertEquals(List.of("角色扮演", "休闲益智", "策略经营", "动作射击"), texts(types));
        ViewPager typePager = home.findViewById(R.id.game_pager);
        waitUntil(() -> typePager.getAdapter() != null);
        assertEquals(List.of("全部", "角色扮演", "休闲益智", "策略经营", "动作射击"), texts(home.findViewById(R.id.magic_indicator)));

        // The banner's first child is its ViewPager, with 3 pages for the H5 games.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // `bannerPage` forces position 0 first, since the pages may turn by themselves.
        click(bannerPage(banner, 0));
        assertEquals("1", next(main, GameDetActivity.class).getStringExtra("game_id"));
    }

    @Test
    public void homeNoticeOpensItsDialogAndThePopupAdGoesWhereItsActionSays() {
        MainActivity main = openMain();
        View home = homePage(main);
        // The notice bar becomes visible only once the notice answer arrives.
        waitUntil(() -> home.findViewById(R.id.home_message_layout).getVisibility() == View.VISIBLE);
        assertEquals("[公告] 新服“王城争霸-双线3服”今日开启", text(home, R.id.home_message_note));
        click(home.findViewById(R.id.home_message_layout));
        // The notice click must open a MessageDialog that is showing and carries the notice's full
        // text.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof MessageDialog);
        assertTrue(notice.isShowing());
        assertTrue(text(notice.findViewById(R.id.dialog_message_notice)).contains("王城争霸双线3服今日开启"));
        notice.dismiss();

        // the popup advert is an image (no text content): PopADDialog; its action "task" (type 1) is routed by ClickGo
        PopupWindow popup = popup();
        // Showing the advert stores `openADTime` in the "ADManage" preferences, which must be
        // above the default 0.
        assertTrue(app.getSharedPreferences("ADManage", Context.MODE_PRIVATE).getLong("openADTime", 0) > 0);
        click(popup.getContentView().findViewById(R.id.pop_addialog_image));
        // Clicking the image must start IntegrationTaskActivity.
        next(main, IntegrationTaskActivity.class);
        click(popup.getContentView().findViewById(R.id.popclose));
        // Time is passed so the close click's dismissal completes before `isShowing` is checked.
        passTime(1000);
        assertFalse(popup.isShowing());

        // each visit of the home page asks for them again
        click(main, R.id.btn_gift);
        // Returning to the home tab must show a new popup instance, not the one closed above.
        click(main, R.id.btn_home);
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != popup && shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void gameListsByCategoryOnTheHomePagerAndInTheGameHall() {
        MainActivity main = openMain();
        View home = homePage(main);
        ViewPager typePager = home.findViewById(R.id.game_pager);
        waitUntil(() -> typePager.getAdapter() != null);
        // `page` looks the fragment up in HomeHomeFragment's child manager, because that fragment
        // hosts this pager.
        GameMyGameFragment all = (GameMyGameFragment) page(fragment(main, HomeHomeFragment.class), typePager, 0);
        waitUntil(() -> all.list.size() > 0);
        assertEquals(List.of("仙侠传说", "消除乐园", "萌宠物语", "王城争霸", "星际射手"), names(all.list));
        // The title click moves the pager to position 1, the first type, which holds only 仙侠传说.
        click(titleOf(home.findViewById(R.id.magic_indicator), "角色扮演"));
        GameMyGameFragment rpg = (GameMyGameFragment) page(fragment(main, HomeHomeFragment.class), typePager, 1);
        waitUntil(() -> rpg.list.size() > 0);
        assertEquals(List.of("仙侠传说"), names(rpg.list));

        // the game hall opens on its boutique tab; 7 fixed tabs, then the types
        click(home.findViewById(R.id.btn_more_jp));
        // `follow` gives the GameCenterActivity started by the click.
        GameCenterActivity hall = follow(main, GameCenterActivity.class);
        ViewPager pager = hall.findViewById(R.id.game_pager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(List.of("全部游戏", "精品", "折扣", "返利", "热门", "最新", "推荐", "角色扮演", "休闲益智", "策略经营", "动作射击"),
                texts(hall.findViewById(R.id.magic_indicator)));
        // The hall opens on index 1, 精品, not on 全部游戏.
        assertEquals(1, pager.getCurrentItem());
        // Each entry matches the title at the same index, for example index 2, 折扣, lists 王城争霸 then
        // 仙侠传说.
        List<List<String>> expected = List.of(
                List.of("仙侠传说", "消除乐园", "萌宠物语", "王城争霸", "星际射手"),
                List.of("仙侠传说", "萌宠物语"),
                List.of("王城争霸", "仙侠传说"),
                List.of("仙侠传说", "王城争霸"),
                List.of("仙侠传说", "消除乐园", "王城争霸"),
                List.of("消除乐园", "萌宠物语", "星际射手"),
                List.of("仙侠传说", "王城争霸"),
                List.of("仙侠传说"),
                List.of("消除乐园", "萌宠物语"),
                List.of("王城争霸"),
                List.of("星际射手"));
        for (int i = 0; i < expected.size(); i++) {
            // The pager jumps without animation before the tab's fragment is looked up by its tag.
            pager.setCurrentItem(i, false);
            GameGameFragment tab = (GameGameFragment) page(hall, pager, i);
            // `hallList` joins `list`, `disList` and `rebateList`, so the check holds whichever of
            // them a tab fills.
            waitUntil(() -> hallList(tab).size() > 0);
            assertEquals("tab " + i, expected.get(i), hallList(tab));
        }
    }

    @Test
    public void platformSwitchReloadsTheHomePageAndTheGameHallWithMobileGames() {
        MainActivity main = openMain();
        View home = homePage(main);
        RecyclerView boutique = home.findViewById(R.id.home_Boutique_game);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertTrue(home.findViewById(R.id.btn_sy).isShown());
        // `btn_sy` switches the home page to mobile games; both the boutique list and the banner
        // must change, to 1 and 2 items.
        click(home.findViewById(R.id.btn_sy));
        waitUntil(() -> boutique.getAdapter().getItemCount() == 1 && banner.getAdapter().getCount() == 2);
        assertEquals(List.of("三国霸业"), games(boutique));
        RecyclerView hotNew = home.findViewById(R.id.home_hot_new_game);
        waitUntil(() -> games(hotNew).equals(List.of("三国霸业", "极速飞车")));
        // Switching back must bring the H5 counts of 2 and 3 back.
        click(home.findViewById(R.id.btn_h5));
        waitUntil(() -> boutique.getAdapter().getItemCount() == 2 && banner.getAdapter().getCount() == 3);

        click(home.findViewById(R.id.btn_more_jp));
        GameCenterActivity hall = follow(main, GameCenterActivity.class);
        ViewPager pager = hall.findViewById(R.id.game_pager);
        waitUntil(() -> pager.getAdapter() != null);
        // Index 1 is the hall's boutique tab; the hall has a platform switch of its own, which
        // must reload that tab.
        GameGameFragment boutiqueTab = (GameGameFragment) page(hall, pager, 1);
        waitUntil(() -> boutiqueTab.list.size() > 0);
        assertEquals(List.of("仙侠传说", "萌宠物语"), names(boutiqueTab.list));
        click(hall.findViewById(R.id.btn_sy));
        waitUntil(() -> names(boutiqueTab.list).equals(List.of("三国霸业")));
    }

    @Test
    public void theDiscountRankingAndScheduleScreensSwitchPlatformsToo() {
        MainActivity main = openMain();
        View home = homePage(main);
        // these screens start on mobile games in a box that has both
        click(home.findViewById(R.id.btn_discount));
        GameDiscountActivity discount = follow(main, GameDiscountActivity.class);
        ViewPager discountPager = discount.findViewById(R.id.game_viewPager);
        // Both tabs' recyclers are taken up front, so a single switch can be checked on both
        // lists.
        RecyclerView discountTab = page(discount, discountPager, 0).getView().findViewById(R.id.recy_game);
        RecyclerView rebateTab = page(discount, discountPager, 1).getView().findViewById(R.id.recy_game);
        waitUntil(() -> discountTab.getAdapter().getItemCount() > 0);
        assertEquals(List.of("三国霸业", "极速飞车"), rowGames(discountTab));
        click(discount.findViewById(R.id.btn_h5));
        // One H5 switch must reload both the discount tab and the rebate tab.
        waitUntil(() -> rowGames(discountTab).equals(List.of("王城争霸", "仙侠传说")));
        waitUntil(() -> rowGames(rebateTab).equals(List.of("仙侠传说", "王城争霸")));

        click(home.findViewById(R.id.btn_ranking));
        GameRankingActivity ranking = follow(main, GameRankingActivity.class);
        GameRankingFragment board = (GameRankingFragment) page(ranking, ranking.findViewById(R.id.game_viewPager), 0);
        waitUntil(() -> board.list.size() > 0);
        assertEquals(List.of("三国霸业"), names(board.list));
        // On mobile games the first-place button reads 下载游戏; on H5 games it reads 开始游戏.
        assertEquals("下载游戏", text(board.getView(), R.id.btn_down_one));
        click(ranking.findViewById(R.id.btn_h5));
        waitUntil(() -> names(board.list).equals(List.of("仙侠传说", "萌宠物语")));

        click(home.findViewById(R.id.btn_openserver));
        GameOpenServiceActivity schedule = follow(main, GameOpenServiceActivity.class);
        // `titleOf` fails unless exactly one title view has this text.
        click(titleOf(schedule.findViewById(R.id.magic_indicator), "即将开服"));
        SoonOpenServerFragment soon = (SoonOpenServerFragment) page(schedule, schedule.findViewById(R.id.game_viewPager), 1);
        waitUntil(() -> soon.list.size() > 0);
        assertTrue(servers(soon.list).contains("江湖1服"));
        click(schedule.findViewById(R.id.btn_h5));
        // After the H5 switch, the soon list must hold H5 servers such as 仙侠3服, and the mobile
        // server 江湖1服 must be gone.
        waitUntil(() -> servers(soon.list).contains("仙侠3服"));
        assertFalse(servers(soon.list).contains("江湖1服"));
    }

    @Test
    public void discountAndRebateGamesHaveATabEach() {
        MainActivity main = openMain();
        click(homePage(main).findViewById(R.id.btn_discount));
        GameDiscountActivity discount = follow(main, GameDiscountActivity.class);
        ViewPager pager = discount.findViewById(R.id.game_viewPager);
        // Two tabs: position 0 for discounts, position 1 for rebates.
        assertEquals(List.of("充值折扣", "充值返利"), texts(discount.findViewById(R.id.magic_indicator)));
        RecyclerView discountTab = page(discount, pager, 0).getView().findViewById(R.id.recy_game);
        waitUntil(() -> discountTab.getAdapter().getItemCount() > 0);
        // the box's mobile games (a box with both kinds opens on them), lowest discount first
        assertEquals(List.of("三国霸业", "极速飞车"), rowGames(discountTab));
        List<String> shown = texts(row(discountTab, 0));
        // A discount row shows none of the labels 数量, 在玩, 说明 or 选择.
        assertFalse(shown.toString(), shown.contains("数量") || shown.contains("在玩") || shown.contains("说明") || shown.contains("选择"));
        click(titleOf(discount.findViewById(R.id.magic_indicator), "充值返利"));
        RecyclerView rebateTab = page(discount, pager, 1).getView().findViewById(R.id.recy_game);
        waitUntil(() -> rebateTab.getAdapter().getItemCount() > 0);
        // Among the mobile games, only 三国霸业 has a rebate.
        assertEquals(List.of("三国霸业"), rowGames(rebateTab));
    }

    @Test
    public void rankingBoardsRankByPlayers() {
        MainActivity main = openMain();
        click(homePage(main).findViewById(R.id.btn_ranking));
        GameRankingActivity ranking = follow(main, GameRankingActivity.class);
        ViewPager pager = ranking.findViewById(R.id.game_viewPager);
        assertEquals(List.of("精品榜", "热门榜", "新游榜"), texts(ranking.findViewById(R.id.magic_indicator)));
        showH5(ranking);
        // One row per board, in title order, for example the 热门榜 board ranks 王城争霸 first and 仙侠传说
        // second; the first two entries must also fill the first- and second-place labels.
        String[][] expected = {{"仙侠传说", "萌宠物语"}, {"王城争霸", "仙侠传说", "消除乐园"}, {"消除乐园", "萌宠物语", "星际射手"}};
        for (int i = 0; i < expected.length; i++) {
            click(titleOf(ranking.findViewById(R.id.magic_indicator), List.of("精品榜", "热门榜", "新游榜").get(i)));
            GameRankingFragment board = (GameRankingFragment) page(ranking, pager, i);
            waitUntil(() -> board.list.size() > 0);
            assertEquals("board " + i, List.of(expected[i]), names(board.list));
            assertEquals(expected[i][0], text(board.getView(), R.id.tv_name_one));
            assertEquals(expected[i][1], text(board.getView(), R.id.tv_name_two));
        }
    }

    @Test
    public void openServerScheduleListsServersAndKeepsAReminder() {
        MainActivity main = openMain();
        click(homePage(main).findViewById(R.id.btn_openserver));
        GameOpenServiceActivity schedule = follow(main, GameOpenServiceActivity.class);
        ViewPager pager = schedule.findViewById(R.id.game_viewPager);
        assertEquals(List.of("今日开服", "即将开服", "已开服"), texts(schedule.findViewById(R.id.magic_indicator)));
        showH5(schedule);
        click(titleOf(schedule.findViewById(R.id.magic_indicator), "已开服"));
        // Position 2 is 已开服.
        OpenServerFragment opened = (OpenServerFragment) page(schedule, pager, 2);
        waitUntil(() -> opened.list.size() > 0);
        // newest first
        assertEquals(List.of("双线2服", "仙侠1服", "双线1服"), servers(opened.list));

        click(titleOf(schedule.findViewById(R.id.magic_indicator), "即将开服"));
        SoonOpenServerFragment soon = (SoonOpenServerFragment) page(schedule, pager, 1);
        waitUntil(() -> servers(soon.list).contains("仙侠3服"));
        // `reminderButton` scrolls the server's row into view and returns its `btn_call`.
        TextView call = reminderButton(soon, "仙侠3服");
        assertEquals("通知", text(call));
        click(call);
        // Logged out, the reminder click opens LoginActivity; the test logs in there as tester2.
        logInOn(follow(schedule, LoginActivity.class), "tester2", "123456");
        // back on the schedule, the list reloads for the logged-in user
        resume(schedule);
        assertTrue(soon.list.isEmpty());
        waitUntil(() -> !soon.list.isEmpty());
        // Time is passed so the recycler lays out the new rows before a button is looked up.
        passTime(100);

        click(reminderButton(soon, "仙侠3服"));
        // Setting a reminder toasts 已设置通知 and turns the button to 取消.
        waitUntil(() -> "已设置通知".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消", text(reminderButton(soon, "仙侠3服")));
        // the server keeps it: a reload shows it set
        soon.SmartRefresh.autoRefresh();
        // After the refresh the button must still read 取消, which shows the setting came from the
        // server's answer.
        waitUntil(() -> !soon.list.isEmpty());
        passTime(100);
        assertEquals("取消", text(reminderButton(soon, "仙侠3服")));
        click(reminderButton(soon, "仙侠3服"));
        // Cancelling toasts 已取消通知 and puts 通知 back on the button.
        waitUntil(() -> "已取消通知".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("通知", text(reminderButton(soon, "仙侠3服")));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void playingFromTheRankingNeedsALoginWhileItsLabelOpensTheDetail() {
        MainActivity main = openMain();
        click(homePage(main).findViewById(R.id.btn_ranking));
        GameRankingActivity ranking = follow(main, GameRankingActivity.class);
        showH5(ranking);
        GameRankingFragment board = (GameRankingFragment) page(ranking, ranking.findViewById(R.id.game_viewPager), 0);
        waitUntil(() -> board.list.size() > 0);
        // two boutique games: the third place stays empty
        assertEquals(View.INVISIBLE, board.getView().findViewById(R.id.tv_name_three).getVisibility());
        assertEquals("开始游戏", text(board.getView(), R.id.btn_down_one));

        // The first click, made without a user, opens LoginActivity; after logging in as tester1,
        // the same button starts LoadH5GameActivity.
        click(board.getView().findViewById(R.id.btn_down_one));
        logInOn(follow(ranking, LoginActivity.class), "tester1", "123456");
        click(board.getView().findViewById(R.id.btn_down_one));
        next(ranking, LoadH5GameActivity.class);

        // `layout_twe` is the second place, 萌宠物语 here, and its detail opens with game_id "5".
        click(board.getView().findViewById(R.id.layout_twe));
        assertEquals("5", next(ranking, GameDetActivity.class).getStringExtra("game_id"));
    }

    @Test
    public void aReminderNeedsALoginAndSendsNothingWithout() {
        MainActivity main = openMain();
        click(homePage(main).findViewById(R.id.btn_openserver));
        GameOpenServiceActivity schedule = follow(main, GameOpenServiceActivity.class);
        click(titleOf(schedule.findViewById(R.id.magic_indicator), "即将开服"));
        SoonOpenServerFragment soon = (SoonOpenServerFragment) page(schedule, schedule.findViewById(R.id.game_viewPager), 1);
        // the box's mobile games' servers (a box with both kinds opens on them)
        waitUntil(() -> reminderButton(soon, "江湖1服") != null);
        // The toast shadow is reset, so the null check below sees only toasts raised after this
        // click.
        ShadowToast.reset();
        click(reminderButton(soon, "江湖1服"));
        next(schedule, LoginActivity.class);
        // Time is given for any answer to arrive; if a reminder request had been sent, its toast
        // would show by then.
        settle(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("通知", text(reminderButton(soon, "江湖1服")));
    }

    @Test
    public void listsReloadOnRefreshAndKeepTheirRowsPastTheLastPage() {
        MainActivity main = openMain();
        click(homePage(main).findViewById(R.id.btn_more_jp));
        GameCenterActivity hall = follow(main, GameCenterActivity.class);
        ViewPager pager = hall.findViewById(R.id.game_pager);
        waitUntil(() -> pager.getAdapter() != null);
        GameGameFragment boutique = (GameGameFragment) page(hall, pager, 1);
        waitUntil(() -> boutique.list.size() > 0);
        // the next page (p=2) is past the end: the rows stay and no empty view shows
        assertTrue(boutique.SmartRefresh.autoLoadMore());
        // Loading more does not clear the rows first, unlike a refresh.
        assertEquals(2, boutique.list.size());
        // After the empty page answers, the same two rows must remain, with the list shown and no
        // empty view.
        settle(1000);
        assertEquals(List.of("仙侠传说", "萌宠物语"), names(boutique.list));
        assertTrue(boutique.SmartRefresh.isShown());
        assertFalse(boutique.layoutNodata.isShown());
        // a refresh starts again from page 1
        assertTrue(boutique.SmartRefresh.autoRefresh());
        // A refresh clears the list at once and then refills it from page 1.
        assertTrue(boutique.list.isEmpty());
        waitUntil(() -> boutique.list.size() > 0);
        passTime(1000);
        assertEquals(List.of("仙侠传说", "萌宠物语"), names(boutique.list));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * MainActivity as the launcher brings it up, once the launcher has the box's kind from APP_INIT (the stand-in's is a box with
     * both mobile and H5 games, APP_SHOW_BLOCK 3, which shows the platform switch).
     */
    private MainActivity openMain() {
        // `acceptConsent` returns the launcher's intent for MainActivity, which is opened only
        // once `MCUtils.gameType` is set.
        Intent next = acceptConsent(launch());
        waitUntil(() -> !MCUtils.gameType.isEmpty());
        MainActivity main = open(MainActivity.class, next);
        RecyclerView boutique = homePage(main).findViewById(R.id.home_Boutique_game);
        // The home page is returned only once its boutique list has rows.
        waitUntil(() -> boutique.getAdapter() != null && boutique.getAdapter().getItemCount() > 0);
        waitForAnswers();   // the home page's first loads all answered: a late one would overwrite a switched platform's
        return main;
    }

    /** The screen's H5 games (a box with both kinds opens it on its mobile games), once its first loads have answered. */
    private static void showH5(Activity screen) {
        waitForAnswers();   // a late answer of a first load would put mobile games into an H5 list
        click(screen.findViewById(R.id.btn_h5));
        // The switched lists' answers are waited for too, so callers read H5 data.
        waitForAnswers();
    }

    private static View homePage(MainActivity main) {
        return fragment(main, HomeHomeFragment.class).getView();
    }

    /** The fragment a FragmentPagerAdapter shows at a position. */
    private static Fragment page(Object host, ViewPager pager, int position) {
        // This is the tag a FragmentPagerAdapter gives each page,
        // `android:switcher:<pagerId>:<position>`; a pager hosted in a fragment keeps its pages in
        // that fragment's child manager.
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        Fragment f = host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag(tag)
                : ((Fragment) host).getChildFragmentManager().findFragmentByTag(tag);
        // Fails and names the tag if the page's fragment has not been created yet.
        assertNotNull(tag, f);
        return f;
    }

    /** The tab title with this text in a MagicIndicator. */
    private static View titleOf(View indicator, String title) {
        List<TextView> found = new ArrayList<>();
        find(indicator, title, found);
        // More than one match would make the click ambiguous, and no match means the title is not
        // shown.
        assertEquals(title, 1, found.size());
        return found.get(0);
    }

    private static void find(View v, String text, List<TextView> out) {
        // The match is on the whole text, and a TextView is not searched further, since it is no
        // ViewGroup.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** The banner page for a position (pages may have turned by themselves). */
    private static View bannerPage(ViewPager banner, int position) {
        // Forcing the position and running pending work leaves the page whose left edge equals the
        // pager's scroll offset as the one on screen.
        banner.setCurrentItem(position, false);
        passTime(0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                return banner.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** The shown popup window, once there is one. */
    private PopupWindow popup() {
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The reminder button on the row of a server in the soon-open list. */
    private static TextView reminderButton(SoonOpenServerFragment soon, String server) {
        RecyclerView list = soon.getView().findViewById(R.id.recy_game);
        // late in the day more servers open tomorrow, and the row may lie below the screen
        list.scrollToPosition(servers(soon.list).indexOf(server));
        passTime(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (server.equals(text(row, R.id.tv_server))) {
                return row.findViewById(R.id.btn_call);
            }
        }
        // Null when the server has no row on screen; the reminder test waits on this until the row
        // appears.
        return null;
    }

    private static List<String> hallList(GameGameFragment tab) {
        List<String> out = new ArrayList<>();
        // The three lists are joined in the order `list`, `disList`, `rebateList`.
        tab.list.forEach(g -> out.add(g.getGame_name()));
        tab.disList.forEach(g -> out.add(g.getGame_name()));
        tab.rebateList.forEach(g -> out.add(g.getGame_name()));
        return out;
    }

    private static List<String> names(List<GameBean> list) {
        // Names in the list's own order.
        return list.stream().map(GameBean::getGame_name).collect(Collectors.toList());
    }

    /** The game names shown under a view, in order. */
    private static List<String> games(View root) {
        // Only texts found in `GAMES` are kept, in screen order, so labels and numbers drop out.
        return texts(root).stream().filter(GAMES::contains).collect(Collectors.toList());
    }

    private static List<String> servers(List<GameServerBean> list) {
        // Server names in the list's own order, so the "newest first" check reads the data order.
        return list.stream().map(GameServerBean::getServer_name).collect(Collectors.toList());
    }

    private static List<String> servers(View root) {
        // Like `games`, but keeps only the texts found in `SERVERS`.
        return texts(root).stream().filter(SERVERS::contains).collect(Collectors.toList());
    }
}
