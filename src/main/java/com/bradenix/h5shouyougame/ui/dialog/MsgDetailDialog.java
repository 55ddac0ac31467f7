/*
 * Dialog showing one mail in full: its title, rich-text content whose links go to MCUtils.openWeb,
 * an optional action button and a delete control. Opening it tells the server the mail was read.
 * When it was opened from the unread list (type 1), it also posts a "LookPosition" bus event so
 * MsgDialog moves the mail into its fully read list. Deleting tells the server, posts a
 * "DelPosition" event carrying the same bean, type and position, then closes. Both server calls
 * are sent without waiting for or using their replies.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.DelType;
import com.bradenix.h5shouyougame.bean.MailBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;

public class MsgDetailDialog extends Dialog {

    private Context context;
    private MailBean mailBean;
    /**
     * Source list of the mail: 1 for MsgDialog's unread list, 2 for its fully read list.
     */
    private int type;
    private int position;

    public MsgDetailDialog(Context context, MailBean bean, int type,
                           int position) {
        super(context);
        this.context = context;
        mailBean = bean;
        this.type = type;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero color is fully transparent, so only the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_msgdetail);
        // Marks the mail as read on the server as soon as the dialog is built, before any views
        // are filled.
        isFull(mailBean);
        TextView title = findViewById(R.id.title);
        // This view is named time but holds the mail body, and it scrolls within itself.
        TextView time = findViewById(R.id.content);
        TextView button = findViewById(R.id.button);
        LinearLayout del = findViewById(R.id.del);


        time.setMovementMethod(ScrollingMovementMethod.getInstance());
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可以删除
                isdel(mailBean);
                // The delete request is sent, and the DelPosition event is posted without waiting
                // for the server's reply.
                DelType delType = new DelType();
                delType.setType(type);
                delType.setPosition(position);
                delType.setId(mailBean.getId());
                delType.setBean(mailBean);
                BusUtils.post("DelPosition", delType);
                dismiss();
            }
        });
        // The action button appears only when the mail has non-empty button text.
        if (!TextUtils.isEmpty(mailBean.getButton())) {
            button.setVisibility(View.VISIBLE);
            button.setText(mailBean.getButton());
        } else {
            button.setVisibility(View.GONE);
        }
        title.setText(mailBean.getTitle());
        RichText.from(mailBean.getContent())
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        MCUtils.openWeb(getContext(), url, true, true, false, false);
                        return true;
                    }
                })
                .into(time);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the mail's action by its type through ClickGo; the dialog stays open.
                ClickGo.ClickGo(getContext(), mailBean.getAction(), mailBean.getType());
            }
        });
        // This event carries no id, because the receiver uses only the bean. LookPosition is
        // posted only for type 1, so opening an already fully read mail moves nothing.
        DelType delType = new DelType();
        delType.setType(type);
        delType.setPosition(position);
        delType.setBean(mailBean);
        if (type == 1) {
            BusUtils.post("LookPosition", delType);
        }
    }

    /**
     * Posts act=read with this mail's id and ignores the reply. It needs a logged-in user, because
     * the token is read from SQLiteDbHelper.getUser() without a null check.
     */
    private void isFull(MailBean bean) {
        OkGo.<McResponse<ArrayList<MailBean>>>post(HttpCom.Mail).tag(this).
                params("act", "read").
                params("log_id", bean.getId()).
                params("token", SQLiteDbHelper.getUser().token)
                .execute(new JsonCallback<McResponse<ArrayList<MailBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MailBean>>> response) {


                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MailBean>>> response) {
                    }

                });
    }

    /**
     * Same request as isFull, but with act=del.
     */
    private void isdel(MailBean bean) {
        OkGo.<McResponse<ArrayList<MailBean>>>post(HttpCom.Mail).tag(this).
                params("act", "del").
                params("log_id", bean.getId()).
                params("token", SQLiteDbHelper.getUser().token)
                .execute(new JsonCallback<McResponse<ArrayList<MailBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MailBean>>> response) {


                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MailBean>>> response) {
                    }

                });
    }

}
