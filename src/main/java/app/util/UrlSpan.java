/*
 * Clickable text span that opens BrowserActivity and passes its stored url as the "url" extra.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenrotro.apps.BrowserActivity;

public final class UrlSpan extends ClickableSpan {

    public final Context context;

    public final String url;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", this.url));
    }

    public UrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }
}
