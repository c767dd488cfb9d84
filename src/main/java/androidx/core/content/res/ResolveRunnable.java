package androidx.core.content.res;

import com.zenrotro.apps.activity.ParseResultCallback;
import com.zenrotro.apps.activity.ShortVideoActivity;

import app.home.state.UrlUtils;
import http.HttpRequest;

/** Probes one link cut from a short-video parse answer; ParseResultCallback gets its headers. */
public final class ResolveRunnable implements Runnable {
    public final int kind;
    public final ShortVideoActivity activity;
    public final String text;

    public ResolveRunnable(int kind, ShortVideoActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        HttpRequest request = new HttpRequest();
        request.url = UrlUtils.extractUrl("http" + text.replace("\\", ""));
        request.execute().enqueue(new ParseResultCallback(activity, text));
    }
}
