/*
 * Lists saved search records by name, and setData swaps in a new list and redraws. A tap calls the
 * host SearchActivity's SearchGame with the row's current position as a decimal string, for
 * example "2" for the third row.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.DBSreachRecord;
import com.bradenix.h5shouyougame.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * 搜索历史。点击某条记录，用 SearchActivity.SearchGame(下标) 重新搜索这个词。
 */
public class SearchHistoryRecyAdapter extends RecyclerView.Adapter<SearchHistoryRecyAdapter.ViewHolder> {
    private ArrayList<DBSreachRecord> listData;
    private Activity activity;

    public SearchHistoryRecyAdapter(ArrayList<DBSreachRecord> data, Activity activity) {
        this.listData = data;
        this.activity = activity;
    }

    /**
     * 换成从数据库重新读出的记录并刷新
     */
    public void setData(ArrayList<DBSreachRecord> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        DBSreachRecord record = listData.get(position);
        // name is read as a public field of the record, not through a getter.
        holder.tvName.setText(record.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof SearchActivity) {
                    ((SearchActivity) activity).SearchGame(holder.getAdapterPosition() + "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
