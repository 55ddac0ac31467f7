/*
 * Shows SelectListBean entries in a RecyclerView as single-text rows from item_selectlist, each
 * displaying the entry's game name. Tapping a row's text first posts the entry on BusUtils under
 * the tag "SELECT_APP", then passes it to the listener set through setOnItemClick. setOnItemClick
 * therefore has to be called before any row can be tapped. The list is kept by reference and read
 * on every bind and count.
 */
package com.bradenix.h5shouyougame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.SelectListBean;

import java.util.List;

public class SelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SelectListBean> list;
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context ;

    public SelectListAdapter(Context context,  List<SelectListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Callback that receives the tapped entry after the bus post.
     */
    public interface OnItemClick {
        void itemClick( SelectListBean selectListBean);
    }

    private SelectListAdapter.OnItemClick onItemClick;
    public void setOnItemClick(SelectListAdapter.OnItemClick listener) {
        this.onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the stored context rather than the parent's. Passing false leaves
        // attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectlist, parent, false);
        NormalHolder normalViewHolder = new NormalHolder(view);
        return normalViewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 设置已经准备好的数据
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.mTV.setText(list.get(position).getGame_name());
        final  SelectListBean selectBean=list.get(position);
        // Only the text view responds to taps, not the whole row. The listener is set again on
        // each bind, so a reused holder reports its current entry.
        normalHolder.mTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscribers to "SELECT_APP" get the entry before the local listener is called.
                BusUtils.post("SELECT_APP",selectBean);
                SelectListBean  mgameListBean = list.get(position);
                onItemClick.itemClick(selectBean);


            }

        });
    }

    // holder正常的item
    public class NormalHolder extends RecyclerView.ViewHolder {
        public TextView mTV;
        public ImageView img;
        public NormalHolder(  View itemView) {

            super(itemView);
            mTV = (TextView) itemView.findViewById(R.id.item_tv);
            img = itemView.findViewById(R.id.app_icon);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
