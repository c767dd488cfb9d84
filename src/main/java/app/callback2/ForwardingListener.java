/*
 * Forwards callbacks from player listener sets, tab mediators, list adapters, activity results and
 * palette generation to one target object. Where a method has several branches, the kind code
 * picks one. Each branch casts target, and for item clicks also data, to the types it expects, so
 * a kind paired with the wrong target fails with ClassCastException at callback time. Most item
 * clicks open Material alert dialogs whose later handling goes to DialogShowListener with a mode
 * for each caller. The remaining callbacks pass straight through to methods on target.
 */
package app.callback2;

import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.palette.graphics.Palette;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrotro.apps.ImageActivity;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.DialogShowListener;
import com.zenrotro.apps.activity.PictureColorActivity;
import com.zenrotro.apps.activity.PictureHideActivity;
import com.zenrotro.apps.activity.HeroSourceSelectListener;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemHotToolBinding;
import com.zenrotro.apps.activity.AvatarTwoActivity;
import com.zenrotro.apps.activity.SgameQueryActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;
import com.zenrotro.apps.fragment.WallFragment;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;
import java.util.Objects;

public final class ForwardingListener implements ListenerSet.Event,
        TabLayoutMediator.TabConfigurationStrategy,
        BaseAdapter.OnItemClickListener,
        ActivityResultCallback,
        Palette.PaletteAsyncListener {
    /**
     * Chooses the branch in invoke, onActivityResult, onConfigureTab and onItemClick; onGenerated
     * ignores it.
     */
    public final int kind;
    /**
     * Its required type depends on both the callback and kind, e.g. MediaMetadata for invoke with
     * kind 0, or WallFragment for an item click with an unlisted kind.
     */
    public final Object target;

    public ForwardingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Called once per registered player listener; kind 0 sends the MediaMetadata target, and
        // any other kind sends target as a CueGroup.
        switch (kind) {
            case 0:
                MediaMetadata mediaMetadata = (MediaMetadata) target;
                ((Player.Listener) listener).onMediaMetadataChanged(mediaMetadata);
                break;
            default:
                CueGroup cues = (CueGroup) target;
                ((Player.Listener) listener).onCues(cues);
                break;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 6 sends the picked Uri to the colour activity; every other kind sends it to
        // PictureHideActivity, so both must set kind to match their own type.
        switch (kind) {
            case 6:
                ((PictureColorActivity) target).onImagePicked((Uri) result);
                break;
            default:
                ((PictureHideActivity) target).onImagePicked((Uri) result);
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 2 asks ImageActivity for the tab setup; any other kind asks SniffActivity.
        switch (kind) {
            case 2:
                ((ImageActivity) target).configureTab(tab,
                        position);
                break;
            default:
                ((SniffActivity) target).onTabConfigure(tab,
                        position);
                break;
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        switch (kind) {
            // In this branch data is an AppInfo rather than a HashMap, and the clicked position is
            // passed on with it.
            case 4:
                AppManagerActivity appManagerActivity = (AppManagerActivity) target;
                app.model.AppInfo appInfo = (app.model.AppInfo) data;
                appManagerActivity.showAppActions(appInfo, position);
                break;
            case 5:
                AvatarTwoActivity avatarActivity = (AvatarTwoActivity) target;
                HashMap itemMap = (HashMap) data;
                // The thumb field, not img, is shown as the message; a missing value becomes the
                // text null.
                String thumb = String.valueOf(itemMap.get("thumb"));
                AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(
                        new MaterialAlertDialogBuilder(avatarActivity.context).setNeutralButton("复制", null),
                        "下载",
                        null,
                        "打开",
                        null);

                dialog.setTitle("操作方式");
                dialog.setMessage(thumb);
                // Button listeners stay null in the builder; the show listener receives the
                // activity, dialog, row and mode 0.
                dialog.setOnShowListener(new DialogShowListener(avatarActivity, dialog, itemMap, 0));
                dialog.show();
                break;
            case 8:
                SgameQueryActivity queryActivity = (SgameQueryActivity) target;
                HashMap item = (HashMap) data;
                // Two zone labels for the single-choice list, with the first preselected.
                CharSequence[] zones = new CharSequence[2];
                zones[0] = "安卓QQ区";
                zones[1] = "安卓微信区";
                // Choice clicks have no listener of their own; the positive button hands the query
                // activity and row to HeroSourceSelectListener.
                AlertDialog areaQueryDialog = new MaterialAlertDialogBuilder(queryActivity.context)
                        .setPositiveButton("查询", new HeroSourceSelectListener(queryActivity, item))
                        .setNegativeButton("取消", null)
                        .setSingleChoiceItems(zones, 0, null)
                        .create();
                areaQueryDialog.setTitle("选择分区");
                areaQueryDialog.show();
                break;
            case 9:
                WallpaperTwoActivity wallpaperActivity = (WallpaperTwoActivity) target;
                HashMap wallpaperItem = (HashMap) data;
                AlertDialog wallpaperDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(
                        new MaterialAlertDialogBuilder(wallpaperActivity.context).setNeutralButton("复制", null),
                        "下载",
                        null,
                        "打开",
                        null);
                wallpaperDialog.setTitle("操作方式");
                wallpaperDialog.setMessage(String.valueOf(wallpaperItem.get("img")));
                // Same dialog as kind 5 but built from the img field and passed mode 3.
                wallpaperDialog.setOnShowListener(new DialogShowListener(wallpaperActivity, wallpaperDialog, wallpaperItem, 3));
                wallpaperDialog.show();
                break;
            // Any kind without its own case, including 0, ends up here and requires a WallFragment
            // target.
            default:
                WallFragment wallFragment = (WallFragment) target;
                HashMap wallItem = (HashMap) data;
                AlertDialog wallDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(
                        new MaterialAlertDialogBuilder(wallFragment.context).setNeutralButton("复制", null),
                        "下载",
                        null,
                        "打开",
                        null);
                // guessFileName takes the last path segment of the image URL as the title, e.g.
                // photo.jpg for a URL ending in /photo.jpg.
                wallDialog.setTitle(URLUtil.guessFileName(String.valueOf(wallItem.get("img")), null, null));
                wallDialog.setMessage(String.valueOf(wallItem.get("img")));
                // Mode 4 identifies this fragment branch to the show listener.
                wallDialog.setOnShowListener(new DialogShowListener(wallFragment, wallDialog, wallItem, 4));
                wallDialog.show();
                break;
        }
    }

    @Override
    public final void onGenerated(Palette palette) {
        // The card is looked up before the null check, so a null palette still throws, but only
        // after the binding cast.
        MaterialCardView cardLayout = ((ItemHotToolBinding) target).layout;
        Objects.requireNonNull(palette);
        // getMutedColor returns Integer.MIN_VALUE when the palette has no muted swatch, and that
        // value is then used as the card colour.
        cardLayout.setCardBackgroundColor(palette.getMutedColor(Integer.MIN_VALUE));
    }
}
