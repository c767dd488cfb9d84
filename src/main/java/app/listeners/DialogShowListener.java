/*
 * Finishes setting up a dialog once it is shown by giving its buttons their click handlers, with
 * caseIndex choosing which screen's setup runs. In the wallpaper search branch, the same dialog
 * and item map are shared by three listeners, one per button.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.DialogOptionClickListener;
import com.zenrotro.apps.activity.SearchPictureActivity;
import com.zenrotro.apps.activity.WallpaperSearchActivity;

import java.io.Serializable;
import java.util.HashMap;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final int caseIndex;

  public final Object target;

  public final AlertDialog dialog;

  public final Serializable extra;

  public DialogShowListener(Object target, AlertDialog dialog, Serializable extra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.dialog = dialog;
    this.extra = extra;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    int caseIndex = this.caseIndex;
    AlertDialog dialog = this.dialog;
    Serializable extra = this.extra;
    Object target = this.target;
    // Cases 0 and 1 expect a String extra. Every other index falls to the default, which expects a
    // WallpaperSearchActivity target and a HashMap extra.
    switch (caseIndex) {
      case 0:
        ((BrowserActivity) target).bindDialogButtons(dialog, (String) extra, dialogInterface);
        break;
      case 1:
        ((SearchPictureActivity) target).setupSaveDialogButtons(dialog, (String) extra, dialogInterface);
        break;
      default:
        WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) target;
        HashMap wallpaperItem = (HashMap) extra;
        wallpaperSearchActivity.getClass();
        // Buttons are only available once the dialog is shown, which is why they are wired here.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // Setting a listener directly on a button replaces the dialog's automatic dismiss, which
        // is why the negative and neutral handlers call dismiss themselves.
        positiveButton.setOnClickListener(new DialogOptionClickListener(wallpaperSearchActivity, dialog, wallpaperItem, 1));
        // Case 3 of DialogClickListener dismisses the dialog and queues the image download.
        negativeButton.setOnClickListener(new DialogClickListener(wallpaperSearchActivity, dialog, wallpaperItem, 3));
        // Case 3 of DialogActionClickListener dismisses the dialog and copies the image URL to the
        // clipboard.
        neutralButton.setOnClickListener(new DialogActionClickListener(wallpaperSearchActivity, dialog, wallpaperItem, 3));
        break;
    }
  }
}
