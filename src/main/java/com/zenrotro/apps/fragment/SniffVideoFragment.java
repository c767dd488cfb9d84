/*
 * Shows sniffed video links in a RecyclerView and opens a three-button dialog for a tapped link,
 * acting on the entry's "链接" value. Entries arrive one at a time through addImages and are wiped
 * through removeDataAll, both of which forward to the adapter built in onInitView over listmap, so
 * neither may run before onInitView. The dialog's buttons are wired only once it is shown. The
 * negative button queues an Aria download to a timestamped .mp4 path and offers a snackbar link to
 * DownloadActivity. The public static wrappers let listener classes elsewhere reach the private
 * copy, open and download-screen actions.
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
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.activity.DialogOptionClickListener;
import com.zenrotro.apps.activity.NeutralButtonListener;
import com.zenrotro.apps.adapter.SniffVideoAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentSniffVideoBinding;
import app.util.StoragePaths;
import app.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffVideoFragment extends BaseFragment<FragmentSniffVideoBinding> {
    private SniffVideoAdapter adapter;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffVideoBinding binding, FragmentActivity activity) {
        // Lets up to 9999 off-screen item views stay cached instead of being rebound while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // The adapter is given listmap; later changes go through the adapter, not through listmap
        // directly.
        adapter = new SniffVideoAdapter(listmap);
        // The tapped item is cast to a raw HashMap and passed on with its position to build the
        // dialog.
        adapter.setOnItemClickListener((view, position, item) -> showLinkDialog(binding, view, (HashMap) item, position));
        binding.rv.setAdapter(adapter);
    }

    //此为Fragment占位方法
    @Override
    public void lazyLoad() {

    }

    /**
     * Appends one entry map to the adapter; adapter is null until onInitView has run, so an
     * earlier call throws NullPointerException.
     */
    public void addImages(HashMap<String, Object> list) {
        adapter.addData(list);
    }
    public void removeDataAll() {
        adapter.removeDataAll();
    }

    /**
     * Static entry point so code outside this class can open the link dialog for an entry.
     */
    public static void showLinkOptions(SniffVideoFragment fragment, FragmentSniffVideoBinding binding, View view, HashMap map, int position) {
        fragment.showLinkDialog(binding, view, map, position);
    }

    private void showLinkDialog(FragmentSniffVideoBinding binding, View view, HashMap map, int position) {

        // The neutral button gets a null listener here; its real click handler is attached in
        // configureDialogButtons after the dialog is shown.
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton("复制", null);

        AlertDialog linkdialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(dialog, "下载", null, "打开", null);
        // The title is a file name guessed from the link alone, with no content disposition or
        // mime type; a missing "链接" key becomes the text "null" through String.valueOf.
        linkdialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("链接")), null, null));
        linkdialog.setMessage(String.valueOf(map.get("链接")));
        // Buttons exist only once the dialog is shown, so getButton is called from the show
        // listener instead of before show.
        linkdialog.setOnShowListener(dialogInterface -> configureDialogButtons(linkdialog, map, binding, dialogInterface));
        linkdialog.show();
    }

    /**
     * Listeners set directly on the buttons replace the dialog's own click handling, so each
     * handler dismisses the dialog itself when it needs to close.
     */
    private void configureDialogButtons(AlertDialog dialog, HashMap map, FragmentSniffVideoBinding binding, DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new NeutralButtonListener(this, dialog, map, 2));
        // Only the negative button's action is defined in this class: it starts the download.
        negativeButton.setOnClickListener(view -> doDownload(dialog, map, binding, view));
        neutralButton.setOnClickListener(new DialogOptionClickListener(this, dialog, map, 3));
    }

    private void doDownload(AlertDialog dialog, HashMap map, FragmentSniffVideoBinding binding, View view) {
        // The dialog is dismissed before the download task is created.
        dialog.dismiss();
        // The file name carries the date and time to the millisecond, so each download has its
        // own path.
        Aria.download(context)
                .load(String.valueOf(map.get("链接")))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField("视频")
                .setFilePath(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/视频/Video-" +
                        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4")
                .create();
        // The snackbar's "前往" action opens the download list screen.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        snackbar.setAction("前往", this::doOpenDownloads);
        snackbar.show();
    }
    private void doCopyLink(AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        // Copies the link as plain text to the system clipboard, then confirms with a short toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard",String.valueOf(map.get("链接")));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
    /**
     * Static entry point for outside listeners to run the private copy action.
     */
    public static void copyLink(SniffVideoFragment fragment, AlertDialog dialog, HashMap map, View view) {
        fragment.doCopyLink(dialog, map, view);
    }
    /**
     * Static entry point for outside listeners to open the download screen.
     */
    public static void openDownloads(SniffVideoFragment fragment, View view) {
        fragment.doOpenDownloads(view);
    }

    private void doOpenDownloads(View view) {
        startActivity(new Intent(context, DownloadActivity.class));
    }

    public static void openInBrowser(SniffVideoFragment fragment, AlertDialog dialog, HashMap map, View view) {
        fragment.doOpenInBrowser(dialog, map, view);
    }

    /**
     * Dismisses the dialog, then starts BrowserActivity with the link as its "url" extra.
     */
    private void doOpenInBrowser(AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        startActivity(new Intent(context, BrowserActivity.class)
                .putExtra("url", String.valueOf(map.get("链接"))));
    }
}
