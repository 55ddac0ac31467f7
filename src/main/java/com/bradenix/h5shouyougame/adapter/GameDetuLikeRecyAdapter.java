/*
 * Lists recommended games as rows of an icon and a name, and tapping a row opens GameDetActivity
 * for that game. onCreateViewHolder inflates the row layout, and ButterKnife binds its views in
 * the ViewHolder. onBindViewHolder loads the icon through Glide with the shared GlideUtils
 * options, sets the name and attaches the click listener.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GassUlikeBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameDetuLikeRecyAdapter extends RecyclerView.Adapter<GameDetuLikeRecyAdapter.ViewHolder> {
    private ArrayList<GassUlikeBean> listData;
    private Activity activity;

    public GameDetuLikeRecyAdapter(ArrayList<GassUlikeBean> data , Activity gameHallActivity) {
        this.listData = data;
        this.activity = gameHallActivity;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_like, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GassUlikeBean gassUlikeBean = listData.get(position);

        // The corner radius is applied again on every bind because it is set here, not once in the
        // ViewHolder constructor.
        holder.imgIcon.setCornerRadius(9);
        Glide.with(MCUtils.con)
                .load(gassUlikeBean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvGameName.setText(gassUlikeBean.getGame_name());

        // The listener captures the bean at this position, and a rebind replaces the listener, so
        // a recycled row always opens the game it currently shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The game id is passed under the extra key game_id. The discount list uses the
                // same key for its id.
                intent.putExtra("game_id",gassUlikeBean.getGame_id());
                activity.startActivity(intent);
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
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        /**
         * view holds the whole row, so the click listener covers the entire item and not just the
         * icon or the name.
         */
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
