/*
 * Lists the user's gift packs in a RecyclerView, each row showing icon, name, redemption code and
 * a date. The holder binds its views through ButterKnife and rounds the icon once.
 * onBindViewHolder fills the row from the MyGiftBean at that position and wires two listeners: one
 * copies the code through MCUtils, and one opens GiftDetActivity from the stored activity.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MyGiftBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GiftDetActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class MyGiftRecyAdapter extends RecyclerView.Adapter<MyGiftRecyAdapter.ViewHolder> {
    private ArrayList<MyGiftBean> listData;
    private Activity activity;
    public MyGiftRecyAdapter(ArrayList<MyGiftBean> data, Activity  gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView tvGiftName;
        TextView btnCopy;
        TextView tvCode;
        TextView tvTime;
        RelativeLayout rlLayoutItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // Set once per holder here, since the same icon view is reused for every position the
            // holder later shows.
            imgIcon.setCornerRadius(9);
        }

        private final View view;
    }


    @NonNull
    @Override
    public MyGiftRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift, parent, false);
        MyGiftRecyAdapter.ViewHolder holder = new MyGiftRecyAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyGiftRecyAdapter.ViewHolder holder, final int position) {
        final MyGiftBean myGiftBean = listData.get(position);
        // The label reads "Gift code:" followed by the novice value, e.g. novice ABC123 shows as
        // 礼包码：ABC123.
        holder.tvCode.setText("礼包码："+myGiftBean.getNovice());
        Glide.with(MCUtils.con).load(myGiftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGiftName.setText(myGiftBean.getGift_name());
        // The creation time is formatted as yyyy-MM-dd after a "Valid until:" label.
        holder.tvTime.setText("有效期："+MCUtils.getTimestamp(myGiftBean.getCreate_time(),"yyyy-MM-dd"));
        // Listeners are set anew on every bind, so a recycled holder acts on the bean captured for
        // its current position, not a previous one.
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCUtils.copy(myGiftBean.getNovice());
                MCUtils.TS("复制成功");
            }
        });

       holder.rlLayoutItem.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(activity, GiftDetActivity.class);
               // The extra keys are gift_id, gift_name and gift_version; the last takes its value
               // from getGiftbag_version. A receiver reading these extras has to use those exact
               // names.
               intent.putExtra("gift_id",myGiftBean.getGift_id());
               intent.putExtra("gift_name",myGiftBean.getGift_name());
               intent.putExtra("gift_version",myGiftBean.getGiftbag_version());
               activity.startActivity(intent);
           }
       });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
