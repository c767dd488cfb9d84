/*
 * Hosts an AgentWeb browser that loads one url and keeps three lists of sniffed image, video and
 * audio entries. Its WebViewClient is a SniffWebClient holding this fragment, which clears the
 * lists on each page start through the static getters. When a page title arrives, the page url is
 * written into the hosting SniffActivity's search box. Downloads started by the page go to
 * DownloadStartListener, and showDownloadOptions builds a copy, external-open and download dialog
 * for a url whose buttons are wired once it is shown. The public static wrappers let listener
 * classes elsewhere reach this fragment's private members.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.ResultActionClickListener;
import com.zenrotro.apps.activity.DownloadStartListener;
import com.zenrotro.apps.activity.ConfirmDialogListener;
import com.zenrotro.apps.activity.DialogActionClickListener;
import com.zenrotro.apps.activity.DialogDismissClickListener2;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentSniffWebBinding;
import theme.ThemeColors;
import app.util.UiHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    /**
     * Set by the constructor, or from the arguments when the system recreates the fragment, and
     * loaded once in onInitView.
     */
    private String url;
    /**
     * Public so outside code can reach the web view that onInitView creates; null before then.
     */
    public AgentWeb mAgentWeb;
    /**
     * The three lists are shared with SniffWebClient through getImageList, getVideoList and
     * getAudioList, which return the live lists themselves.
     */
    private ArrayList<HashMap<String,Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> audioList = new ArrayList<>();
    @SuppressLint("ResourceAsColor")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        UiHelper.applyBottomInsetPadding(binding.getRoot(), 0);
        // The browser fills the root view, as -1 is MATCH_PARENT for both width and height, and
        // its progress indicator takes the theme's colorPrimary, with md_theme_primary as the
        // fallback resource.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ThemeColors.resolveColor(context, R.attr.colorPrimary, com.zenrotro.apps.com.R.color.md_theme_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .setWebView(new AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(url);

        //禁止回弹
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // File downloads started by pages in this web view are routed to DownloadStartListener
        // together with this fragment.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadStartListener(1,this));
    }

    /**
     * Field initializers run at construction, so both clients exist before onInitView passes them
     * to AgentWeb.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Writes the view's current url, not the received title, into the search box; the cast
            // fails if the host is not a SniffActivity.
            SniffActivity activity = (SniffActivity) requireActivity();
            Objects.requireNonNull(activity).getBinding().searchEdit.setText(view.getUrl());
        }
    };

    /**
     * Passing this lets the client reach the lists and the hosting activity.
     */
    private final WebViewClient mWebViewClient = new SniffWebClient(this);

    private void showDownloadOptions(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AlertDialog builder = androidx.constraintlayout.core.ConstraintDialogs.createDialog(new MaterialAlertDialogBuilder(context)
                .setNeutralButton("复制", null), "外置打开", null, "下载", null);
        try {
            // The guessed name may be percent-encoded, so it is decoded for display; a malformed
            // escape leaves it as it is.
            builder.setTitle(URLDecoder.decode(URLUtil.guessFileName(url, contentDisposition, mimeType), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            // For example "clip%2.mp4" has an incomplete escape, decoding throws, and the raw
            // guessed name is shown instead.
            builder.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        }
        builder.setMessage(url);
        // The buttons are wired by the show listener, since they exist only once the dialog is
        // shown.
        builder.setOnShowListener(new ConfirmDialogListener(this, builder, url, 2));
        builder.show();
        // The window is read after show; its width is set to nine tenths of the screen: for 1080
        // pixels, 1080 / 10 = 108 and 108 * 9 = 972, and integer division rounds down, so 1085
        // gives 972 as well.
        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        int number = context.getResources().getDisplayMetrics().widthPixels / 10;
        lp.width = number * 9;
        builder.getWindow().setAttributes(lp);
    }

    /**
     * The system recreates the fragment through this; the url then comes from the arguments.
     */
    public SniffWebFragment() {
    }

    /**
     * The url is kept both in the field and in the arguments, so a system-made copy built with the
     * no-argument constructor gets it back in onCreate.
     */
    public SniffWebFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, as happens if
        // the no-argument constructor is called directly.
        url = requireArguments().getString("url");
    }

    /**
     * Static entry point, used as a way for outside listeners to open the download dialog.
     */
    public static void showDownloadDialog(SniffWebFragment fragment, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        fragment.showDownloadOptions(url, userAgent, contentDisposition, mimeType, contentLength);
    }

    /**
     * Static entry point that only dismisses the dialog.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        closeDialogOnly(dialog, view);
    }

    /**
     * Must run after the dialog is shown, since getButton returns null before then; each button
     * gets its own listener with the codes 4, 1 and 2.
     */
    public void configureDialogButtons(AlertDialog dialog, String url, DialogInterface dialogInterface) {
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        neutralButton.setOnClickListener(new ResultActionClickListener(this, dialog, url, 4));
        negativeButton.setOnClickListener(new DialogActionClickListener(dialog, 1));
        positiveButton.setOnClickListener(new DialogDismissClickListener2(dialog, 2));
    }

    private static void closeDialogOnly(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * Despite its name, this only wires the buttons of an already shown dialog for the given url.
     */
    public static void showVideoDialog(SniffWebFragment fragment, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        fragment.configureDialogButtons(dialog, url, dialogInterface);
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect this fragment.
     */
    public static ArrayList getVideoList(SniffWebFragment fragment) {
        return fragment.videoList;
    }

    public static ArrayList getAudioList(SniffWebFragment fragment) {
        return fragment.audioList;
    }

    private static void cancelDialogOnly(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * Static entry point that only dismisses the dialog.
     */
    public static void cancelDialog(AlertDialog dialog, View view) {
        cancelDialogOnly(dialog, view);
    }
    /**
     * Dismisses the dialog, copies the url as plain text to the system clipboard and confirms with
     * a short toast.
     */
    private void copyUrlToClipboard(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", url);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
    /**
     * Static entry point for outside listeners to run the private copy action.
     */
    public static void copyUrl(SniffWebFragment fragment, AlertDialog dialog, String url, View view) {
        fragment.copyUrlToClipboard(dialog, url, view);
    }

    /**
     * Returns the live image list, which SniffWebClient clears on each page start.
     */
    public static ArrayList getImageList(SniffWebFragment fragment) {
        return fragment.imageList;
    }

    //此为Fragment占位方法
    @Override
    public void lazyLoad() {
    }
}
