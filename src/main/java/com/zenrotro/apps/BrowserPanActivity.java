/*
 * Shows the page from the intent's "url" extra in an AgentWeb view and sends a referer header
 * derived from that URL. The toolbar starts with the app name, then shows each page's title and
 * address as pages start and finish loading. The toolbar menu can reload the page or copy the
 * current address. The navigation icon goes through TransitionClickListener, and the static
 * handleNavigationClick finishes the activity.
 */
package com.zenrotro.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenrotro.apps.com.R;

import java.util.Objects;

import app.listeners.TransitionClickListener;

import theme.ThemeColors;

public class BrowserPanActivity extends com.zenrotro.apps.base.BaseActivity<com.zenrotro.apps.databinding.ActivityBrowserBinding> {
    private com.just.agentweb.AgentWeb mAgentWeb;
    /**
     * At page start the WebView may still report the previous title, so onPageFinished sets both
     * lines again once the new page is in.
     */
    private com.just.agentweb.WebViewClient mWebViewClient = new com.just.agentweb.WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.toolbar.setTitle(view.getTitle());
            binding.toolbar.setSubtitle(view.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.toolbar.setTitle(view.getTitle());
            binding.toolbar.setSubtitle(view.getUrl());
        }
    };

    /**
     * Public, together with the static handleNavigationClick, so that code outside this class can
     * close the activity.
     */
    public void finishOnClick(View view) {
        finish();
    }

    // Entry point used by the navigation listener class
    public static void handleNavigationClick(BrowserPanActivity activity, View view) {
        activity.finishOnClick(view);
    }

    @SuppressLint({"ResourceAsColor"})
    @Override
    public void initActivity(android.os.Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        // The app name stays as the title until the first page callback replaces it.
        binding.toolbar.setTitle(R.string.app_name);
        setSupportActionBar(binding.toolbar);
        java.util.Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        java.util.Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new TransitionClickListener(0, this));
        mAgentWeb = com.just.agentweb.AgentWeb.with((Activity) context)
                .setAgentWebParent(binding.web, new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ThemeColors.resolveColor(context, androidx.preference.R.attr.colorPrimary, com.zenrotro.apps.com.R.color.md_theme_primary))
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(com.just.agentweb.DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .additionalHttpHeader(getIntent().getStringExtra("url"), "referer", Objects.requireNonNull(getIntent().getStringExtra("url")).replace("/cv/", "/s/"))
                .setWebView(new com.just.agentweb.AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        // These are the same display settings as in BrowserActivity, but this activity adds no
        // long-press handler for images.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        //支持自动适配
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(com.zenrotro.apps.com.R.menu.menu_browser_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int itemId = item.getItemId();
        // Each item id is tested separately, and the result is always super's return value.
        if (itemId == com.zenrotro.apps.com.R.id.refresh) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        // The copied address is the WebView's current URL, which may differ from the intent's URL
        // after the user follows links.
        if (itemId == com.zenrotro.apps.com.R.id.copy) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("clipboard", mAgentWeb.getWebCreator().getWebView().getUrl()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
