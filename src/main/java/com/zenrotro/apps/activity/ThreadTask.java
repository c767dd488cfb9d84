/*
 * Packs a deferred call into a Runnable: selector 0 passes a string and an AppInfo to
 * AppManagerActivity.showSaveSuccess, and any other selector extracts a video frame through a
 * static SniffVideoAdapter method.
 */
package com.zenrotro.apps.activity;

import com.zenrotro.apps.adapter.SniffVideoAdapter;
import com.zenrotro.apps.databinding.ItemSniffVideoBinding;

import java.io.Serializable;
import java.util.HashMap;

import app.model.AppInfo;

public final class ThreadTask implements Runnable {
    public final int selector;
    public final Object owner;
    /**
     * Typed Serializable so it can hold either the String for branch 0 or the HashMap for the
     * default branch, since both implement Serializable.
     */
    public final Serializable value;
    public final Object extra;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ((AppManagerActivity) this.owner).showSaveSuccess((String) this.value, (AppInfo) this.extra);
                break;
            default:
                SniffVideoAdapter.extractVideoFrame((SniffVideoAdapter) this.owner, 
                        (HashMap<String, Object>) this.value, (ItemSniffVideoBinding) this.extra);
                break;
        }
    }

    public ThreadTask(Object owner, Serializable value, Object extra, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }
}
