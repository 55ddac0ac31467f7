/*
 * Drop-down list of games, shown under an anchor as soon as it is constructed. An inline adapter
 * shows each PayZheKouBean's game name from the caller's list. Tapping a row posts that bean to
 * BusUtils under "PAY_GAME" and dismisses the popup, so the caller receives the choice through its
 * bus subscriber, not through a return value.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.PayZheKouBean;

import java.util.ArrayList;

/**
 * 充值时选择游戏的下拉列表，创建即显示在 anchor 下方；选中后在总线上发 "PAY_GAME"（带所选 PayZheKouBean）并关闭。
 */
public class SelectGamePopupWindow extends PopupWindow {

    /**
     * The adapter reads the caller's list by position and makes no copy.
     */
    public SelectGamePopupWindow(Activity context, View anchor, final ArrayList<PayZheKouBean> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_game, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_select_game);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled row views are reused, and only the name text is reset.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_game, parent, false);
                }
                TextView name = (TextView) convertView.findViewById(R.id.tv_select_game_name);
                name.setText(list.get(position).getGame_name());
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The bean is posted before dismissing, so "PAY_GAME" subscribers get the choice
                // even though the popup then closes.
                BusUtils.post("PAY_GAME", list.get(position));
                dismiss();
            }
        });
        setContentView(view);
        // An anchor that is not laid out yet reports a width of 0, so the popup falls back to wrap
        // content; otherwise it matches the anchor's width.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Shown from the constructor, so callers never call show; the anchor must already be
        // attached to a window.
        showAsDropDown(anchor);
    }
}
