/*
 * Loads the page named by the intent's "url" extra into an AgentWeb view under a toolbar titled
 * with the "title" extra. Long-pressing an image opens a dialog that shows its URL. Once that
 * dialog is on screen, its buttons are wired to listener objects that reach back through the
 * static handle* methods. Those methods either queue an Aria download of the image into a
 * timestamped path, or copy the URL to the clipboard. The back key walks the web history before
 * finishing, and the WebView is destroyed before the activity's own teardown.
 */
package com.zenrotro.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenrotro.apps.activity.DownloadActivity;

import app.listeners.DialogActionClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogShowListener;

import theme.ThemeColors;

import app.util.StoragePaths;
import app.util.UiHelper;

public class BrowserActivity extends com.zenrotro.apps.base.BaseActivity<com.zenrotro.apps.databinding.ActivityBrowserBinding> {
    private com.just.agentweb.AgentWeb mAgentWeb;
    /**
     * The anonymous client overrides nothing, so AgentWeb's default page handling applies
     * unchanged.
     */
    private com.just.agentweb.WebViewClient mWebViewClient = new com.just.agentweb.WebViewClient() {
    };
    /**
     * onReceivedTitle only delegates to super, so the toolbar keeps the intent's title instead of
     * the page title.
     */
    private final com.just.agentweb.WebChromeClient mWebChromeClient = new com.just.agentweb.WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * The unused View parameter lets this serve as a method reference for click listeners, as in
     * initActivity.
     */
    private void finishOnClick(View view) {
        finish();
    }

    /**
     * The View parameter matches the Snackbar action signature, so this can be passed as
     * this::openDownloadList.
     */
    private void openDownloadList(View view) {
        startActivity(new android.content.Intent(context, DownloadActivity.class));
    }

    /**
     * The dialog is dismissed first because its button listeners are replaced in
     * bindDialogButtons, so the dialog no longer closes itself on click. The url is stored as the
     * task's extend field, and create() hands the task to Aria. Aria is told to skip its
     * permission check and its check on whether the path is already in use.
     */
    public void downloadImage(androidx.appcompat.app.AlertDialog alertDialog, String url, View v) {
        alertDialog.dismiss();
        // The file name has the date and time to the millisecond, for example
        // "Image-2024-03-01-14-05-09-123.png", so each image saved has its own path.
        com.arialyy.aria.core.Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(url)
                .setFilePath(StoragePaths.rootDir()
                        + "/" + getString(com.zenrotro.apps.com.R.string.app_name)
                        + "/" + "图片" + "/" + "Image" + "-" + new java.text.SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new java.util.Date()) + ".png")
                .create();
        // The snackbar is anchored to the root view so it shows over the web content. Its action
        // opens the download list.
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(binding.getRoot(), "已添加到下载列表", com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
        snackbar.setAction("前往", this::openDownloadList);
        snackbar.show();
    }

    /**
     * The dialog is dismissed by hand for the same reason as in downloadImage. The URL goes on the
     * clipboard as plain text under the label "clipboard", followed by a short toast.
     */
    public void copyImageUrl(androidx.appcompat.app.AlertDialog alertDialog, String url, View v) {
        alertDialog.dismiss();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("clipboard", url));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs from the dialog's show listener, because getButton returns the buttons only after the
     * dialog has been shown. Positive is "下载" and negative is "复制". The neutral button is fetched
     * but gets no listener.
     */
    public void bindDialogButtons(androidx.appcompat.app.AlertDialog alertDialog, String url, android.content.DialogInterface dialogInterface) {
        android.widget.Button downloadButton = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
        android.widget.Button copyButton = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
        alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEUTRAL);
        // Both listeners hold the activity, the dialog and the url, so a click can reach
        // handleDownloadClick or handleCopyClick without other shared state.
        downloadButton.setOnClickListener(new DialogClickListener(this, alertDialog, url, 0));
        copyButton.setOnClickListener(new DialogActionClickListener(this, alertDialog, url, 0));
    }

    // Entry points used by the listener classes
    public static void handleNavigationClick(BrowserActivity activity, View view) {
        activity.finishOnClick(view);
    }

    public static void handleCopyClick(BrowserActivity activity, androidx.appcompat.app.AlertDialog alertDialog, String url, View view) {
        activity.copyImageUrl(alertDialog, url, view);
    }

    public static void handleDownloadClick(BrowserActivity activity, androidx.appcompat.app.AlertDialog alertDialog, String url, View view) {
        activity.downloadImage(alertDialog, url, view);
    }

    public static void handleDialogShow(BrowserActivity activity, androidx.appcompat.app.AlertDialog alertDialog, String url, android.content.DialogInterface dialogInterface) {
        activity.bindDialogButtons(alertDialog, url, dialogInterface);
    }

    /**
     * Opens the same download list as the snackbar action in downloadImage.
     */
    public static void handleGoToDownloadClick(BrowserActivity activity, View view) {
        activity.openDownloadList(view);
    }

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(android.os.Bundle savedInstanceState) {
        // The status bar is made transparent, and titleBar pads the toolbar below it. Dark status
        // font and navigation icons are used whenever the configuration's uiMode is not 33.
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just run, so requireNonNull is not expected to throw here.
        java.util.Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        java.util.Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        // The navigation icon finishes the activity at once, unlike the back key, which first goes
        // back through the web history.
        binding.toolbar.setNavigationOnClickListener(this::finishOnClick);
        UiHelper.applyBottomInsetPadding(binding.web, 0);
        // The web view fills binding.web. Its progress indicator takes the color that ThemeColors
        // resolves from colorPrimary, with md_theme_primary as the fallback argument. DISALLOW
        // keeps links from opening other apps, and interceptUnkownUrl stops unknown URL schemes.
        // go() starts loading the "url" extra.
        mAgentWeb = com.just.agentweb.AgentWeb.with((Activity) context)
                .setAgentWebParent(binding.web, new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ThemeColors.resolveColor(context, androidx.preference.R.attr.colorPrimary, com.zenrotro.apps.com.R.color.md_theme_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(com.just.agentweb.DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .setWebView(new com.just.agentweb.AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        // These settings go on the same WebView that AgentWeb created, after the first load has
        // been started.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        //支持自动适配
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        // Returning false for non-image hits leaves the WebView's default long-press handling in
        // place. Returning true for images consumes the event so only the dialog appears.
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(view -> {
            final String url;
            WebView.HitTestResult result = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
            // SRC_IMAGE_ANCHOR_TYPE covers an image wrapped in a link. In both cases getExtra
            // gives the image's source URL.
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取长按到的Url
                url = result.getExtra();
            } else {
                return false;
            }
            // The buttons are created with null listeners. Their real handlers are attached later
            // by bindDialogButtons, once the dialog is shown.
            androidx.appcompat.app.AlertDialog alertDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(new com.google.android.material.dialog.MaterialAlertDialogBuilder(context), "复制", null, "下载", null);
            alertDialog.setTitle("保存图片");
            alertDialog.setMessage(url);
            // The show listener must be set before show(), or bindDialogButtons would never run
            // and the buttons would do nothing.
            alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog, url, 0));
            alertDialog.show();
            return true;
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing happens only when there is no history left.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The menu_browser_toolbar menu is also used by BrowserPanActivity, and each activity
        // handles only some of its items.
        getMenuInflater().inflate(com.zenrotro.apps.com.R.menu.menu_browser_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity is
        // still intact.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int itemId = item.getItemId();
        // The two ids are checked with separate ifs, and either way the result is whatever super
        // returns.
        if (itemId == com.zenrotro.apps.com.R.id.refresh) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        if (itemId == com.zenrotro.apps.com.R.id.lishi) {
            startActivity(new android.content.Intent(context, com.zenrotro.apps.activity.InformActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
