/*
 * Shows news or event items in a RecyclerView, one item_news row per NewsBean. onCreateViewHolder
 * inflates a row, and its ViewHolder gets its views through ButterKnife. onBindViewHolder then
 * loads the cover, trims the title, and sets the start, end and status labels from the bean's time
 * fields. A tap on the row opens NewsDetActivity for that item. The constructor keeps the list and
 * the Activity by reference, and every bind and click reads them.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.NewsBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsRecyAdapter extends RecyclerView.Adapter<NewsRecyAdapter.ViewHolder> {
    /**
     * Holds one row's views. The five view fields stay null until ButterKnife.bind fills them
     * through the generated binding in this package, which is why they are not private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row. onBindViewHolder uses it as the tap target.
         */
        private final View view;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }

        ImageView imgNews;
        TextView tvJieshao;
        TextView tvTime;
        TextView tv_time2;
        TextView tv_time_text;
    }

    private ArrayList<NewsBean> listData;
    private Activity activity;

    /**
     * The list is stored, not copied, so the caller's later changes to it are what later binds and
     * getItemCount read.
     */
    public NewsRecyAdapter(ArrayList<NewsBean> data, Activity gameHallActivity) {
        this.listData = data;
        this.activity = gameHallActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed so that
        // item_news gets layout params fitting the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final NewsBean newsBean = listData.get(position);
        // Glide gets MCUtils.con as its context and the shared request options from GlideUtils.
        // into replaces any image a recycled holder still shows.
        Glide.with(MCUtils.con).load(newsBean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgNews);
        String title = newsBean.getTitle();
        // A title over 40 chars is cut to its first 40 chars plus "...". For example, a 50-char
        // title shows as 43 chars, while a 40-char title shows unchanged.
        if (title.length() > 40) {
            String s = title.substring(0, 40);
            holder.tvJieshao.setText(s + "...");
        } else {
            holder.tvJieshao.setText(title);
        }

        // An all-digit start_time is read as Unix seconds. It is formatted for display and
        // compared with now in seconds: with start 1000 and now 999, the row reads "未开启",
        // otherwise "进行中". Any other start_time is shown as raw text and the status defaults to
        // "进行中".
        if (isDigit(newsBean.getStart_time())) {
            holder.tvTime.setText("活动开始:" + MCUtils.getTimestamp(newsBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            long nowMills = TimeUtils.getNowMills() / 1000;
            // isDigit checks no length, so a digit string too long for a long makes Long.valueOf
            // throw NumberFormatException.
            if (nowMills < Long.valueOf(newsBean.getStart_time())) {
                holder.tv_time_text.setBackgroundResource(R.drawable.hui_5dp_bg);
                holder.tv_time_text.setText("未开启");
            } else {
                holder.tv_time_text.setBackgroundResource(R.drawable.theme_5dp);
                holder.tv_time_text.setText("进行中");
            }
        } else {
            holder.tvTime.setText("活动开始:" + newsBean.getStart_time());
            holder.tv_time_text.setBackgroundResource(R.drawable.theme_5dp);
            holder.tv_time_text.setText("进行中");
        }

        // The end check runs after the start check and can only override its status. A numeric
        // end_time below now (in seconds) turns the row to "已结束". An end still ahead leaves the
        // start-based label.
        if (isDigit(newsBean.getEnd_time())) {
            holder.tv_time2.setText("结束时间:" + MCUtils.getTimestamp(newsBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            long nowMills = TimeUtils.getNowMills() / 1000;
            if (nowMills > Long.valueOf(newsBean.getEnd_time())) {
                holder.tv_time_text.setBackgroundResource(R.drawable.hui_5dp_bg);
                holder.tv_time_text.setText("已结束");
            }
        } else {
            // A text end_time is parsed as "yyyy-MM-dd HH:mm" into milliseconds, so now stays in
            // milliseconds here. A result of 0 means parsing failed, and the start-based label
            // stays.
            holder.tv_time2.setText("结束时间:" + newsBean.getEnd_time());
            if (dateToStamp(newsBean.getEnd_time()) > 0) {
                long nowMills = TimeUtils.getNowMills();
                if (nowMills > dateToStamp(newsBean.getEnd_time())) {
                    holder.tv_time_text.setBackgroundResource(R.drawable.hui_5dp_bg);
                    holder.tv_time_text.setText("已结束");
                    Log.e("www", "3:   " + TimeUtils.getNowMills() + "    " + dateToStamp(newsBean.getEnd_time()));
                }
            }
        }


        // A new listener replaces the one from the holder's previous item on every bind. It
        // captures this newsBean, so a tap opens the item the row shows now.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetActivity.class);
                // The detail screen gets the item's id, and the bean's belong_game value under the
                // key "title".
                intent.putExtra("id", newsBean.getId());
                intent.putExtra("title", newsBean.getBelong_game());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Returns true only for a non-empty string made up wholly of ASCII 0-9 (char codes 48 to 57),
     * checked from the last char backwards. "123" gives true, while null, "", "-5" and "12.5" give
     * false.
     */
    public boolean isDigit(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = str.length(); --i >= 0; ) {
            char chr = str.charAt(i);
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device's default time zone and returns epoch milliseconds.
     * If parsing fails, it returns 0. Text after the minutes is ignored by parse, so such a string
     * still yields a value. A new formatter is built per call, because SimpleDateFormat holds
     * mutable state.
     */
    public long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //字符串转换成时间戳
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    public int getItemCount() {
        // listData must be non-null here, since its size is read without a check.
        return listData.size();
    }

}
