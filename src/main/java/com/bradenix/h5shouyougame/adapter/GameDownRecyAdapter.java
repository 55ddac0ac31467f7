/*
 * Drives a RecyclerView list of downloadable games, where each row is a DownStatusBean matched by
 * URL to a DBGame record taken from SQLiteDbHelper. A full bind takes name, icon and status from
 * that record, corrects statuses 2 and 3 against whether the package is installed and whether the
 * APK file still exists, and wires the select toggle and the action button. Download-task
 * callbacks find rows by task key, copy the task's byte counts into the bean and post the bean as
 * a payload, so only the partial bind path redraws size, percent and button. onResume reconciles
 * beans with the database, and the show, select-all and delete helpers run an edit mode over the
 * same shared bean list.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.DownStatusBean;
import com.bradenix.h5shouyougame.db.DBGame;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.service.DownLoadService;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * <p>
 * 游戏大厅adapter
 * </p>
 */
public class GameDownRecyAdapter extends RecyclerView.Adapter<GameDownRecyAdapter.SYViewHolder>
{
    /**
     * Shared with the caller: the adapter mutates these beans in place (status, sizes, id, show
     * and Select) and getDelete returns references into it, so the list order must match the
     * positions the RecyclerView was notified about.
     */
    private List<DownStatusBean> listData;
    private Activity activity;
    /**
     * Snapshot of the game records taken once in the constructor; the full bind searches it by
     * URL, so a game stored after construction is not found, while status corrections during binds
     * rewrite entries of this snapshot.
     */
    private final ArrayList<DBGame> allGame;
    /**
     * Pattern "#.00" prints no integer digit for values below 1, e.g. 0.5 formats as ".50" and
     * 42.126 as "42.13", which is why the percent text gets a leading "0" when progress is below
     * 1.
     */
    private final DecimalFormat df;

    /**
     * Row views are injected by the Butter Knife binding; view keeps the inflated row root.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder
    {
        private final View      view;
        @BindView(R.id.img_icon)
        NiceImageView           imgIcon;
        @BindView(R.id.btn_start_game)
        TextView                btnStartGame;
        @BindView(R.id.tv_name)
        TextView                tvName;
        @BindView(R.id.game_progressbar)
        RoundCornerProgressBar  gameProgressbar;
        @BindView(R.id.tv_size)
        TextView                tvSize;
        @BindView(R.id.tv_progress)
        TextView                tvProgress;
        @BindView(R.id.btn_select)
        RelativeLayout          btnSelect;
        @BindView(R.id.img_select)
        ImageView               imgSelect;

        public SYViewHolder(View itemView)
        {
            super(itemView);
            // Must run before the next line: until bind returns every annotated field is null, so
            // setCornerRadius would throw.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }

    public GameDownRecyAdapter(List<DownStatusBean> listData, Activity activity)
    {
        this.listData = listData;
        // Calls size() at once, so a null list fails here rather than later in getItemCount.
        MCLog.e("集合大小", listData.size() + "");
        this.activity = activity;

        allGame = SQLiteDbHelper.getAllGame();
        df = new DecimalFormat("#.00");
    }


    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_down, parent, false);
        SYViewHolder holder = new SYViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final SYViewHolder holder, int position, List<Object> payloads)
    {
        // An empty payload list means a full rebind (first display, notifyDataSetChanged, or an
        // item change without payload); otherwise only sizes, percent and button state are
        // redrawn.
        if (payloads.isEmpty())
        {
            onBindViewHolder(holder, position);
        } else
        {
            // Only the first payload is read; every callback posts the bean already held at that
            // position, the very object it mutated, so when several updates are merged the first
            // still carries the latest values.
            DownStatusBean entity = (DownStatusBean) payloads.get(0);
            holder.tvSize.setText(MCUtils.getFileSize(entity.currentProgress) + "/" + MCUtils.getFileSize(entity.fileSize));
            float fileSize = entity.fileSize;
            float currentProgress = entity.currentProgress;
            // Example: 3 MB of 12 MB gives 25.0 and the text "25.00%"; 300 KB of 100 MB gives
            // about 0.29, formatted ".29" and shown as "0.29%".
            float progress = (currentProgress / fileSize) * 100;

            String s = df.format(progress);
            if (progress < 1)
            {
                holder.tvProgress.setText("0" + s + "%");
            } else
            {
                holder.tvProgress.setText(s + "%");
            }
            holder.gameProgressbar.setProgress(progress);
            // Status codes as the callbacks set them: 1 stopped, 2 complete, 4 running, 5 failed,
            // 7 waiting, 8 preparing; onResume also posts 3 when the package is installed and 6
            // when the file is gone. Cases that set tvProgress replace the percentage written
            // above.
            switch (entity.status)
            {
                case 1:
                {
                    holder.btnStartGame.setText("继续");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                }

                case 2:
                {
                    holder.tvProgress.setText("下载完成");
                    holder.btnStartGame.setText("安装");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.white));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
                    break;
                }

                case 3:
                {
                    holder.tvProgress.setText("安装完成");
                    holder.btnStartGame.setText("打开");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.white));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
                    break;
                }

                case 4:
                {
                    holder.btnStartGame.setText("暂停");
                    // A running task with zero bytes received shows a plain "0%" instead of
                    // "0.00%".
                    if (entity.currentProgress == 0)
                    {
                        holder.tvProgress.setText("0%");
                    }
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                }

                case 5:
                {
                    holder.tvProgress.setText("下载失败");
                    holder.btnStartGame.setText("重试");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);

                    break;
                }

                case 6:
                {
                    // onResume zeroes both sizes before posting status 6, so this label replaces
                    // the percentage computed from those zeros.
                    holder.tvProgress.setText("文件已删除");
                    holder.btnStartGame.setText("下载");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                }

                case 7:
                {
                    holder.tvProgress.setText("等待");
                    holder.btnStartGame.setText("暂停");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                }

                case 8:
                {
                    holder.tvProgress.setText("准备");
                    holder.btnStartGame.setText("暂停");
                    holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                    holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final SYViewHolder holder, final int position)
    {
        // The bean at this position supplies URL, sizes and the edit-mode flags; name, icon and
        // the status that picks the button come from the matching record instead.
        final DownStatusBean downloadEntity = listData.get(position);
        // URL相同，赋值
        DBGame game = null;
        // Linear scan with no break, so if several records share the URL the last one wins.
        for (int i = 0; i < allGame.size(); i++)
        {
            DBGame entity = allGame.get(i);
            if (entity.url.equals(downloadEntity.url))
            {
                game = entity;
            }
        }
        // With no matching record nothing below runs, and the recycled holder keeps the text and
        // click listeners of whatever row it showed before.
        if (game == null)
        {
            Log.e("这里一般不会执行到", "这里一般不会执行到");
            return;
        }
        holder.gameProgressbar.setProgressColor(SkinCompatResources.getColor(activity, R.color.font_lan));
        // Copies the record id into the bean; onResume skips beans whose id is still null, so only
        // rows that have been fully bound at least once are reconciled there.
        downloadEntity.id = game.id;
        Glide.with(MCUtils.con).load(game.icon).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(game.name);
        long fileSize = downloadEntity.fileSize;
        long currentProgress = downloadEntity.currentProgress;
        holder.tvSize.setText(MCUtils.getFileSize(currentProgress) + "/" + MCUtils.getFileSize(fileSize));
        // 显示进度
        float fileSize1 = downloadEntity.fileSize;
        float currentProgress1 = downloadEntity.currentProgress;
        // Same percent rule as the payload path; the two must stay in step or a row would change
        // format between a full bind and the next progress update.
        float progress = (currentProgress1 / fileSize1) * 100;

        String format = df.format(progress);
        if (progress < 1)
        {
            holder.tvProgress.setText("0" + format + "%");
        } else
        {
            holder.tvProgress.setText(format + "%");
        }
        holder.gameProgressbar.setProgress(progress);

        // Branches on the snapshot record's status, not downloadEntity.status; callbacks only
        // update the bean, so their states reach the screen through the payload path.
        if (game.status == 1)
        {
            holder.btnStartGame.setText("继续");
            // A stopped download that never received bytes shows "0%" rather than the formatted
            // "0.00%".
            if (downloadEntity.currentProgress == 0)
            {
                holder.tvProgress.setText("0%");
            }
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 2)
        {
            holder.tvProgress.setText("下载完成");
            holder.btnStartGame.setText("安装");
            holder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            // 下载完成但未安装：按实际安装情况和文件是否存在更正状态
            if (AppUtils.isAppInstalled(game.packageName))
            {
                // The same object sits in allGame, so later binds of this row start from status 3;
                // the click handler reads status through SQLiteDbHelper.getGame rather than this
                // object, so the change reaches it only by way of addGame.
                game.status = 3;
                SQLiteDbHelper.addGame(game);

                holder.tvProgress.setText("安装完成");
                holder.btnStartGame.setText("打开");
                holder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
                holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game.id)))
            {
                game.status = 6;
                SQLiteDbHelper.addGame(game);

                holder.tvProgress.setText("文件已删除");
                holder.btnStartGame.setText("下载");
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
            }
        } else if (game.status == 3)
        {
            // Defaults for an installed game, repeated by the first inner branch; the other two
            // branches overwrite them when the package is no longer installed.
            holder.tvProgress.setText("安装完成");
            holder.btnStartGame.setText("打开");
            holder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            // 已安装：应用可能已被卸载，再按文件是否存在显示
            if (AppUtils.isAppInstalled(game.packageName))
            {
                holder.tvProgress.setText("安装完成");
                holder.btnStartGame.setText("打开");
                holder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
                holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game.id)))
            {
                // The app and its APK are both gone, so the stored status drops to 6 and a click
                // starts a new download.
                game.status = 6;
                SQLiteDbHelper.addGame(game);

                holder.tvProgress.setText("文件已删除");
                holder.btnStartGame.setText("下载");
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
            } else
            {
                // The app is gone but the APK is still on disk, so the stored status drops to 2
                // and a click installs it.
                game.status = 2;
                SQLiteDbHelper.addGame(game);

                holder.tvProgress.setText("下载完成");
                holder.btnStartGame.setText("安装");
                holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.white));
                holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            }
        } else if (game.status == 5)
        {
            holder.tvProgress.setText("下载失败");
            holder.btnStartGame.setText("重试");
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 6)
        {
            holder.tvProgress.setText("文件已删除");
            holder.btnStartGame.setText("下载");
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 7)
        {
            holder.tvProgress.setText("等待");
            holder.btnStartGame.setText("暂停");
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 8)
        {
            holder.tvProgress.setText("准备");
            holder.btnStartGame.setText("暂停");
            holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        }


        // show is set for all rows by Show; GONE rather than INVISIBLE lets the row layout reclaim
        // the button's space.
        if (downloadEntity.show)
        {
            holder.btnSelect.setVisibility(View.VISIBLE);
        } else
        {
            holder.btnSelect.setVisibility(View.GONE);
        }
        // Reapplied on every bind because holders are recycled; the icon would otherwise keep
        // another row's choice.
        if (downloadEntity.Select)
        {
            holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
        } else
        {
            holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
        }
        // Toggles the bean flag and icon directly without any notify call, so no rebind happens;
        // getDelete later reads the flag.
        holder.btnSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (downloadEntity.Select)
                {
                    downloadEntity.Select = false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                } else
                {
                    downloadEntity.Select = true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
                }
            }
        });
        // The listener uses the captured record only for its id and rereads the stored status on
        // each click, so a state written after this bind is the one acted on.
        final DBGame finalGame = game;
        holder.btnStartGame.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DBGame entity = SQLiteDbHelper.getGame(finalGame.id);
                // Statuses 0, 1, 5 and 6 all start or restart the download through DownLoadService
                // with the url and id extras; progress then comes back through the task callbacks.
                switch (entity.status)
                {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                    {
                        // 开始下载
                        Intent service = new Intent(activity, DownLoadService.class);
                        service.putExtra("url", entity.url);
                        service.putExtra("id", entity.id);
                        activity.startService(service);
                        break;
                    }
                    case 4:
                    case 7:
                    case 8:
                    {
                        // 下载中、等待或准备时暂停下载
                        Aria.download(this).load(entity.url).stop();
                        // The button shows the resume label at once; the row's bean keeps its old
                        // status until taskStop posts status 1.
                        holder.btnStartGame.setText("继续");
                        holder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                        holder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                        break;
                    }
                    // Installs from the same FileTools path that the bind checks for existence.
                    case 2:
                    {
                        // 下载完成
                        MCUtils.installAPK(FileTools.getInstance().getGamePath(entity.id));
                        break;
                    }
                    // Launches by the package name that the bind checks with isAppInstalled.
                    case 3:
                    {
                        // 下载完成并且安装成功
                        MCUtils.OpenGame(entity.packageName);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Row count follows the shared bean list, so a caller that changes the list's size must
        // send its own notify call.
        return listData.size();
    }

    public void taskCancel(DownloadTask task)
    {
    }

    /**
     * 等待下载
     *
     * @param task
     */
    public void onWait(DownloadTask task)
    {

        // Every row whose URL equals the task key is updated, since the loop has no break;
        // notifyItemChanged passes the bean as payload, so only the partial bind runs.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 7;
                // The byte counts are what the payload path turns into size text and percent;
                // Percent is stored but not read anywhere in this adapter.
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }

    /**
     * 准备开始
     *
     * @param task
     */
    public void onPre(DownloadTask task)
    {
        // Same update as onWait with status 8, which the payload path shows as the preparing label
        // with a pause button.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 8;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }

    /**
     * 开始下载
     *
     * @param task
     */
    public void taskStart(DownloadTask task)
    {
        // Status 4 is the running state; taskStart, running and taskResume all post it, and the
        // click handler treats a stored 4 as pausable.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 4;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }


    /**
     * 下载中
     *
     * @param task
     */
    public void running(DownloadTask task)
    {
        // Runs repeatedly while a download proceeds; each call posts a payload, so the row redraws
        // text and progress bar without reloading the icon or listeners.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 4;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }


    /**
     * 暂停恢复
     *
     * @param task
     */
    public void taskResume(DownloadTask task)
    {
        // A resumed task goes straight back to status 4, the same as a fresh start.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 4;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }

    /**
     * 暂停
     *
     * @param task
     */
    public void taskStop(DownloadTask task)
    {
        // Status 1 makes the payload path show the resume button, matching the label the click
        // handler set when it stopped the task.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 1;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }

    /**
     * 下载失败
     *
     * @param task
     */
    public void taskFail(DownloadTask task)
    {
        // Status 5 shows the retry button; the click handler treats a stored 5 like 0, 1 and 6 and
        // restarts through DownLoadService.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 5;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }

    /**
     * Status 2 shows the install button; a later full bind checks this state against the installed
     * package and the file on disk.
     */
    public void taskComplete(DownloadTask task)
    {
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.url.equals(task.getKey()))
            {
                entity.status = 2;
                entity.currentProgress = task.getCurrentProgress();
                entity.fileSize = task.getFileSize();
                entity.Percent = task.getPercent();
                entity.url = task.getKey();

                notifyItemChanged(i, entity);
            }
        }
    }

    /**
     * 界面根据数据库  恢复状态
     */
    public void onResume()
    {
        // Only stored statuses 0, 2, 3 and 6 are handled; rows in other states keep their bean
        // values. Each change is posted as a payload so the partial bind redraws it.
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            // Beans get an id only in the full bind, so rows that were never bound are skipped.
            if (entity.id == null)
            {
                continue;
            }
            // Reads the current record by id from the database, not from the allGame snapshot.
            DBGame game = SQLiteDbHelper.getGame(entity.id);
            if (game.status == 0 || game.status == 6)
            {
                // Stored 0 and 6 both show as deleted, and the sizes are zeroed so the size text
                // and bar start over.
                entity.status = 6;
                entity.currentProgress = 0;
                entity.fileSize = 0;
                entity.Percent = 0;
                entity.url = game.url;

                notifyItemChanged(i, entity);
            } else if (game.status == 2 || game.status == 3)
            {
                // Same order of checks as the full bind: an installed package wins, then a missing
                // APK means deleted, otherwise status 2 with the bean's sizes left as they were.
                if (AppUtils.isAppInstalled(game.packageName))
                {
                    game.status = 3;
                    SQLiteDbHelper.addGame(game);

                    entity.status = 3;
                    entity.url = game.url;
                    notifyItemChanged(i, entity);
                } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game.id)))
                {
                    game.status = 6;
                    SQLiteDbHelper.addGame(game);

                    entity.status = 6;
                    entity.currentProgress = 0;
                    entity.fileSize = 0;
                    entity.Percent = 0;
                    entity.url = game.url;
                    notifyItemChanged(i, entity);
                } else
                {
                    game.status = 2;
                    SQLiteDbHelper.addGame(game);

                    entity.status = 2;
                    entity.url = game.url;
                    notifyItemChanged(i, entity);
                }
            }
        }
    }

    /**
     * Sets the edit-mode flag on every bean; notifyDataSetChanged goes through the full bind,
     * which reads statuses from the allGame snapshot rather than from the beans.
     */
    public void Show(boolean show)
    {
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            entity.show = show;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's Select flag and rebinds all rows so their icons follow.
     */
    public void isSelectAll(boolean select)
    {
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            entity.Select = select;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selected beans themselves in list order, or an empty list when none is selected;
     * the adapter's own list is left unchanged.
     */
    public ArrayList<DownStatusBean> getDelete()
    {
        ArrayList<DownStatusBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++)
        {
            DownStatusBean entity = listData.get(i);
            if (entity.Select)
            {
                list.add(entity);
            }
        }
        return list;
    }
}
