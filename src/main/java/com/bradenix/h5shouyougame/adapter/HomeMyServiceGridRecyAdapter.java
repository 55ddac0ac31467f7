/*
 * Lists user-center service links as grid cells with an icon loaded through MyGlideUtils and a
 * title. A tap checks for a stored user first: with none the login screen opens, otherwise ClickGo
 * gets the entry's action and type and decides where to go.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.AppConfigUserCenterChildLinkBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.tools.MyGlideUtils;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;

import java.util.List;

public class HomeMyServiceGridRecyAdapter extends RecyclerView.Adapter<HomeMyServiceGridRecyAdapter.ViewHolder> {

    /**
     * Held by reference from the caller; positions index it directly and getItemCount reports its
     * size.
     */
    private List<AppConfigUserCenterChildLinkBean> listData;
    private String TAG = "HomeMyServiceGridRecyAdapter";
    private Activity activity;

    public HomeMyServiceGridRecyAdapter(List<AppConfigUserCenterChildLinkBean> list, Activity activity) {
        listData = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the cell gets the parent's layout
        // params while RecyclerView adds it itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AppConfigUserCenterChildLinkBean fenleiHistoryBean = listData.get(position);

        MyGlideUtils.getInstance().glideLoad(activity, fenleiHistoryBean.icon, holder.imgIcon, 1, null);
        holder.tvName.setText(fenleiHistoryBean.title);
        // Captures the position at bind time; rebinding the holder replaces this listener with one
        // for the new position.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    private void onItemClick(int position) {
        // Checked on each tap, so a login completed after binding is seen without a refresh.
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        ClickGo.ClickGo(activity, listData.get(position).action, listData.get(position).type);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.red_view)
        View redView;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.tv_name)
        TextView tvName;
        /**
         * Root item view, used for the cell-wide click listener.
         */
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

}
