/*
 * Shows a dialog for changing the user's nickname. The layout is inflated in the constructor, then
 * attached and bound in onCreate, and the binding class routes OK and cancel taps to
 * onViewClicked. OK trims the entered text and, if it is not empty, posts it as the nickname
 * parameter. Success closes the dialog. A failure that carries an exception is logged and shown as
 * a toast, and the dialog stays open for another try.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class EditNikeNameDialog extends Dialog {
    EditText editName;
    TextView btnOk;
    TextView btnCancel;
    private final Activity activity;
    /**
     * Inflated with a null parent so it can be passed to setContentView later; the bound fields
     * stay null until onCreate binds against it.
     */
    private final View inflate;

    public EditNikeNameDialog(Activity activity, int myDialogStyle) {
        super(activity, myDialogStyle);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_edit_nikename, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                modName();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private void modName() {
        // Whitespace-only input such as "  " trims to an empty string and takes the else branch,
        // which only shows a prompt toast and sends no request.
        String nikeName = editName.getText().toString().trim();
        if (nikeName != null && !nikeName.equals("")) {
            // Tagged with the dialog, so OkGo can cancel this request by that tag.
            PostRequest<McResponse<ArrayList>> request = OkGo.<McResponse<ArrayList>>post(HttpCom.USER_modNICKNAME)
                    .tag(this)
                    .params("nickname", nikeName);
            request.execute(new JsonCallback<McResponse<ArrayList>>() {
                @Override
                public void onSuccess(Response<McResponse<ArrayList>> response) {
                    ArrayList data = response.body().data;
                    dismiss();
                }

                @Override
                public void onError(Response<McResponse<ArrayList>> response) {
                    // An error response with no exception produces neither a log line nor a toast.
                    if (response.getException() != null) {
                        MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }
            });

        } else {
            MCUtils.TS("请输入昵称");
            return;
        }
    }
}
