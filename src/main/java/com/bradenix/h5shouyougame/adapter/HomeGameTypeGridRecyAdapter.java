/*
 * Renders the home page's game-category grid, one icon and name per category. Tapping a cell first
 * asks MainActivity to switch to its game tab through GoGame, when the host is a MainActivity. It
 * then posts a GameTypeJump on the BusUtils tag Game_type, carrying the adapter's gameType and the
 * category name.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.HomeBean;
import com.bradenix.h5shouyougame.bean.GameTypeJump;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;

import java.util.List;

/**
 * 首页游戏分类宫格。点击某个分类切到游戏页，并跳到该分类（与"全部分类"按钮同样的方式）。
 */
public class HomeGameTypeGridRecyAdapter extends RecyclerView.Adapter<HomeGameTypeGridRecyAdapter.ViewHolder> {
    private List<HomeBean.GameTypeListsBean> listData;
    private Activity activity;
    /**
     * "1" 手游，"3" H5，随跳转一起发出
     */
    private String gameType;

    public HomeGameTypeGridRecyAdapter(List<HomeBean.GameTypeListsBean> data, Activity activity, String gameType) {
        this.listData = data;
        this.activity = activity;
        this.gameType = gameType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game_type_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeBean.GameTypeListsBean bean = listData.get(position);
        Glide.with(activity).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getType_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check lets this adapter sit in other activities too; there, only
                // the bus event is posted.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).GoGame();
                }
                // A new event object is built for each click. It carries only type_name, with no
                // category id.
                GameTypeJump gameTypeJump = new GameTypeJump();
                gameTypeJump.gameType = gameType;
                gameTypeJump.name = bean.getType_name();
                // Posted after GoGame, so the tab switch is requested before the category event
                // goes out.
                BusUtils.post("Game_type", gameTypeJump);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
