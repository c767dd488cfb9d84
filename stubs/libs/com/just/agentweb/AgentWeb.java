/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: builds a
 * WebView (JavaScript and DOM storage on) with a progress line on top into the given parent, wires
 * the clients and loads the address with its extra headers. Only the members the app calls.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {
    private final WebCreator webCreator;
    private final Map<String, Map<String, String>> headers;

    private AgentWeb(WebView webView, Map<String, Map<String, String>> headers) {
        webCreator = new WebCreator(webView);
        this.headers = headers;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            Map<String, String> extra = headers.get(url);
            webCreator.webView.loadUrl(url, extra != null ? extra : new HashMap<>());
        }
        return this;
    }

    /** Goes back a page if there is one. */
    public boolean back() {
        if (!webCreator.webView.canGoBack()) return false;
        webCreator.webView.goBack();
        return true;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private ProgressBar indicator;
        private WebChromeClient webChromeClient = new WebChromeClient();
        private WebViewClient webViewClient = new WebViewClient();
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(color));
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /** Sends the header with the request that loads url. */
        public Builder additionalHttpHeader(String url, String name, String value) {
            Map<String, String> extra = headers.get(url);
            if (extra == null) {
                extra = new HashMap<>();
                headers.put(url, extra);
            }
            extra.put(name, value);
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (webView == null) webView = new AgentWebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webViewClient.openOtherPageWays = openOtherPageWays;
            webViewClient.interceptUnknownUrl = interceptUnknownUrl;
            webView.setWebViewClient(webViewClient);
            webChromeClient.indicator = indicator;
            webView.setWebChromeClient(webChromeClient);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, -1, -1);
            if (indicator != null) {
                frame.addView(indicator, -1, (int) (3 * activity.getResources().getDisplayMetrics().density));
            }
            parent.addView(frame, layoutParams);
            return new AgentWeb(webView, headers);
        }
    }
}
