/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: the web view it
 * builds on. Only the members the app calls.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }
}
