/*
 * Lists the APK downloads known to the Aria download manager and lets the user select and delete
 * them. lazyLoad builds one DownStatusBean per task whose file path contains ApkDownLoad, and only
 * then creates the adapter. Download callbacks, the bus events and onResume all go to that
 * adapter, and each is skipped while it is null. Deleting passes through a confirmation dialog
 * whose Click cancels each chosen task and removes its database row and game file. It then empties
 * the list and, after a delay, rebuilds it through the handler and posts BTN_DELETE.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.GameDownRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.DownStatusBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.ui.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class GameDownFragment extends BaseFragment
{
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.btn_select_all)
    LinearLayout btnSelectAll;
    @BindView(R.id.btn_delete)
    RelativeLayout btnDelete;
    @BindView(R.id.recy_msg)
    RecyclerView recyMsg;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    private GameDownRecyAdapter gameDownRecyAdapter;
    private PromptDialog promptDialog;
    /**
     * lazyLoad only appends to this list, so it must be cleared before the reload after a delete.
     */
    ArrayList<DownStatusBean> list=new ArrayList<>();
    /**
     * Flipped by each tap on btnSelectAll and passed to the adapter.
     */
    private boolean isSelectAll=false;

    @Override
    protected int setContentView()
    {
        return R.layout.fm_game_down;
    }

    @Override
    protected void initView(View mRootView)
    {
        ButterKnife.bind(this,mRootView);
        // This registration routes Aria task events to the Download-annotated methods below;
        // onDestroy unregisters.
        Aria.download(this).register();
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
    }

    @Override
    protected void lazyLoad()
    {
        // A null or empty task list shows the empty view and leaves the adapter unset.
        List<DownloadEntity> taskList = Aria.download(this).getTaskList();

        if (taskList==null||taskList.size()==0)
        {
            layoutNodata.setVisibility(View.VISIBLE);
        }else
        {
            for (int i=0;i<taskList.size();i++)
            {
                DownloadEntity downLoadDatas = taskList.get(i);
                // Only tasks saved under an ApkDownLoad path become rows. For example, three tasks
                // with one such path give a one-row list.
                if(downLoadDatas.getFilePath().contains("ApkDownLoad"))
                {
                    DownStatusBean status=new DownStatusBean();
                    status.url=downLoadDatas.getKey();
                    status.Percent=downLoadDatas.getPercent();
                    status.currentProgress=downLoadDatas.getCurrentProgress();
                    status.fileSize=downLoadDatas.getFileSize();
                    list.add(status);
                }
            }
            if (list.size()==0)
            {
                layoutNodata.setVisibility(View.VISIBLE);
            }else
            {
                // A fresh adapter is made on each load, so the one from before a delete is not
                // reused.
                gameDownRecyAdapter = new GameDownRecyAdapter(list, getActivity());
                recyMsg.setAdapter(gameDownRecyAdapter);
            }
        }

    }

    @OnClick({R.id.btn_delete, R.id.btn_select_all})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_delete:
                Delete();
                break;
            case R.id.btn_select_all:
                // Toggles the flag and the check icon, then passes the state on once a list
                // exists.
                if(isSelectAll)
                {
                    isSelectAll=false;
                    imgGou.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                }else
                {
                    isSelectAll=true;
                    imgGou.setBackgroundResource(R.mipmap.allchaoose_btn_choose_s);
                }
                if (gameDownRecyAdapter!=null)
                    gameDownRecyAdapter.isSelectAll(isSelectAll);
                break;
        }
    }

    private void Delete()
    {
        // Nothing to delete before lazyLoad has built an adapter, or when no row is marked.
        if (ObjectUtils.isEmpty(gameDownRecyAdapter))
            return;

        if (gameDownRecyAdapter.getDelete().size()==0)
            return;

        // The dialog is built once and reused. Its Click reads the selection when the user
        // confirms, not when the dialog is shown.
        if (promptDialog==null)
            promptDialog=new PromptDialog(getActivity(),R.style.MyDialogStyle,PromptDialog.DeleteGame,new Click());
        promptDialog.show();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (gameDownRecyAdapter==null)
            return;
        List<DownloadEntity> taskList = Aria.download(this).getTaskList();
        if (taskList==null||taskList.size()==0)
        {
            layoutNodata.setVisibility(View.VISIBLE);
        }else
        {
            gameDownRecyAdapter.onResume();
        }
    }

    /**
     * Manage mode shows the delete bar and the adapter's selection controls; Hind hides both.
     */
    @BusUtils.Bus(tag = "MY_GAME_MANGER", threadMode = BusUtils.ThreadMode.MAIN)
    public void Show()
    {
        btnDelete.setVisibility(View.VISIBLE);
        if (gameDownRecyAdapter!=null)
            gameDownRecyAdapter.Show(true);
    }

    @BusUtils.Bus(tag = "MY_GAME_CANCEL", threadMode = BusUtils.ThreadMode.MAIN)
    public void Hind()
    {
        btnDelete.setVisibility(View.GONE);
        if (gameDownRecyAdapter!=null)
            gameDownRecyAdapter.Show(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        BusUtils.unregister(this);
        Aria.download(this).unRegister();
    }

    /**
     * Any message rebuilds the list from Aria's tasks and then posts BTN_DELETE; Click sends one
     * after each delete.
     */
    Handler handler=new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            lazyLoad();
            BusUtils.post("BTN_DELETE");
        }
    };

    /**
     * Each Download callback passes the task to the adapter and does nothing while no list is
     * loaded.
     */
    @Download.onWait
    void onWait(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.onWait(task);
    }

    @Download.onPre
    void onPre(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.onPre(task);
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.taskStart(task);
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.running(task);
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.taskResume(task);
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.taskStop(task);
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.taskCancel(task);
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;
        gameDownRecyAdapter.taskFail(task);
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task)
    {
        if (gameDownRecyAdapter==null)
            return;

        gameDownRecyAdapter.taskComplete(task);
    }

    class Click implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The selection is read before the adapter field is cleared, so the loop still has its
            // rows.
            promptDialog.dismiss();
            ArrayList<DownStatusBean> delete = gameDownRecyAdapter.getDelete();
            // While the field is null, download callbacks and onResume skip the adapter until
            // lazyLoad builds a new one.
            gameDownRecyAdapter=null;
            for (int i=0;i<delete.size();i++)
            {
                DownStatusBean bean = delete.get(i);
                // Each selected row is cancelled in Aria, removed from the database by id, and its
                // game file deleted. The result of the file delete is only logged.
                Aria.download(this).load(bean.url).cancel(true);

                SQLiteDbHelper.deleteGame(bean.id);

                boolean delete1 = FileUtils.delete(FileTools.getInstance().getGamePath(bean.id));
                MCLog.e("删除文件是否成功",""+delete1);
            }
            // The field is already null, so the adapter still attached to the RecyclerView is the
            // one told to redraw.
            list.clear();
            recyMsg.getAdapter().notifyDataSetChanged();
            // The reload runs 700 ms later; handleMessage does not read the message code 1.
            handler.sendEmptyMessageDelayed(1,700);
        }
    }
}
