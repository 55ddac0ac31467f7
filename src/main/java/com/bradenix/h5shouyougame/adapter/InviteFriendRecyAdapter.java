/*
 * Shows invite records in a RecyclerView, one row per ShareListBean with account, award and
 * creation time. onCreateViewHolder inflates item_invite_friend and the holder binds its views
 * through ButterKnife. onBindViewHolder then fills those views from the bean at the given
 * position.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.ShareListBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class InviteFriendRecyAdapter extends RecyclerView.Adapter<InviteFriendRecyAdapter.ViewHolder> {
    private ArrayList<ShareListBean> listData;
    private Activity activity;

    /**
     * Keeps the caller's list by reference, so rows show later edits to it once the adapter is
     * notified. A null list fails in getItemCount.
     */
    public InviteFriendRecyAdapter(ArrayList<ShareListBean> data, Activity gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvMoney;
        TextView tvAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTime, tvMoney and tvAccount; without this call they stay null and
            // onBindViewHolder fails.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

        private final View view;
    }


    @Override
    public InviteFriendRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_friend, parent, false);
        InviteFriendRecyAdapter.ViewHolder holder = new InviteFriendRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final InviteFriendRecyAdapter.ViewHolder holder, final int position) {
        // Every field is set again on each bind because RecyclerView reuses holders across
        // positions.
        final ShareListBean listBean = listData.get(position);
        holder.tvAccount.setText(MCUtils.setTingPhone(listBean.getUser_account()));
        holder.tvMoney.setText(listBean.getAward_coin());
        holder.tvTime.setText(MCUtils.timeToDate(listBean.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
