/*
 * Shows PTBRecordBean records as item_bill rows with game name, signed amount, optional remark and
 * formatted creation time. The type passed to the constructor picks the sign for every row.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.PTBRecordBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class BillRecyAdapter extends RecyclerView.Adapter<BillRecyAdapter.ViewHolder> {
    private ArrayList<PTBRecordBean> listData;
    /**
     * 0 marks amounts with a plus sign; any other value marks them with a minus sign.
     */
    private final int type;
    private Activity activity;

    public BillRecyAdapter(ArrayList<PTBRecordBean> data, Activity gameHallActivity, int type) {
        listData = data;
        this.type = type;
        activity = gameHallActivity;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(ViewHolder holder, final int position) {
        PTBRecordBean bean = listData.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        // The sign is only prefixed text: pay_amount 5 gives "+5" for type 0 and "-5" otherwise.
        if (type == 0) {
            holder.tvPoint.setText("+" + bean.getPay_amount());
        } else {
            holder.tvPoint.setText("-" + bean.getPay_amount());
        }
        // The remark view is hidden when the remark is null or empty, and shown again otherwise,
        // so a recycled row that was hidden earlier reappears.
        if (!TextUtils.isEmpty(bean.getRemark())) {
            holder.tvBz.setVisibility(View.VISIBLE);
            holder.tvBz.setText(bean.getRemark());
        } else {
            holder.tvBz.setVisibility(View.GONE);
        }
        // The pattern passed to MCUtils.getTimestamp has two spaces between date and time.
        holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(), "yyyy-MM-dd  HH:mm:ss"));
    }

    @Override public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_bz)
        TextView tvBz;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
