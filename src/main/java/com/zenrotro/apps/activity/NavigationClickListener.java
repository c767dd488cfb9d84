package com.zenrotro.apps.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Dispatches toolbar and button clicks to screen helpers by caseIndex. target must be the type
 * cast in the matching branch, and any unlisted index is treated as TranslationActivity.
 */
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
                DownloadActivity.onButtonClick((DownloadActivity) target, v);
                break;
            }
            case 1: {
                HistoryActivity.onButtonClick((HistoryActivity) target, v);
                break;
            }
            case 2: {
                HomeActivity.openQqChat((HomeActivity) target, v);
                break;
            }
            case 3: {
                LanzouUrlActivity.onButtonClick((LanzouUrlActivity) target, v);
                break;
            }
            case 4: {
                PictureUrlActivity.onButtonClick((PictureUrlActivity) target, v);
                break;
            }
            case 5: {
                Rc4Activity.onButtonClick((Rc4Activity) target, v);
                break;
            }
            case 6: {
                // Case 6 needs the result launcher itself as target, not an activity.
                SearchPictureActivity.launchPicker((ActivityResultLauncher) target, v);
                break;
            }
            case 7: {
                StringArrayCallback callback = (StringArrayCallback) target;
                // Open the download list with a shared-element transition from the clicked view
                v.setTransitionName("transition");
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) callback.parent.owner.context, v, "transition");
                ShortVideoActivity activity = callback.parent.owner;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
                break;
            }
            default: {
                TranslationActivity.onButtonClick((TranslationActivity) target, v);
                break;
            }
        }
    }
}
