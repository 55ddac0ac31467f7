/*
 * Shows games as numbered ranking rows that start at rank four and skip the first three entries of
 * the list. For each row, binding loads the icon through Glide, fills in the name, type and
 * feature text, and toggles a marker by the micro flag. It then picks size or player-count text by
 * SDK version and opens GameDetActivity with the game id on tap.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameRankingRecyAdapter extends RecyclerView.Adapter<GameRankingRecyAdapter.ViewHolder> {

    private ArrayList<GameBean> listData;
    private Activity activity;

    /**
     * The list is held by reference, so rows reflect later changes once the adapter is notified.
     */
    public GameRankingRecyAdapter(ArrayList<GameBean> data, Activity gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Row position and list index are offset: position 0 shows rank "4" and reads entry 3. The
        // addition runs before the string concatenation, so position 2 gives "6", not "24".
        holder.tvRanking.setText(position + 4 + "");
        final GameBean gameBean = listData.get(position + 3);
        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(gameBean.getGame_name());
        holder.tvType.setText(gameBean.getGame_type_name());
        holder.tvJieshao.setText(gameBean.getFeatures());
        // Both branches set visibility, so a recycled row never keeps the previous game's marker.
        if (gameBean.getMicro() == 1) {
            holder.tvWeiduan.setVisibility(View.VISIBLE);
        } else {
            holder.tvWeiduan.setVisibility(View.GONE);
        }

        // Version "1" shows the game size and "3" shows the play count followed by a players
        // label. Any other value leaves tvSize unchanged.
        if (gameBean.getSdk_version().equals("1")) {
            holder.tvSize.setText(gameBean.getGame_size());
        }
        if (gameBean.getSdk_version().equals("3")) {
            holder.tvSize.setText(gameBean.getPlay_num() + "人在玩");
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Drops the first three entries to match the offset in onBindViewHolder. For example, ten
        // games yield seven rows covering list indices 3 to 9, ranks 4 to 10.
        return listData.size() - 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.layout_ranking)
        RelativeLayout layoutRanking;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fanli)
        TextView tvFanli;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.tv_weiduan)
        TextView tvWeiduan;


        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before setCornerRadius, since imgIcon is only assigned by it.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
