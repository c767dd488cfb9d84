/*
 * Runs on the UI thread after a successful parse. When the first result string contains "video",
 * it hides the keyboard, shows the result area and toasts success. It then plays a URL built from
 * the stored text and wires both buttons to act on that text.
 */
package com.zenrotro.apps.activity;

import android.view.View;
import android.widget.Toast;

import app.home.state.UrlUtils;
import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoPlayRunnable implements Runnable {

    public final String[] results;
    public final ParseResultCallback task;
    public final String url;

    public VideoPlayRunnable(ParseResultCallback task, String[] results, String url) {
        this.task = task;
        this.results = results;
        this.url = url;
    }

    @Override
    public void run() {
        // Any other first result leaves the screen unchanged, and an empty array throws here.
        if (results[0].contains("video")) {
            ShortVideoActivity activity = task.owner;
            com.google.android.material.internal.ViewUtils.hideKeyboard(activity.binding.getRoot());
            activity.binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(activity.context, "解析成功", Toast.LENGTH_SHORT).show();
            BaseVideoView videoView = activity.binding.videoview;
            // Backslashes are stripped and "http" is prefixed before the text goes to
            // UrlUtils.extractUrl.
            videoView.setUrl(UrlUtils.extractUrl("http" + url.replace("\\", "")));
            activity.binding.videoview.start();
            // Both listeners receive the original url, not the cleaned playback address.
            activity.binding.button1.setOnClickListener(new ClickDispatchListener(1, activity, url));
            activity.binding.button2.setOnClickListener(new DownloadClickListener(2, activity, url));
        }
    }

}
