/*
 * Renders ChongzhiHistoryBean records into the adapter_chongzhi_history layout through
 * BaseQuickAdapter, which calls convert for each item it binds. The type given at construction
 * picks one of three fillings of the same row. Type 0 shows a ¥ amount and an optional bound-game
 * line. Type 2 shows a count with a title and no bound-game line. Any other value shows game name,
 * server and props with the paid amount. Every branch then fills pay way, order number, time and a
 * status text coloured by pay_status.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.ChongzhiHistoryBean;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class ChongzhiHistoryAdapter  extends BaseQuickAdapter<ChongzhiHistoryBean, BaseViewHolder> {

    private Activity activity;
    private ArrayList<ChongzhiHistoryBean> listData;
    /**
     * Set once in the constructor and shared by all rows; only 0 and 2 are matched, and any other
     * value takes the last branch.
     */
    private int type;

    public ChongzhiHistoryAdapter(List<ChongzhiHistoryBean> data, int type) {
        super(R.layout.adapter_chongzhi_history, data);
        this.type = type;

    }

    @Override
    protected void convert(final BaseViewHolder helper, ChongzhiHistoryBean item) {
        if (type==0){
        // For type 0 the amount is prefixed with the yuan sign, so pay_amount 30 shows as "¥30".
        helper.setText(R.id.chongzhi_momey, "¥" + item.pay_amount);
        RelativeLayout view = (RelativeLayout) helper.getView(R.id.chongzhi_bindLayout);
        // A blank or whitespace-only game name hides the whole bound-game block; otherwise the
        // block shows the game and its bound money.
        if (StringUtils.isTrimEmpty(item.game_name)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            helper.setText(R.id.chongzhi_game, item.game_name);
            helper.setText(R.id.chongzhi_gameMoney, "¥" + item.bind_money);
        }
        helper.setText(R.id.chongzhi_paytype, item.pay_way_name);
        helper.setText(R.id.chongzhi_order, item.pay_order_number);
        helper.setText(R.id.chongzhi_time, MCUtils.getTimestamp(item.create_time, "yyyy-MM-dd HH:mm"));
        // pay_status must be non-null; values other than "0" and "1" leave the status view's text
        // and colour unchanged.
        if (item.pay_status.equals("0")) {
            helper.setText(R.id.chongzhi_status, "未支付");
            helper.setTextColor(R.id.chongzhi_status, getContext().getResources().getColor(R.color.font_hei));
        }
        else if (item.pay_status.equals("1")) {
            helper.setText(R.id.chongzhi_status, "支付成功");
            helper.setTextColor(R.id.chongzhi_status, getContext().getResources().getColor(R.color.btn_lan));
        }
}else if (type==2){
            // Type 2 shows a count with the "个" suffix, so amount 3 gives "3个".
            helper.setText(R.id.chongzhi_momey,item.amount + "个");
            helper.setText(R.id.chongzhi_title,item.title);
            RelativeLayout view = (RelativeLayout) helper.getView(R.id.chongzhi_bindLayout);
            // This block is hidden for type 2 whatever the game name is.
            view.setVisibility(View.GONE);
            helper.setText(R.id.chongzhi_paytype, item.pay_way_name);
            helper.setText(R.id.chongzhi_order, item.pay_order_number);
            helper.setText(R.id.chongzhi_time, MCUtils.getTimestamp(item.create_time, "yyyy-MM-dd HH:mm"));
            if (item.pay_status.equals("0")) {
                helper.setText(R.id.chongzhi_status, "未支付");
                helper.setTextColor(R.id.chongzhi_status, getContext().getResources().getColor(R.color.font_hei));
            }
            else if (item.pay_status.equals("1")) {
                helper.setText(R.id.chongzhi_status, "支付成功");
                helper.setTextColor(R.id.chongzhi_status, getContext().getResources().getColor(R.color.btn_lan));
            }
        }else {
            // Other types use the game name as the title and hide the amount view; the paid amount
            // moves into the bound-game block instead.
            helper.setText(R.id.chongzhi_title,item.game_name);
            helper.setVisible(R.id.chongzhi_momey,false);
            RelativeLayout view = (RelativeLayout) helper.getView(R.id.chongzhi_bindLayout);
            // The server and props block appears only when server_name is not blank; its label and
            // bonus text are hidden, and pay_amount 30 shows as "30元".
            if (StringUtils.isTrimEmpty(item.server_name)) {
                helper.setVisible(R.id.binding_game_layout,false);
            } else {
                helper.setVisible(R.id.binding_game_layout,true);
                helper.getView(R.id.binding_game_text).setVisibility(View.GONE);
                helper.setVisible(R.id.zengsong_bi_text,false);
                helper.setText(R.id.chongzhi_game, item.server_name);
                helper.setText(R.id.chongzhi_gameMoney, item.props_name);
                helper.setVisible(R.id.chongzhi_paytype_money, true);
                helper.setText(R.id.chongzhi_paytype_money, item.pay_amount+"元");
            }
            helper.setText(R.id.chongzhi_paytype, item.pay_way_name);
            helper.setText(R.id.chongzhi_order, item.pay_order_number);
            // Unlike types 0 and 2, this branch shows pay_time rather than create_time.
            helper.setText(R.id.chongzhi_time, MCUtils.getTimestamp(item.pay_time, "yyyy-MM-dd HH:mm"));
            if (item.pay_status.equals("0")) {
                helper.setText(R.id.chongzhi_status, "未支付");
                helper.setTextColor(R.id.chongzhi_status, getContext().getResources().getColor(R.color.font_hei));
            }
            else if (item.pay_status.equals("1")) {
                helper.setText(R.id.chongzhi_status, "支付成功");
                helper.setTextColor(R.id.chongzhi_status, getContext().getResources().getColor(R.color.btn_lan));
            }
        }
    }
}
