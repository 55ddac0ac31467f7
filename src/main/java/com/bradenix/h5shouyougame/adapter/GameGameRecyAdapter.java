/*
 * Lists games as item_home_game rows in a RecyclerView, one per GameBean. Each ViewHolder gets its
 * views from ButterKnife on creation. onBindViewHolder fills in the icon, name, type, size or play
 * count, and up to five coloured tag labels, and styles the action button from sdk_version and
 * xia_status. A tap on the button reports an analytics event, then either opens the play URL for
 * sdk_version "3" after a login check, or opens GameDetActivity. A tap on the row always opens
 * GameDetActivity. The Activity passed in supplies skin resources and starts every Intent.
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
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.GameLabel;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameGameRecyAdapter extends RecyclerView.Adapter<GameGameRecyAdapter.ViewHolder> {

    /**
     * Stored as passed: its size is the item count, and elements are read by position on bind.
     */
    private ArrayList<GameBean> listData;
    private Activity activity;
    public GameGameRecyAdapter(ArrayList<GameBean> gameBeans, Activity gameHallActivity) {
        this.listData=gameBeans;
        this.activity=gameHallActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameBean game = listData.get(position);
        // The icon is loaded asynchronously by Glide with the shared request options from
        // GlideUtils.
        Glide.with(MCUtils.con).load(game.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(game.getGame_name());
        holder.tvType.setText(game.getGame_type_name());
        // For sdk_version "1" the row shows the game size and a "下载" (download) button, with
        // tvWeiduan hidden. For "3" it shows the play count, so 45 gives "45人在玩", and a "开始"
        // (start) button, with tvWeiduan shown only when micro is 1.
        if(game.getSdk_version().equals("1")){
            holder.tvSize.setText(game.getGame_size());
            holder.btnStartGame.setText("下载");
            holder.tvWeiduan.setVisibility(View.GONE);
        }
        if(game.getSdk_version().equals("3")){
            holder.tvSize.setText(game.getPlay_num()+"人在玩");
            holder.btnStartGame.setText("开始");
            if(game.getMicro()==1){
                holder.tvWeiduan.setVisibility(View.VISIBLE);
            }else{
                holder.tvWeiduan.setVisibility(View.GONE);
            }
        }
        // When MCUtils.isShenhePass() returns false, the action button is hidden.
        if(!MCUtils.isShenhePass()){
            holder.btnStartGame.setVisibility(View.GONE);
        }
        // MCUtils.Separation turns game_tag into a list of tag names. Only indexes 0 to 4 get a
        // label, each with a fixed colour by position, so a sixth tag and any after it are
        // dropped. For example, three tags become labels coloured #55ADF2, #FDC36A and #EF918E, in
        // that order.
        List<String> lables = MCUtils.Separation(game.getGame_tag());
        if(lables.size()>0) {
            ArrayList<GameLabel> labels = new ArrayList<>();
            for (int i=0;i<lables.size();i++){
                if (i == 0) {
                    GameLabel lable = new GameLabel();
                    lable.name = lables.get(i);
                    lable.backgroudColor = "#55ADF2";
                    labels.add(lable);
                }
                if (i == 1) {
                    GameLabel lable = new GameLabel();
                    lable.name = lables.get(i);
                    lable.backgroudColor = "#FDC36A";
                    labels.add(lable);
                }
                if (i == 2) {
                    GameLabel lable = new GameLabel();
                    lable.name = lables.get(i);
                    lable.backgroudColor = "#EF918E";
                    labels.add(lable);
                }
                if (i == 3) {
                    GameLabel lable = new GameLabel();
                    lable.name = lables.get(i);
                    lable.backgroudColor = "#C697F6";
                    labels.add(lable);
                }
                if (i == 4) {
                    GameLabel lable = new GameLabel();
                    lable.name = lables.get(i);
                    lable.backgroudColor = "#F08A5D";
                    labels.add(lable);
                }
            }
            holder.gameLabel.setSize(10);
            holder.gameLabel.setData(labels);
        }else{
            // With no tags, the label list is told to Clear(); otherwise a recycled holder would
            // keep what setData gave it for an earlier game.
            holder.gameLabel.Clear();
        }
        // This styles the button for every version, not only "1" and "3". It is blue and enabled
        // for "3" or any non-zero xia_status, and grey and disabled otherwise. For example, "1"
        // with xia_status 0 is disabled, while "3" with xia_status 0 is enabled.
        if(game.getSdk_version().equals("3")||game.getXia_status()!=0){
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
            holder.btnStartGame.setEnabled(true);
        }else{
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.hui_30pt_bg));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_999999));
            holder.btnStartGame.setEnabled(false);
        }
        holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, before the login and URL checks, so it
                // also counts taps that open nothing.
                MobclickAgent.onEvent(activity,"home_typeList");
                if(game.getSdk_version().equals("3")){
                    // Playing needs a stored user: with none from SQLiteDbHelper, the tap opens
                    // LoginActivity and the game is not started.
                    if(SQLiteDbHelper.getUser()==null){
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }else{
                        // Null, empty and the literal text "null" all end the tap after logging,
                        // so openWeb only receives a non-empty URL.
                        if(game.getPlay_url()==null||game.getPlay_url().equals("")||game.getPlay_url().equals("null")){//地址为空，不跳转
                            MCLog.e("H5游戏链接","游戏链接为空");
                            return;
                        }
                        MCUtils.openWeb(activity,game.getPlay_url(),false,true,true,false);
                    }
                }else {
                    // Any version other than "3" goes to the detail screen, with the game id under
                    // "game_id".
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", game.getId());
                    activity.startActivity(intent);
                }
            }
        });
        // The row's own click ignores version and login state and always opens the detail screen.
        holder.view.setOnClickListener(new View.OnClickListener() {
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
        // The count is read straight from listData, which must be non-null.
        return listData.size();
    }
    /**
     * Row views for this adapter; the fields are package-private so
     * GameGameRecyAdapter$ViewHolder_ViewBinding can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView btnStartGame;
        TextView tvName;
        TextView tvType;
        TextView tvSize;
        LabelListView gameLabel;
        TextView tvWeiduan;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before setCornerRadius, because imgIcon stays null until ButterKnife
            // binds it.
            ButterKnife.bind(this,itemView);
            // Stored for the row click handler that onBindViewHolder sets on each bind.
            view=itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
