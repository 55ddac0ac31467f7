/*
 * Lists a game's gift packs on its detail page, collapsed to the first three rows until
 * ShowAll(true) expands it. Each row's button either claims the pack with a POST to
 * HttpCom.GIFT_Novice or, once claimed, copies the activation code through MCUtils.copy. Tapping
 * the row itself opens GiftDetActivity. A successful claim changes the bean in place (received set
 * to 1, novice set to the code) and redraws, so the same row's button switches to copy. Claiming
 * needs a stored user from SQLiteDbHelper; without one, LoginActivity opens instead.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.GameDetGiftBean;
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

/**
 * 游戏详情页的礼包列表。收起时最多显示3个，ShowAll(true)后显示全部。
 * 按钮未领取时领取礼包，已领取时复制激活码。
 */
public class GameDetGiftRecyAdapter extends RecyclerView.Adapter<GameDetGiftRecyAdapter.ViewHolder> {
    private ArrayList<GameDetGiftBean> listData;
    private Activity activity;
    /**
     * 初始为false，先只显示3个
     */
    private boolean show;

    public GameDetGiftRecyAdapter(ArrayList<GameDetGiftBean> data, Activity activity) {
        this.listData = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GameDetGiftBean bean = listData.get(position);
        holder.tvName.setText(bean.getGiftbag_name());
        holder.tvNum.setText("剩余：" + bean.getNovice_surplus());
        holder.tvJieshao.setText(bean.getDesribe());
        // received 0 means not yet claimed; any other value counts as claimed and the button shows
        // copy.
        if (bean.getReceived() == 0) {
            holder.btnLingqu.setText("领取");
        } else {
            holder.btnLingqu.setText("复制");
        }
        //领取  or  复制
        holder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getReceived() == 0) {
                    ReceiveGift(bean);
                } else {
                    MCUtils.copy(bean.getNovice());
                    MCUtils.TS("复制成功");
                }
            }
        });
        holder.llLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id", bean.getGift_id());
                intent.putExtra("gift_name", bean.getGiftbag_name());
                // 详情页按 sdk_version "1" 请求礼包，所以都是手游礼包
                intent.putExtra("gift_version", "1");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The collapsed view caps the count at three. For example, 5 gifts with show false give 3
        // rows, while 2 gifts give 2 rows whatever show is. listData must not be null here,
        // because size() is called on it directly.
        if (listData.size() > 3 && !show) {
            return 3;
        }
        return listData.size();
    }

    /**
     * 展开或收起礼包列表
     */
    public void ShowAll(boolean show) {
        this.show = show;
        // Full refresh, because the row count itself changes between three and the full size.
        notifyDataSetChanged();
    }

    //领取游戏礼包
    private void ReceiveGift(final GameDetGiftBean bean) {
        // Login gate: with no stored user, no request is sent and LoginActivity opens.
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        OkGo.<McResponse<String>>post(HttpCom.GIFT_Novice)
                .tag(this)
                .params("gift_id", bean.getGift_id())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // data is the code string from the server. It is stored on the bean so the
                        // copy branch can reuse it, and it is also shown in ReceiveGiftDialog.
                        String data = response.body().data;
                        bean.setReceived(1);
                        bean.setNovice(data);
                        new ReceiveGiftDialog(activity, R.style.MyDialogStyle, data).show();
                        // Redraws so the button text changes from claim to copy.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // Only errors that carry an exception are logged and shown as a toast; an
                        // error response without one produces no message.
                        if (response.getException() != null) {
                            MCLog.e("领取失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        TextView btnLingqu;
        TextView tvJieshao;
        LinearLayout llLayoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
            btnLingqu = itemView.findViewById(R.id.btn_lingqu);
            tvJieshao = itemView.findViewById(R.id.tv_jieshao);
            llLayoutItem = itemView.findViewById(R.id.ll_layout_item);
        }
    }
}
