/*
 * Lets the user pick an image, uploads it, and shows similar-image results in an embedded AgentWeb
 * page. initActivity sets up the toolbar, insets and web view, then wires the FAB to a content
 * picker whose result goes to uploadPickedImage, which loads the results page into the same web
 * view. Long-pressing an image in the page, or a download started by the page, opens a dialog
 * whose buttons either copy the URL or queue an Aria download. mAgentWeb is shared by all these
 * handlers and is assigned in initActivity before any of them can fire.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.ConstraintDialogs;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivitySearchPictureBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import theme.ThemeColors;
import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.StoragePaths;
import app.util.UiHelper;

public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {


    /**
     * Created in initActivity; the chrome client, long-press handler, upload callback and back
     * handling all read it.
     */
    private AgentWeb mAgentWeb;
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
    public void onLoadResource(WebView view, String url) {

    }
};
    /**
     * Replaces the initial title and subtitle once a page reports its title, so the subtitle then
     * tracks the URL being shown.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    };

    @Override
    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar font and navigation icons are used unless the configuration's uiMode
        // equals 0x21 exactly.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();
        binding.toolbar.setTitle("以图搜图");
        binding.toolbar.setSubtitle("通过一张图寻找类似图片");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // 基本设置
        binding.toolbar.setNavigationOnClickListener(v -> closeActivity(v));
        UiHelper.applyBottomInsetPadding(binding.linear, 0);
        // Insets are re-applied through applyFabInsets so the FAB stays clear of the system bars.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (view, insets, padding) -> applyFabInsets(view, insets, padding));

        // 初始化 WebView
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ThemeColors.resolveColor(context, androidx.preference.R.attr.colorPrimary, R.color.md_theme_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(null);
        // No initial URL is passed to go, so the first page shown comes from an upload result.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);



        // Downloads that the page starts are not fetched directly; the user chooses copy or
        // download in the dialog.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                showDownloadDialog(url, userAgent, contentDisposition, mimeType, contentLength));

        // Only image hits are handled here; any other long-press returns false so the WebView's
        // default handling still runs.
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(v -> {
            WebView.HitTestResult result = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = result.getExtra();
                // The dialog's buttons are looked up in the show listener, because an AlertDialog
                // creates its buttons only when shown.
                AlertDialog alertDialog = ConstraintDialogs.createDialog(new MaterialAlertDialogBuilder(context), "复制", null, "下载", null);
                alertDialog.setTitle("保存图片");
                alertDialog.setMessage(url);
                alertDialog.setOnShowListener(dialog -> setupSaveDialogButtons(alertDialog, url, dialog));
                alertDialog.show();
                return true;
            }
            return false;
        });


        // fab选择图片
        final ActivityResultLauncher<String> pickMedia = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> uploadPickedImage(uri));
            binding.fab.setOnClickListener(v -> launchImagePicker(pickMedia, v));

    }

    // 上传图片
    private void uploadPickedImage(Uri uri) {
        // GetContent gives a null Uri when the picker is cancelled, so nothing is uploaded then.
        if (uri != null) {
            UiHelper.showLoadingDialog(context);
            HttpRequest request = new HttpRequest();
            request.url = "http://pic.sogou.com/pic/upload_pic.jsp";
            // The picked Uri is resolved to a file path, and that file is sent as a multipart part
            // named after the file.
            String name = new File(StoragePaths.getFilePath(context, uri)).getName();
            File file = new File(StoragePaths.getFilePath(context, uri));
            request.files.add(new HttpRequest.FilePart(name, file));
            request.build().execute(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object o) {
                    // The callback result is assumed to be a String and is appended unencoded as
                    // the keyword query parameter.
                    String keyword = (String) o;
                    UiHelper.loadingDialog.dismiss();
                    mAgentWeb.getWebCreator().getWebView().loadUrl("https://pic.sogou.com/pic/ris_searchList.jsp?statref=pic_index_common&keyword=" + keyword);
                }

                @Override
                public void onError(Exception e) {
                    // The loading dialog is dismissed on both success and error, so a failed
                    // upload does not leave it on screen.
                    UiHelper.loadingDialog.dismiss();
                }
            });
        }
    }



    // Event Handler
    private void closeActivity(View view) {
        finish();
    }


    public WindowInsetsCompat applyFabInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        // Every side gets a 20dp margin, and the bottom also gets the system bottom inset; at
        // density 2 with a 48px inset, sides are 40px and the bottom is 88px.
        params.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), windowInsetsCompat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
        return windowInsetsCompat;
    }

    static void launchImagePicker(ActivityResultLauncher launcher, View view) {
        // The MIME filter limits the picker to images.
        launcher.launch("image/*");
    }


    @Override
    public void onBackPressed() {
        // 拦截系统返回键和gesture back按钮，用于 WebView 作网页返回逻辑
        if (!mAgentWeb.back()) {
            // Runs only when AgentWeb reports no web history step was taken, so back first walks
            // the page history.
            finish();
        }
    }

    void setupDownloadDialogButtons(AlertDialog alertDialog, String url, DialogInterface dialog) {
        // 绑定按钮点击事件
        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Setting the click listeners directly replaces the dialog's default dismiss-on-click, so
        // each handler dismisses the dialog itself.
        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Positive means download and negative means copy, matching the button labels set in
        // showDownloadDialog.
        btnPositive.setOnClickListener(view -> startImageDownload(alertDialog, url, view));
        btnNegative.setOnClickListener(v -> copyTextAndDismiss(alertDialog, url, v));
    }


    /**
     * Only the URL is used; userAgent, contentDisposition, mimeType and contentLength are received
     * but not read.
     */
    void showDownloadDialog(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("下载", null)
                .setNegativeButton("复制", null)
                .create();

        alertDialog.setTitle("下载文件");
        alertDialog.setMessage(url);
        // Buttons are bound on show for the same reason as in the long-press dialog.
        alertDialog.setOnShowListener(dialog -> setupDownloadDialogButtons(alertDialog, url, dialog));
        alertDialog.show();

    }

    void openDownloadList(View view) {
        startActivity(new Intent(context, DownloadActivity.class));
    }

    void startImageDownload(AlertDialog alertDialog, String url, View view) {
        alertDialog.dismiss();

        // Queues an Aria task that stores the source URL in its extended field and saves under
        // rootDir/app_name/图片/, named Image- plus a millisecond timestamp and .png, so downloads
        // queued at different milliseconds get different names.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(url)
                .setFilePath(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/图片/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                .create();

        // The snackbar is anchored to the FAB so it appears above the button, and its action opens
        // DownloadActivity.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(binding.fab);
        snackbar.setAction("前往", v -> openDownloadList(v));
        snackbar.show();
    }


    /**
     * Used by the long-press save dialog; it puts the URL on the clipboard as plain text with the
     * label clipboard.
     */
    void copyTextFromDialog(AlertDialog alertDialog, String url, View view) {
        alertDialog.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", url));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public void setupSaveDialogButtons(AlertDialog alertDialog, String url, DialogInterface dialog) {
        // 绑定按钮点击事件
        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Same mapping as the download dialog: positive downloads and negative copies.
        btnPositive.setOnClickListener(v -> startImageDownload(alertDialog, url, v));
        btnNegative.setOnClickListener(v -> copyTextFromDialog(alertDialog, url, v));

    }

    /**
     * Used by the download dialog; it copies the URL the same way as copyTextFromDialog but gets
     * the clipboard service from the activity.
     */
    void copyTextAndDismiss(AlertDialog alertDialog, String url, View v) {
        alertDialog.dismiss();
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", url));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

}
