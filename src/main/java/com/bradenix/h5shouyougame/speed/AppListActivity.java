/*
 * Lets the user pick an installed app from a vertical list: onCreate gets the apps from
 * AppUtils.scanInstallApp, passes them to AppAdapter and closes the screen when the adapter
 * reports a click, with BusUtils registration paired between onCreate and onDestroy.
 */
package com.bradenix.h5shouyougame.speed;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.AppAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.SpeedAppBean;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.List;

public class AppListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        BusUtils.register(this);

        // The scan runs on the UI thread inside onCreate, so the screen appears only after every
        // installed package has been examined.
        List<SpeedAppBean> list = AppUtils.scanInstallApp(getPackageManager(),0);

        RecyclerView recycle = (RecyclerView) findViewById(R.id.recycle);
        TtitleView title = (TtitleView) findViewById(R.id.layout_title);
        title.setTitle("选择本地应用");

        //设置纵向显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);

        AppAdapter appAdapter = new AppAdapter(this,list);
        appAdapter.setOnItemClick(new AppAdapter.OnItemClick() {
            @Override
            public void itemClick() {
                // The callback carries no item, so all this listener does is close the screen.
                finish();
            }
        });
        recycle.setAdapter(appAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
