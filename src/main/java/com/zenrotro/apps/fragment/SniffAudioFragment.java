/*
 * Lists audio link items and, on a tap, offers to open the link in the in-app browser, queue it as
 * an audio download or copy it. Items are added through addImages and cleared through
 * removeDataAll, which both work through the adapter that onInitView builds over listmap, so
 * onInitView must run first. The dialog creates its three buttons with null listeners and wires
 * them in an OnShowListener, and each handler dismisses the dialog itself. The fragment also keeps
 * a MediaPlayer, a slider, a tracking flag and a Handler whose runnable copies the playback
 * position to the slider, and static getters expose these.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.adapter.SniffAudioAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentSniffAudioBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.util.StoragePaths;
import app.util.UiHelper;

public class SniffAudioFragment extends BaseFragment<FragmentSniffAudioBinding>
{
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private SniffAudioAdapter adapter;
    private MediaPlayer mediaPlayer;
    private boolean tracking = true;
    private Slider seekBar;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the runnable's ticks run
     * on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    // 每秒把播放进度同步到进度条
    private Runnable runnable = new Runnable() {
        @Override
        public void run()
        {
            // The player must exist before the first tick; it is created only in onInitView.
            if (mediaPlayer.isPlaying()) {
                long position = mediaPlayer.getCurrentPosition();
                if (tracking) {
                    seekBar.setValue((int) position);
                }
            }
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onInitView(Bundle savedInstanceState, FragmentSniffAudioBinding binding, FragmentActivity context)
    {
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Created here, so getMediaPlayer returns null until the view has been initialised.
        mediaPlayer = new MediaPlayer();

    adapter =new SniffAudioAdapter(listmap);
    // A tap passes the tapped item, cast to a map, and its position on to the link dialog.
    adapter.setOnItemClickListener((view, position, item) -> showLinkDialog(this, binding, view, (HashMap<String, Object>) item, position));
    binding.rv.setAdapter(adapter);

    }


    // 点击列表项时显示链接对话框，可打开、下载或复制链接
  public static void showLinkDialog(SniffAudioFragment fragment,FragmentSniffAudioBinding binding,View parent,HashMap<String,Object> item,int p){
     // Static entry point used by the click lambda; it forwards to the instance method.
     fragment.showLinkDialogInternal(binding,parent,item,p);
  
    }
    
    private void showLinkDialogInternal(FragmentSniffAudioBinding binding,View parent,HashMap<String,Object> item,int p){
        MaterialAlertDialogBuilder MaterialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        // Buttons get null listeners here only so that they exist. The real handlers are attached
        // once the dialog is shown, because getButton returns the buttons only after that point.
        MaterialAlertDialogBuilder.setNeutralButton("复制", null);
        AlertDialog dialog = MaterialAlertDialogBuilder.setNegativeButton("下载", null)
            .setPositiveButton("打开", null)
            .create();

        dialog.setOnShowListener(d -> bindDialogButtons(dialog, item, binding, d));

        // The title is a file name guessed from the link alone, with no content disposition or
        // MIME type given, and the full link is shown as the message.
        dialog.setTitle(URLUtil.guessFileName(String.valueOf(item.get("链接")), null, null));
        dialog.setMessage(String.valueOf(item.get("链接")));
        dialog.show();
    }

    // 将毫秒数格式化为 分:秒
    private String formatTime(int time)
    {
        // Only the minute and second fields are printed, so any hours in the value are dropped.
        Date date = new Date(time);
        return new SimpleDateFormat("mm:ss").format(date);
    }

    @Override
    public void lazyLoad()
    {}

    private void bindDialogButtons(AlertDialog dialog, HashMap<String, Object> item, FragmentSniffAudioBinding binding, DialogInterface d) {
        // This runs from the OnShowListener because these lookups find the buttons only once the
        // dialog is showing.
        View openBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View downloadBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View copyBtn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        // 在浏览器中打开链接按钮
        openBtn.setOnClickListener(v -> openInBrowser(this, dialog, item, v));

        // 下载音频按钮
        downloadBtn.setOnClickListener(v -> downloadAudio(v, dialog, item, binding));

        // 复制音频链接按钮
        copyBtn.setOnClickListener(v -> copyLink(this, dialog, item, v));
    }

    private void openInBrowserInternal(AlertDialog dialog, HashMap<String, Object> item, View v) {
        dialog.dismiss();
        // The dialog closes first, then the link goes to BrowserActivity as the "url" extra.
        Intent startbrowser = new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("链接")));
        startActivity(startbrowser);
    }

    private void openDownloadsInternal(View v) {
        // Opens DownloadActivity; it is reached from the Snackbar action shown after a download is
        // queued.
        Intent startdownloads = new Intent(context, DownloadActivity.class);
        startActivity(startdownloads);
    }

    private void copyAudioUrl(View v, AlertDialog dialog, HashMap<String, Object> item) {
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is copied as plain text under the label "clipboard", and a toast confirms it.
        ClipData clipData = ClipData.newPlainText("clipboard", String.valueOf(item.get("链接")));
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void downloadAudio(View v, AlertDialog dialog, HashMap<String, Object> item, FragmentSniffAudioBinding binding) {
        dialog.dismiss();
        // Queues the link with Aria into an 音频 folder under the app-name folder, tagged with the
        // extend field 音频. The name carries a timestamp down to the millisecond, so two downloads
        // queued in the same second still get different names.
        Aria.download(context)
            .load(String.valueOf(item.get("链接")))
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setExtendField("音频")
            .setFilePath(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/音频/" + "Audio-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp3")
            .create();
        // The Snackbar's action opens the download list.
        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
            .setAction("前往", view -> openDownloads(this, view))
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

    public static void openDownloads(SniffAudioFragment fragment, View v) {
        fragment.openDownloadsInternal(v);
    }

    /**
     * These static getters give outside code the slider, the tracking flag, the handler and the
     * player.
     */
    public static Slider getSeekBar(SniffAudioFragment fragment) {
        return fragment.seekBar;
    }

    public static boolean isTracking(SniffAudioFragment fragment) {
        return fragment.tracking;
    }

    public static void openInBrowser(SniffAudioFragment fragment, AlertDialog dialog, HashMap<String, Object> item, View v) {
        fragment.openInBrowserInternal(dialog, item, v);
    }

    public static void copyLink(SniffAudioFragment fragment, AlertDialog dialog, HashMap<String, Object> item, View v) {
        fragment.copyAudioUrl(v, dialog, item);
    }

    public static Handler getHandler(SniffAudioFragment fragment) {
        return fragment.handler;
    }

    public static MediaPlayer getMediaPlayer(SniffAudioFragment fragment) {
        return fragment.mediaPlayer;
    }
}
