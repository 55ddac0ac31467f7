/*
 * Runs a game-search screen. On creation it shows a start panel holding hot-search labels fetched
 * from the server and the saved search history read through SQLiteDbHelper, with the results list
 * hidden. A search starts when typing pauses for 800 ms, when the keyboard search action is
 * pressed, or when SearchGame is called with a history index. Tapping a hot label instead records
 * it in history and opens GameDetActivity. Results arrive page by page into the shared list. The
 * page counter p is reset to 1 for a new search, which clears list, increased by load-more, and
 * stepped back when a later page fails.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.SearchGameRecyAdapter;
import com.bradenix.h5shouyougame.adapter.SearchHistoryRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.HotSreachBean;
import com.bradenix.h5shouyougame.bean.SreachGameBean;
import com.bradenix.h5shouyougame.db.DBSreachRecord;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.label.GameLabel;
import com.bradenix.h5shouyougame.ui.view.label.IOnItemClickListener;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    private static final String TAG = "SearchActivity";
    EditText searchEdit;
    TextView btnCancel;
    RelativeLayout btnDelete,btnBack;
    private SearchGameRecyAdapter searchGameRecyAdapter;
    private SearchHistoryRecyAdapter searchHistoryRecyAdapter;
    private ArrayList<DBSreachRecord> sreachRecords;
    RecyclerView recySearch,searchHistoryRecy;
    LabelListView gameLabel;
    LinearLayout startLayout;
    RelativeLayout layoutNodata,searchLayout;
    SmartRefreshLayout SmartRefresh;
    /**
     * The one-based page number sent with each search request; every code path that starts a new
     * search sets it to 1 before calling getData.
     */
    private int p = 1;
    /**
     * The last keyword read from the search box; getData sets it only when it is called without an
     * explicit name.
     */
    private String key;
    /**
     * This same list object is handed to the adapter, so getData changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    ArrayList<SreachGameBean> list = new ArrayList<>();
    TextView tvNoData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sreach);
        // Must run before anything touches the view fields, because the binder fills them in;
        // setting tvNoData and the panel visibility depends on it.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the activity stops receiving bus events once
        // it is destroyed.
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
        startLayout.setVisibility(View.VISIBLE);
        SmartRefresh.setVisibility(View.GONE);
        layoutNodata.setVisibility(View.GONE);
        initView();
        getHotSreach();
    }

    /**
     * Asks for one page of at most eight hot-search games ("limit" 8, "p" 1) and turns each one
     * into a grey label; a failure is only logged.
     */
    private void getHotSreach() {
        OkGo.<McResponse<ArrayList<HotSreachBean>>>post(HttpCom.GAME_HOT_SREACH)
                .tag(this)
                .params("rec_status","2")
                .params("sdk_version","1")
                .params("limit","8")
                .params("p","1")
                .execute(new JsonCallback<McResponse<ArrayList<HotSreachBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HotSreachBean>>> response) {
                        ArrayList<HotSreachBean> data = response.body().data;
                        // A null or empty list leaves the label view without data or a click
                        // listener.
                        if (data != null && data.size() > 0) {
                            ArrayList<GameLabel> list = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                HotSreachBean bean = data.get(i);
                                GameLabel label = new GameLabel();
                                label.name = bean.getGame_name();
                                label.textColor = "#999999";
                                label.backgroudColor = "#EDEDED";
                                list.add(label);
                            }
                            gameLabel.setSize(13);
                            gameLabel.setSearch(true);
                            gameLabel.setData(list);
                            // The label position is used to index data directly, which works
                            // because the labels were added in the same order as data.
                            gameLabel.setOnClickListener(new IOnItemClickListener() {
                                @Override
                                public void onClick(String name, int position) {
                                    HotSreachBean bean = data.get(position);
                                    DBSreachRecord record = new DBSreachRecord();
                                    record.name = bean.getGame_name();
                                    record.sreachTime = System.currentTimeMillis();
                                    // The game is saved to history and the history panel refreshed
                                    // before leaving, so the entry is visible when the user
                                    // returns.
                                    SQLiteDbHelper.addSreachRecord(record);
                                    UpDataHistory();
                                    Intent intent = new Intent(SearchActivity.this, GameDetActivity.class);
                                    intent.putExtra("game_id",bean.getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<HotSreachBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取热门搜索失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Wires search input, pull-to-refresh and load-more paging, and both adapters. It runs after
     * binding and before getHotSreach, whose callback needs searchHistoryRecyAdapter through
     * UpDataHistory.
     */
    private void initView() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the start panel without searching; any other change
                // starts the 800 ms delay through IsSreachOk.
                if (s.toString().equals("")) {
                    btnCancel.setVisibility(View.INVISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                    layoutNodata.setVisibility(View.GONE);
                    startLayout.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.VISIBLE);
                    IsSreachOk();
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    p = 1;
                    // Any delayed search queued by typing is cancelled, so the same query is not
                    // sent a second time.
                    handler.removeMessages(0);
                    // Blank input is not recorded, and the getData call below then shows the
                    // enter-a-game-name prompt and sends nothing.
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        DBSreachRecord record = new DBSreachRecord();
                        record.name = searchEdit.getText().toString().trim();
                        record.sreachTime = System.currentTimeMillis();
                        SQLiteDbHelper.addSreachRecord(record);
                        UpDataHistory();
                    }
                    getData(null);
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter footer = new ClassicsFooter(this);

        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        // Pull-to-refresh reloads from page 1, which makes getData clear the list before the
        // request goes out.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getData(null);
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if this page
                // fails.
                p++;
                getData(null);
            }
        });
        searchGameRecyAdapter = new SearchGameRecyAdapter(list, this);
        recySearch.setAdapter(searchGameRecyAdapter);

        sreachRecords = SQLiteDbHelper.getSreachRecords();
        searchHistoryRecyAdapter = new SearchHistoryRecyAdapter(sreachRecords,this);
        searchHistoryRecy.setAdapter(searchHistoryRecyAdapter);
        UpDataHistory();
    }

    /**
     * Only compared against 0 to tell the first call from later ones; its time value is never
     * otherwise read.
     */
    long lastTime;
    /**
     * Each call replaces the pending search with a new one 800 ms out. For example, keystrokes at
     * 0, 300 and 600 ms give one search at about 1400 ms. On the first call nothing can be
     * pending, so the removal is skipped.
     */
    private void IsSreachOk() {
        if (lastTime == 0) {
            handler.sendEmptyMessageDelayed(0, 800);
        }else {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 800);
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity, and getData runs there. Message 0 is the only message used, and each one starts a
     * page-1 search of the box's text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            p = 1;
            getData(null);
        }
    };
    /**
     * Re-reads history into sreachRecords as well as the adapter, keeping SearchGame's index
     * lookup in line with what the history list shows. The history section is hidden when there
     * are no records.
     */
    public void UpDataHistory() {
        sreachRecords = SQLiteDbHelper.getSreachRecords();
        searchHistoryRecyAdapter.setData(sreachRecords);
        if (sreachRecords.size() == 0) {
            searchLayout.setVisibility(View.GONE);
        }else {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Given a non-empty dbName, searches for that name and leaves key unchanged. Otherwise the
     * keyword comes from the search box: a blank box shows a prompt and sends nothing, so p is not
     * used.
     */
    private void getData(String dbName) {
        if (TextUtils.isEmpty(dbName)) {
            key = searchEdit.getText().toString().trim();
            if (key == null||key.equals("")){
                MCUtils.TS("请输入游戏名");
                return;
            }
        }
        // A first-page search empties the old results at once, before the response arrives.
        if(p == 1){
            list.clear();
            searchGameRecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<SreachGameBean>>> request = OkGo.post(HttpCom.GAME_SREACH);
        request.tag(this);
        // A null dbName falls back to key. An empty-string dbName also refreshed key above, so it
        // is sent as given.
        request.params("keyword", dbName == null?key:dbName);
        request.params("sdk_version","1");
        request.params("p", "" + p);
        request.execute(new JsonCallback<McResponse<ArrayList<SreachGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<SreachGameBean>>> response) {
                // Both indicators are stopped whichever gesture started the request, so neither
                // keeps spinning.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<SreachGameBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    searchGameRecyAdapter.notifyDataSetChanged();
                    layoutNodata.setVisibility(View.GONE);
                    startLayout.setVisibility(View.GONE);
                } else {
                    // An empty page after results already shown, such as a page past the last,
                    // keeps the current list and leaves the panels as they are.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<SreachGameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                }
                // Stepping back lets the next load-more ask for the same page again: if page 3
                // fails, p drops to 2 and the next load-more requests 3 again. Page 1 is never
                // stepped below 1.
                if (p > 1) {
                    p--;
                }
                // The empty view shows only when nothing at all is loaded, so a failed later page
                // keeps the results visible.
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Dispatches the bound click views by id; any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cancel:
                // Clearing the text also runs the text watcher's empty branch; the explicit
                // visibility calls below repeat that reset and then hide the keyboard.
                searchEdit.setText("");
                btnCancel.setVisibility(View.INVISIBLE);
                startLayout.setVisibility(View.VISIBLE);
                SmartRefresh.setVisibility(View.GONE);
                layoutNodata.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                break;
            case R.id.btn_delete:
                // Deletes every stored record, and the refresh then hides the history section
                // because the list is now empty.
                SQLiteDbHelper.deleteAllSreachRecord();
                UpDataHistory();
                break;
        }
    }

    /**
     * pos is parsed as an index into sreachRecords, so non-numeric text throws
     * NumberFormatException and an index outside the list throws IndexOutOfBoundsException.
     */
    public void SearchGame(String pos){
        /*搜索指定的某个游戏*/
        DBSreachRecord record = sreachRecords.get(Integer.parseInt(pos));
        p = 1;
        // setText fires the text watcher, which schedules a delayed search for the same text; it is
        // cancelled because the search runs directly below.
        searchEdit.setText(record.name);
        handler.removeMessages(0);
        Editable text = searchEdit.getText();
        // Puts the cursor after the inserted name so further typing appends to it.
        Selection.setSelection(text,text.length());
        // Passing the name skips the empty-box check. Later load-more calls use getData(null),
        // which reads the same name back from the box because it was just set.
        getData(record.name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
