/*
 * Shows the detail page for one app, opened with intent extras for title, image, size, time and
 * page url. On start it fills the header from those extras, then fetches the page and scrapes the
 * download button label, a description and an image from its HTML. The download button first
 * checks the stored account's membership over HTTP, then shows one of two dialogs. The VIP dialog
 * sets downloadMode, which the WebView download listener later reads to choose between an in-app
 * Aria download and handing the url to another app.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ImageTransitions;
import com.google.android.material.internal.ViewUtils;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAppDetailBinding;
import com.zenrotro.apps.databinding.DialogDownBinding;
import com.zenrotro.apps.databinding.DialogTaskBinding;

import java.util.Objects;

import app.util.UiHelper;
import http.HttpRequest;
import com.bumptech.glide.GenericTransitionOptions;
import parser.ParseException;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class AppDetailActivity extends BaseActivity<ActivityAppDetailBinding> {

    /**
     * False until a dialog button in vipClick sets it. When true, files the WebView offers are
     * downloaded in-app; when false they go out as an ACTION_VIEW intent.
     */
    private boolean downloadMode;

    @Override
    public void initActivity(Bundle bundle) {
        // The status bar and navigation bar use dark icons for any uiMode value except 0x21.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("软件详情");
        binding.toolbar.setNavigationOnClickListener(v->backClick(v));
        // Pads the bottom bar and the content by the bottom system inset plus 10, so neither sits
        // under the navigation bar.
        app.util.UiHelper.applyBottomInsetPadding(binding.bottom, 10);
        app.util.UiHelper.applyBottomInsetPadding(binding.linear, 10);
        initData();
        // Runs when a page loaded in the WebView starts a file download.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                // Dismissing is wrapped so that a failure here does not stop the download from
                // being routed below.
                UiHelper.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (downloadMode) {
                // Queues an Aria task that skips the permission and occupied-path checks and
                // stores the image extra with the task. Example: app name "Foo" and a shown title
                // "Bar" give rootDir()/Foo/软件/Bar.apk.
                Aria.download(context)
                        .load(url)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(getIntent().getStringExtra("image"))
                        .setFilePath(app.util.StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/软件/" + binding.name.getText() + ".apk")
                        .create();
                startActivity(new Intent(context, DownloadActivity.class));
                return;
            }
            // Non-VIP path: any app that can view the url may handle it; if none exists, the
            // exception is only printed.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // opening an external browser.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        binding.download.setOnClickListener((view) -> vipClick(view));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // These are separate ifs, not else-if, and both fall through to super, so unhandled items
        // still reach the base class.
        if (itemId == R.id.download) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        if (itemId == R.id.share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The share text comes from the shared config map under "分享内容"; String.valueOf turns
            // any value into text.
            intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "分享到"));
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        // The header is filled from intent extras before the network request, so it shows even if
        // the page fetch fails.
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("size"));
        binding.size.setText(getIntent().getStringExtra("time"));
        // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the icon is decoded
        // at full size before centerCrop.
        ImageTransitions.applyTransition(300, true, Glide.with(context)
                .load(getIntent().getStringExtra("image"))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
        ).into(binding.image);
        var request = HttpRequest.create(context);
        request.url = getIntent().getStringExtra("url");
        // Sends the WebView's default user agent so the server sees the same client string the
        // WebView would send.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.execute().enqueue(new app.util.ActivityCallback(1) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Object o) {
                String data = (String) o;
                UiHelper.loadingDialog.dismiss();
                ViewUtils.hideKeyboard(binding.getRoot());
                try {
                    // Scraping is plain string slicing between fixed HTML markers; if the page
                    // layout changes, a lookup can fail and the catch below leaves the views
                    // unchanged.
                    binding.download.setText(UiHelper.substringBetween(data, "<a href=\"##\" id=\"submit\" target=\"_blank\" class=\"appa\" rel=\"noreferrer\">", "</a>"));
                    String description = UiHelper.substringBetween(data, "<meta name=\"description\" content=\"", "\" />");
                    // The image url found inside the description is cut out, and the trimmed rest
                    // becomes the info text; the same url is loaded into infoImage below.
                    binding.info.setText(description.replace(app.home.state.UrlUtils.extractImageUrl(description), "").trim());
                    Glide
                            .with(context)
                            .load(app.home.state.UrlUtils.extractImageUrl(description))
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .transition(GenericTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                            .into(binding.infoImage);
                    // The description is passed whole; urlDialog pulls the link out of it.
                    binding.infoImageCard.setOnClickListener(v -> urlDialog( description));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure the loading dialog is closed and the scraped fields stay empty.
                UiHelper.loadingDialog.dismiss();
            }
        });
    }

    private void backClick(View view) {
        onBackPressed();
    }

    /**
     * Asks the membership endpoint about the account and password saved in the "config"
     * preferences; each is url-encoded and defaults to "" if not saved.
     */
    private void vipClick(View view) {
        var request = HttpRequest.create(context);
        request.url = "http://vip.example/uservipif.php?admin=YOUR_ADMIN_KEY&user=" + Uri.encode(getSharedPreferences("config", MODE_PRIVATE).getString("账号", "")) + "&pass=" + Uri.encode(getSharedPreferences("config", MODE_PRIVATE).getString("密码", ""));
        request.execute().enqueue(new app.util.ActivityCallback(1) {
            @Override
            public void onSuccess(Object o) {
                String data = (String) o;
                UiHelper.loadingDialog.dismiss();
                try {
                    // A reply containing "不是" means the account is not a VIP
                    if (data.contains("不是")) {
                        DialogTaskBinding dialogTaskBinding = DialogTaskBinding.inflate(LayoutInflater.from(context));
                        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
                        dialog.setView(dialogTaskBinding.getRoot());
                        Dialog dialog2 = dialog.create();
                        dialog2.show();
                        WindowManager.LayoutParams layoutParams = Objects
                                .requireNonNull(dialog2.getWindow())
                                .getAttributes();
                        // Integer division runs before the multiply, so width is 80% rounded down
                        // to a multiple of 8: 1080 gives 108 * 8 = 864, and 1085 also gives 864.
                        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 10 * 8);
                        dialog2.getWindow().setAttributes(layoutParams);
                        dialogTaskBinding.lottie.setAnimation("file.json");
                        // Both listeners get this activity and the dialog, so they can act on the
                        // page and close the dialog.
                        dialogTaskBinding.button1.setOnClickListener(new DownloadClickListener(0, AppDetailActivity.this, dialog2));
                        dialogTaskBinding.button2.setOnClickListener(new AppDetailDownloadClickListener(AppDetailActivity.this, (AlertDialog) dialog2));
                    } else {
                        // Members get a choice of download mode instead of the task dialog.
                        DialogDownBinding dialogDownBinding = DialogDownBinding.inflate(LayoutInflater.from(context));
                        AlertDialog dialog3 = new MaterialAlertDialogBuilder(context).setView(dialogDownBinding.getRoot()).create();
                        dialog3.show();
                        WindowManager.LayoutParams attributes2 = Objects
                                .requireNonNull(dialog3
                                        .getWindow())
                                .getAttributes();
                        attributes2.width = ((int) (context.getResources().getDisplayMetrics().widthPixels / 10 * 8));
                        dialog3.getWindow().setAttributes(attributes2);
                        dialogDownBinding.lottie.setAnimation("file.json");
                        // Button1 picks the external-app mode and button2 the in-app mode; each
                        // only sets the flag and closes the dialog.
                        dialogDownBinding.button1.setOnClickListener(v -> {
                            setDownloadMode(false);
                            dialog3.dismiss();
                        });
                        dialogDownBinding.button2.setOnClickListener(v -> {
                            setDownloadMode(true);
                            dialog3.dismiss();
                        });
                    }
                } catch (ParseException | NullPointerException e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                UiHelper.loadingDialog.dismiss();
            }
        });
    }

    private void urlDialog(String description) {
        // Without "http" no dialog is shown at all.
        if (!description.contains("http")) return;
        var dialog = new AlertDialog.Builder(context)
                .setTitle("官网地址")
                .setMessage(description.trim().substring(description.trim().lastIndexOf("http")))
                .setNeutralButton("取消", (dialogInterface, which) -> dialogInterface.cancel())
                .setPositiveButton("复制", (dialogInterface, which) -> {
                    getSystemService(ClipboardManager.class)
                            .setPrimaryClip(ClipData
                                    .newPlainText(
                                            "url",
                                            description.trim().substring(description.trim().lastIndexOf("http"))
                                    )
                            );
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }).setNegativeButton("打开", (dialogInterface, which) -> {
                    app.util.UiHelper.openLink(context, description.trim().substring(description.trim().lastIndexOf("http")));
                })
                .create();
        // findViewById on the message only works after show(), because the dialog builds its views
        // then; autolinking makes the link in the text clickable.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setAutoLinkMask(Linkify.ALL);
    }

    /**
     * Package-private so the dialog listeners can choose how later WebView downloads are handled;
     * true selects the in-app Aria download.
     */
    void setDownloadMode(boolean inApp) {
        downloadMode = inApp;
    }
}
