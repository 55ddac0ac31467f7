/*
 * Binds a list of MailBean mail entries to item_mail rows. Each row shows a new-mail marker and an
 * icon chosen by the bean's status, plus its title and time. Tapping a row first tells the
 * optional ItemLinster, then opens a MsgDetailDialog for that bean with the adapter's type and the
 * row position, so the dialog can report read and delete events back by those values. The adapter
 * keeps the caller's list reference rather than a copy, so removeData and outside changes to that
 * list act on the same data.
 */
package com.bradenix.h5shouyougame.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MailBean;
import com.bradenix.h5shouyougame.ui.dialog.MsgDetailDialog;

import java.util.ArrayList;

public class MailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MailBean> list;

    /**
     * Passed unchanged to each MsgDetailDialog; MsgDialog uses 1 for its unread list and 2 for its
     * fully read list.
     */
    private int type;
    private ItemLinster linster;

    public MailAdapter(Context context, ArrayList<MailBean> list, int type,
                       ItemLinster linster) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.linster = linster;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mail, parent, false);
        NormalHolder normalViewHolder = new NormalHolder(view);

        return normalViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        NormalHolder normalHolder = (NormalHolder) holder;
        // Status "1" shows the new marker with the normal icon, and "2" hides the marker. Any
        // other value, such as "3", hides the marker and switches to the fully read icon.
        // getStatus() must not be null, since equals is called on it.
        if (list.get(position).getStatus().equals("1")) {//未读未全读
            normalHolder.newicon.setVisibility(View.VISIBLE);
            normalHolder.msgicon.setImageResource(R.mipmap.msgitem_icon);
        } else if (list.get(position).getStatus().equals("2")) {//已读未全读
            normalHolder.newicon.setVisibility(View.GONE);
            normalHolder.msgicon.setImageResource(R.mipmap.msgitem_icon);
        } else {//已读已全读
            normalHolder.newicon.setVisibility(View.GONE);
            normalHolder.msgicon.setImageResource(R.mipmap.msg_full);

        }

        // The listener captures the position from bind time. The ItemLinster gets this
        // OnClickListener and that position before the detail dialog opens.
        normalHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linster != null) {
                    linster.itemclick(this, position);
                }
                MsgDetailDialog msgDetailDialog = new MsgDetailDialog(context, list.get(position)
                        , type, position);
                msgDetailDialog.show();
            }
        });
        normalHolder.title.setText(list.get(position).getTitle());
        normalHolder.time.setText(list.get(position).getC_time());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClick(OnItemClick l) {
        onItemClick = l;
    }

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void itemClick();
    }

    public interface ItemLinster {
        /**
         * Receives the row's click listener and its bound position.
         */
        void itemclick(View.OnClickListener clickListener, int position);
    }

    /**
     * Removes the entry at position from the shared list, so position must be within the list's
     * range. The later notifyDataSetChanged rebinds every row, which gives the remaining rows new
     * click listeners with their shifted positions.
     */
    public void removeData(int position) {
        Log.d("www","remove"+position);
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    public class NormalHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;
        public LinearLayout item;
        public ImageView newicon;
        public ImageView msgicon;

        public NormalHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            item = itemView.findViewById(R.id.item);
            newicon = itemView.findViewById(R.id.newicon);
            msgicon = itemView.findViewById(R.id.msgicon);
        }
    }
}
