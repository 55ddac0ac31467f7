/*
 * Lists game server openings in a RecyclerView, one item_open_server row per GameServerBean. Each
 * bind fills the name, server, size or player count, icon and start time. It then styles the
 * action button by sdk_version and xia_status, using skin-aware drawables and colours. A button
 * tap either passes play_url to MCUtils.openWeb for a logged-in user or opens GameDetActivity,
 * while a tap on the row always opens GameDetActivity. The type string given to the constructor
 * only picks the time format.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameServerBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class OpenServerRecyAdapter extends RecyclerView.Adapter<OpenServerRecyAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            // This must come after ButterKnife.bind, because imgIcon is null until then. The
            // corner radius is set once per holder, since it does not depend on the item.
            imgIcon.setCornerRadius(9);
        }

        NiceImageView imgIcon;
        TextView btnStartGame;
        TextView tvName;
        TextView tvType;
        TextView tvSize;
        TextView tvTime;
        TextView tvServer;
    }

    private ArrayList<GameServerBean> listData;
    private Activity activity;
    /**
     * Compared with "2" on every bind, so it must be non-null.
     */
    private final String type;

    public OpenServerRecyAdapter(ArrayList<GameServerBean> data, Activity gameHallActivity, String type) {
        this.listData = data;
        this.activity = gameHallActivity;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_server, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GameServerBean gameServerBean = listData.get(position);
        holder.tvName.setText(gameServerBean.getGame_name());
        holder.tvServer.setText(gameServerBean.getServer_name());
        // sdk_version "1" shows game_size, and "3" shows play_num plus "人在玩". Any other value
        // writes nothing, so tvSize keeps the text a recycled holder had. sdk_version must be
        // non-null, as equals is called on it.
        if (gameServerBean.getSdk_version().equals("1")) {
            holder.tvSize.setText(gameServerBean.getGame_size());
        }
        if (gameServerBean.getSdk_version().equals("3")) {
            holder.tvSize.setText(gameServerBean.getPlay_num() + "人在玩");
        }
        Glide.with(MCUtils.con).load(gameServerBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // type "2" shows "今日" plus the start time as HH:mm. Any other type shows it as MM-dd
        // HH:mm. getTimestamp reads start_time.
        if (type.equals("2")) {
            holder.tvTime.setText("今日" + MCUtils.getTimestamp(gameServerBean.getStart_time(), "HH:mm"));
        } else {
            holder.tvTime.setText(MCUtils.getTimestamp(gameServerBean.getStart_time(), "MM-dd HH:mm"));
        }
        // Every branch sets the text, background, colour and enabled state, so a recycled holder
        // keeps nothing from its last item. Version "3" always gets an enabled start button. Other
        // versions get a download button, greyed and disabled when xia_status is 0 and enabled
        // otherwise.
        if (gameServerBean.getSdk_version().equals("3")) {
            holder.btnStartGame.setText("开始");
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
            holder.btnStartGame.setEnabled(true);
        } else {
            holder.btnStartGame.setText("下载");
            if (gameServerBean.getXia_status()==0) {
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.hui_30pt_bg));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_999999));
                holder.btnStartGame.setEnabled(false);
            }else {
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity,R.drawable.lan_30pt_bg_k));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity,R.color.font_lan));
                holder.btnStartGame.setEnabled(true);
            }
        }

        // The listener captures this bean and reads sdk_version when tapped. A disabled button
        // receives no click, so xia_status 0 never reaches this code.
        holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameServerBean.getSdk_version().equals("3")) {
                    // With no stored user, the tap only opens LoginActivity. This code does not
                    // start the game after login.
                    if (SQLiteDbHelper.getUser() == null) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    // A play_url that is null, empty or the literal text "null" is only logged,
                    // and the tap does nothing else.
                    if (gameServerBean.getPlay_url() == null || gameServerBean.getPlay_url().equals("") || gameServerBean.getPlay_url().equals("null")) {
                        MCLog.e("H5游戏链接", "游戏链接为空");

                        return;
                    }
                    MCUtils.openWeb(activity, gameServerBean.getPlay_url(), false, true, true, false);
                } else {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", gameServerBean.getGame_id());
                    activity.startActivity(intent);
                }
            }
        });
        // The row tap opens the detail screen for every sdk_version, unlike the button.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", gameServerBean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
