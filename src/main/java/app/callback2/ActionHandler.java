/*
 * Routes callbacks from several listener interfaces to screen methods, so one object can serve as
 * a navigation, list-button, load-more, player-event or time-formatting listener. The kind fixed
 * at construction picks the branch inside each method that switches on it. The target is cast to
 * whatever type that branch expects, so a kind paired with the wrong target fails with a
 * ClassCastException on the first call. Navigation selection and formatting ignore kind and always
 * treat target as one fixed type.
 */
package app.callback2;

import android.view.View;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.activity.WallpaperOneActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.navigation.NavigationBarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.ui.FloatFormatter;

/** @noinspection ALL*/

public final class ActionHandler implements ListenerSet.Event, NavigationBarView.OnItemSelectedListener, BaseAdapter.ButtonClickListener, OnLoadMoreListener, FloatFormatter {
    // 决定各回调走哪个处理分支
    public final int kind;
    /**
     * Receiver of the delegated call; its required type depends on kind and on which callback
     * fires.
     */
    public final java.lang.Object target;

    public ActionHandler(int kind, java.lang.Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override public final boolean onNavigationItemSelected(android.view.MenuItem menuItem) {
        return ((com.zenrotro.apps.MainActivity) target).handleMenuItem(menuItem);
    }

    /**
     * Kind 4 hands the data to the app manager screen as an AppInfo; every other kind treats
     * target as the first wallpaper screen and data as a map of fields.
     */
    @Override public final void onButtonClick(View view, int position, Object data) {
        switch (kind) {
            case 4:
                ((com.zenrotro.apps.activity.AppManagerActivity) target).showAppActions((app.model.AppInfo) data, position);
                break;
            default:
                com.zenrotro.apps.activity.WallpaperOneActivity activity= (com.zenrotro.apps.activity.WallpaperOneActivity) target;
                java.util.HashMap<String, Object> item= (java.util.HashMap<String, Object>)data;
                android.content.Intent intent = new android.content.Intent();
                intent.setClass(activity, com.zenrotro.apps.activity.WallpaperTwoActivity.class);
                // String.valueOf turns a missing key into the text "null" rather than failing, so
                // the next screen may receive that string.
                intent.putExtra("bt",String.valueOf(item.get("name")));
                intent.putExtra("id",String.valueOf(item.get("id")));
                view.setTransitionName("transition");
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Kind 5 sends the request to the avatar screen; any other kind sends it to the icon search
     * screen.
     */
    @Override public final void onLoadMore(RefreshLayout pullLayout) {
        switch (kind) {
            case 5 :
                ((com.zenrotro.apps.activity.AvatarTwoActivity) target).loadMoreAvatars(pullLayout);
                break;
            default:
                ((com.zenrotro.apps.activity.IconSearchActivity) target).loadMore(pullLayout);
                break;
        }
    }

    /**
     * Kinds 0 and 1 each pass one field of target to a player listener. Other kinds only cast the
     * listener and call getClass, with no other effect.
     */
    @Override public final void invoke(java.lang.Object listener) {
        switch (kind) {
            case 0 :
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((Player.Listener) listener).onPlaybackParametersChanged(playbackInfo.playbackParameters);
                break;
            case 1 :
                RendererContext context = (RendererContext) target;
                ((Player.Listener) listener).onAvailableCommandsChanged(context.availableCommands);
                break;
            default:
                ((app.callback.AdapterHost) listener).getClass();
                break;
        }
    }

    @Override public final String format(float millis) {
        return ((com.zenrotro.apps.activity.MusicSearchActivity) target).formatTime(millis);
    }

}
