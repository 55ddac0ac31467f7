/*
 * Lists the other gift packs on a gift detail screen and lets the user claim or copy each one. A
 * row's button sends a POST claim when the pack has not been received, or copies its stored code
 * to the clipboard once it has. Tapping elsewhere on the row opens that pack's detail screen and
 * closes the current one. A successful claim updates the row's bean in place and refreshes the
 * list, so row state lives in the shared beans, not in the holders.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GiftDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GiftDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.dialog.ReceiveGiftDialog;

import java.util.ArrayList;

public class GiftDetRecyAdapter extends RecyclerView.Adapter<GiftDetRecyAdapter.ViewHolder> {

    private ArrayList<GiftDetBean.OtherGiftBean> listData;
    private String giftVersion;
    private Activity activity;

    /**
     * The gift version string is passed on unchanged to every detail screen this adapter opens.
     */
    public GiftDetRecyAdapter(ArrayList<GiftDetBean.OtherGiftBean> data, Activity gameHallActivity, String giftVersion) {
        listData = data;
        this.giftVersion = giftVersion;
        activity = gameHallActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GiftDetBean.OtherGiftBean otherGiftBean = listData.get(position);
        holder.tvName.setText(otherGiftBean.getGiftbag_name());
        holder.tvNum.setText("剩余：" + otherGiftBean.getNum());
        holder.tvJieshao.setText(otherGiftBean.getDesribe());

        // A received value of 0 means not yet claimed, and any other value counts as claimed.
        if (otherGiftBean.getReceived() == 0) {
            holder.btnLingqu.setText("领取");
        } else {
            holder.btnLingqu.setText("复制");
        }

        //领取  or  复制
        holder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The received flag is read at click time, not bind time, so after a successful
                // claim the same button copies the code.
                if (otherGiftBean.getReceived() == 0) {
                    ReceiveGift(otherGiftBean,holder.btnLingqu);
                } else {
                    MCUtils.copy(otherGiftBean.getNovice());
                    MCUtils.TS("复制成功");
                }
            }
        });
        holder.llLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same gift version is forwarded to the new screen. Finishing this activity
                // replaces the current detail screen instead of stacking a new one on it.
                Intent intent = new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id", otherGiftBean.getId());
                intent.putExtra("gift_name", otherGiftBean.getGiftbag_name());
                intent.putExtra("gift_version", giftVersion);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.ll_layout_item)
        LinearLayout llLayoutItem;

        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

    //领取游戏礼包
    private void ReceiveGift(final GiftDetBean.OtherGiftBean otherGiftBean, final TextView btnLingqu) {
        // Without a logged-in user, the login screen is opened and no request is sent, so the
        // claim must be started again afterwards.
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Tagging the request with this adapter groups it under one OkGo tag, which OkGo can use
        // to cancel it.
        PostRequest postRequest = OkGo.post(HttpCom.GIFT_Novice)
                .tag(this)
                .params("gift_id", otherGiftBean.getId());
        postRequest.execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(final Response<McResponse<String>> response) {
                final String data = response.body().data;
                // Sets the shared MCUtils flag, then updates the bean in place: it is marked
                // received, given the returned code, and its remaining count drops by one, e.g.
                // "12" becomes "11". The count must parse as a decimal integer, or parseInt
                // throws.
                MCUtils.otherPagerReceived = true;

                otherGiftBean.setReceived(1);
                otherGiftBean.setNovice(data);
                otherGiftBean.setNum((Integer.parseInt(otherGiftBean.getNum()) - 1) + "");
                new ReceiveGiftDialog(activity, R.style.MyDialogStyle, data).show();
                // The button text is set directly, and notifyDataSetChanged then rebinds every row
                // so the new remaining count is shown.
                btnLingqu.setText("复制");
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                // Errors are logged and shown only when the response carries an exception;
                // otherwise the failure passes without notice.
                if (response.getException() != null) {
                    MCLog.e("领取失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }
}
