/*
 * Shows one row per game's bound-coin balance in a RecyclerView, filling an item_balance row with
 * each bean's icon URL, game name and balance text. setData replaces the whole list reference and
 * redraws every row. A null list shows no rows.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.BalanceBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;

import java.util.ArrayList;

/**
 * 绑定平台币：每个游戏一行，显示游戏图标、名称和绑币余额
 */
public class BalanceRecyAdapter extends RecyclerView.Adapter<BalanceRecyAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and may be null, which getItemCount treats as an empty list.
     */
    private ArrayList<BalanceBean.BinddataBean> listData;
    private Activity activity;

    public BalanceRecyAdapter(ArrayList<BalanceBean.BinddataBean> data, Activity activity) {
        this.listData = data;
        this.activity = activity;
    }

    /**
     * 换成新的数据并刷新全部行
     */
    public void setData(ArrayList<BalanceBean.BinddataBean> data) {
        this.listData = data;
        // Redraws all rows, because the whole list was swapped and there is no per-item change
        // information to send.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BalanceBean.BinddataBean bean = listData.get(position);
        // Glide is tied to the activity's lifecycle and uses the shared request options from
        // GlideUtils.
        Glide.with(activity).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        // bind_balance is already a String, so setText shows it as text rather than treating it as
        // a string resource id.
        holder.tvBalance.setText(bean.getBind_balance());
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvName;
        TextView tvBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvBalance = itemView.findViewById(R.id.tv_balance);
        }
    }
}
