package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrotro.apps.activity.IptvActivity;
import com.zenrotro.apps.base.BaseAdapter;

import java.util.HashMap;

import app.util.UiHelper;

/** Click on a channel button: its stream address (after the first comma) goes to a video player. */
public final class ChannelClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final IptvActivity activity;

    public ChannelClickListener(int kind, IptvActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        String url = UiHelper.substringBetween(String.valueOf(((HashMap) item).get("name")), ",", "");
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
    }
}
