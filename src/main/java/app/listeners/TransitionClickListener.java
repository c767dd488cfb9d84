/*
 * Routes a click to a navigation or action handler on the activity chosen by caseIndex. Most
 * branches delegate to a method on the target. Cases 2, 9 and the default start DownloadActivity
 * directly from the target, and only case 2 animates the tapped view into it as a shared element.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.zenrotro.apps.BrowserPanActivity;
import com.zenrotro.apps.PanActivity;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.activity.DonateActivity;
import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.activity.HomeActivity;
import com.zenrotro.apps.activity.InformActivity;
import com.zenrotro.apps.activity.MorseActivity;
import com.zenrotro.apps.activity.NewsActivity;
import com.zenrotro.apps.activity.RandomActivity;
import com.zenrotro.apps.activity.SgameImageActivity;
import com.zenrotro.apps.activity.TimeActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;

/**
 * Click dispatcher in which caseIndex fixes the expected target type. Indexes of 11 or above run
 * the WallpaperTwoActivity branch.
 */
public final class TransitionClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object target;

  public TransitionClickListener(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int caseIndex = this.caseIndex;
    Object target = this.target;
    // A target of the wrong type for the index fails with ClassCastException. Both fields are
    // final, so an instance keeps one route.
    switch (caseIndex) {
      case 0:
        ((BrowserPanActivity) target).finishOnClick(view);
        break;
      case 1:
        ((PanActivity) target).finishOnClick(view);
        break;
      case 2:
        AtlasParseActivity atlasParseActivity = (AtlasParseActivity) target;
        // getClass() makes a null target fail with NullPointerException before the view is
        // changed.
        atlasParseActivity.getClass();
        // The name set here must equal the one passed to makeSceneTransitionAnimation, and
        // DownloadActivity needs a view with the same transition name for the shared-element
        // animation to land.
        view.setTransitionName("transition");
        // The activity's context field is cast to Activity, so it must hold an Activity instance
        // rather than an application context.
        ActivityOptions transitionAnimation = ActivityOptions.makeSceneTransitionAnimation((Activity) atlasParseActivity.context, view, "transition");
        atlasParseActivity.startActivity(new Intent(atlasParseActivity.context, DownloadActivity.class), transitionAnimation.toBundle());
        break;
      case 3:
        ((DonateActivity) target).onNavigationClick(view);
        break;
      case 4:
        ((HomeActivity) target).showAbout(view);
        break;
      case 5:
        ((InformActivity) target).onNavigationClick(view);
        break;
      case 6:
        ((MorseActivity) target).onBackClick(view);
        break;
      case 7:
        ((NewsActivity) target).onBackPressed();
        break;
      case 8:
        ((RandomActivity) target).generateNumbers(view);
        break;
      case 9:
        SgameImageActivity sgameImageActivity = (SgameImageActivity) target;
        sgameImageActivity.getClass();
        // Case 9 and the default open DownloadActivity without transition options, so no
        // shared-element animation runs.
        sgameImageActivity.startActivity(new Intent(sgameImageActivity.context, DownloadActivity.class));
        break;
      case 10:
        ((TimeActivity) target).toggleTheme();
        break;
      default:
        WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) target;
        wallpaperTwoActivity.getClass();
        wallpaperTwoActivity.startActivity(new Intent(wallpaperTwoActivity.context, DownloadActivity.class));
        break;
    }
  }
}
