/*
 * Lists the user's collected games and offers an edit mode in which rows can be ticked and the
 * ticked ids gathered into a comma-separated string. onBindViewHolder fills each row from its
 * MyCollectBean and picks download or start labels by SDK version. It also wires three clicks: the
 * tick area toggles the bean's Select flag, the action button opens a web game or the detail
 * screen, and the row opens the detail screen. Show and isSelectAll set the show and Select flags
 * on every bean and redraw all rows, and getDelete reads the Select flags back.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MyCollectBean;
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

public class GameCollectRecyAdapter extends RecyclerView.Adapter<GameCollectRecyAdapter.SYViewHolder> {
    private ArrayList<MyCollectBean> listData;
    private Activity activity;

    public GameCollectRecyAdapter(ArrayList<MyCollectBean> mListData, Activity gameHallActivity) {
        this.listData = mListData;
        this.activity = gameHallActivity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_discount, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SYViewHolder holder, final int position) {
        final MyCollectBean myCollectBean = listData.get(position);
        // Icons load through Glide, using MCUtils.con as the context and the shared request
        // options from GlideUtils.
        Glide.with(MCUtils.con)
                .load(myCollectBean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvName.setText(myCollectBean.getGame_name());
        holder.tvJieshao.setText(myCollectBean.getFeatures());

        holder.tvType.setText(myCollectBean.getGame_type_name());
        // Version "1" shows the game size and a download label, and version "3" shows the play
        // count and a start label. Any other version sets neither view here.
        if (myCollectBean.getSdk_version().equals("1")) {
            holder.tvSize.setText(myCollectBean.getGame_size());
            holder.btnStartGame.setText("下载");

        }
        if (myCollectBean.getSdk_version().equals("3")) {
            holder.tvSize.setText(myCollectBean.getPlay_num() + "人在玩");
            holder.btnStartGame.setText("开始");

        }

        // show controls whether the tick area is visible, and Show sets it for every row at once.
        if (myCollectBean.show) {
            holder.btnSelect.setVisibility(View.VISIBLE);
        } else {
            holder.btnSelect.setVisibility(View.GONE);
        }

        if (myCollectBean.Select) {
            holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
        } else {
            holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
        }

        // The toggle updates the bean and the image directly, without notifying the adapter.
        // Because the state lives on the bean, the next bind redraws it correctly.
        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myCollectBean.Select) {
                    myCollectBean.Select = false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                } else {
                    myCollectBean.Select = true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
                }
            }
        });

        // The button is enabled for web games (version "3") or when xia_status is nonzero. For
        // example, version "1" with xia_status 0 gets the grey, disabled style.
        if (myCollectBean.getSdk_version().equals("3") || myCollectBean.getXia_status() != 0) {
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setEnabled(true);
        } else {
            holder.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
            holder.btnStartGame.setEnabled(false);
        }

        holder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Web games need a logged-in user: with no stored user the login screen opens
                // instead. A null, empty or "null" play URL only logs an error.
                if (myCollectBean.getSdk_version().equals("3")) {

                    if (SQLiteDbHelper.getUser() == null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    } else {
                        if (myCollectBean.getPlay_url() == null || myCollectBean.getPlay_url().equals("") || myCollectBean.getPlay_url().equals("null")) {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        } else {
                            MCUtils.openWeb(activity, myCollectBean.getPlay_url(), false, true, true, false);
                        }
                    }


                } else {
                    // Every version other than "3" opens the detail screen with the game id, the
                    // same as tapping the row.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", myCollectBean.getId());
                    activity.startActivity(intent);
                }

            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", myCollectBean.getId());
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Sets the visibility flag on every bean, then rebinds all rows. On an empty list only the
     * notify runs.
     */
    public void Show(boolean aShow) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).show = aShow;
        }

        notifyDataSetChanged();
    }

    /**
     * Marks every bean selected or unselected and redraws, so a later getDelete returns either all
     * ids or an empty string.
     */
    public void isSelectAll(boolean selecAll) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).Select = selecAll;
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected beans with commas in list order. For example, selected ids 3 and 8
     * build "3,8,", and the final substring trims it to "3,8". A null or empty list, or one with
     * nothing selected, returns an empty string.
     */
    public String getDelete() {
        if (ObjectUtils.isEmpty(listData)) {
            return "";
        }
        String faborder_num = "";
        for (int i = 0; i < listData.size(); i++) {
            MyCollectBean bean = listData.get(i);
            if (bean.Select) {
                String s1 = faborder_num + bean.getId() + ",";
                faborder_num = s1;
            }
        }
        if (faborder_num.equals("")) {
            return faborder_num;
        } else {
            return faborder_num.substring(0, faborder_num.length() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_ren_num)
        TextView tvRenNum;
        @BindView(R.id.tv_playing)
        TextView tvPlaying;
        @BindView(R.id.game_label)
        LabelListView gameLabel;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.btn_select)
        RelativeLayout btnSelect;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        private final View view;

        public SYViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;

            // The icon's corner radius is set once when the holder is created, not on each bind.
            imgIcon.setCornerRadius(9);
        }


    }

}
