/*
 * Foreground service that downloads game APK files through Aria and mirrors each download's state
 * into the stored games. Each start command carries a url and a game id; the service checks the
 * target path, records the pair in two parallel lists and starts the download. Aria events reach
 * the handlers below through DownLoadService$$DownloadListenerProxy; each handler finds the game
 * id by matching the task key against urlList and writes a status code to that DBGame. After stop,
 * cancel, fail or complete, isStop ends the service once no stored game has status 4, 7 or 8.
 */
package com.bradenix.h5shouyougame.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.DBGame;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.MyGameActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DownLoadService extends Service {
    private static final String TAG = "DownLoadService";
    /**
     * Parallel to urlList: index i of both lists belongs to one start command. Entries are never
     * removed, so a URL started twice matches at two indexes and every handler updates both.
     */
    ArrayList<String> idList = new ArrayList<>();
    ArrayList<String> urlList = new ArrayList<>();
    private NotificationManager notificationManager;
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service with Aria so task events arrive through the listener proxy;
        // onDestroy unregisters it.
        Aria.download(this).register();
        SettingNotice();
    }

    private void SettingNotice() {
        Intent nfIntent = new Intent(this, MyGameActivity.class);
        nfIntent.putExtra("pos", 1);
        android.app.PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
        notification = new NotificationCompat.Builder(this, "foreground")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在下载游戏中...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .setContentIntent(pendingIntent)
                .build();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later the channel named foreground must exist for the notification
        // built above, which uses that id, to be shown; older versions ignore the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("foreground", "foregroundName", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!ObjectUtils.isEmpty(intent)) {
            String url = intent.getStringExtra("url");
            String gameId = intent.getStringExtra("id");
            String downDir = String.valueOf(FileTools.getInstance().getDownDir());
            // A missing id extra concatenates as the text null, giving null.apk.
            String filePath = downDir + "/" + gameId + ".apk";
            // Rejects ids that would place the file outside the download folder: an id of ../x
            // yields downDir/../x.apk, whose canonical path leaves downDir.
            if (!isInsideDir(new File(downDir), new File(filePath))) {
                MCLog.e(TAG, "下载路径无效 ==> " + gameId);
                return super.onStartCommand(intent, flags, startId);
            }
            idList.add(gameId);
            urlList.add(url);
            Aria.download(this)
                    .load(url)     //读取下载地址
                    .addHeader("Accept-Encoding", "gzip, deflate")
                    .setFilePath(filePath) //设置文件保存的完整路径
                    .start();

        }
        return super.onStartCommand(intent, flags, startId);

    }

    private static boolean isInsideDir(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            // Adding the separator stops a sibling folder sharing the prefix from passing: with
            // base /d/dl, the file /d/dl2/a.apk does not start with /d/dl/.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the download is refused.
            return false;
        }
    }

    void onWait(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>wait ==> " + task.getDownloadEntity().getFileName());
        // The loop does not stop at the first match, so every index holding this URL is updated;
        // the handlers below do the same.
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame game = SQLiteDbHelper.getGame(idList.get(i));
                game.status = 7;
                SQLiteDbHelper.addGame(game);
            }
        }
    }

    protected void onPre(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onPre");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame game = SQLiteDbHelper.getGame(idList.get(i));
                game.status = 8;
                SQLiteDbHelper.addGame(game);
            }
        }

    }

    void taskStart(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onStart");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame game = SQLiteDbHelper.getGame(idList.get(i));
                game.status = 4;
                SQLiteDbHelper.addGame(game);
            }
        }

    }

    /**
     * Logs only; progress does not change the stored status.
     */
    protected void running(DownloadTask task) {
        MCLog.w(TAG, "下载状态===>running");


    }

    void taskResume(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskResume");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame game = SQLiteDbHelper.getGame(idList.get(i));
                game.status = 4;
                SQLiteDbHelper.addGame(game);
            }
        }
    }

    void taskStop(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskStop");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame game = SQLiteDbHelper.getGame(idList.get(i));
                game.status = 1;
                SQLiteDbHelper.addGame(game);
            }
        }
        isStop();
    }

    void taskCancel(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskCancel");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                // A cancelled download removes the game row and Aria's own record for the URL
                // instead of setting a status.
                SQLiteDbHelper.deleteGame(idList.get(i));
                Aria.download(this)
                        .load(url)
                        .removeRecord();
            }
        }
        isStop();
    }

    void taskFail(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskFail");
        // The network warning is extra; the status is set to 5 whether or not the device is
        // connected.
        if (!NetworkUtils.isConnected()) {
            MCUtils.TS("网络异常请检查网络");
        }
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                DBGame game = SQLiteDbHelper.getGame(idList.get(i));
                game.status = 5;
                SQLiteDbHelper.addGame(game);
            }
        }
        isStop();
    }

    void taskComplete(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskComplete ==> ");
        //在这里处理任务完成的状态
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).equals(task.getKey())) {
                String gameId = idList.get(i);
                // The APK path is looked up again through FileTools from the game id, and the
                // package name read from that file is stored before installation is started.
                String path = FileTools.getInstance().getGamePath(gameId);
                DBGame game = SQLiteDbHelper.getGame(gameId);
                game.status = 2;
                game.packageName = MCUtils.getPackageName(path);
                SQLiteDbHelper.addGame(game);
                MCUtils.installAPK(path);
            }
        }
        isStop();

    }

    private void isStop() {
        ArrayList<DBGame> dbGames = SQLiteDbHelper.getAllGame();
        int Stop = 0;
        for (int i = 0; i < dbGames.size(); i++) {
            int status = dbGames.get(i).status;
            // Status 4, 7 and 8 are the values taskStart, taskResume, onWait and onPre write, so
            // the service stays alive while any game holds one of them; an empty table stops it.
            if (status == 4 || status == 7 || status == 8) {
                Stop = 1;
            }
        }
        if (Stop == 0) {
            stopSelf();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        // Removes the foreground notification posted with id 1 in SettingNotice.
        if (null != notificationManager)
            notificationManager.cancel(1);
    }
}
