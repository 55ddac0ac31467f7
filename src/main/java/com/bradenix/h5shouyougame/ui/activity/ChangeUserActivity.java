/*
 * Lists the accounts saved in the local database and lets the user make one of them the current
 * login by tapping its row. isEdit chooses between two modes. When it is true, a row tap switches
 * account and the bottom button opens the login screen. When it is false, the bottom button asks
 * the adapter to delete entries. The account list is read again from SQLiteDbHelper on create, on
 * every resume, and whenever the adapter reports a deletion, so the screen always shows the
 * database rather than a cached copy.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.ChangeUserAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.DBUserSave;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.List;

/**
 * 说明：<br>
 * 切换用户 activity
 */

public class ChangeUserActivity extends BaseActivity {


    /**
     * These views are assigned by ChangeUserActivity_ViewBinding during ButterKnife.bind and are
     * null before that call.
     */
    TtitleView layoutTitle;
    RecyclerView userListView;
    TextView changeUserEdit;
    Button change_user_btn;
    /**
     * True means the normal browsing mode, so the starting screen switches accounts on tap and its
     * button adds an account.
     */
    private boolean isEdit = true;

    private List<DBUserSave> dbUserSaves;
    private ChangeUserAdapter changeUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user);
        ButterKnife.bind(this);
        layoutTitle.setTitle("切换账号");
        userListView.setLayoutManager(new LinearLayoutManager(this));
        userListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dbUserSaves = SQLiteDbHelper.queryUserSave();
        changeUserAdapter = new ChangeUserAdapter();
        userListView.setAdapter(changeUserAdapter);
        changeUserAdapter.setNewInstance(dbUserSaves);
        // The list the adapter passes back is ignored. The rows are reloaded from the database so
        // they match what was actually removed.
        changeUserAdapter.setDeleteDBUserSave(new ChangeUserAdapter.deleteDBUserSave() {
            @Override
            public void deleteData(List<DBUserSave> bean) {
                dbUserSaves = SQLiteDbHelper.queryUserSave();
                changeUserAdapter.setNewInstance(dbUserSaves);
            }
        });
        changeUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored in delete mode, so selecting rows for removal cannot switch the
                // account as a side effect.
                if (isEdit) {
                    DBUserSave bean = (DBUserSave) adapter.getItem(position);
                    // The saved entry is converted into a DBUser, and its name becomes the account
                    // field, before it is stored as the current user.
                    DBUser dbUser = new DBUser();
                    dbUser.token = bean.token;
                    dbUser.id = bean.id;
                    dbUser.account = bean.name;
                    SQLiteDbHelper.addUser(ChangeUserActivity.this, dbUser);
                    // Other screens subscribed to LOGIN_SUCCESS refresh for the newly chosen
                    // account, the same way they would after a real login.
                    BusUtils.post("LOGIN_SUCCESS");
                    changeUserAdapter.notifyDataSetChanged();
                    ToastUtils.showShortToast(ChangeUserActivity.this, "切换为--" + bean.name);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up an account added through LoginActivity when the user returns to
        // this screen.
        dbUserSaves = SQLiteDbHelper.queryUserSave();
        if (changeUserAdapter != null) {
            changeUserAdapter.setNewInstance(dbUserSaves);
        }
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.change_user_edit:
                // The adapter receives the value before it is toggled. For example, starting in
                // browse mode it gets true, isEdit then becomes false, and the labels switch to
                // "完成" and "删除".
                changeUserAdapter.setIsEdit(isEdit);
                changeUserAdapter.notifyDataSetChanged();
                isEdit = !isEdit;
                if (isEdit){
                    changeUserEdit.setText("编辑");
                    change_user_btn.setBackgroundResource(R.drawable.white_30pt_bg);
                    change_user_btn.setText("添加账号");
                    change_user_btn.setTextColor(getResources().getColor(R.color.font_lan));
                }else {
                    changeUserEdit.setText("完成");
                    change_user_btn.setBackgroundResource(R.drawable.table_hot_new_bg);
                    change_user_btn.setText("删除");
                    change_user_btn.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.change_user_btn:
                // The same button has two jobs: in browse mode it opens the login screen to add an
                // account, and in delete mode it hands deletion to the adapter.
                if (isEdit) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    changeUserAdapter.deledata();
                }
                break;
        }
    }
}
