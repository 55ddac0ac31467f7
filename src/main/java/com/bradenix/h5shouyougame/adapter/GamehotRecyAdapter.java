/*
 * Drives a list of rows inflated from item_game_discount with a fixed count of eight. Binding does
 * not read the stored game list. It only shows the description text and hides the label list on
 * each row, so the other views keep what the inflated layout gives them.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;

public class GamehotRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GameBean> listData;
    private Activity activity;

    public GamehotRecyAdapter(ArrayList<GameBean> data, Activity gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter is typed on the base holder class, so the cast is needed to reach the bound
        // fields. It holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tvJieshao.setVisibility(View.VISIBLE);
        viewHolder.gameLabel.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on listData, so eight rows are shown whatever the list's size.
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_start_game)
        TextView btnStartGame;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fanli)
        TextView tvFanli;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.game_label)
        LabelListView gameLabel;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;


        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fields are assigned by this binding call, so setCornerRadius must come after it.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
