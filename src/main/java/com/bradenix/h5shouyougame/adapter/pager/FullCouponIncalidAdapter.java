/*
 * Shows coupons that can no longer be used, one row per FullCouponBean, with amount, name, remark,
 * validity range, spending condition and a status label. Rows are display only: binding sets texts
 * from the bean at the given position and attaches no listeners.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.FullCouponBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class FullCouponIncalidAdapter extends RecyclerView.Adapter<FullCouponIncalidAdapter.ViewHolder> {

    /**
     * Kept by reference as passed in; binding and getItemCount read it directly.
     */
    private ArrayList<FullCouponBean> listData;
    private Activity activity;

    public FullCouponIncalidAdapter(ArrayList<FullCouponBean> data, Activity activity) {
        listData = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_full_coupon_invalid, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        FullCouponBean bean = listData.get(position);
        holder.tvPrice.setText(bean.getSubtract_money());
        holder.tvTitle.setText(bean.getCoupon_name());
        holder.tvMsg.setText(bean.getRemark());
        // MCUtils.getDate turns each stored time into text, and the two texts are joined as "start
        // - end".
        String start_time = MCUtils.getDate(bean.getStart_time());
        String end_time = MCUtils.getDate(bean.getEnd_time());
        holder.tvTime.setText(start_time + " - " + end_time);
        // Coupon type "0" builds the condition from the subtract amount, and any other type from
        // require_money; a require_money of 100 gives "满100元可用".
        if (bean.getCoupon_type().equals("0")) {
            holder.tvCondition.setText("满" + bean.getSubtract_money() + "元可用");
        } else {
            holder.tvCondition.setText("满" + bean.getRequire_money() + "元可用");
        }
        // Status "1" and every other status get different label texts; btnReceive only shows text
        // here and has no click handling.
        if (bean.getStatus().equals("1")) {
            holder.btnReceive.setText("已过期");
        } else {
            holder.btnReceive.setText("已使用");
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_receive)
        TextView btnReceive;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
