/*
 * Adapts one target object to four listener interfaces. invoke toggles an item on an AdapterHost,
 * touch-exploration changes set a SearchBar's focusability in touch mode, and navigation
 * selections go to HomeActivity. List clicks branch on kind: 2 shows app actions, 3 and 4 build a
 * three-button action dialog over an image or thumbnail address, and 6 opens IconMakerActivity
 * with a name and SVG string. Every other kind fetches a URL over HTTP behind a loading dialog.
 * The target must be of the type that the chosen entry point and kind cast it to.
 */
package app.callback;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.search.SearchBar;
import com.zenrotro.apps.IconMakerActivity;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.DialogSetupShowListener;
import com.zenrotro.apps.activity.HomeActivity;
import com.zenrotro.apps.activity.VxatDialogShowListener;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.VxatDetailCallback;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.activity.AvatarTwoActivity;
import com.zenrotro.apps.activity.IconSearchActivity;
import com.zenrotro.apps.fragment.VxatApkFragment;

import http.HttpRequest;
import app.model.AppInfo;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.HashMap;

// ── 列表点击 / 触摸浏览 / 导航菜单回调分发 ──────────────────────────
// 列表点击：kind=2 AppManagerActivity，kind=3 AtlasParseActivity，kind=4 AvatarTwoActivity，
// kind=6 IconSearchActivity，其他 VxatApkFragment
public final class ItemClickHandler
        implements ActivityCallback.Action,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        BaseAdapter.OnItemClickListener,
        NavigationBarView.OnItemSelectedListener {
    /**
     * Only onItemClick reads kind; the other three entry points ignore it.
     */
    public final int kind;
    public final Object target;
    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).toggleItem((AdapterHost.Item) this.target);
    }
    /**
     * enabled is true while touch exploration is active, so the SearchBar is focusable in touch
     * mode only in that state.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) target).setFocusableInTouchMode(enabled);
    }
    @Override
    public void onItemClick(View view, int position, Object data) {
        // Each branch returns when it is done, so control never falls through to the default
        // fragment path at the bottom.
        if (kind == 2) {
            ((AppManagerActivity) target).showAppActions((AppInfo) data, position);
            return;
        }
        if (kind == 3) { // AtlasParseActivity
            AtlasParseActivity activity = (AtlasParseActivity) target;
            // The click data for this branch and the ones below is an untyped map, and a missing
            // key becomes the text "null" through String.valueOf.
            HashMap<String, Object> item = (HashMap<String, Object>) data;
            //图像选项操作框
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity.context);
            builder.setNeutralButton("复制", null);
            // 追加下载、打开按钮
            AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(builder,"下载",null,"打开",null);
            dialog.setTitle("操作方式");
            dialog.setMessage(String.valueOf(item.get("img")));
            // The show listener is registered before show() so that it fires on this display of
            // the dialog.
            dialog.setOnShowListener(new DialogSetupShowListener(activity, dialog, item, 1));
            dialog.show();
            return;
        }
        if (kind == 6) {
            IconSearchActivity activity = (IconSearchActivity) target;
            HashMap<String, Object> item = (HashMap<String, Object>) data;
            // Example: a map with name "Home" and show_svg holding markup starts IconMakerActivity
            // with the extra title="Home" and the extra svg set to that markup.
            activity.startActivity(new Intent(activity.context, IconMakerActivity.class).putExtra("title", String.valueOf(item.get("name"))).putExtra("svg", String.valueOf(item.get("show_svg"))));
            return;
        }
        if (kind == 4) {
            AvatarTwoActivity avatarActivity = (AvatarTwoActivity) target;
            HashMap<String, Object> info = (HashMap<String, Object>) data;
            //资源操作框
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(avatarActivity.context);
            builder.setNeutralButton("复制", null);
            AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(builder,"下载",null,"打开", null);
            dialog.setTitle("操作方式");
            dialog.setMessage(String.valueOf(info.get("thumb"))); //内容
            // This branch differs from kind 3 only in reading the thumb key and using a
            // VxatDialogShowListener that takes no extra mode argument.
            dialog.setOnShowListener(new VxatDialogShowListener(avatarActivity, dialog, info));
            dialog.show();
            return;
        }
        VxatApkFragment fragment = (VxatApkFragment) this.target;
        HashMap<String, Object> info = (HashMap<String, Object>) data;
        // The loading dialog opens before the request, so VxatDetailCallback is handed the fragment
        // and info it needs after the response arrives.
        UiHelper.showLoadingDialog(fragment.context);
        HttpRequest http = new HttpRequest();
        // Only the url field is set before execute, and it is taken from the map's url entry.
        http.url = String.valueOf(info.get("url"));
        http.execute().enqueue(new VxatDetailCallback(fragment, info));
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The boolean is passed back unchanged, so HomeActivity's answer decides whether the
        // navigation item is shown as selected.
        return ((HomeActivity) this.target).onNavigationItemSelected(item);
    }
}
