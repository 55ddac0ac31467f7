/* Stand-in for Aria 3.6/3.7 (not served by Maven Central): what Aria.download(obj) returns.
 * register() loads the generated obj.getClass().getName() + "$$DownloadListenerProxy" and every
 * registered proxy gets every task event on the main thread. */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadReceiver {
    private static final String TAG = "Aria";
    static final int WAIT = 0, PRE = 1, START = 2, RESUME = 3, RUNNING = 4, STOP = 5, CANCEL = 6, FAIL = 7, COMPLETE = 8;

    /** Registered objects and their proxies. */
    private static final Map<Object, NormalTaskListener<DownloadTask>> LISTENERS = new IdentityHashMap<>();
    /** Records by URL, in the order they were first started. */
    static final Map<String, DownloadTask> TASKS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        synchronized (LISTENERS) {
            if (LISTENERS.containsKey(obj)) return;
        }
        String name = obj.getClass().getName() + "$$DownloadListenerProxy";
        try {
            NormalTaskListener<DownloadTask> proxy = (NormalTaskListener<DownloadTask>)
                    Class.forName(name, true, obj.getClass().getClassLoader()).getDeclaredConstructor().newInstance();
            proxy.setListener(obj);
            synchronized (LISTENERS) {
                LISTENERS.put(obj, proxy);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "没有Aria的注解方法: " + name + " not found");
        }
    }

    public void unRegister() {
        synchronized (LISTENERS) {
            LISTENERS.remove(obj);
        }
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    /**
     * Lists only tasks started in this process, because records are held in memory; Aria reads its
     * saved records, so it also returns downloads from earlier runs.
     */
    public List<DownloadEntity> getTaskList() {
        List<DownloadEntity> list = new ArrayList<>();
        synchronized (TASKS) {
            for (DownloadTask task : TASKS.values()) list.add(task.entity);
        }
        return list;
    }

    public List<DownloadEntity> getAllNotCompleteTask() {
        List<DownloadEntity> list = new ArrayList<>();
        synchronized (TASKS) {
            for (DownloadTask task : TASKS.values()) {
                if (!task.entity.complete) list.add(task.entity);
            }
        }
        return list;
    }

    /** Hands one event of task to every proxy registered when it runs on the main thread. */
    static void dispatch(final DownloadTask task, final int event, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NormalTaskListener<DownloadTask>> proxies;
                synchronized (LISTENERS) {
                    proxies = new ArrayList<>(LISTENERS.values());
                }
                for (NormalTaskListener<DownloadTask> l : proxies) {
                    switch (event) {
                        case WAIT: l.onWait(task); break;
                        case PRE: l.onPre(task); break;
                        case START: l.onTaskStart(task); break;
                        case RESUME: l.onTaskResume(task); break;
                        case RUNNING: l.onTaskRunning(task); break;
                        case STOP: l.onTaskStop(task); break;
                        case CANCEL: l.onTaskCancel(task); break;
                        case FAIL: l.onTaskFail(task, e); break;
                        default: l.onTaskComplete(task); break;
                    }
                }
            }
        });
    }
}
