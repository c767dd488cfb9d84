/*
 * Web view client that feeds page resources to sniffing and resets sniff results when a new page
 * starts. Each resource URL the WebView loads is handed to a DeferredSniffRunnable on a background
 * thread. On each page start it clears the fragment's image, video and audio lists, empties the
 * matching fragments of the hosting SniffActivity and resets the badges on tabs 1, 2 and 3. The
 * fragment must be attached to a SniffActivity, because requireActivity throws otherwise and the
 * cast fails for any other activity.
 */
package com.zenrotro.apps.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.DeferredSniffRunnable;

import com.google.android.material.badge.BadgeDrawable;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class SniffWebClient extends WebViewClient {
    public static final int DEFAULT_INDEX = 0;
    public final SniffWebFragment outer;

    public SniffWebClient(SniffWebFragment fragment) {
        super();
        outer = fragment;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        // Each call creates its own cached pool and runs one task on it, so the WebView thread
        // does not wait for the sniffing work.
        Executors.newCachedThreadPool().execute(
                new DeferredSniffRunnable(this, url, 1));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        SniffWebFragment fragment = outer;
        // The list is cleared before the badge is set, so setNumber receives its size after
        // clearing: for an empty list that is 0, shown on a hidden badge.
        SniffWebFragment.getImageList(fragment).clear();
        //图片
        ((SniffActivity)fragment.requireActivity()).sniffImageFragment.removeDataAll();
        // Tab 1 carries the image badge; getTabAt returns null for a missing tab, and
        // requireNonNull then throws NullPointerException.
        BadgeDrawable badgeDrawable = Objects.requireNonNull(((SniffActivity) fragment.requireActivity()).getBinding().tab.getTabAt(1)).getOrCreateBadge();
        badgeDrawable.setVisible(false);
        badgeDrawable.clearNumber();
        //设置数量
        badgeDrawable.setNumber(SniffWebFragment.getImageList(fragment).size());
        //清空数据
        SniffWebFragment.getVideoList(fragment).clear();
        //视频
        ((SniffActivity)fragment.requireActivity()).sniffVideoFragment.removeDataAll();
        // Tab 2 carries the video badge, reset the same way after videoList is cleared.
        badgeDrawable = Objects.requireNonNull(((SniffActivity) fragment.requireActivity()).getBinding().tab.getTabAt(2)).getOrCreateBadge();
        badgeDrawable.setVisible(false);
        badgeDrawable.clearNumber();
        //设置数量
        badgeDrawable.setNumber(SniffWebFragment.getVideoList(fragment).size());

        //清空数据
        SniffWebFragment.getAudioList(fragment).clear();
        //音频
        ((SniffActivity)fragment.requireActivity()).sniffAudioFragment.removeDataAll();
        // Tab 3 carries the audio badge, reset after audioList is cleared.
        badgeDrawable = Objects.requireNonNull(((SniffActivity) fragment.requireActivity()).getBinding().tab.getTabAt(3)).getOrCreateBadge();
        badgeDrawable.setVisible(false);
        badgeDrawable.clearNumber();
        //设置数量
        badgeDrawable.setNumber(SniffWebFragment.getAudioList(fragment).size());

    }
}
