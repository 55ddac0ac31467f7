/*
 * Displays message-center entries, each with a title, content and formatted time. The list is set
 * once in the constructor, and a null list shows no rows.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MyMsgBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 信息中心：每条消息显示标题、内容和时间
 */
public class MsgRecyAdapter extends RecyclerView.Adapter<MsgRecyAdapter.ViewHolder> {
    private ArrayList<MyMsgBean> listData;
    private Activity activity;

    public MsgRecyAdapter(ArrayList<MyMsgBean> data, Activity activity) {
        this.listData = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyMsgBean bean = listData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        // create_time 是秒级时间戳
        if (TextUtils.isEmpty(bean.getCreate_time())) {
            // An empty or null create_time clears the text explicitly, which also wipes any time
            // left over from a recycled row.
            holder.tvTime.setText("");
        } else {
            // MCUtils.getTimestamp formats the value with the pattern yyyy-MM-dd  HH:mm, which has
            // two spaces between the date and the time.
            holder.tvTime.setText(MCUtils.getTimestamp(bean.getCreate_time(), "yyyy-MM-dd  HH:mm"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
