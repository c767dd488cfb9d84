/*
 * Runs one action per click, chosen by caseIndex, which is fixed at construction. The action works
 * on target, which must be of the class that case casts to, or the click throws
 * ClassCastException. Case 0 queues each entry of an AtlasParseActivity image list as an Aria
 * download and then shows a Snackbar. Cases 10 and 11 open DownloadActivity, and case 10 does so
 * with a shared-element transition. The other cases forward the clicked view, or nothing, to a
 * method on the target. Any index outside 0 to 13 reaches the default branch and is treated as a
 * WallpaperTwoActivity.
 */
package com.zenrotro.apps.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAtlasParseBinding;

import app.listeners.TransitionClickListener;
import app.util.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and so also fixes the class that target must have.
     */
    public final int caseIndex;
    public final Object target;

    public ActivityClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                AtlasParseActivity activity = (AtlasParseActivity) target;
                // The loop re-reads the list size on each pass, so an empty list queues nothing
                // but still shows the Snackbar.
                int i = 0;
                // Queue every parsed image for download
                while (true) {
                    if (i >= activity.getImageList().size()) {
                        break;
                    }
                    // Each element is cast to a raw HashMap, and its "img" value serves as both
                    // the download URL and the extend field. The file name joins a three-digit
                    // millisecond stamp and i, so a stamp ending -123 with i = 2 gives -1232.png.
                    // This keeps the names from one click distinct.
                    Aria.download(activity.context)
                            .load(String.valueOf(((HashMap) activity.getImageList().get(i))
                            .get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) activity.getImageList().get(i))
                            .get("img")))
                            .setFilePath(StoragePaths.rootDir() + "/"
                            + activity.getString(R.string.app_name) + "/图片/Image-"
                            + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + i + ".png").create();
                    i++;
                }
                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) activity.binding).getRoot(),
                        "已添加到下载列表", Snackbar.LENGTH_LONG);
                // Anchoring to the fab places the Snackbar above that button.
                snackbar.setAnchorView(((ActivityAtlasParseBinding) activity.binding).fab);
                snackbar.setAction("前往", new TransitionClickListener(2, activity));
                snackbar.show();
                break;
            }
            case 1: {
                ((AvatarActivity) target).onBackClick(v);
                break;
            }
            case 2: {
                ((Browser2Activity) target).onBackClick(v);
                break;
            }
            case 3: {
                ((FontSizeActivity) target).onButtonClick(v);
                break;
            }
            case 4: {
                ((HomeActivity) target).openDonateActivity(v);
                break;
            }
            case 5: {
                ((LoginActivity) target).handleNavigationClick(v);
                break;
            }
            case 6: {
                ((MiniEnglishActivity) target).onCopyClick(v);
                break;
            }
            case 7: {
                ((MusicSearchActivity) target).showSearchDialog(v);
                break;
            }
            case 8: {
                ((RandomActivity) target).resetInputs(v);
                break;
            }
            case 9: {
                ((SearchPictureActivity) target).openDownloadList(v);
                break;
            }
            case 10: {
                ShortVideoActivity activity = (ShortVideoActivity) target;
                // Open the download list with a shared-element transition from the clicked view
                v.setTransitionName("transition");
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) activity.context, v, "transition");
                activity.startActivity(new Intent(activity.context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 11: {
                StickerSearchActivity activity = (StickerSearchActivity) target;
                // Unlike case 10, this starts DownloadActivity without transition options.
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
            case 12: {
                ((TimeActivity) target).decreaseTextSize();
                break;
            }
            case 13: {
                ((WallpaperSearchActivity) target).onBackClick(v);
                break;
            }
            // Also catches unknown indexes, which then fail the cast unless target is a
            // WallpaperTwoActivity.
            default: {
                ((WallpaperTwoActivity) target).goBack(v);
                break;
            }
        }
    }
}
