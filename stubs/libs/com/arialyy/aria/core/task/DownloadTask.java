/*
 * Stand-in for the Aria download library (com.arialyy), which no registry serves: the task handed
 * to the download events. Only the members the app calls.
 */
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.common.AbsEntity;

public class DownloadTask {
    private final AbsEntity entity;

    public DownloadTask(AbsEntity entity) {
        this.entity = entity;
    }

    public AbsEntity getEntity() {
        return entity;
    }
}
