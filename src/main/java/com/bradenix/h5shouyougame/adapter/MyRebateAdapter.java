/*
 * Displays rebate records in a RecyclerView, each row showing when the rebate was made, the amount
 * credited and the game it came from. Rows inflate item_rebate and ButterKnife binds the holder's
 * views. onBindViewHolder reads the MyRebateBean at the position each time a row is shown.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MyRebateBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class MyRebateAdapter extends RecyclerView.Adapter<MyRebateAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<MyRebateBean> listData;

    public MyRebateAdapter(ArrayList<MyRebateBean> list, Activity gameHallActivity) {
        activity = gameHallActivity;
        listData = list;

    }

    @Override
    public MyRebateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebate, parent, false);
        MyRebateAdapter.ViewHolder holder = new MyRebateAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyRebateBean info = listData.get(position);
        // Both parts come from the same create_time: the date via MCUtils.getDate and the clock
        // time via MCUtils.timeToSecond. A newline joins them so they render on two lines.
        holder.tvTime.setText(MCUtils.getDate(info.getCreate_time())+"\n"+MCUtils.timeToSecond(info.getCreate_time()));
        // A plus sign is put before the raw amount, e.g. ratio amount 12.5 shows as +12.5.
        holder.tvPrice.setText("+"+info.getRatio_amount());
        holder.tvRemark.setText(info.getGame_name());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvPrice;
        TextView tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;

        }

        private final View view;
    }
}
