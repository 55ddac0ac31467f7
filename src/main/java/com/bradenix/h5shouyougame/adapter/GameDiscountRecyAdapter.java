/*
 * Lists discount games, each row showing an icon, name, type, a size or player-count line,
 * discount labels and an action button. onBindViewHolder picks the row's mode from sdk_version. A
 * value of "1" marks a downloadable game whose button state follows xia_status, and a value of "3"
 * marks an H5 game opened through MCUtils.openWeb. The button's click branches the same way: H5
 * players go to login or to the play URL, and every other version goes to GameDetActivity. A tap
 * elsewhere on the row always opens GameDetActivity.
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
import com.bradenix.h5shouyougame.bean.DiscountGameBean;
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

import skin.support.content.res.SkinCompatResources;

/**
 * The adapter is typed to RecyclerView.ViewHolder, so onBindViewHolder casts back to the inner
 * ViewHolder. That cast holds because onCreateViewHolder creates no other kind of holder.
 */
public class GameDiscountRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<DiscountGameBean> listData;
    private Activity activity;

    public GameDiscountRecyAdapter(ArrayList<DiscountGameBean> data , Activity gameHallActivity) {
        this.listData = data;
        this.activity = gameHallActivity;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_discount, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        final DiscountGameBean bean = listData.get(position);

        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);

        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());

        // Versions other than "1" or "3" enter neither block, so the size, button and micro-client
        // tag keep whatever a recycled holder showed before.
        if (bean.getSdk_version().equals("1")){
            holder.tvSize.setText(bean.getGame_size());
            holder.btnStartGame.setText("下载");
            holder.tvWeiduan.setVisibility(View.GONE);
            // An xia_status of 0 greys the button and disables it, and a disabled view does not
            // deliver clicks, so the listener below never runs for such a row.
            if (bean.getXia_status() == 0 ){
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable( activity,R.drawable.hui_30pt_bg));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
                holder.btnStartGame.setEnabled(false);
            }else {
                holder.btnStartGame.setBackground(SkinCompatResources.getDrawable( activity,R.drawable.lan_30pt_bg_k));
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                holder.btnStartGame.setEnabled(true);
            }
        }

        // For H5 games the size slot shows the player count, so a play_num of 120 gives "120人在玩".
        // The button is always enabled and blue.
        if (bean.getSdk_version().equals("3")){
            holder.tvSize.setText(bean.getPlay_num() +"人在玩");
            holder.btnStartGame.setText("开始");
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable( activity,R.drawable.lan_30pt_bg_k));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setEnabled(true);
            // The micro-client tag is shown only when micro is exactly 1.
            if (bean.getMicro() == 1){
                holder.tvWeiduan.setVisibility(View.VISIBLE);
            }else {
                holder.tvWeiduan.setVisibility(View.GONE);
            }
        }

        // Labels are added in a fixed order: first-charge, then continued-charge, then bound-coin.
        // Each is added only when its discount passes MCUtils.effectiveDiscount.
        ArrayList<GameLabel> list = new ArrayList<>();

        // For example, a promote_status of "1" with a first_discount of "5" that effectiveDiscount
        // accepts gives the label 首充5折 on #55ADF2. A status other than "1" skips the label
        // whatever the discount is.
        if (bean.getPromote_status().equals("1") && MCUtils.effectiveDiscount(bean.getFirst_discount())){
            GameLabel l1 = new GameLabel();
            l1.name = "首充" + bean.getFirst_discount() + "折";
            l1.backgroudColor = "#55ADF2";
            list.add(l1);
        }
        if (bean.getCont_status().equals("1") && MCUtils.effectiveDiscount(bean.getContinue_discount())){
            GameLabel l1 = new GameLabel();
            l1.name = "续充" + bean.getContinue_discount() + "折";
            l1.backgroudColor = "#F2AE45";
            list.add(l1);
        }
        // The bound-coin label has no status flag and depends on the discount check alone.
        if (MCUtils.effectiveDiscount(bean.getDiscount())){
            GameLabel l1 = new GameLabel();
            l1.name = "绑币" + bean.getDiscount() + "折";
            l1.backgroudColor = "#FB8581";
            list.add(l1);
        }

        holder.gameLabel.setSize(10);
        holder.gameLabel.setData(list);

        holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getSdk_version().equals("3")){
                    // With no stored user the player is sent to LoginActivity, and the game is not
                    // opened.
                    if (SQLiteDbHelper.getUser() == null){
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }else {
                        // A null, an empty string and the literal text "null" all count as no URL,
                        // and the tap then only logs.
                        if (bean.getPlay_url() == null || bean.getPlay_url().equals("") || bean.getPlay_url().equals("null")){
                            MCLog.e("H5游戏链接","游戏链接为空");
                        }else {
                            MCUtils.openWeb(activity, bean.getPlay_url(), false, true, true, false);
                        }
                    }
                }else {
                    // Games that are not H5 open the detail screen, passing getId under game_id,
                    // the same extra the row click below uses.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id",bean.getId());
                    activity.startActivity(intent);
                }
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",bean.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon) NiceImageView imgIcon;
        @BindView(R.id.btn_start_game) TextView btnStartGame;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.tv_size) TextView tvSize;
        @BindView(R.id.tv_weiduan) TextView tvWeiduan;
        @BindView(R.id.game_label) LabelListView gameLabel;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            // The corner radius is set once per holder here, so binds do not need to repeat it.
            imgIcon.setCornerRadius(9);
        }
    }
}
