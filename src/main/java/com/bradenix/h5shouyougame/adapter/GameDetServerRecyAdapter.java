/*
 * Shows a game's servers as a list, each row holding a start time and a server name.
 * onCreateViewHolder inflates the row, and its ViewHolder binds the two TextViews through
 * ButterKnife; onBindViewHolder fills them from the ServerBean at that position. Rows whose start
 * date equals the device's current date get the blue text and frame plus an added marker, and all
 * other rows get the grey ones.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameDetBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameDetServerRecyAdapter extends RecyclerView.Adapter<GameDetServerRecyAdapter.ViewHolder> {
    private ArrayList<GameDetBean.ServerBean> listData;
    private Activity activity;

    public GameDetServerRecyAdapter(ArrayList<GameDetBean.ServerBean> data , Activity gameHallActivity) {
        // The list is kept by reference, not copied, so changes the caller makes to it appear on
        // the next bind or item count.
        this.listData = data;
        this.activity = gameHallActivity;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_server, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GameDetBean.ServerBean bean = listData.get(position);

        // Both times go through the same yyyy-MM-dd pattern, so only the calendar day is compared:
        // the current time as milliseconds divided by 1000 into seconds, and the start time as the
        // bean gives it.
        String curTime = MCUtils.getTimestamp(System.currentTimeMillis()/1000 + "", "yyyy-MM-dd");
        String startTime = MCUtils.getTimestamp(bean.getStart_time() + "", "yyyy-MM-dd");

        MCLog.e("今天时间",curTime);

        // Each branch sets text, color and background, so a recycled holder never keeps the
        // styling of its previous row.
        if (curTime.equals(startTime)){
            holder.tvTime.setText(MCUtils.getTimestamp(bean.getStart_time(), "MM-dd HH:mm") + "   今日");
            holder.tvServer.setText(bean.getServer_name());
            holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_lan));
            holder.tvServer.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        }else {
            holder.tvTime.setText(MCUtils.getTimestamp(bean.getStart_time(), "MM-dd HH:mm" ));
            holder.tvServer.setText(bean.getServer_name());
            holder.tvServer.setTextColor(activity.getResources().getColor(R.color.font_999999));
            holder.tvServer.setBackgroundResource(R.drawable.hui_30pt_bg_k);
        }
    }

    @Override
    public int getItemCount () {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_server) TextView tvServer;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
