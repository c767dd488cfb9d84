package com.zenrotro.apps.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.adapter.DownAdapter;
import com.zenrotro.apps.fragment.SniffVideoFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One listener class serves several dialogs; caseIndex picks the branch and fixes what target and
 * data must be, so a mismatched pair fails with ClassCastException on click.
 */
public final class DialogOptionClickListener implements View.OnClickListener{
    // Selects which of the merged click handlers runs
    public final int caseIndex;
    public final AlertDialog dialog;
    public final Object target;
    public final Serializable data;

    @Override
    public final void onClick(View view)
    {
        switch ( caseIndex)
        {
        case 0:
            HashMap<String, Object> atlasItem = (HashMap<String, Object>) data;
            AtlasParseActivity atlasParseActivity = (AtlasParseActivity) target;

            // getClass() here only forces a NullPointerException early if the target is null.
            atlasParseActivity.getClass();
				
            // The dialog is dismissed before starting the browser, so it does not stay open behind
            // the new activity.
            dialog.dismiss();
            // String.valueOf turns a missing "img" key into the text "null" rather than throwing.
            atlasParseActivity.startActivity(new Intent(atlasParseActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(atlasItem.get("img"))));

            break;
        case 1:
            HashMap<String, Object> wallpaperItem = (HashMap<String, Object>) data;
            WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) target;

            wallpaperSearchActivity.getClass();
				
            dialog.dismiss();
            wallpaperSearchActivity.startActivity(new Intent(wallpaperSearchActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(wallpaperItem.get("img"))));

            break;
        case 2:
            // Any caseIndex other than 0, 1 or 2 falls through to the default branch and needs a
            // SniffVideoFragment target.
            AbsEntity entity = (AbsEntity) data;
            DownAdapter adapter = (DownAdapter) target;
            adapter.onItemOptionClick(dialog, entity, view);
            break;
        default:
            HashMap<String, Object> videoItem = (HashMap<String, Object>) data;
            SniffVideoFragment fragment = (SniffVideoFragment) target;
            SniffVideoFragment.copyLink(fragment, dialog, videoItem, view);
            break;
        }
    }

    public DialogOptionClickListener(Object target, AlertDialog dialog, Serializable data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.dialog = dialog;
        this.data = data;  
    }

}
