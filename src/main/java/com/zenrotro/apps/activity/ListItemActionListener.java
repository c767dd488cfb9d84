package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.MusicKwFragment;
import com.zenrotro.apps.fragment.MusicKwFragment$3;
import com.zenrotro.apps.fragment.SongInfoCallback;

import java.util.HashMap;

import callbacks.ButtonClickListener;
import http.HttpRequest;
import app.listeners.DialogShowListener;
import refresh.RefreshView;
import app.util.UiHelper;

public final class ListItemActionListener implements BaseAdapter.OnItemClickListener, ButtonClickListener {
    // Selects which screen's handler runs in onItemClick.
    public final int kind;
    public final Object target;

    public ListItemActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.zenrotro.apps.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                AbbreviationActivity$1 abbreviationActivity$1 = (AbbreviationActivity$1) obj2;
                HashMap map = (HashMap) obj;
                AbbreviationActivity abbreviationActivity = abbreviationActivity$1.owner;
                ((ClipboardManager) abbreviationActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("name"))));
                Toast.makeText(abbreviationActivity.context, "复制成功", 0).show();
                break;
            case 1:
                HistoryActivity$1 historyActivity$1 = (HistoryActivity$1) obj2;
                HistoryActivity historyActivity = historyActivity$1.owner;
                UiHelper.showCopyDialog(historyActivity, "事件概况", String.valueOf(((HashMap) HistoryActivity.getListmap(historyActivity).get(i)).get("gk")).trim());
                break;
            default:
                MusicKwFragment$3 musicKwFragment$3 = (MusicKwFragment$3) obj2;
                HashMap map2 = (HashMap) obj;
                MusicKwFragment musicKwFragment = musicKwFragment$3.owner;
                UiHelper.showLoadingDialog(musicKwFragment.context);
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + UiHelper.substringBetween(String.valueOf(map2.get("MUSICRID")), "MUSIC_", "") + "&httpsStatus=1&reqId=969ba290-4b49-11eb-8db2-ebd372233623";
                httpRequest.send().execute(new SongInfoCallback(musicKwFragment$3));
                break;
            case 4:
                WallpaperSearchActivity$1 wallpaperSearchActivity$1 = (WallpaperSearchActivity$1) obj2;
                HashMap map4 = (HashMap) obj;
                WallpaperSearchActivity wallpaperSearchActivity = wallpaperSearchActivity$1.owner;
                AlertDialog alertDialog = androidx.constraintlayout.core.ufeafufeb5u62aufedd_2.ﻝبـق(new MaterialAlertDialogBuilder(wallpaperSearchActivity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                alertDialog.setTitle("操作方式");
                alertDialog.setMessage(String.valueOf(map4.get("img")));
                alertDialog.setOnShowListener(new DialogShowListener(wallpaperSearchActivity$1, alertDialog, map4, 2));
                alertDialog.show();
                break;
        }
    }

    @Override // callbacks.ButtonClickListener
    public final void onDataReady(RefreshView refreshView) {
        StickerSearchActivity.onLoadMore((StickerSearchActivity) this.target, refreshView);
    }
}
