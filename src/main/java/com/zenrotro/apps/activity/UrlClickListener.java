/*
 * Click handler with two branches chosen by kind. Kind 0 opens the in-app browser on a URL taken
 * from an AppDetailActivity text, and any other kind lets HomeActivity dismiss a notice dialog and
 * open its link.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;

import app.home.state.UrlUtils;

public final class UrlClickListener implements View.OnClickListener {
    // Selects which screen's handler runs in onClick.
    public final int kind;
    public final Object owner;
    /**
     * A String for kind 0 and an AlertDialog for any other kind.
     */
    public final Object value;

    public UrlClickListener(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppDetailActivity appDetailActivity = (AppDetailActivity) owner;
                String text = (String) value;
                Intent intent = new Intent(appDetailActivity.context, BrowserActivity.class);
                intent.putExtra("url", UrlUtils.extractUrl(text));
                // The title is a file name guessed from the extracted URL, with an empty content
                // disposition and MIME type.
                intent.putExtra("title", URLUtil.guessFileName(UrlUtils.extractUrl(text), "", ""));
                appDetailActivity.startActivity(intent);
                break;
            default:
                ((HomeActivity) owner).dismissAndOpenNoticeLink((AlertDialog) value, view);
                break;
        }
    }
}
