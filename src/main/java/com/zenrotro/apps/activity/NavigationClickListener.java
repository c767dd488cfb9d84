/*
 * Sends each click to an action on target, chosen by caseIndex; the class that target must have
 * depends on the case, and a mismatched target throws ClassCastException at click time. Most
 * indexes forward the clicked view to a method on an activity. Index 7 opens DownloadActivity with
 * a shared-element transition, and indexes above 7 land in the default branch.
 */
package com.zenrotro.apps.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class NavigationClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public NavigationClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                ((DownloadActivity) target).onNavigationClick(v);
                break;
            }
            case 1: {
                ((HistoryActivity) target).onBackClick(v);
                break;
            }
            case 2: {
                ((HomeActivity) target).openQqChat(v);
                break;
            }
            case 3: {
                ((LanzouUrlActivity) target).navigateBack(v);
                break;
            }
            case 4: {
                ((PictureUrlActivity) target).uploadPicture(v);
                break;
            }
            case 5: {
                ((Rc4Activity) target).goBack(v);
                break;
            }
            case 6: {
                // Here target is an ActivityResultLauncher rather than an activity, and the static
                // helper receives it together with the view.
                SearchPictureActivity.launchImagePicker((ActivityResultLauncher) target, v);
                break;
            }
            case 7: {
                ShortVideoActivity activity = (ShortVideoActivity) target;
                // Open the download list with a shared-element transition from the clicked view
                v.setTransitionName("transition");
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) activity.context, v, "transition");
                activity.startActivity(new Intent(activity.context, DownloadActivity.class), options.toBundle());
                break;
            }
            // Covers index 8 and any larger or negative index.
            default: {
                ((TranslationActivity) target).onBackClick(v);
                break;
            }
        }
    }
}
