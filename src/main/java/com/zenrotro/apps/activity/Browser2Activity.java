package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityBrowserBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.util.StoragePaths;
import theme.ThemeColors;

/** Browser for the "url" extra under the "title" extra; a long press on an image copies or downloads it. */
public class Browser2Activity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Kept for back navigation and for destroying the web view with the activity.
     */
    private AgentWeb mAgentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(2, this));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ThemeColors.resolveColor(context, androidx.preference.R.attr.colorPrimary, R.color.md_theme_primary))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Only images react. Returning false leaves every other long press to the web view's own
        // handling.
        webView.setOnLongClickListener(view -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            // SRC_IMAGE_ANCHOR_TYPE is an image inside a link. For both types getExtra gives the
            // image address.
            if (result.getType() != WebView.HitTestResult.IMAGE_TYPE && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setTitle("保存图片")
                    .setMessage(result.getExtra())
                    .setPositiveButton("下载", null)
                    .setNegativeButton("复制", null)
                    .create();
            // getButton returns the buttons only once the dialog is shown, so they are bound from
            // the show listener.
            dialog.setOnShowListener(new DialogShowListener3(this, dialog, result.getExtra(), 0));
            dialog.show();
            return true;
        });
    }

    /**
     * Setting the buttons' own click listeners stops the dialog from closing by itself, so
     * download and copy each dismiss it.
     */
    public void bindDialogButtons(AlertDialog dialog, String url, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListenerF(this, dialog, url, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ConfirmClickListener(this, dialog, url, 3));
    }

    /** Downloads the image into the pictures folder and offers the download list. */
    public void downloadImage(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        // The task starts without Aria's permission check, even when the target path is already
        // taken. The extend field carries the source address with the task.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(url)
                .setFilePath(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/图片/Image-"
                        + new SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(new Date()) + ".png")
                .create();
        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                .setAction("前往", v -> startActivity(new Intent(context, DownloadActivity.class)))
                .show();
    }

    /** Copies the image address. */
    public void copyImageLink(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", url));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Back walks the page history first and closes only when no history is left.
     */
    @Override
    public void onBackPressed() {
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }
}
