/*
 * Routes several unrelated framework callbacks to one target object fixed at construction, casting
 * target to the type each callback needs. Only item clicks read kind. The inset, player-event,
 * touch-exploration and permission callbacks ignore kind and cast target to SearchView,
 * PlayerCore, DropdownIconDelegate and MainActivity. A call whose cast does not match the target
 * throws ClassCastException.
 */
package app.callback2;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.zenrotro.apps.IconMakerActivity;
import com.zenrotro.apps.MainActivity;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.DialogShowListener3;
import com.zenrotro.apps.activity.IconSearchActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.MusicPlayCallback;
import com.zenrotro.apps.fragment.MusicTwoFragment;
import com.zenrotro.apps.fragment.PanThreeFragment;

import http.HttpRequest;
import app.model.AppInfo;
import app.permission.PermissionCallback;
import app.textfield.DropdownIconDelegate;
import app.util.UiHelper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccessibilityActionListener implements ListenerSet.Event, ViewUtils.OnApplyWindowInsetsListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, PermissionCallback, BaseAdapter.OnItemClickListener {
    // Selects which target the callbacks are forwarded to.
    public final int kind;
    /**
     * Never null-checked: a null target passes every cast and then fails with NullPointerException
     * at its first member access.
     */
    public final Object target;

    public AccessibilityActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Pads the search toolbar with its relative padding mapped to physical sides, plus the left
     * and right system-window insets; top and bottom get no inset added.
     */
    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        View toolbar = ((SearchView) this.target).getToolbar();
        boolean rtl = ViewUtils.isLayoutRtl(toolbar);
        // In RTL, start is the right side, so start and end swap: with start 16, end 8 and insets
        // 0 left, 48 right, LTR gives left 16 and right 56, while RTL gives left 8 and right 64.
        int left = rtl ? relativePadding.end : relativePadding.start;
        int right = rtl ? relativePadding.start : relativePadding.end;
        toolbar.setPadding(left + windowInsetsCompat.getSystemWindowInsetLeft(), relativePadding.top, right + windowInsetsCompat.getSystemWindowInsetRight(), relativePadding.bottom);
        // The insets are returned unconsumed, so views further down still receive them.
        return windowInsetsCompat;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Ignores kind. Target must be a PlayerCore and listener a Player.Listener.
        ((Player.Listener) listener).onMediaMetadataChanged(((PlayerCore) this.target).metadata);
    }

    @Override // com.zenrotro.apps.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int position, Object data) {
        // Kinds 4, 5 and 6 are listed. Any other kind is treated as PanThreeFragment.
        switch (this.kind) {
            // Kind 4 hands the clicked item, which must be an AppInfo, and its position to the
            // activity.
            case 4:
                ((AppManagerActivity) this.target).showAppActions((AppInfo) data, position);
                return;
            case 5:
                IconSearchActivity iconSearchActivity = (IconSearchActivity) this.target;
                HashMap iconItem = (HashMap) data;
                // String.valueOf turns a missing name or show_svg into the text null rather than a
                // null extra.
                iconSearchActivity.startActivity(new Intent(iconSearchActivity.context, IconMakerActivity.class).putExtra("title", String.valueOf(iconItem.get("name"))).putExtra("svg", String.valueOf(iconItem.get("show_svg"))));
                return;
            case 6:
                MusicTwoFragment musicTwoFragment = (MusicTwoFragment) this.target;
                HashMap songItem = (HashMap) data;
                // The loading dialog opens before the request is sent, so it is up while the reply
                // is awaited.
                UiHelper.showLoadingDialog(musicTwoFragment.context);
                HttpRequest request = new HttpRequest();
                request.url = "http://music.example/index/music";
                // The id may arrive as a double, so it is parsed as one and rounded to a whole
                // number: 1.2345E7 becomes 12345000 and 42.0 becomes 42; a missing or non-numeric
                // id throws NumberFormatException.
                request.addParam("id", String.valueOf(Math.round(Double.parseDouble(String.valueOf(songItem.get("id"))))));
                request.addParam("type", "netease");
                // The reply goes to MusicPlayCallback together with the fragment and the song map.
                request.build().enqueue(new MusicPlayCallback(musicTwoFragment, songItem));
                return;
            default:
                PanThreeFragment panThreeFragment = (PanThreeFragment) this.target;
                HashMap panItem = (HashMap) data;
                FragmentActivity fragmentActivity = panThreeFragment.context;
                // Both buttons get null listeners here; the dialog and item are passed to the show
                // listener set below.
                AlertDialog dialog = new MaterialAlertDialogBuilder(fragmentActivity).setNeutralButton("复制", null).setPositiveButton("打开", null).create();
                // Markup in the name is rendered rather than shown as raw tags.
                dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(panItem.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The message joins a fixed site prefix with the item's url value; a missing url
                // appends the text null.
                dialog.setMessage("https://www.xiongdipan.com" + panItem.get("url"));
                dialog.setOnShowListener(new DialogShowListener3(panThreeFragment, dialog, panItem, 2));
                dialog.show();
                return;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
        // A null textView skips the update entirely.
        if (delegate.textView != null) {
            // Only for non-editable text: hide the target view from accessibility while touch exploration is on.
            if (delegate.textView.getInputType() == InputType.TYPE_NULL) {
                // Example: touch exploration turning on gives IMPORTANT_FOR_ACCESSIBILITY_NO,
                // turning off restores YES.
                ViewCompat.setImportantForAccessibility(delegate.targetView, enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
    }

    /**
     * Forwards to MainActivity whatever the kind.
     */
    @Override // app.permission.PermissionCallback
    public final void onPermissionResult(ArrayList permissions, boolean allGranted) {
        ((MainActivity) this.target).onPermissionResult(permissions, allGranted);
    }
}
