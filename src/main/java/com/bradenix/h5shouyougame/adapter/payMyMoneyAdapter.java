/*
 * Shows a list of amount strings as radio buttons and checks the one equal to the money value
 * given at construction.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradenix.h5shouyougame.R;

import java.util.List;

public class payMyMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String money;

    public payMyMoneyAdapter(int layoutResId, List data, String money) {
        super(layoutResId, data);
        this.money = money;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        RadioButton radioButton = (RadioButton) helper.getView(R.id.adapter_paymy_rb);
        // Each row sets its checked state either way, so a recycled button never keeps a check
        // left over from another amount.
        if (item.equals(money)) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        radioButton.setText(item);
    }

}
