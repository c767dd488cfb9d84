package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.zenrotro.apps.BrowserPanActivity;
import com.zenrotro.apps.PanActivity;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.activity.AtlasParseActivity$4;
import com.zenrotro.apps.activity.DonateActivity;
import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.activity.HomeActivity;
import com.zenrotro.apps.activity.InformActivity;
import com.zenrotro.apps.activity.MorseActivity;
import com.zenrotro.apps.activity.NewsActivity;
import com.zenrotro.apps.activity.RandomActivity;
import com.zenrotro.apps.activity.SgameImageActivity;
import com.zenrotro.apps.activity.SgameImageActivity$1;
import com.zenrotro.apps.activity.TimeActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity$3;

/**
 * Click dispatcher in which caseIndex fixes the expected target type. Indexes of 11 or above run
 * the WallpaperTwoActivity$3 branch.
 */
public final class TransitionClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object target;

  public TransitionClickListener(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override
  public final void onClick(View p1) {
    int caseIndex = this.caseIndex;
    Object target = this.target;
    switch (caseIndex) {
      case 0:
        BrowserPanActivity.finishOnClick((BrowserPanActivity) target, p1);
        break;
      case 1:
        PanActivity.finishOnClick((PanActivity) target, p1);
        break;
      case 2:
        AtlasParseActivity$4 atlasParseActivity$4 = (AtlasParseActivity$4) target;
        atlasParseActivity$4.getClass();
        // The view's transition name must match the name passed to makeSceneTransitionAnimation on
        // the next line, or the shared-element animation has nothing to pair.
        p1.setTransitionName("transition");
        // The owner's context is cast to Activity, so it must be an Activity instance for the
        // scene transition to be built.
        ActivityOptions transitionAnimation = ActivityOptions.makeSceneTransitionAnimation((Activity) atlasParseActivity$4.this$0.context, p1, "transition");
        AtlasParseActivity atlasParseActivity = atlasParseActivity$4.this$0;
        atlasParseActivity.startActivity(new Intent(atlasParseActivity.context, DownloadActivity.class), transitionAnimation.toBundle());
        break;
      case 3:
        DonateActivity.onNavigationClick((DonateActivity) target, p1);
        break;
      case 4:
        HomeActivity.showAbout((HomeActivity) target, p1);
        break;
      case 5:
        InformActivity.onNavigationClick((InformActivity) target, p1);
        break;
      case 6:
        MorseActivity.onBackClick((MorseActivity) target, p1);
        break;
      case 7:
        NewsActivity.onBackClick((NewsActivity) target, p1);
        break;
      case 8:
        RandomActivity.generateNumbers((RandomActivity) target, p1);
        break;
      case 9:
        SgameImageActivity$1 sgameImageActivity$1 = (SgameImageActivity$1) target;
        sgameImageActivity$1.getClass();
        SgameImageActivity sgameImageActivity = sgameImageActivity$1.this$0;
        // Unlike case 2, this opens the download screen without a transition animation.
        sgameImageActivity.startActivity(new Intent(sgameImageActivity.context, DownloadActivity.class));
        break;
      case 10:
        TimeActivity.toggleTheme((TimeActivity) target, p1);
        break;
      default:
        WallpaperTwoActivity$3 wallpaperTwoActivity$3 = (WallpaperTwoActivity$3) target;
        wallpaperTwoActivity$3.getClass();
        WallpaperTwoActivity wallpaperTwoActivity = wallpaperTwoActivity$3.this$0;
        wallpaperTwoActivity.startActivity(new Intent(wallpaperTwoActivity.context, DownloadActivity.class));
        break;
    }
  }
}
