/*
 * Stand-in for the Aria download library (com.arialyy), which no registry serves: downloads an
 * address to a file on a thread of its own, keeps the task list while the app runs and passes the
 * events, on the main thread, to the objects registered through their Foo$$DownloadListenerProxy.
 * With the system property app.server set, scheme://host/path?query is fetched from
 * <app.server>/host/path?query. Only the members the app calls.
 */
package com.arialyy.aria.core;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Aria {
    private static final List<AbsEntity> TASKS = new ArrayList<>();
    private static final List<AptNormalTaskListener<DownloadTask>> LISTENERS = new ArrayList<>();

    public static Receiver download(Object obj) {
        return new Receiver(obj);
    }

    public static class Receiver {
        private final Object obj;

        Receiver(Object obj) {
            this.obj = obj;
        }

        public Target load(String url) {
            return new Target(url);
        }

        @SuppressWarnings("unchecked")
        public void register() {
            try {
                AptNormalTaskListener<DownloadTask> proxy = (AptNormalTaskListener<DownloadTask>) Class
                        .forName(obj.getClass().getName() + "$$DownloadListenerProxy").getDeclaredConstructor().newInstance();
                proxy.setListener(obj);
                LISTENERS.add(proxy);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public List<AbsEntity> getTotalTaskList() {
            return new ArrayList<>(TASKS);
        }

        public List<AbsEntity> getAllNotCompleteTask() {
            List<AbsEntity> list = new ArrayList<>();
            for (AbsEntity entity : TASKS) {
                if (entity.state != AbsEntity.STATE_COMPLETE) list.add(entity);
            }
            return list;
        }

        /** Cancels and forgets every task; removeFile also deletes their files. */
        public void removeAllTask(boolean removeFile) {
            for (AbsEntity entity : TASKS) {
                entity.state = AbsEntity.STATE_CANCEL;
                if (removeFile) new File(entity.filePath).delete();
                DownloadTask task = new DownloadTask(entity);
                post(l -> l.onTaskCancel(task));
            }
            TASKS.clear();
        }
    }

    public static class Target {
        private final AbsEntity entity = new AbsEntity();
        private boolean ignoreOccupy;

        Target(String url) {
            entity.url = url;
        }

        /** The stand-in asks for no permission. */
        public Target ignoreCheckPermissions() {
            return this;
        }

        /** Lets the task take the file path of another task, which is then cancelled. */
        public Target ignoreFilePathOccupy() {
            ignoreOccupy = true;
            return this;
        }

        public Target setExtendField(String str) {
            entity.str = str;
            return this;
        }

        public Target setFilePath(String filePath) {
            entity.filePath = filePath;
            return this;
        }

        /** Adds the task and starts it; nothing happens when another task holds the path. */
        public void create() {
            for (Iterator<AbsEntity> it = TASKS.iterator(); it.hasNext(); ) {
                AbsEntity other = it.next();
                if (other.filePath.equals(entity.filePath)) {
                    if (!ignoreOccupy) return;
                    other.state = AbsEntity.STATE_CANCEL;
                    it.remove();
                }
            }
            TASKS.add(entity);
            DownloadTask task = new DownloadTask(entity);
            post(l -> l.onWait(task));
            new Thread(() -> run(task)).start();
        }
    }

    private static void run(DownloadTask task) {
        AbsEntity entity = task.getEntity();
        entity.state = AbsEntity.STATE_PRE;
        post(l -> l.onPre(task));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address(entity.url)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                entity.fileSize = connection.getContentLength();
                File file = new File(entity.filePath);
                file.getParentFile().mkdirs();
                entity.state = AbsEntity.STATE_RUNNING;
                post(l -> l.onTaskStart(task));
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long mark = System.currentTimeMillis();
                    long markBytes = 0;
                    int n;
                    while (entity.state != AbsEntity.STATE_CANCEL && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        entity.currentProgress += n;
                        long now = System.currentTimeMillis();
                        if (now - mark >= 1000) {
                            entity.speed = (entity.currentProgress - markBytes) * 1000 / (now - mark);
                            mark = now;
                            markBytes = entity.currentProgress;
                            post(l -> l.onTaskRunning(task));
                        }
                    }
                }
            }
            if (entity.state == AbsEntity.STATE_CANCEL) return;
            entity.fileSize = entity.currentProgress;
            entity.speed = 0;
            entity.state = AbsEntity.STATE_COMPLETE;
            post(l -> l.onTaskComplete(task));
        } catch (IOException e) {
            entity.state = AbsEntity.STATE_FAIL;
            post(l -> l.onTaskFail(task, e));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String address(String url) throws IOException {
        String server = System.getProperty("app.server");
        if (server == null) return url;
        URL u = new URL(url);
        return server + "/" + u.getHost() + u.getFile();
    }

    private interface Event {
        void send(AptNormalTaskListener<DownloadTask> listener);
    }

    private static void post(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AptNormalTaskListener<DownloadTask> listener : LISTENERS) event.send(listener);
        });
    }
}
