/*
 * Routes callbacks from several UI and player listener interfaces to one target object, using the
 * kind code given at construction to pick a branch. Each callback casts target to the type its
 * branch expects, so a kind paired with the wrong target fails with ClassCastException when the
 * callback runs. Item clicks build Material alert dialogs and hand them to DialogShowListener4.
 * Activity results, insets and tab setup pass straight to the target. invoke delivers player
 * events to each Player.Listener it is called with.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.DialogShowListener4;
import com.zenrotro.apps.activity.PictureHideActivity;
import com.zenrotro.apps.activity.PictureUrlActivity;
import com.zenrotro.apps.activity.SgameInfoActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.HomeThreeFragment;
import com.zenrotro.apps.activity.AvatarDetailsActivity;
import com.zenrotro.apps.fragment.PanFourFragment;
import com.zenrotro.apps.activity.WallpaperSearchActivity;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;

public final class ClickDispatcher implements ListenerSet.Event,
        BaseAdapter.OnItemClickListener,
        ViewUtils.OnApplyWindowInsetsListener,
        ActivityResultCallback,
        TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch in onItemClick and invoke; the other callbacks ignore it and depend only
     * on the runtime type of target.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match what the chosen kind casts it
     * to.
     */
    public final Object target;

    /**
     * Ignores kind and always treats target as PictureUrlActivity; a null result reaches
     * showPickedImage as a null Uri.
     */
    @Override
    public final void onActivityResult(Object result) {
        ((PictureUrlActivity) this.target).showPickedImage((Uri) result);
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // For every kind handled here, data must be a HashMap row from the adapter.
        switch (kind) {
            case 2:
                AvatarDetailsActivity activity = (AvatarDetailsActivity) target;
                HashMap itemMap = (HashMap) data;
                Context context = activity.context;
                // String.valueOf turns a missing img entry into the text null rather than
                // throwing.
                String imageUrl = String.valueOf(itemMap.get("img"));
                AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(
                        new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null),
                        "下载",
                        null,
                        "打开",
                        null);

                dialog.setTitle("操作方式");
                dialog.setMessage(imageUrl);
                // Buttons are created with null listeners; the show listener receives the
                // activity, dialog, row and mode 0.
                dialog.setOnShowListener(new DialogShowListener4(activity, dialog, itemMap, 0));
                dialog.show();
                break;
            case 5:
                SgameInfoActivity sgameInfoActivity = (SgameInfoActivity) target;
                HashMap skinData = (HashMap) data;
                // ename is parsed as a double and rounded, so 105.0 becomes 105; a missing value
                // becomes the text null and makes parseDouble throw NumberFormatException.
                double enameValue = Double.parseDouble(String.valueOf(skinData.get("ename")));
                int heroId = (int) Math.round(enameValue);
                Context sgameContext = sgameInfoActivity.context;
                // The hero image URL is a fixed path plus the id and .jpg, opened in
                // BrowserActivity through the url extra.
                sgameInfoActivity.startActivity(
                        new Intent(sgameContext, BrowserActivity.class)
                                .putExtra("url", "https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/" + heroId + ".jpg")
                );
                break;
            case 6:
                WallpaperSearchActivity wallpaperActivity = (WallpaperSearchActivity) target;
                HashMap wallpaperItem = (HashMap) data;
                Context wallpaperContext = wallpaperActivity.context;
                AlertDialog wallpaperDialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(
                        new MaterialAlertDialogBuilder(wallpaperContext).setNeutralButton("复制", null),
                        "下载",
                        null,
                        "打开",
                        null);

                wallpaperDialog.setTitle("操作方式");
                wallpaperDialog.setMessage(String.valueOf(wallpaperItem.get("img")));
                // Same dialog shape as kind 2, but tied to the wallpaper activity and mode 1.
                wallpaperDialog.setOnShowListener(new DialogShowListener4(wallpaperActivity, wallpaperDialog, wallpaperItem, 1));
                wallpaperDialog.show();
                break;
            // Any kind without its own case, including 0, lands here and must have a
            // PanFourFragment target.
            default:
                PanFourFragment panFragment = (PanFourFragment) target;
                HashMap panItem = (HashMap) data;
                FragmentActivity panActivity = panFragment.context;
                // Built directly instead of through createDialog, with only the neutral and
                // positive buttons.
                AlertDialog panDialog = new MaterialAlertDialogBuilder(panActivity)
                        .setNeutralButton("复制", null)
                        .setPositiveButton("打开", null)
                        .create();
                // The name field may carry HTML markup, so HtmlCompat renders it in compact mode
                // for the title.
                panDialog.setTitle(HtmlCompat.fromHtml(String.valueOf(panItem.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The item's url is appended to a fixed site origin; a missing value shows up as
                // the text null.
                panDialog.setMessage("https://www.aipanso.com" + panItem.get("url"));
                panDialog.setOnShowListener(new DialogShowListener4(panFragment, panDialog, panItem, 2));
                panDialog.show();
                break;
        }
    }

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding initialPaddings) {
        // Inset handling, including the view's initial paddings, is left entirely to the target
        // activity.
        return ((PictureHideActivity) target).applyWindowInsets(view, windowInsetsCompat, initialPaddings);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ((HomeThreeFragment) target).configureTabTitle(tab, position);
    }

    @Override
    public final void invoke(Object listener) {
        // Runs once for each registered listener; kind 0 reports the playbackError held by a
        // PlaybackInfo target, and any other kind reports the DeviceInfo target itself.
        switch (kind) {
            case 0:
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((Player.Listener) listener).onPlayerError(playbackInfo.playbackError);
                return;
            default:
                DeviceInfo deviceInfo = (DeviceInfo) target;
                ((Player.Listener) listener).onDeviceInfoChanged(deviceInfo);
        }
    }
}
