/*
 * Shows a list of coupons in a RecyclerView and, in claim mode, lets the user claim a coupon with
 * a network request. Each row is inflated from the coupon item layout, and ButterKnife fills the
 * holder's views. onBindViewHolder then copies the amount, name, remark, validity dates and spend
 * threshold from the bean at that position. The integer passed to the constructor picks the button
 * mode: 1 shows a claim or not-started button, and any other value shows a disabled button. A
 * successful claim relabels the button, shows a toast and posts a bus event.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.FullCouponBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class FullCouponAdapter extends RecyclerView.Adapter<FullCouponAdapter.ViewHolder> {
    private ArrayList<FullCouponBean> listData;
    private Activity activity;
    /**
     * Button mode for every row: 1 selects the claim branch in onBindViewHolder, and every other
     * value takes the disabled branch.
     */
    private int CouponType;

    public FullCouponAdapter(ArrayList<FullCouponBean> mListData, Activity gameHallActivity, int CouponType) {
        this.listData = mListData;
        this.activity = gameHallActivity;
        this.CouponType = CouponType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The adapter keeps the caller's list reference rather than a copy, so getItemCount and
        // this lookup see the caller's later changes only after a notify.
        final FullCouponBean fullCouponBean = listData.get(position);
        holder.tvPrice.setText(fullCouponBean.getSubtract_money());
        holder.tvTitle.setText(fullCouponBean.getCoupon_name());
        holder.tvMsg.setText(fullCouponBean.getRemark());

        // Start and end times are each formatted by MCUtils.getDate and shown joined by " - ".
        String date = MCUtils.getDate(fullCouponBean.getStart_time());
        String date1 = MCUtils.getDate(fullCouponBean.getEnd_time());
        holder.tvTime.setText(date + " - " + date1);

        // Coupon type "0" builds the threshold text from the discount amount, and any other type
        // uses the required spend. For example, type "0" with subtract money 5 reads 满5元可用.
        if (fullCouponBean.getCoupon_type().equals("0")) {
            holder.tvCondition.setText("满" + fullCouponBean.getSubtract_money() + "元可用");
        } else {
            holder.tvCondition.setText("满" + fullCouponBean.getRequire_money() + "元可用");
        }

        if (CouponType == 1) {
            // Status "1" enables the claim button with orange text. Any other status shows a grey,
            // disabled button with no new listener.
            if (fullCouponBean.getStatus().equals("1")) {
                holder.btnReceive.setText("领取");
                holder.btnReceive.setEnabled(true);
                holder.btnReceive.setTextColor(activity.getResources().getColor(R.color.orange_txclore));
                holder.btnReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        // The request is tagged with this click listener and sends the coupon id
                        // as its only parameter.
                        PostRequest<McResponse<Object>> objectPostRequest = OkGo.<McResponse<Object>>post(HttpCom.RECEIVE_COUPON).tag(this);
                        objectPostRequest.params("coupon_id", fullCouponBean.getCoupon_id());
                        objectPostRequest.execute(new JsonCallback<McResponse<Object>>() {

                            @Override
                            public void onSuccess(Response<McResponse<Object>> response) {
                                // Only the label changes on success. The button's enabled state
                                // and listener stay as they were set during the bind.
                                holder.btnReceive.setText("已领取");
                                MCUtils.TS("领取成功");
                                BusUtils.post("RECEVICE_COUPON_SUCCESS");

                            }

                            @Override
                            public void onError(Response<McResponse<Object>> response) {
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        });

                    }
                });
            } else {
                holder.btnReceive.setText("未开始");
                holder.btnReceive.setTextColor(activity.getResources().getColor(R.color.font_666666));
                holder.btnReceive.setEnabled(false);
            }
        } else {
            // Outside claim mode the button is only disabled and relabelled. Its colour and
            // listener are not set here.
            holder.btnReceive.setEnabled(false);
            holder.btnReceive.setText("未使用");
        }


    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_receive)
        TextView btnReceive;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        private final View view;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding must run before any annotated field is read, because the fields stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }

}
