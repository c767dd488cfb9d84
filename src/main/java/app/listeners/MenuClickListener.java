package app.listeners;

import android.view.View;

import com.zenrotro.apps.IconMakerActivity;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.FontSizeActivity;
import com.zenrotro.apps.activity.IptvActivity;
import com.zenrotro.apps.activity.LoginActivity;
import com.zenrotro.apps.activity.MorseActivity;
import com.zenrotro.apps.activity.NewsActivity;
import com.zenrotro.apps.activity.Rc4Activity;
import com.zenrotro.apps.activity.TranslationActivity;
import com.zenrotro.apps.widget.ColorPickerDialog;

/**
 * Click dispatcher for many screens. caseIndex decides which static handler runs and what type
 * target must be, otherwise the cast throws. Any index of 9 or above reaches ColorPickerDialog.
 */
public final class MenuClickListener implements View.OnClickListener {
  public final int caseIndex;
  public final Object target;

  public MenuClickListener(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }


  @Override
  public final void onClick(View paramView) {

    // Each case index is tied to one screen. Adding a screen means a new case, and existing
    // numbers must stay fixed because callers pass them as literals.
    switch (caseIndex) {
      case 0:
        ((IconMakerActivity) target).onBackClick(paramView);
        break;
      case 1:
        ((AppManagerActivity) target).onBackPressed();
        break;
      case 2:
        ((FontSizeActivity) target).onBackClick(paramView);
        break;
      case 3:
        ((IptvActivity) target).navigateBack(paramView);
        break;
      case 4:
        ((LoginActivity) target).handleSubmitClick(paramView);
        break;
      case 5:
        ((MorseActivity) target).onEncryptClick(paramView);
        break;
      case 6:
        ((NewsActivity) target).openDownloads(paramView);
        break;
      case 7:
        ((Rc4Activity) target).decrypt(paramView);
        break;
      case 8:
        ((TranslationActivity) target).translate(paramView);
        break;
      default:
        ((ColorPickerDialog) target).onConfirmClick(paramView);
        break;
    }
  }
}
