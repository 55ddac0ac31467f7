package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.ui.fragment.HomeHomeFragment;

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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Searching games from the home page's title bar: hot words, results, the kept history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private static final List<String> GAMES = List.of("仙侠传说", "消除乐园", "三国霸业", "极速飞车", "萌宠物语", "武侠江湖", "王城争霸", "星际射手");

    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    // ------------------------------------------------------------------ job

    @Test
    public void searchShowsHotWordsFindsGamesAndKeepsTheKeyword() {
        SearchActivity search = openSearch();
        waitUntil(() -> !texts(search.findViewById(R.id.game_label)).isEmpty());
        assertEquals(List.of("三国霸业", "极速飞车"), texts(search.findViewById(R.id.game_label)));
        // no history yet: its section is hidden
        assertFalse(search.findViewById(R.id.btn_delete).isShown());

        // typing searches once the typing stops; the search key keeps the keyword
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("仙侠");
        passTime(800);
        RecyclerView results = search.findViewById(R.id.recy_search);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertTrue(results.isShown());
        assertFalse(search.findViewById(R.id.start_layout).isShown());
        assertEquals(List.of("仙侠传说"), rowGames(results));
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);

        click(search.findViewById(R.id.btn_cancel));
        assertTrue(search.findViewById(R.id.search_history_recy).isShown());
        assertFalse(results.isShown());
        assertEquals(List.of("仙侠"), history(search));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBlankKeywordIsRefusedAndNotKept() {
        SearchActivity search = openSearch();
        search(search, "   ");
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        passTime(2000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.start_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.SmartRefresh).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
    }

    @Test
    public void historyKeepsTheTenNewestAndATapSearchesAgainUntilCleared() {
        SearchActivity search = openSearch();
        List<String> words = List.of("飞车", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k11");
        for (String w : words) {
            search(search, w);
            passTime(1000);
        }
        // the oldest of eleven is dropped; newest first
        click(search.findViewById(R.id.btn_cancel));
        assertEquals(List.of("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"), history(search));
        search(search, "k5");
        passTime(1000);
        click(search.findViewById(R.id.btn_cancel));
        assertEquals(List.of("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), history(search));

        search(search, "飞车");
        passTime(1000);
        // the search typing started has answered (and the search key's: a late answer would hide the history)
        waitForAnswers();
        waitUntil(() -> ((RecyclerView) search.findViewById(R.id.recy_search)).getAdapter().getItemCount() > 0);
        click(search.findViewById(R.id.btn_cancel));
        assertEquals("飞车", history(search).get(0));
        click(historyRow(search, "飞车"));
        assertEquals("飞车", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        RecyclerView results = search.findViewById(R.id.recy_search);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(List.of("极速飞车"), rowGames(results));

        click(search.findViewById(R.id.btn_cancel));
        click(search.findViewById(R.id.btn_delete));
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
    }

    @Test
    public void hotWordsAndResultsOpenTheGameAndAreKeptByName() {
        SearchActivity search = openSearch();
        waitUntil(() -> !texts(search.findViewById(R.id.game_label)).isEmpty());
        click(labelOf(search.findViewById(R.id.game_label), "三国霸业"));
        Intent detail = nextStarted(search);
        assertEquals(GameDetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("game_id"));
        assertEquals(List.of("三国霸业"), history(search));

        search(search, "王城");
        RecyclerView results = search.findViewById(R.id.recy_search);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        passTime(100);
        click(results.findViewHolderForAdapterPosition(0).itemView);
        detail = nextStarted(search);
        assertEquals("7", detail.getStringExtra("game_id"));
        assertTrue(SQLiteDbHelper.getSreachRecords().stream().anyMatch(r -> r.name.equals("王城争霸")));
    }

    @Test
    public void aKeywordWithoutGamesShowsTheEmptyView() {
        SearchActivity search = openSearch();
        search(search, "不存在的游戏");
        waitUntil(() -> search.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals("~空空如也~", ((TextView) search.findViewById(R.id.tv_no_data)).getText().toString());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recy_search)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** The search screen, from the search box of the home page's title bar. */
    private SearchActivity openSearch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        WelcomeActivity welcome = keep(Robolectric.buildActivity(WelcomeActivity.class, launch).setup()).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        MainActivity main = keep(Robolectric.buildActivity(MainActivity.class, nextStarted(welcome)).setup()).get();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeHomeFragment) {
                home = f.getView();
            }
        }
        View title = home.findViewById(R.id.layout_title);
        View box = title.findViewById(R.id.layout_sreach).getVisibility() == View.VISIBLE
                ? title.findViewById(R.id.layout_sreach) : title.findViewById(R.id.btn_sreach);
        click(box);
        Intent next = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        return keep(Robolectric.buildActivity(SearchActivity.class, next).setup()).get();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        passTime(0);
    }

    private static List<String> history(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.search_history_recy);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(100);
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static View historyRow(SearchActivity search, String keyword) {
        RecyclerView list = search.findViewById(R.id.search_history_recy);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (keyword.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no history row " + keyword);
    }

    private static View labelOf(View labels, String name) {
        for (int i = 0; i < ((ViewGroup) labels).getChildCount(); i++) {
            View v = ((ViewGroup) labels).getChildAt(i);
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no label " + name);
    }

    /** The game names of a list's rows, each scrolled into view. */
    private static List<String> rowGames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(100);
            out.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView).stream().filter(GAMES::contains).collect(Collectors.toList()));
        }
        return out;
    }

    private <T extends Activity> ActivityController<T> keep(ActivityController<T> c) {
        opened.add(c);
        return c;
    }

    /** A tap: ButterKnife ignores a second tap until the looper has run, as on a device. */
    private static void click(View v) {
        passTime(0);
        assertTrue(v.performClick());
        passTime(0);
    }
}
