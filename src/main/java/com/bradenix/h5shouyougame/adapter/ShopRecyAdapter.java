/*
 * Shows points-mall goods in a grid with cover, name and price in points. Tapping a good opens
 * ExchangeShopDialog with its id and good_type, but only for a stored user; otherwise
 * LoginActivity opens. The dialog is shown through the host's support FragmentManager, so the host
 * activity must be a FragmentActivity.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.ShopBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.dialog.ExchangeShopDialog;

import java.util.ArrayList;

/**
 * 积分商城商品宫格。点击商品弹出兑换框 ExchangeShopDialog（商品id + good_type）。
 */
public class ShopRecyAdapter extends RecyclerView.Adapter<ShopRecyAdapter.ViewHolder> {
    private ArrayList<ShopBean> listData;
    private Activity activity;

    public ShopRecyAdapter(ArrayList<ShopBean> data, Activity activity) {
        this.listData = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopBean bean = listData.get(position);
        Glide.with(activity).load(bean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgShop);
        holder.tvShopName.setText(bean.getGood_name());
        // The price is joined with the 积分 unit; for example, price "100" shows as 100积分.
        holder.tvPoint.setText(bean.getPrice() + "积分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 兑换要用账号的积分，未登录先去登录
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // A new dialog is built on every tap and passed only the good's id and good_type.
                ExchangeShopDialog dialog = new ExchangeShopDialog(activity, bean.getId(), bean.getGood_type());
                // The cast needs a FragmentActivity host; any other Activity throws
                // ClassCastException when a good is tapped.
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "ExchangeShopDialog");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgShop;
        TextView tvShopName;
        TextView tvPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            imgShop = itemView.findViewById(R.id.img_shop);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvPoint = itemView.findViewById(R.id.tv_point);
        }
    }
}
