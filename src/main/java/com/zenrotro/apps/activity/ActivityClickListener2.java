/*
 * Dispatches clicks for several screens through one listener class: the selector chosen at
 * construction picks a branch, and owner is cast to the screen type that branch expects. Most
 * branches forward the click to a method on that screen. Branch 0 queues one image download per
 * list entry and shows a Snackbar, and branches 1 and 8 open DownloadActivity.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.StoragePaths;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAtlasParseBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import listener.BannerClickListener;

public final class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction and used to pick the branch in onClick; a selector that does not match
     * the owner's real type throws ClassCastException on the click, not at construction.
     */
    public final int selector;
    /**
     * The screen or dialog the chosen branch acts on, typed as Object so one class can serve every
     * branch.
     */
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                AtlasParseActivity atlasParseActivity = (AtlasParseActivity) this.owner;

                // Each entry of the image list is a map whose "img" value is the source URL,
                // passed through String.valueOf, so a missing key loads the text "null"; the same
                // URL is also stored as the task's extend field. With an empty list nothing is
                // queued, but the Snackbar below still appears.
                for (int i = 0; i < atlasParseActivity.getImageList().
                        size(); i++) {
                    // File names use the current date and time to the millisecond plus the index,
                    // e.g. "Image-2024-03-01-14-05-09-12312.png" for index 12.
                    Aria.download(atlasParseActivity.context)
                            .load(String.valueOf(((HashMap) atlasParseActivity.getImageList()
                                    .get(i)).get("img")))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) atlasParseActivity.getImageList()
                                    .get(i)).get("img")))
                            .setFilePath(StoragePaths.rootDir() + "/" + atlasParseActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + i + ".png")
                            .create();
                }
                // The Snackbar is anchored to the floating action button so it shows above it, and
                // its action hands the activity to BannerClickListener with selector 3.
                Snackbar.make(((ActivityAtlasParseBinding)atlasParseActivity.binding).getRoot(), 
                        "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAnchorView(((ActivityAtlasParseBinding)atlasParseActivity.binding).fab)
                        .setAction("前往", new BannerClickListener(3, atlasParseActivity))
                        .show();
                break;
            case 1:
                AvatarDetailsActivity avatarDetailsActivity = (AvatarDetailsActivity) this.owner;

                avatarDetailsActivity.startActivity(new Intent(avatarDetailsActivity.context, DownloadActivity.class));
                break;
            case 2:
                ((HomeActivity) this.owner).shareContent(view);
                break;
            case 3:
                ((LanzouUrlActivity) this.owner).copyText(view);
                break;
            case 4:
                ((PictureColorActivity) this.owner).onActionClick(view);
                break;
            case 5:
                ((PictureHideActivity) this.owner).onActionClick(view);
                break;
            case 6:
                ((RubbishActivity) this.owner).onActionClick(view);
                break;
            case 7:
                ((SgameImageActivity) this.owner).onActionClick(view);
                break;
            case 8:
                WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) this.owner;

                // The getClass call only forces a null check on the activity before it is
                // activity is used.
                wallpaperSearchActivity.getClass();
                wallpaperSearchActivity.startActivity(
                        new Intent(wallpaperSearchActivity.context, DownloadActivity.class)
                );
                break;
            case 9:
                ((WebCodeActivity) this.owner).onBackPressed();
                break;
            // Catch-all for every selector outside 0 to 9: owner must be an AlertDialog, which is
            // simply dismissed.
            default:
                ((AlertDialog)this.owner).dismiss();
                break;
        }
    }

    /**
     * Selector comes first here, while other listener classes in this package take it as the last
     * argument.
     */
    public ActivityClickListener2(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }
}
