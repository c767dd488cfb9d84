/*
 * Stand-in for the Aria download library (com.arialyy), which no registry serves: the base of the
 * Foo$$DownloadListenerProxy classes that pass the download events to the annotated methods of a
 * registered Foo. Only the members the app calls.
 */
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<T> {
    public abstract void setListener(Object obj);

    public abstract void onWait(T task);

    public abstract void onPre(T task);

    public abstract void onTaskStart(T task);

    public abstract void onTaskRunning(T task);

    public abstract void onTaskComplete(T task);

    public abstract void onTaskFail(T task, Exception e);

    public abstract void onTaskStop(T task);

    public abstract void onTaskResume(T task);

    public abstract void onTaskCancel(T task);
}
