/*
 * Forwards framework callbacks to one target object given at construction. Item clicks,
 * relative-padding insets and permission results switch on kind to choose the target's type, and
 * each switch sends every unlisted kind to its default branch, so the same number can mean
 * different targets in different methods. The plain inset callback and the player event ignore
 * kind and cast target to SearchView and PlaybackInfo. A call whose cast does not match the target
 * throws ClassCastException.
 */
package app.callback2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.activity.DecibelActivity;
import com.zenrotro.apps.activity.HomeActivity;
import com.zenrotro.apps.activity.ImageDialogShowListener;
import com.zenrotro.apps.activity.ProtractorActivity;
import com.zenrotro.apps.activity.TextReplaceActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.activity.SgameImageActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;

import app.event.EventSource;
import app.model.AppInfo;
import app.permission.PermissionCallback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.HashMap;

public final class WindowActionListener implements ListenerSet.Event, EventSource.Listener, OnApplyWindowInsetsListener, BaseAdapter.OnItemClickListener, ViewUtils.OnApplyWindowInsetsListener, PermissionCallback {
    // Selects which target the callbacks are forwarded to.
    public final int kind;
    public final Object target;

    public WindowActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sizes the given view to the top system-window inset so it acts as a spacer, and enables the
     * search view's spacer only when that inset is positive; an inset of 0 collapses the view and
     * disables the spacer.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int top = windowInsetsCompat.getSystemWindowInsetTop();
        view.getLayoutParams().height = top;
        // Changing layout params alone does not remeasure the view, so a layout pass is requested.
        view.requestLayout();
        ((SearchView) this.target).setStatusBarSpacerEnabled(top > 0);
        return windowInsetsCompat;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // Kind 4 goes to AtlasParseActivity, any other kind to TextReplaceActivity, and that
        // activity's result is returned as the insets.
        switch (this.kind) {
            case 4:
                return ((AtlasParseActivity) this.target).applyWindowInsets(view, windowInsetsCompat, relativePadding);
            default:
                return ((TextReplaceActivity) this.target).applyWindowInsets(view, windowInsetsCompat, relativePadding);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Ignores kind. Target must be a PlaybackInfo and listener a Player.Listener.
        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
        ((Player.Listener) listener).onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason);
    }

    @Override // com.zenrotro.apps.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int position, Object data) {
        switch (this.kind) {
            case 3:
                ((AppManagerActivity) this.target).showAppActions((AppInfo) data, position);
                return;
            // Kind 8 and the default build the same choice dialog and differ only in the activity
            // and the trailing number, 1 or 2, given to ImageDialogShowListener.
            case 8:
                SgameImageActivity sgameImageActivity = (SgameImageActivity) this.target;
                HashMap imageItem = (HashMap) data;
                // The builder already holds the neutral button; the helper gets two more button
                // labels, each paired with a null listener.
                AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(new MaterialAlertDialogBuilder(sgameImageActivity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                dialog.setTitle("操作方式");
                // The image value is shown as plain message text; a missing img shows the text
                // null.
                dialog.setMessage(String.valueOf(imageItem.get("img")));
                dialog.setOnShowListener(new ImageDialogShowListener(sgameImageActivity, dialog, imageItem, 1));
                dialog.show();
                return;
            default:
                WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) this.target;
                HashMap wallpaperItem = (HashMap) data;
                AlertDialog wallpaperDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(new MaterialAlertDialogBuilder(wallpaperTwoActivity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                wallpaperDialog.setTitle("操作方式");
                wallpaperDialog.setMessage(String.valueOf(wallpaperItem.get("img")));
                wallpaperDialog.setOnShowListener(new ImageDialogShowListener(wallpaperTwoActivity, wallpaperDialog, wallpaperItem, 2));
                wallpaperDialog.show();
                return;
        }
    }

    @Override // app.permission.PermissionCallback
    public final void onPermissionResult(ArrayList permissions, boolean allGranted) {
        // Each target has its own handler name: kind 5 goes to DecibelActivity, 6 to
        // HomeActivity's storage handler, anything else to ProtractorActivity.
        switch (this.kind) {
            case 5:
                ((DecibelActivity) this.target).onPermissionResult(permissions, allGranted);
                return;
            case 6:
                ((HomeActivity) this.target).onStoragePermissionResult(permissions, allGranted);
                return;
            default:
                ((ProtractorActivity) this.target).handlePermissionResult(permissions, allGranted);
                return;
        }
    }
}
