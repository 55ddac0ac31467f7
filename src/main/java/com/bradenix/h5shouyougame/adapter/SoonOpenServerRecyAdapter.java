/*
 * Shows upcoming game servers, one row per GameServerBean, with icon, game name, server name, size
 * or player count, start time and a notice button. Each bind reads the bean at the row's position
 * and installs two listeners. The button sends the user to login, or posts a notice toggle; on
 * success that toggle flips the bean's isnotice flag and relabels the button if the row still
 * shows that bean. Tapping anywhere else on the row opens the detail screen for the bean's game
 * id.
 */
package com.bradenix.h5shouyougame.adapter;

import android.annotation.SuppressLint;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameServerBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class SoonOpenServerRecyAdapter extends RecyclerView.Adapter<SoonOpenServerRecyAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so changes the caller makes to this list show on the next
     * bind, and getItemCount reads its size directly.
     */
    private ArrayList<GameServerBean> listData;
    /**
     * Used only to start the login and detail screens; icon loading goes through MCUtils.con
     * instead.
     */
    private Activity activity;

    public SoonOpenServerRecyAdapter(ArrayList<GameServerBean> data, Activity gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_soon_open_server, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position must lie within listData. The listeners below capture this bean, so a click
        // acts on the bean bound at that moment.
        GameServerBean gameServerBean = listData.get(position);
        holder.tvName.setText(gameServerBean.getGame_name());
        holder.tvServer.setText(gameServerBean.getServer_name());
        // Only sdk_version "1" or "3" write tvSize; for any other value tvSize is not set in this
        // bind.
        if (gameServerBean.getSdk_version().equals("1")) {
            holder.tvSize.setText(gameServerBean.getGame_size());
        }
        if (gameServerBean.getSdk_version().equals("3")) {
            // The play count is followed by a fixed suffix, so a count of 250 shows as "250人在玩".
            holder.tvSize.setText(gameServerBean.getPlay_num() + "人在玩");
        }
        Glide.with(MCUtils.con)
                .load(gameServerBean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        // A start time that MCUtils.isTomorrow accepts shows a fixed prefix plus "HH:mm". Any
        // other start time shows as "MM-dd HH:mm".
        holder.tvTime.setText(MCUtils.isTomorrow(gameServerBean.getStart_time()) ?
                "明日" + MCUtils.getTimestamp(gameServerBean.getStart_time(), "HH:mm") :
                MCUtils.getTimestamp(gameServerBean.getStart_time(), "MM-dd HH:mm"));
        // isnotice 1 picks one button label and any other value picks the other. The click handler
        // below uses the same test to choose the request type.
        if (gameServerBean.getIsnotice() == 1) {
            holder.btnCall.setText("取消");
        } else {
            holder.btnCall.setText("通知");
        }
        // The tag records which bean this holder shows right now. The async callback compares it
        // by identity, so a holder recycled for another bean is not relabeled by a late response.
        holder.btnCall.setTag(gameServerBean);
        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user no request is sent, and the login screen opens instead.
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // type is 2 when isnotice is 1 and 1 otherwise, so the request asks the server
                    // for the opposite of the current state. The request is tagged with this
                    // listener object.
                    OkGo.<McResponse<ArrayList>>post(HttpCom.GAME_SERVER_NOTICE)
                            .tag(this)
                            .params("server_id", gameServerBean.getServer_id())
                            .params("type", gameServerBean.getIsnotice() == 1 ? 2 : 1)
                            .execute(new JsonCallback<McResponse<ArrayList>>() {
                                @Override
                                public void onSuccess(Response<McResponse<ArrayList>> response) {
                                    ArrayList lists = response.body().data;
                                    // The flag is read again when the response arrives and then
                                    // flipped: 1 becomes 0, and any other value becomes 1.
                                    if (gameServerBean.getIsnotice() == 1) {
                                        gameServerBean.setIsnotice(0);
                                        MCUtils.TS("已取消通知");
                                        if (holder.btnCall.getTag() == gameServerBean) {
                                            holder.btnCall.setText("通知");
                                        }
                                    } else {
                                        gameServerBean.setIsnotice(1);
                                        MCUtils.TS("已设置通知");
                                        if (holder.btnCall.getTag() == gameServerBean) {
                                            holder.btnCall.setText("取消");
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<McResponse<ArrayList>> response) {
                                    // An error response without an exception is neither logged nor
                                    // shown.
                                    if (response.getException() != null) {
                                        MCLog.e("设置区服通知失败", MCUtils.getErrorString(response));
                                        MCUtils.TS(MCUtils.getErrorString(response));
                                    }
                                }
                            });
                }
            }
        });
        // Sends the bean's game_id as the "game_id" extra to GameDetActivity.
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

    /**
     * Inner class whose annotated fields are filled through ButterKnife.bind by
     * SoonOpenServerRecyAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_call)
        TextView btnCall;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server)
        TextView tvServer;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before imgIcon is touched below, because the annotated fields stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
