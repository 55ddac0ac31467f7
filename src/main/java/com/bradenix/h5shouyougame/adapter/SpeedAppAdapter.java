/*
 * Builds rows of an app icon and a label from a list of SpeedAppBean, using item_layout with its
 * app_icon and app_name views. onCreateViewHolder returns a NormalHolder and onBindViewHolder
 * casts back to it, so every holder bound here must come from this adapter's own
 * onCreateViewHolder.
 */
package com.bradenix.h5shouyougame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.SpeedAppBean;

import java.util.ArrayList;

public class SpeedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SpeedAppBean> list;

    public SpeedAppAdapter(Context context, ArrayList<SpeedAppBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout, parent, false);
        NormalHolder holder = new NormalHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        // An entry without an icon drawable gets the addapp_icon resource as its background
        // instead.
        if (list.get(position).getIcon() == null) {
            normalHolder.img.setBackgroundResource(R.mipmap.addapp_icon);
        } else {
            normalHolder.img.setBackground(list.get(position).getIcon());
        }

        normalHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        normalHolder.mTV.setText(list.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class NormalHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView mTV;

        public NormalHolder(View itemView) {
            super(itemView);

            // Plain findViewById lookups; a layout without these ids leaves the fields null.
            img = (ImageView) itemView.findViewById(R.id.app_icon);
            mTV = (TextView) itemView.findViewById(R.id.app_name);
        }

    }
}
