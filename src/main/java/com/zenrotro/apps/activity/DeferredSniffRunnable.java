/*
 * Runs one deferred step chosen by caseIndex. Index 0 hands message to DrawActivity.showSavedPath.
 * Any other index treats target as a SniffWebClient and message as a URL, and enqueues an
 * HttpRequest for it with a SniffResultCallback that receives the same client and URL.
 */
package com.zenrotro.apps.activity;

import com.zenrotro.apps.fragment.SniffWebClient;
import com.zenrotro.apps.fragment.SniffResultCallback;

import http.HttpRequest;

public final class DeferredSniffRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final String message;

    public DeferredSniffRunnable(Object target, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                ((DrawActivity) target).showSavedPath(message);
                break;
            }
            default: {
                SniffWebClient task = (SniffWebClient) target;
                HttpRequest request = new HttpRequest();
                request.url = message;
                request.build().enqueue(new SniffResultCallback(task, message));
                break;
            }
        }
    }
}
