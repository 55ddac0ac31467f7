/*
 * Shows a list of plain strings, one adapter_paymy_note row each. BaseQuickAdapter inflates the
 * rows and calls convert once per item, and convert writes the string into the row's text view.
 */
package com.bradenix.h5shouyougame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradenix.h5shouyougame.R;

import java.util.List;

public class PayMyNoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PayMyNoteAdapter(List<String> data) {
        super(R.layout.adapter_paymy_note, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.adapter_paymy_note_text,item);
    }
}
