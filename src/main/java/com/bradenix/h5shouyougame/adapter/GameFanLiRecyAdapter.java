/*
 * Shows rebate games in a RecyclerView, one item_game_discount row per RebateGameBean.
 * onCreateViewHolder inflates a row, and its ViewHolder gets its views from ButterKnife.
 * onBindViewHolder fills those views from the bean at that position, styles the action button from
 * sdk_version and xia_status, and installs click handlers. A tap on the row opens GameDetActivity.
 * A tap on the button either opens the play URL through MCUtils.openWeb after a login check, or
 * opens the detail screen. The Activity given at construction supplies skin resources and starts
 * every Intent.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.RebateGameBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class GameFanLiRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed, not copied, so getItemCount and onBindViewHolder read the caller's current
     * list; the caller must notify the adapter after changing it.
     */
    private ArrayList<RebateGameBean> listData;
    /**
     * Context for skin drawables and colours, and for starting the login, detail and web screens.
     */
    private Activity activity;
    public GameFanLiRecyAdapter(ArrayList<RebateGameBean> gameBeans, Activity gameHallActivity) {
        this.listData=gameBeans;
        this.activity=gameHallActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, but RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_discount,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder= (ViewHolder) holder;
        // Holders are recycled, so both visibilities are reset on every bind: in this list the
        // intro text always shows and the label list is always hidden.
        viewHolder.tvJieshao.setVisibility(View.VISIBLE);
        viewHolder.gameLabel.setVisibility(View.GONE);
        final RebateGameBean game = listData.get(position);
        Glide.with(MCUtils.con).load(game.getIcon()).apply(GlideUtils.getInstance().getApply()).into(viewHolder.imgIcon);
        viewHolder.tvName.setText(game.getGame_name());
        viewHolder.tvType.setText(game.getGame_type_name());
        viewHolder.tvJieshao.setText(game.getFeatures());//简介内容
        // Only sdk_version "1" and "3" set the size text and the button here. For "1" the row
        // shows the game size and a "下载" (download) button, enabled only when xia_status is
        // non-zero; for example, "1" with xia_status 0 gives a grey, disabled button.
        if(game.getSdk_version().equals("1")){
            viewHolder.tvSize.setText(game.getGame_size());
            viewHolder.btnStartGame.setText("下载");
            viewHolder.tvWeiduan.setVisibility(View.GONE);
            if(game.getXia_status()==0){
                viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.hui_30pt_bg));
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_999999));
                viewHolder.btnStartGame.setEnabled(false);
            }else{
                viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
                viewHolder.btnStartGame.setEnabled(true);
            }
        }
        // For "3" the size slot shows the play count, so play_num 120 becomes "120人在玩". The "开始"
        // (start) button is always enabled, and tvWeiduan shows only when micro is 1.
        if(game.getSdk_version().equals("3")){
            viewHolder.tvSize.setText(game.getPlay_num()+"人在玩");
            viewHolder.btnStartGame.setText("开始");
            viewHolder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
            viewHolder.btnStartGame.setEnabled(true);
            if(game.getMicro()==1){
                viewHolder.tvWeiduan.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tvWeiduan.setVisibility(View.GONE);
            }
        }

        // Listeners are set anew on each bind and capture this position's game, so a recycled row
        // never acts on the item it showed before.
        viewHolder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "3", a user missing from SQLiteDbHelper is sent to LoginActivity instead of
                // the game. Every other version opens the detail screen with the game id.
                if(game.getSdk_version().equals("3")){
                    if(SQLiteDbHelper.getUser()==null){
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }else{
                        // The literal text "null" is rejected along with null and empty, so
                        // openWeb only receives a non-empty URL.
                        if(game.getPlay_url()==null||game.getPlay_url().equals("")||game.getPlay_url().equals("null")){//地址为空，不跳转
                            MCLog.e("H5游戏链接","游戏链接为空");
                            return;
                        }
                        MCUtils.openWeb(activity,game.getPlay_url(),false,true,true,false);
                    }
                }else {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", game.getId());
                    activity.startActivity(intent);
                }
            }
        });
        // The row's own click ignores version and login state and opens the detail screen under
        // the "game_id" extra.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",game.getId());
                activity.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count is read straight from listData, so the list must not be null.
        return listData.size();
    }
    /**
     * Holds one row's views; the package-private fields are assigned and cleared by
     * GameFanLiRecyAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView btnStartGame;
        TextView tvName;
        TextView tvFanli;
        TextView tvType;
        TextView tvSize;
        LabelListView gameLabel;
        TextView tvJieshao;
        TextView tvWeiduan;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before setCornerRadius below, because imgIcon stays null until
            // ButterKnife binds it. A layout missing any bound id fails here.
            ButterKnife.bind(this,itemView);
            // Kept for the whole-row click listener that is set on each bind.
            view=itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
