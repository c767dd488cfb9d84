/*
 * Stand-in for the Aria download library (com.arialyy), which no registry serves: one download and
 * its state. Only the members the app calls.
 */
package com.arialyy.aria.core.common;

import java.io.Serializable;

public class AbsEntity implements Serializable {
    public static final int STATE_WAIT = 0;
    public static final int STATE_PRE = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_COMPLETE = 3;
    public static final int STATE_FAIL = 4;
    public static final int STATE_CANCEL = 5;

    public String url;
    public String filePath;
    /** The extend field the caller set (the app keeps an image address there). */
    public String str;
    /** -1 while the size is unknown. */
    public long fileSize = -1;
    public long currentProgress;
    /** Bytes a second. */
    public long speed;
    public volatile int state = STATE_WAIT;

    public int getPercent() {
        return fileSize > 0 ? (int) (currentProgress * 100 / fileSize) : 0;
    }
}
