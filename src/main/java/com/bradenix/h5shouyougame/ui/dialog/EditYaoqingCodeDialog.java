/*
 * Shows a one-field input dialog that reuses the nickname layout and writes the caller's title
 * into both the heading and the field hint. OK is passed to the caller's EditYaoqingClick without
 * reading the field or dismissing, so the caller decides what to do and when to close. Cancel only
 * dismisses.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;

public class EditYaoqingCodeDialog extends Dialog {
    EditText editName;
    TextView btnOk;
    TextView btnCancel;
    TextView editdialog_title;
    private final Activity activity;
    private String title;
    private final View inflate;
    private EditYaoqingClick editYaoqingClick;

    public EditYaoqingCodeDialog(Activity activity, int myDialogStyle, String title, EditYaoqingClick editYaoqingClick) {
        super(activity, myDialogStyle);
        this.activity = activity;
        this.title = title;
        // Must not be null if OK can be tapped, because onViewClicked calls it without a check.
        this.editYaoqingClick = editYaoqingClick;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_edit_nikename, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Runs after binding, because editdialog_title and editName are null until
        // ButterKnife.bind fills them.
        editdialog_title.setText(title);
        editName.setHint(title);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                editYaoqingClick.onQuedingClick();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }


    public interface EditYaoqingClick {
        void onQuedingClick();
    }
}
