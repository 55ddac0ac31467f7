/*
 * Mailbox dialog that splits mail into an unread list (status "1" or "2") and a fully read list,
 * each backed by its own MailAdapter. Changes come back through bus events from MsgDetailDialog
 * while this dialog is started. "LookPosition" moves an opened unread mail to the fully read list
 * with status "3", and "DelPosition" drops a mail from the fully read list. The read-all control
 * marks everything read on the server and then reloads both lists through refreshMail. getList
 * separately refetches the mail and posts the unread count as "MailSize", and FullListener tells
 * the caller when mail has been read.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.MailAdapter;
import com.bradenix.h5shouyougame.bean.DelType;
import com.bradenix.h5shouyougame.bean.MailBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;

import java.util.ArrayList;

public class MsgDialog extends Dialog {
    private Context context;
    /**
     * Holds the caller's list. getList clears and refills it in place, while refreshMail replaces
     * this reference with the new server list.
     */
    private ArrayList<MailBean> list;
    /**
     * Unread entries, shared with readadapter, so changing this list and then notifying that
     * adapter updates the screen.
     */
    private ArrayList<MailBean> read = new ArrayList<>();
    /**
     * Fully read entries, shared with readfulladapter.
     */
    private ArrayList<MailBean> readfull = new ArrayList<>();
    private MailAdapter readadapter;
    private MailAdapter readfulladapter;

    private RecyclerView readrecycle;
    private RecyclerView readfullrecycle;
    /**
     * Shown only while the unread list has entries.
     */
    private LinearLayout lookup;
    /**
     * Count of unread mail in the last getList reply.
     */
    private int size;

    private int type;

    private FullListener fullListener;

    public MsgDialog(Context context, ArrayList<MailBean> list, FullListener fullListener) {
        super(context);
        this.list = list;
        this.context = context;
        this.fullListener = fullListener;
    }

    public interface FullListener {
        /**
         * Called with true when read-all is tapped, and with false when an unread row is tapped.
         */
        void refreshFull(boolean isFull);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_msg);
        readrecycle = findViewById(R.id.readlist);
        readfullrecycle = findViewById(R.id.readfull_list);


        LinearLayout full = findViewById(R.id.full);
        TextView close = findViewById(R.id.close);
        lookup = findViewById(R.id.lookup);
        // lookup must already be found here, because setData sets its visibility.
        setData(list);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener and the hidden lookup section react at once, before the server
                // confirms. The lists themselves are rebuilt only after a successful readFull
                // reply.
                if (fullListener != null) {
                    fullListener.refreshFull(true);
                }
                lookup.setVisibility(View.GONE);
                OkGo.<McResponse<ArrayList<MailBean>>>post(HttpCom.Mail).tag(this).
                        params("act", "readFull").
                        params("token", SQLiteDbHelper.getUser().token)
                        .execute(new JsonCallback<McResponse<ArrayList<MailBean>>>() {
                            @Override
                            public void onSuccess(Response<McResponse<ArrayList<MailBean>>> response) {
                                refreshMail();
                            }

                            @Override
                            public void onError(Response<McResponse<ArrayList<MailBean>>> response) {
                            }

                        });
            }
        });

    }


    @Override
    protected void onStart() {
        // Registration lasts from onStart to onStop, so bus events posted by detail dialogs are
        // handled only while this dialog is started.
        super.onStart();
        //消息列表的读取和删除状态数据变化都在这里利用Bus处理
        BusUtils.register(this);
    }

    @Override
    protected void onStop() {
        BusUtils.unregister(this);
        super.onStop();
    }

    /**
     * Puts each entry with status "1" or "2" into read and every other entry into readfull,
     * appending to whatever those lists already hold. For example, statuses 1, 3, 2 give read =
     * [first, third] and readfull = [second].
     */
    private void setData(ArrayList<MailBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus().equals("1") || list.get(i).getStatus().equals("2")) {
                read.add(list.get(i));
            } else {
                readfull.add(list.get(i));
            }

        }
        if (read.size() <= 0) {
            lookup.setVisibility(View.GONE);

        } else {
            lookup.setVisibility(View.VISIBLE);

        }
        // These layout managers refuse vertical scrolling, so the lists don't scroll by
        // themselves.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        readrecycle.setLayoutManager(manager);
        // Type 1 marks rows of the unread list, whose detail dialogs post LookPosition.
        readadapter = new MailAdapter(context, read, 1, new MailAdapter.ItemLinster() {
            @Override
            public void itemclick(View.OnClickListener clickListener, int position) {
                if(fullListener!=null){
                    fullListener.refreshFull(false);
                }

            }
        });
        readfulladapter = new MailAdapter(context, readfull, 2, new MailAdapter.ItemLinster() {
            @Override
            public void itemclick(View.OnClickListener clickListener, int position) {


            }
        });
        readrecycle.setAdapter(readadapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        readfullrecycle.setLayoutManager(manager1);
        readfullrecycle.setAdapter(readfulladapter);

        // getList runs after both adapters exist. It refetches the list and posts the unread
        // count, but does not rebuild read or readfull.
        getList();
    }



    /**
     * Moves the bean from read to the front of readfull and sets its status to "3", which setData
     * and refreshMail would also place in readfull. Then lookup is hidden if no unread mail
     * remains, and both adapters are redrawn.
     */
    private void removeData(MailBean bean) {
        Log.d("www", "removeData()");
        read.remove(bean);
        bean.setStatus("3");
        readfull.add(0, bean);
        if (read.size() <= 0) {
            lookup.setVisibility(View.GONE);

        } else {
            lookup.setVisibility(View.VISIBLE);

        }
        readadapter.notifyDataSetChanged();
        readfulladapter.notifyDataSetChanged();
    }

    /**
     * Full reload: clears read and readfull, refills them from the server's list by the same
     * status rule as setData, then redraws both adapters.
     */
    public void refreshMail() {
        OkGo.<McResponse<ArrayList<MailBean>>>post(HttpCom.Mail).tag(this).
                params("act", "list").
                params("token", SQLiteDbHelper.getUser().token)
                .execute(new JsonCallback<McResponse<ArrayList<MailBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MailBean>>> response) {
                        list = response.body().getData();
                        read.clear();
                        readfull.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getStatus().equals("1")) {
                                read.add(list.get(i));

                            } else if (list.get(i).getStatus().equals("2")) {
                                read.add(list.get(i));

                            } else {
                                readfull.add(list.get(i));
                            }
                        }

                        readadapter.notifyDataSetChanged();
                        readfulladapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MailBean>>> response) {
                    }

                });
    }

    /**
     * Deletion only removes from readfull. An unread mail has already been moved there by
     * LookPosition when its detail dialog opened, so it is found there too.
     */
    @BusUtils.Bus(tag = "DelPosition", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod(DelType del) {
        readfull.remove(del.getBean());
        readfulladapter.notifyDataSetChanged();

    }

    /**
     * Handles the event MsgDetailDialog posts when a type 1 mail opens.
     */
    @BusUtils.Bus(tag = "LookPosition", threadMode = BusUtils.ThreadMode.MAIN)
    public void removePosition(DelType del) {
        this.removeData(del.getBean());
    }

    public void getList() {
        // Reset before the request. onSuccess counts entries with status "1" or "2", so statuses
        // 1, 2, 3 post MailSize 2.
        size = 0;
        OkGo.<McResponse<ArrayList<MailBean>>>post(HttpCom.Mail).tag(this).
                params("act", "list").
                params("token", SQLiteDbHelper.getUser().token)
                .execute(new JsonCallback<McResponse<ArrayList<MailBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MailBean>>> response) {
                        // Clears and refills the list object passed to the constructor, so the
                        // caller sees the new data too.
                        list.clear();
                        list.addAll(response.body().getData());
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getStatus().equals("1") || list.get(i).getStatus().equals("2")) {
                                size++;
                            }
                        }

                        BusUtils.post("MailSize", size);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MailBean>>> response) {
                    }

                });
    }


}
