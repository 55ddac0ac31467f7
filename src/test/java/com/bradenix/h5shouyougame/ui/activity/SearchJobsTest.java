/*
 * Robolectric tests that drive the game search screen, opened from the home page's title bar, by
 * typing keywords, pressing the keyboard's search key and tapping rows. They check the hot words,
 * the result list, the empty view and the kept history, both on screen and in the search records
 * that SQLiteDbHelper returns. Every test starts from freshStart in setUp and ends with
 * closeScreens in tearDown. The helpers at the end open the screen, run a search and read the
 * history rows back in list order.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.ui.fragment.HomeHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Searching games from the home page's title bar: hot words, results, the kept history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @After
    public void tearDown() {
        closeScreens();
    }

    // ------------------------------------------------------------------ job

    @Test
    public void searchShowsHotWordsFindsGamesAndKeepsTheKeyword() {
        SearchActivity search = openSearch();
        // The hot words arrive after the screen opens, so the test waits for labels before
        // comparing them.
        waitUntil(() -> !texts(search.findViewById(R.id.game_label)).isEmpty());
        assertEquals(List.of("三国霸业", "极速飞车"), texts(search.findViewById(R.id.game_label)));
        // no history yet: its section is hidden
        assertFalse(search.findViewById(R.id.btn_delete).isShown());

        // typing searches once the typing stops; the search key keeps the keyword
        EditText edit = search.findViewById(R.id.search_edit);
        // Only the text is set here, with no search key, so the results that follow come from
        // typing alone.
        edit.setText("仙侠");
        passTime(800);
        RecyclerView results = search.findViewById(R.id.recy_search);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertTrue(results.isShown());
        assertFalse(search.findViewById(R.id.start_layout).isShown());
        assertEquals(List.of("仙侠传说"), rowGames(results));
        // A search started by typing keeps nothing; only the search key on the next line stores
        // the keyword, as the history check below shows.
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);

        // Cancel brings back the start section: the history is shown and the result list is
        // hidden.
        click(search.findViewById(R.id.btn_cancel));
        assertTrue(search.findViewById(R.id.search_history_recy).isShown());
        assertFalse(results.isShown());
        assertEquals(List.of("仙侠"), history(search));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBlankKeywordIsRefusedAndNotKept() {
        SearchActivity search = openSearch();
        // A keyword of spaces only counts as blank.
        search(search, "   ");
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        // After the wait, any search started by typing has had time to answer, yet the start
        // layout is still the one shown.
        passTime(2000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.start_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.SmartRefresh).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
    }

    @Test
    public void theSearchKeyRightAfterTypingSearchesOnce() {
        // The search key is pressed straight after typing, so typing and the key could each start
        // a search; the single result row shows the list was not filled twice.
        SearchActivity search = openSearch();
        search(search, "仙侠");
        passTime(800);
        waitForAnswers();
        assertEquals(List.of("仙侠传说"), rowGames(search.findViewById(R.id.recy_search)));
    }

    @Test
    public void historyKeepsTheTenNewestAndATapSearchesAgainUntilCleared() {
        SearchActivity search = openSearch();
        // Eleven keywords against a history of ten, so "飞车", searched first, is the one expected
        // to drop out.
        List<String> words = List.of("飞车", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k11");
        for (String w : words) {
            search(search, w);
            passTime(1000);
        }
        // the oldest of eleven is dropped; newest first
        click(search.findViewById(R.id.btn_cancel));
        assertEquals(List.of("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"), history(search));
        // Searching a kept word again moves it to the front without a duplicate: ten entries stay
        // and k2 is still last.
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
        // Tapping a history row puts its word back in the search box and searches with it.
        click(historyRow(search, "飞车"));
        assertEquals("飞车", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        RecyclerView results = search.findViewById(R.id.recy_search);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(List.of("极速飞车"), rowGames(results));

        click(search.findViewById(R.id.btn_cancel));
        // Delete empties the whole history, hiding its section and leaving no stored records.
        click(search.findViewById(R.id.btn_delete));
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        assertTrue(SQLiteDbHelper.getSreachRecords().isEmpty());
    }

    @Test
    public void hotWordsAndResultsOpenTheGameAndAreKeptByName() {
        SearchActivity search = openSearch();
        waitUntil(() -> !texts(search.findViewById(R.id.game_label)).isEmpty());
        // A tapped hot word opens the game page for game "3" and is kept by the game's name, not
        // as a typed keyword.
        click(viewWithText(search.findViewById(R.id.game_label), "三国霸业"));
        assertEquals("3", next(search, GameDetActivity.class).getStringExtra("game_id"));
        assertEquals(List.of("三国霸业"), history(search));

        search(search, "王城");
        RecyclerView results = search.findViewById(R.id.recy_search);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        // Gives the list time to lay out row 0, because findViewHolderForAdapterPosition returns
        // null for a row that is not yet bound.
        passTime(100);
        click(results.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("7", next(search, GameDetActivity.class).getStringExtra("game_id"));
        // The tapped result is kept by its full game name, "王城争霸", not by the keyword "王城".
        assertTrue(SQLiteDbHelper.getSreachRecords().stream().anyMatch(r -> r.name.equals("王城争霸")));
    }

    @Test
    public void aKeywordWithoutGamesShowsTheEmptyView() {
        SearchActivity search = openSearch();
        search(search, "不存在的游戏");
        // The empty view only turns visible once the search has answered, so the test waits for
        // it.
        waitUntil(() -> search.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals("~空空如也~", text(search, R.id.tv_no_data));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recy_search)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** The search screen, from the search box of the home page's title bar. */
    private static SearchActivity openSearch() {
        MainActivity main = startApp();
        View title = fragment(main, HomeHomeFragment.class).getView().findViewById(R.id.layout_title);
        // The title bar shows either layout_sreach or btn_sreach, so the helper taps whichever one
        // is visible.
        View box = title.findViewById(R.id.layout_sreach).getVisibility() == View.VISIBLE
                ? title.findViewById(R.id.layout_sreach) : title.findViewById(R.id.btn_sreach);
        click(box);
        return follow(main, SearchActivity.class);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        passTime(0);
    }

    private static List<String> history(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.search_history_recy);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to before reading, since an off-screen row has no bound
            // holder and the read would fail with a null holder.
            list.scrollToPosition(i);
            passTime(100);
            out.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_name));
        }
        return out;
    }

    private static View historyRow(SearchActivity search, String keyword) {
        RecyclerView list = search.findViewById(R.id.search_history_recy);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (keyword.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        // Fails the calling test and names the keyword when no history row shows it.
        throw new AssertionError("no history row " + keyword);
    }
}
