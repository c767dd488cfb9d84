/*
 * Receives WebView download requests and forwards all five arguments unchanged, chosen by
 * caseIndex. Index 0 goes to showDownloadDialog on a SearchPictureActivity target. Any other index
 * goes to the static SniffWebFragment.showDownloadDialog, with target cast to SniffWebFragment. A
 * target of the wrong class makes the cast throw.
 */
package com.zenrotro.apps.activity;

import android.webkit.DownloadListener;

import com.zenrotro.apps.fragment.SniffWebFragment;

public final class DownloadStartListener implements DownloadListener {
    public final int caseIndex;
    public final Object target;

    public DownloadStartListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (caseIndex) {
            case 0: {
                ((SearchPictureActivity) target).showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength);
                break;
            }
            default: {
                SniffWebFragment.showDownloadDialog((SniffWebFragment) target, url, userAgent, contentDisposition, mimetype, contentLength);
                break;
            }
        }
    }
}
