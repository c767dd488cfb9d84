/*
 * Routes callbacks from AndroidX, Material, refresh-layout, player and palette listener interfaces
 * to screen code through one class. The kind set at construction selects the branch in each method
 * that switches on it, and target is cast to the type that branch needs. Methods without a switch
 * always use one fixed target type, so a mismatched pair fails with a ClassCastException. Some
 * branches do their work inline: toggling a bottom sheet, tinting a history card from a palette,
 * showing a sticker dialog and opening a download entry.
 */
package app.callback2;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.palette.graphics.Palette;

import com.google.android.material.tabs.TabLayout;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.activity.StickerSearchActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** @noinspection ALL*/
public final class UiActionHandler implements ListenerSet.Event, AccessibilityViewCommand, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, BaseAdapter.ButtonClickListener, OnRefreshListener, Palette.PaletteAsyncListener {
    // 决定各回调走哪个处理分支
    public final int kind;
    /**
     * Object the callbacks act on: a View, a List, a view binding, player event data or a screen,
     * depending on kind and callback.
     */
    public final java.lang.Object target;
    public UiActionHandler(int kind, java.lang.Object target){
        this.kind = kind;
        this.target = target;
    }

    /**
     * Works on target's parent view, and BottomSheetBehavior.from throws if that parent has no
     * bottom sheet behavior. An expanded sheet collapses, and any other state, including hidden or
     * dragging, expands. Returning true reports the command as handled.
     */
    @Override public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        com.google.android.material.bottomsheet.BottomSheetBehavior<View> behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from((View) ((View) target).getParent());
        behavior.setState(behavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED ? com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED : com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        return true;
    }

    /**
     * Kind 4 passes the insets to the login screen; other kinds pass them to the search picture
     * screen's floating button handler.
     */
    @Override public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        switch (kind) {
            case 4 :
                return ((com.zenrotro.apps.activity.LoginActivity) target).handleWindowInsets(view, windowInsetsCompat, relativePadding);
            default:
                return ((com.zenrotro.apps.activity.SearchPictureActivity) target).applyFabInsets(view, windowInsetsCompat, relativePadding);
        }
    }

    /**
     * Target must be a List; it goes with the tab and its position to a static helper.
     */
    @Override public final void onConfigureTab(TabLayout.Tab tab, int position) {
        com.zenrotro.apps.activity.AvatarActivity.configureTab((java.util.List) target, tab, position);
    }

    /**
     * Ignores kind and always treats target as the second wallpaper screen.
     */
    @Override public final void onRefresh(RefreshLayout smartRefreshLayout) {
        ((com.zenrotro.apps.activity.WallpaperTwoActivity) target).refresh(smartRefreshLayout);
    }

    /**
     * Kind 0 delivers target as metadata to a player listener; other kinds only cast the listener
     * and call getClass.
     */
    @Override public final void invoke(java.lang.Object result) {
        switch (kind) {
            case 0 :
                Metadata metadata = (Metadata) target;
                ((Player.Listener) result).onMetadata(metadata);
                break;
            default:
                ((app.callback.AdapterHost) result).getClass();
                break;
        }
    }

    @Override public final void onGenerated(Palette palette) {
        com.zenrotro.apps.databinding.ItemHistoryBinding binding = (com.zenrotro.apps.databinding.ItemHistoryBinding) target;
        // requireNonNull throws if the palette is null. The fallback color, used when there is no
        // muted swatch, is 0x80000000 as ARGB.
        binding.layout.setCardBackgroundColor(java.util.Objects.requireNonNull(palette).getMutedColor(Integer.MIN_VALUE));
    }

    @Override public final void onButtonClick(View view, int position, Object data) {
        switch (kind){
            // Kind 6 builds a dialog with copy, download and open buttons whose listeners are null
            // here. The show listener created with code 2 is attached before showing and receives
            // the dialog and the sticker map.
            case 6 :
                com.zenrotro.apps.activity.StickerSearchActivity stickerActivity= (com.zenrotro.apps.activity.StickerSearchActivity) target;
                java.util.HashMap<String, Object> sticker= (java.util.HashMap<String, Object>)data;
                androidx.appcompat.app.AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(new com.google.android.material.dialog.MaterialAlertDialogBuilder(stickerActivity.context).setNeutralButton("复制",null), "下载",null, "打开",null);
                // The title is the file name guessed from the image URL, which is built by
                // appending the sticker's path to a fixed host.
                dialog.setTitle(android.webkit.URLUtil.guessFileName("https://image.dbbqb.com/"+sticker.get("path"),null,null));
                dialog.setMessage("https://image.dbbqb.com/"+sticker.get("path"));
                dialog.setOnShowListener(new com.zenrotro.apps.activity.DialogSetupShowListener(stickerActivity, dialog, sticker, 2));
                dialog.show();
                break;
            // Other kinds treat target as an app list callback and data as a map of entry fields.
            // Three cases follow: no size and no folder marker, a non-folder entry with a size,
            // and a folder entry, which does nothing.
            default:
                com.zenrotro.apps.fragment.AppListLoadCallback callback= (com.zenrotro.apps.fragment.AppListLoadCallback) target;
                java.util.HashMap<String, Object> appEntry= (java.util.HashMap<String, Object>) data;
                // String.valueOf maps both a missing size key and a null value to "null", so
                // either case takes this branch, and the url field is opened with a view intent.
                if (String.valueOf(appEntry.get("size")).equals("null")&&!String.valueOf(appEntry.get("time")).contains("文件夹")){

                    try {
                        android.content.Intent intent = new android.content.Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setData(android.net.Uri.parse(String.valueOf(appEntry.get("url"))));
                        callback.fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }else if (!String.valueOf(appEntry.get("time")).contains("文件夹")){
                    android.content.Intent intent= new android.content.Intent(callback.fragment.requireContext(), com.zenrotro.apps.activity.AppDetailActivity.class);
                    // replace drops every ".apk" occurrence, so "demo.apk" becomes "demo".
                    intent.putExtra("title",String.valueOf(appEntry.get("name_all")).replace(".apk",""));
                    intent.putExtra("size",String.valueOf(appEntry.get("size")));
                    intent.putExtra("time",String.valueOf(appEntry.get("time")));
                    // The position extra is the fragment's fid, not the clicked row's position.
                    intent.putExtra("position", com.zenrotro.apps.fragment.AppListFragment.getFid(callback.fragment));
                    intent.putExtra("image","https://image.woozooo.com/image/ico/" + appEntry.get("ico"));
                    androidx.fragment.app.FragmentActivity activity = callback.fragment.context;
                    // The result is "http", then the text between "http" and ".com/" of the share
                    // URL, then ".com/" and the id of the clicked row.
                    intent.putExtra("url","http"+ app.util.UiHelper.substringBetween(com.zenrotro.apps.fragment.AppListFragment.getUrl(callback.fragment),"http",".com/")+".com/"+ appEntry.get("id") );
                    callback.fragment.startActivity(intent);
                    break;
                }
                // Reached only for folder entries, which get no action.
                break;
        }

    }

}
