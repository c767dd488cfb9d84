/*
 * Performs the main action of an image dialog's button. Most branches dismiss the dialog, then
 * either queue an Aria download of the item's "img" URL and show a snackbar with an action, or
 * open a page in BrowserActivity. The queued file goes under StoragePaths.rootDir(), in a folder
 * named after the app_name string resource, with a timestamped .png name. DialogShowListener wires
 * the wallpaper search dialog's negative button to case 3 here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.activity.StickerSearchActivity;
import com.zenrotro.apps.activity.WallpaperSearchActivity;
import com.zenrotro.apps.adapter.DownAdapter;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAtlasParseBinding;
import com.zenrotro.apps.databinding.ActivityWallpaperSearchBinding;
import com.zenrotro.apps.fragment.WallFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.util.StoragePaths;
import listener.BannerClickListener;

/**
 * Click handler shared by several dialogs. caseIndex picks the behaviour, and the constructor
 * caller must pass a target and extra matching that case's casts. An index above 4 runs the
 * WallFragment branch.
 */
public final class DialogClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object target;

  public final AlertDialog dialog;

  public final Serializable extra;

  public DialogClickListener(Object target, AlertDialog dialog, Serializable extra, int caseIndex) {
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
    switch (caseIndex) {
      case 0:
        ((BrowserActivity) target).downloadImage(dialog, (String) extra, view);
        break;
      case 1:
        AtlasParseActivity atlasParseActivity = (AtlasParseActivity) target;
        HashMap atlasItem = (HashMap) extra;
        // getClass() makes a null target fail with NullPointerException before the dialog is
        // dismissed.
        atlasParseActivity.getClass();
        dialog.dismiss();
        // The file name carries the date and time to the millisecond, so each download has a path
        // of its own.
        Aria.download(atlasParseActivity.context).load(String.valueOf(atlasItem.get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(atlasItem.get("img") + "&imageView2/3/h/360").setFilePath(StoragePaths.rootDir() + "/" + atlasParseActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
        // The snackbar is attached to the root of the activity's view binding, which must be an
        // ActivityAtlasParseBinding. Its action is handled by the separate
        // listener.BannerClickListener, not the class of that name in this package.
        Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) atlasParseActivity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        // The number handed to BannerClickListener selects its behaviour there: 2 for this
        // screen and 9 for the wallpaper search case below.
        snackbar.setAction("前往", new BannerClickListener(2, atlasParseActivity));
        snackbar.show();
        break;
      case 2:
        StickerSearchActivity stickerSearchActivity = (StickerSearchActivity) target;
        HashMap stickerItem = (HashMap) extra;
        stickerSearchActivity.getClass();
        dialog.dismiss();
        // The page URL is a fixed host prefix followed by the item's "path" entry. String
        // concatenation turns a missing entry into the text null at the end.
        stickerSearchActivity.startActivity(new Intent(stickerSearchActivity.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + stickerItem.get("path")));
        break;
      case 3:
        WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) target;
        HashMap wallpaperItem = (HashMap) extra;
        wallpaperSearchActivity.getClass();
        dialog.dismiss();
        // Same download as case 1: the extend field stores the "img" URL with a fixed suffix
        // appended. The yyyy-MM-dd-HH-mm-ss-SSS pattern yields a 23-character stamp, so Image-
        // plus the stamp plus .png gives a 33-character file name.
        Aria.download(wallpaperSearchActivity.context).load(String.valueOf(wallpaperItem.get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(wallpaperItem.get("img") + "&imageView2/3/h/360").setFilePath(StoragePaths.rootDir() + "/" + wallpaperSearchActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
        // Here the binding must be an ActivityWallpaperSearchBinding; a binding of another type
        // throws ClassCastException.
        Snackbar wallpaperSnackbar = Snackbar.make(((ActivityWallpaperSearchBinding) wallpaperSearchActivity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        wallpaperSnackbar.setAction("前往", new BannerClickListener(9, wallpaperSearchActivity));
        wallpaperSnackbar.show();
        break;
      case 4:
        ((DownAdapter) target).onItemAction(dialog, (AbsEntity) extra, view);
        break;
      default:
        WallFragment wallFragment = (WallFragment) target;
        HashMap wallItem = (HashMap) extra;
        wallFragment.getClass();
        dialog.dismiss();
        // Unlike case 2, the URL is the raw "img" entry; String.valueOf turns an absent entry into
        // the text null.
        wallFragment.startActivity(new Intent(wallFragment.context, BrowserActivity.class).putExtra("url", String.valueOf(wallItem.get("img"))));
        break;
    }
  }
}
