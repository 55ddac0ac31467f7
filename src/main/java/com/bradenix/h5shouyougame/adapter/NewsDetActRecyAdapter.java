/*
 * Lists related articles on a news detail screen, each row showing a category label and a title.
 * The adapter needs a NewsDetActivity because a row tap calls that activity's Switch method with
 * the article id. Rows inflate item_newsdet_act, ButterKnife binds the holder's views, and
 * onBindViewHolder fills them from the ArticleBean at the position.
 */
package com.bradenix.h5shouyougame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.NewsDetBean;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;

import java.util.ArrayList;

public class NewsDetActRecyAdapter extends RecyclerView.Adapter<NewsDetActRecyAdapter.ViewHolder> {

    private ArrayList<NewsDetBean.ArticleBean> listData;
    private Boolean show;
    private NewsDetActivity activity;

    public NewsDetActRecyAdapter(ArrayList<NewsDetBean.ArticleBean> data, NewsDetActivity gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLab;
        TextView tvCon;
        ImageView imgJiantou;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The root item view is kept so onBindViewHolder can attach the row-wide click
            // listener to it.
            view = itemView;
        }

        private final View view;
    }

    @Override
    public NewsDetActRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsdet_act, parent, false);
        NewsDetActRecyAdapter.ViewHolder holder = new NewsDetActRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsDetActRecyAdapter.ViewHolder holder, final int position) {
        final NewsDetBean.ArticleBean s = listData.get(position);
        holder.tvCon.setText(s.getTitle());
        holder.tvLab.setText(s.getCategory_title());
        // A fresh listener on each bind captures the article at this position, so a recycled row
        // switches to its current article, not an earlier one.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.Switch(s.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
