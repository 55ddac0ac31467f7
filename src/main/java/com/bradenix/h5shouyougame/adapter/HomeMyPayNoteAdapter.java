/*
 * Shows each string of the list as one row of the adapter_homemy_pay layout, setting it as the
 * text of the chongzhi_note view.
 */
package com.bradenix.h5shouyougame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradenix.h5shouyougame.R;

import java.util.List;

public class HomeMyPayNoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HomeMyPayNoteAdapter(List<String> data) {
        super(R.layout.adapter_homemy_pay, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.chongzhi_note,item);
    }


}
