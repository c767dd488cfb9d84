/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: the page's
 * client. http(s) links load in the view; a link of another scheme goes to another app only after
 * asking (ASK) or never (DISALLOW), and interceptUnkownUrl keeps it out of the view. Only the
 * members the app calls.
 */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

public class WebViewClient extends android.webkit.WebViewClient {
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) return false;
        if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage("是否打开其他应用？")
                    .setPositiveButton("打开", (dialog, which) -> {
                        try {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        }
        return interceptUnknownUrl;
    }
}
