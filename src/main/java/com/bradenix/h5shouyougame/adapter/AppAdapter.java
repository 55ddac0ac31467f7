/*
 * Lists SpeedAppBean entries, each showing a label and an icon drawable. Tapping a label posts
 * that bean on BusUtils under the tag SELECT_APP, then calls the OnItemClick callback set through
 * setOnItemClick.
 */
package com.bradenix.h5shouyougame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.SpeedAppBean;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SpeedAppBean> list;
    private Context context;
    private OnItemClick onItemClick;

    public AppAdapter(Context context, List<SpeedAppBean> list) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_applist, parent,false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((NormalHolder) holder).mTV.setText(list.get(position).getLabel());
        ((NormalHolder) holder).img.setBackground(list.get(position).getIcon());
        // Captured as final so the click listener posts the bean for the position this row was
        // bound to.
        final SpeedAppBean speedAppBean = list.get(position);
        ((NormalHolder) holder).mTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text view has this listener, so taps on the icon do not select the app;
                // subscribers registered for SELECT_APP receive the bean.
                BusUtils.post("SELECT_APP",speedAppBean);
                // setOnItemClick must be called before any label is tapped, since onItemClick is
                // called here without a null check.
                onItemClick.itemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }


    public class NormalHolder extends RecyclerView.ViewHolder{
        public TextView mTV;
        public ImageView img;
        public NormalHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_applist; otherwise findViewById gives null, the cast
            // still passes, and binding then fails on setText or setBackground.
            mTV = (TextView) itemView.findViewById(R.id.item_tv);
            img=(ImageView) itemView.findViewById(R.id.app_icon);
        }
    }

    public interface OnItemClick{
        void itemClick();
    }
}
