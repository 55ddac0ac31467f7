/*
 * Drives a RecyclerView of search results: each SreachGameBean becomes one item_search_game row
 * with icon, name, type, a size or player count, up to five coloured tag labels and a start
 * button. The adapter reads the list it was given on every bind and count, so it shares that list
 * with the caller, and changes appear once the caller notifies the adapter. Tapping a row saves
 * the game name as a search-history record in the local database, asks the owning SearchActivity
 * to refresh its history, and then opens GameDetActivity for that game's id.
 */
package com.bradenix.h5shouyougame.adapter;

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
import com.bradenix.h5shouyougame.bean.SreachGameBean;
import com.bradenix.h5shouyougame.db.DBSreachRecord;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.SearchActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.GameLabel;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameRecyAdapter extends RecyclerView.Adapter<SearchGameRecyAdapter.ViewHolder> {

    /**
     * Owning search screen: it is told to refresh its history and is the context that starts the
     * detail screen.
     */
    private SearchActivity activity;

    /**
     * Backing list, kept by reference as passed in.
     */
    private ArrayList<SreachGameBean> listData;

    public  SearchGameRecyAdapter(ArrayList<SreachGameBean> data,SearchActivity gameHallActivity){
        this.listData=data;
        this.activity=gameHallActivity;
    }

    @Override
    public SearchGameRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches the row to nothing yet, so RecyclerView can lay it out itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SreachGameBean gameBean = listData.get(position);
        // The icon loads through the app-wide context in MCUtils.con, not the activity, using the
        // shared request options from GlideUtils.
        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(gameBean.getGame_name());
        holder.tvType.setText(gameBean.getGame_type_name());

        // sdk_version "1" rows show the download size and a "下载" (download) button, and always
        // hide the tvWeiduan badge.
        if (gameBean.getSdk_version().equals("1")){
            holder.tvSize.setText(gameBean.getGame_size());
            holder.btnStartGame.setText("下载");
            holder.tvWeiduan.setVisibility(View.GONE);
        }
        // sdk_version "3" rows show the play count plus "人在玩" (people playing), so 120 gives
        // "120人在玩", and a "开始" (start) button. tvWeiduan is visible only when getMicro() returns
        // 1.
        if (gameBean.getSdk_version().equals("3")){
            holder.tvSize.setText(gameBean.getPlay_count()+"人在玩");
            holder.btnStartGame.setText("开始");
            if (gameBean.getMicro()==1) {
                holder.tvWeiduan.setVisibility(View.VISIBLE);
            }else {
                holder.tvWeiduan.setVisibility(View.GONE);
            }
        }
        // MCUtils.Separation splits the tag string. Each of the first five tags gets a fixed
        // background colour by its position, and any later tag is left out, so seven tags give
        // five labels.
        List<String> list = MCUtils.Separation(gameBean.getGame_tag());
        if (list.size() > 0) {
            ArrayList<GameLabel> labels=new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    GameLabel label=new GameLabel();
                    label.name = list.get(i);
                    label.backgroudColor = "#55ADF2";
                    labels.add(label);
                }
                if (i == 1) {
                    GameLabel label=new GameLabel();
                    label.name = list.get(i);
                    label.backgroudColor = "#FDC36A";
                    labels.add(label);
                }
                if (i == 2) {
                    GameLabel label=new GameLabel();
                    label.name = list.get(i);
                    label.backgroudColor = "#EF918E";
                    labels.add(label);
                }
                if (i == 3) {
                    GameLabel label=new GameLabel();
                    label.name = list.get(i);
                    label.backgroudColor = "#C697F6";
                    labels.add(label);
                }
                if (i == 4) {
                    GameLabel label=new GameLabel();
                    label.name = list.get(i);
                    label.backgroudColor = "#F08A5D";
                    labels.add(label);
                }
            }
            // Sets label size 10 before handing over the built list.
            holder.gameLabel.setSize(10);
            holder.gameLabel.setData(labels);
        } else {
            // Cleared explicitly because holders are reused across positions, and a row with no
            // tags would otherwise keep the labels drawn for an earlier game.
            holder.gameLabel.Clear();
        }
        // gameBean is captured as final, so the listener acts on the game bound now. Each bind
        // sets a fresh listener for the reused holder.
        holder.view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                DBSreachRecord dbSreachRecord = new DBSreachRecord();
                dbSreachRecord.name = gameBean.getGame_name();
                dbSreachRecord.sreachTime = System.currentTimeMillis();
                // The record is saved before UpDataHistory, so a history refresh can already see
                // this search.
                SQLiteDbHelper.addSreachRecord(dbSreachRecord);
                activity.UpDataHistory();
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The detail screen receives the game id under the extra key "game_id".
                intent.putExtra("game_id",gameBean.getId());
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
        @BindView(R.id.btn_start_game)
        TextView btnStartGame;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_playNum)
        TextView tvPlayNum;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.game_label)
        LabelListView gameLabel;
        @BindView(R.id.tv_weiduan)
        TextView tvWeiduan;

        /**
         * Whole row view. The click listener goes here, so a tap anywhere in the row opens the
         * game.
         */
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must come first, because imgIcon stays null until it has run.
            ButterKnife.bind(this, itemView);
            this.view=itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
