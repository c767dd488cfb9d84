/*
 * List-item and load-more callback shared by several screens, where kind picks the branch and
 * target is cast to that branch's screen type. Depending on kind, an item click copies a value,
 * shows a copy dialog, requests song info behind a loading dialog, or opens an action dialog.
 * onLoadMore ignores kind and forwards to a StickerSearchActivity, so any instance used for
 * load-more must hold one.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.MusicKwFragment;
import com.zenrotro.apps.fragment.SongInfoCallback;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import http.HttpRequest;
import app.listeners.DialogShowListener;
import app.util.UiHelper;

public final class ListItemActionListener implements BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    // Selects which screen's handler runs in onItemClick.
    public final int kind;
    public final Object target;

    public ListItemActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.zenrotro.apps.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int position, Object item) {
        // Kind 4 matches its own label even though it is written after default. Values other than
        // 0, 1 and 4, such as 2 or 3, run the default music branch.
        switch (kind) {
            case 0:
                AbbreviationActivity abbreviationActivity = (AbbreviationActivity) target;
                HashMap abbreviation = (HashMap) item;
                ((ClipboardManager) abbreviationActivity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(abbreviation.get("name"))));
                Toast.makeText(abbreviationActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) target;
                // The event is read from the activity's own list by position rather than from
                // item, so position must be within that list; its gk text is trimmed.
                UiHelper.showCopyDialog(historyActivity, "事件概况", String.valueOf(((HashMap) historyActivity.getEvents().get(position)).get("gk")).trim());
                break;
            default:
                MusicKwFragment musicKwFragment = (MusicKwFragment) target;
                HashMap song = (HashMap) item;
                UiHelper.showLoadingDialog(musicKwFragment.context);
                HttpRequest httpRequest = new HttpRequest();
                // The music id is cut from MUSICRID by substringBetween, using the MUSIC_ marker
                // and an empty end marker; the reqId is a fixed value.
                httpRequest.url = "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + UiHelper.substringBetween(String.valueOf(song.get("MUSICRID")), "MUSIC_", "") + "&httpsStatus=1&reqId=969ba290-4b49-11eb-8db2-ebd372233623";
                httpRequest.send().execute(new SongInfoCallback(musicKwFragment));
                break;
            case 4:
                WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) target;
                HashMap wallpaper = (HashMap) item;
                // Buttons are created with null listeners, and the show listener below attaches
                // the real handlers once the buttons exist.
                AlertDialog alertDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(new MaterialAlertDialogBuilder(wallpaperSearchActivity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                alertDialog.setTitle("操作方式");
                alertDialog.setMessage(String.valueOf(wallpaper.get("img")));
                // Kind 2 tells DialogShowListener which screen's handlers to attach.
                alertDialog.setOnShowListener(new DialogShowListener(wallpaperSearchActivity, alertDialog, wallpaper, 2));
                alertDialog.show();
                break;
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshView) {
        ((StickerSearchActivity) this.target).onLoadMore(refreshView);
    }
}
