/*
 * Runs the action behind a dialog button for an image item. caseIndex picks the screen type of
 * target, and extra carries either the image URL as a String (case 0) or the item's HashMap, whose
 * "img" entry holds the URL. The inline branches dismiss the dialog first, then either copy that
 * URL to the clipboard with a short toast or open it in BrowserActivity under the "url" extra.
 * Case 0 and the default hand the work to BrowserActivity or SniffAudioFragment methods instead.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.activity.SgameImageActivity;
import com.zenrotro.apps.activity.WallpaperSearchActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;
import com.zenrotro.apps.fragment.SniffAudioFragment;

import java.io.Serializable;
import java.util.HashMap;

public final class DialogActionClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object target;

  public final AlertDialog dialog;

  public final Serializable extra;

  public DialogActionClickListener(Object target, AlertDialog dialog, Serializable extra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.dialog = dialog;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    int caseIndex = this.caseIndex;
    AlertDialog dialog = this.dialog;
    Serializable extra = this.extra;
    Object target = this.target;
    // A target or extra of the wrong type for the chosen index fails with ClassCastException at
    // the cast. Any index outside 0 to 4 reaches the SniffAudioFragment branch.
    switch (caseIndex) {
      case 0:
        ((BrowserActivity) target).copyImageUrl(dialog, (String) extra, view);
        break;
      case 1:
        AtlasParseActivity atlasParseActivity = (AtlasParseActivity) target;
        HashMap atlasItem = (HashMap) extra;
        // Calling getClass() throws NullPointerException on a null target before the dialog is
        // touched.
        atlasParseActivity.getClass();
        dialog.dismiss();
        ((ClipboardManager) atlasParseActivity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(atlasItem.get("img"))));
        Toast.makeText(atlasParseActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
        break;
      case 2:
        SgameImageActivity sgameImageActivity = (SgameImageActivity) target;
        HashMap sgameItem = (HashMap) extra;
        sgameImageActivity.getClass();
        dialog.dismiss();
        // The browser receives the same String.valueOf form of the "img" entry, so an absent entry
        // opens the text null as the URL.
        sgameImageActivity.startActivity(new Intent(sgameImageActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(sgameItem.get("img"))));
        break;
      case 3:
        WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) target;
        HashMap wallpaperItem = (HashMap) extra;
        wallpaperSearchActivity.getClass();
        dialog.dismiss();
        ((ClipboardManager) wallpaperSearchActivity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(wallpaperItem.get("img"))));
        Toast.makeText(wallpaperSearchActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
        break;
      case 4:
        WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) target;
        HashMap wallpaperTwoItem = (HashMap) extra;
        wallpaperTwoActivity.getClass();
        dialog.dismiss();
        wallpaperTwoActivity.startActivity(new Intent(wallpaperTwoActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(wallpaperTwoItem.get("img"))));
        break;
      default:
        SniffAudioFragment.openInBrowser((SniffAudioFragment) target, dialog, (HashMap) extra, view);
        break;
    }
  }
}
