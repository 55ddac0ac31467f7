/*
 * Shows the boutique game list in a RecyclerView, one row per BoGameListsBean in the list passed
 * in. onCreateViewHolder inflates item_home_boutique_game into a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder loads the icon with Glide, sets the name, the type and the
 * first tag, and sets a row tap that opens GameDetActivity for that game and sends the
 * "home_jingpin" analytics event. The caller's list is held by reference, so its current size
 * drives getItemCount.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.HomeBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBoutiqueGameRecyAdapter extends RecyclerView.Adapter<HomeBoutiqueGameRecyAdapter.ViewHolder> {
    /**
     * Starts GameDetActivity and serves as the context for the analytics event.
     */
    private Activity activity;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private ArrayList<HomeBean.GameListsBean.BoGameListsBean> listData;

    public HomeBoutiqueGameRecyAdapter(ArrayList<HomeBean.GameListsBean.BoGameListsBean> data, Activity gameHallActivity) {
       this.listData = data;
       this.activity = gameHallActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_boutique_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HomeBean.GameListsBean.BoGameListsBean bean = listData.get(position);

        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());


        // Only the first tag from MCUtils.Separation is shown. With no tags the label becomes
        // INVISIBLE, so it still takes up its space in the row.
        List<String> list = MCUtils.Separation(bean.getGame_tag());
        if(list.size()>0){
            holder.tvBiaoqian.setVisibility(View.VISIBLE);
            holder.tvBiaoqian.setText( list.get(0));
        }else{
            holder.tvBiaoqian.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every bind, so a recycled row opens the game it currently
        // shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",bean.getId() );
                activity.startActivity(intent);
                MobclickAgent.onEvent(activity,"home_jingpin");
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_biaoqian)
        TextView tvBiaoqian;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // Must run after ButterKnife.bind, because that call is what sets imgIcon.
            imgIcon.setCornerRadius(9);
        }
    }
}
