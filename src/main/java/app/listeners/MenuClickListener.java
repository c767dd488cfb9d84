/*
 * Forwards a button click to one handler on a screen or dialog, chosen by caseIndex. Both fields
 * are final, so each instance stays bound to one index and one target. Cases 0 to 8 expect nine
 * different activity types and pass the view along, except case 1, which calls onBackPressed.
 */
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

public final class MenuClickListener implements View.OnClickListener {
  public final int caseIndex;
  public final Object target;

  public MenuClickListener(int caseIndex, Object target) {
    this.caseIndex = caseIndex;
    this.target = target;
  }


  @Override
  public final void onClick(View view) {

    // Any index outside 0 to 8, negatives included, reaches the default, so the target must then
    // be a ColorPickerDialog or the cast throws ClassCastException.
    switch (caseIndex) {
      case 0:
        ((IconMakerActivity) target).onBackClick(view);
        break;
      case 1:
        ((AppManagerActivity) target).onBackPressed();
        break;
      case 2:
        ((FontSizeActivity) target).onBackClick(view);
        break;
      case 3:
        ((IptvActivity) target).navigateBack(view);
        break;
      case 4:
        ((LoginActivity) target).handleSubmitClick(view);
        break;
      case 5:
        ((MorseActivity) target).onEncryptClick(view);
        break;
      case 6:
        ((NewsActivity) target).openDownloads(view);
        break;
      case 7:
        ((Rc4Activity) target).decrypt(view);
        break;
      case 8:
        ((TranslationActivity) target).translate(view);
        break;
      default:
        ((ColorPickerDialog) target).onConfirmClick(view);
        break;
    }
  }
}
