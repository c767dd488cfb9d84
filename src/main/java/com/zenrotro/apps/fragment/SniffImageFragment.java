/*
 * Lists image link items and, on a tap, offers to open the link in the in-app browser, queue it as
 * an image download or copy it. Items are added through addImages and cleared through
 * removeDataAll, which both work through the adapter that onInitView builds over listmap, so
 * onInitView must run first. The dialog's three buttons are created with null listeners and wired
 * in an OnShowListener, and each handler dismisses the dialog itself. Static wrappers forward the
 * dialog and navigation actions to private instance methods.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.adapter.SniffImageAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentSniffImageBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.util.StoragePaths;
import app.util.UiHelper;

public class SniffImageFragment extends BaseFragment<FragmentSniffImageBinding>
{
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SniffImageAdapter adapter;

    @Override
    public void lazyLoad()
    {}
    
    @Override
    @SuppressLint("SimpleDateFormat")
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity context)
    {
        // Keeps up to 9999 off-screen item views cached so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);

        adapter = new SniffImageAdapter(listmap);
        // A tap passes the tapped item, cast to a map, and its position on to the link dialog.
        adapter.setOnItemClickListener((view, position, item) -> showLinkDialog(this, binding, view, (HashMap<String, Object>) item, position));
        binding.rv.setAdapter(adapter);

    }

    private void showLinkDialogInternal(FragmentSniffImageBinding binding,View parent,HashMap<String,Object> item, int p){
       MaterialAlertDialogBuilder MaterialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
      MaterialAlertDialogBuilder.setNeutralButton("复制", null);
      // Buttons get null listeners here only so that they exist. Handlers are attached after the
      // dialog is shown, when getButton can return the buttons.
      AlertDialog dialog = MaterialAlertDialogBuilder.setNegativeButton("下载", null)
          .setPositiveButton("打开", null)
          .create();


      dialog.setOnShowListener(d -> bindDialogButtons(dialog, item, binding, d));
      // The title is a file name guessed from the link alone, with no content disposition or MIME
      // type given, and the full link is shown as the message.
      dialog.setTitle(URLUtil.guessFileName(String.valueOf(item.get("链接")), null, null));
      dialog.setMessage(String.valueOf(item.get("链接")));
      dialog.show();
  
    }

    private void bindDialogButtons(AlertDialog dialog, HashMap<String, Object> item, FragmentSniffImageBinding binding, DialogInterface d) {
        // These lookups find the buttons only once the dialog is showing, which is why this runs
        // from the OnShowListener.
        View openBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View downloadBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View copyBtn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        openBtn.setOnClickListener(v -> openInBrowser(this, dialog, item, v));

        downloadBtn.setOnClickListener(v -> this.downloadImage(dialog, item, binding));

        copyBtn.setOnClickListener(v -> copyLink(this, dialog, item, v));
    }
    
    
    /**
     * The link is copied as plain text under the label "clipboard", and a toast confirms it.
     */
    private void copyImageUrl(AlertDialog dialog, HashMap<String, Object> item) {
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("链接"))));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Image downloads go into a 图片 folder under the app-name folder, named Image- plus a timestamp
     * down to the millisecond plus .png. Unlike audio, the extend field holds the link itself
     * rather than a fixed tag.
     */
    private void downloadImage(AlertDialog dialog, HashMap<String, Object> item, FragmentSniffImageBinding binding) {
        dialog.dismiss();
        Aria.download(context)
            .load(String.valueOf(item.get("链接")))
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setExtendField(String.valueOf(item.get("链接")))
            .setFilePath(StoragePaths.rootDir()+"/"+getString(R.string.app_name)+"/图片/"+"Image-"+new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())+".png")
            .create();
        // The Snackbar's action opens the download list.
        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
            .setAction("前往", v -> openDownloads(this, v))
            .show();
    }
    /**
     * Adds one item through the adapter; since the adapter is built in onInitView, calling this
     * earlier throws NullPointerException.
     */
    public void addImages(HashMap<String,Object> item){
        adapter.addData(item);
    }

    /**
     * Clears every item through the adapter, and like addImages it needs onInitView to have run.
     */
    public void removeDataAll()
    {
        adapter.removeDataAll();
    }

    /**
     * Static entry point used by the click lambda; it forwards to the instance method, as the
     * three wrappers below do for their actions.
     */
    public static void showLinkDialog(SniffImageFragment fragment, FragmentSniffImageBinding binding, View parent, HashMap<String, Object> item, int p) {
        fragment.showLinkDialogInternal(binding, parent, item, p);
    }

    public static void copyLink(SniffImageFragment fragment, AlertDialog dialog, HashMap<String, Object> item, View v) {
        fragment.copyImageUrl(dialog, item);
    }

    public static void openInBrowser(SniffImageFragment fragment, AlertDialog dialog, HashMap<String, Object> item, View v) {
        fragment.openInBrowserInternal(dialog, item, v);
    }

    public static void openDownloads(SniffImageFragment fragment, View v) {
        fragment.openDownloadsInternal(v);
    }

    /**
     * The dialog closes first, then the link goes to BrowserActivity as the "url" extra.
     */
    private void openInBrowserInternal(AlertDialog dialog, HashMap<String, Object> item, View v) {
        dialog.dismiss();
        Intent startbrowser = new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("链接")));
        startActivity(startbrowser);
    }

    /**
     * Opens DownloadActivity; it is reached from the Snackbar action shown after a download is
     * queued.
     */
    private void openDownloadsInternal(View v) {
        Intent startdownloads = new Intent(context, DownloadActivity.class);
        startActivity(startdownloads);
    }
    
}
