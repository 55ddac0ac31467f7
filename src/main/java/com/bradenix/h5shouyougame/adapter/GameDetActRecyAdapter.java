/*
 * Shows a game's welfare entries as rows, each with a coloured label chosen by entry type and a
 * content line. The list is capped at five rows until ShowAll expands it. Entries of type 4 show
 * an arrow and, when tapped, open the news detail screen with their id. Other types ignore taps.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameWelfare;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;

import java.util.ArrayList;

public class GameDetActRecyAdapter extends RecyclerView.Adapter<GameDetActRecyAdapter.ViewHolder> {
    private ArrayList<GameWelfare> listData;
    private Activity activity;
    /**
     * Stays false until ShowAll(true) is called. While false, getItemCount caps the list at five
     * rows.
     */
    private boolean show;

    public GameDetActRecyAdapter(ArrayList<GameWelfare> pmListData, Activity gameHallActivity) {
        this.listData = pmListData;
        this.activity = gameHallActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_act, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position1) {
        final int position = position1;
        final GameWelfare s = listData.get(position);
        // Types 1 to 5 each set a background and label text. Any other type sets neither, so the
        // label keeps whatever it showed before.
        switch (s.type) {
            case 1:
                holder.tvLab.setBackgroundResource(R.drawable.qlan_30pt_bg);
                holder.tvLab.setText("游戏返利");

                break;
            case 2:
                holder.tvLab.setBackgroundResource(R.drawable.huang_30pt_bg);
                holder.tvLab.setText("首充折扣");

                break;
            case 3:
                holder.tvLab.setBackgroundResource(R.drawable.fenhong_30pt_bg);
                holder.tvLab.setText("绑币折扣");
                break;
            case 4:
                holder.tvLab.setBackgroundResource(R.drawable.zi_30pt_bg);
                holder.tvLab.setText("游戏活动");
                break;
            case 5:
                holder.tvLab.setBackgroundResource(R.drawable.ju_30pt_bg);
                holder.tvLab.setText("续充折扣");
                break;
        }
        holder.tvCon.setText(s.con);

        if (s.type == 4) {
            holder.imgJiantou.setVisibility(View.VISIBLE);
        } else {
            holder.imgJiantou.setVisibility(View.GONE);
        }


        // A listener is set on every bind but acts only for type 4, so rows of other types do
        // nothing when tapped.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (s.type == 4) {
                    Intent intent = new Intent(activity, NewsDetActivity.class);
                    intent.putExtra("id", s.id);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // For example, eight entries give 5 while collapsed and 8 once shown. With five or fewer
        // entries the full size is returned whatever show holds.
        if (listData.size() > 5) {
            if (show) {
                return listData.size();
            } else {
                return 5;
            }

        } else {
            return listData.size();
        }

    }


    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed into the field. The notify
     * then rebinds every row, which makes RecyclerView read the new count.
     */
    public void ShowAll(Boolean show) {
        this.show = show;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_lab)
        TextView tvLab;
        @BindView(R.id.tv_con)
        TextView tvCon;
        @BindView(R.id.img_jiantou)
        ImageView imgJiantou;
        private final View view;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }

}
