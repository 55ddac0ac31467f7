/*
 * Lists point records in item_bill rows, in one of two modes fixed at construction. Type 0 shows
 * each record as a gain with its good name and optional game name. Any other type shows it as a
 * spend, labelled by good_type. Both modes show create_time with seconds.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.PointRecordBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class PointRecordRecyAdapter extends RecyclerView.Adapter<PointRecordRecyAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }

        TextView tvTime;
        TextView tvPoint;
        TextView tvBz;
        TextView tvGameName;
    }

    private ArrayList<PointRecordBean> listData;
    /**
     * 0 selects the gain layout for every row, and any other value selects the spend layout.
     */
    private final int type;
    private Activity activity;

    public PointRecordRecyAdapter(ArrayList<PointRecordBean> data, Activity gameHallActivity, int type) {
        this.listData = data;
        this.type = type;
        this.activity = gameHallActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PointRecordBean bean = listData.get(position);
        // For example, pay_amount 50 shows "+50" when type is 0 and "-50" otherwise. Each branch
        // sets the game-name view to visible or gone, so a recycled row never keeps the last
        // item's visibility.
        if (type == 0) {
            holder.tvBz.setText(bean.getGood_name());
            holder.tvPoint.setText("+" + bean.getPay_amount());
            if (TextUtils.isEmpty(bean.getGame_name())) {
                holder.tvGameName.setVisibility(View.GONE);
            } else {
                holder.tvGameName.setVisibility(View.VISIBLE);
                holder.tvGameName.setText(bean.getGame_name());
            }
        } else {
            // good_type 6 shows "兑换平台币" with the game-name view hidden. Any other good_type shows
            // "兑换商品" and puts the good name in that view.
            if (bean.getGood_type() == 6) {
                holder.tvBz.setText("兑换平台币");
                holder.tvGameName.setVisibility(View.GONE);
            } else {
                holder.tvBz.setText("兑换商品");
                holder.tvGameName.setVisibility(View.VISIBLE);
                holder.tvGameName.setText(bean.getGood_name());
            }
            holder.tvPoint.setText("-" + bean.getPay_amount());
        }
        holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(), "yyyy-MM-dd  HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items, so RecyclerView never calls onBindViewHolder, which reads
        // listData without a check.
        return listData ==null? 0 :listData.size();
    }

}
