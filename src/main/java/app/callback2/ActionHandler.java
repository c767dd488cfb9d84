package app.callback2;

import android.view.View;

import com.zenrotro.apps.base.BaseAdapter;

import app.common.ListenerNotifier;
import app.refresh.LoadMoreListener;
import app.ui.FloatFormatter;

/** @noinspection ALL*/

public final class ActionHandler implements ListenerNotifier.Event, com.google.android.material.navigation.ufeafufeb5u62aufedd_2.ufeafufeb5u62aufedd_3, BaseAdapter.ButtonClickListener, LoadMoreListener, FloatFormatter {
    // 决定各回调走哪个处理分支
    public final int kind;
    /**
     * Each callback casts this according to kind. A target of the wrong type throws
     * ClassCastException.
     */
    public final java.lang.Object target;

    public ActionHandler(int kind, java.lang.Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override public final boolean onNavigationItemSelected(android.view.MenuItem menuItem) {
        // Ignores kind. The target must always be MainActivity.
        return com.zenrotro.apps.MainActivity.handleMenuItem((com.zenrotro.apps.MainActivity) target, menuItem);
    }

    @Override public final void onButtonClick(View view, int position, Object data) {
        // Kind 4 expects data to be AppInfo. Every other kind expects a HashMap and a
        // WallpaperOneActivity listener target.
        switch (kind) {
            case 4:
                com.zenrotro.apps.activity.AppManagerActivity.showAppActionsFromAdapter((com.zenrotro.apps.activity.AppManagerActivity) target, view, (app.model.AppInfo) data, position);
                break;
            default:
                com.zenrotro.apps.activity.WallpaperOneActivity$1 adapterClickListener= (com.zenrotro.apps.activity.WallpaperOneActivity$1) target;
                java.util.HashMap<String, Object> list= (java.util.HashMap<String, Object>)data;
                android.content.Intent intent = new android.content.Intent();
                intent.setClass(adapterClickListener.this$0, com.zenrotro.apps.activity.WallpaperTwoActivity.class);
                // String.valueOf sends a missing name or id as the text "null" rather than
                // failing.
                intent.putExtra("bt",String.valueOf(list.get("name")));
                intent.putExtra("id",String.valueOf(list.get("id")));
                view.setTransitionName("transition");
                adapterClickListener.this$0.startActivity(intent);
                break;
        }
    }

    @Override public final void onLoadMore(app.layout.PullLayout pullLayout) {
        // Only kind 5 targets AvatarTwoActivity. Every other kind casts the target to
        // IconSearchActivity.
        switch (kind) {
            case 5 :
                com.zenrotro.apps.activity.AvatarTwoActivity.loadMore((com.zenrotro.apps.activity.AvatarTwoActivity) target , pullLayout);
                break;
            default:
                com.zenrotro.apps.activity.IconSearchActivity.loadMore((com.zenrotro.apps.activity.IconSearchActivity) target , pullLayout);
                break;
        }
    }

    @Override public final void invoke(java.lang.Object result) {
        // Kind 0 forwards playback parameters and kind 1 forwards available commands. Other kinds
        // only call getClass(), which throws NullPointerException on a null result.
        switch (kind) {
            case 0 :
                PlaybackState playbackState = (PlaybackState) target;
                ((PlayerListener.Listener) result).onPlaybackParametersChanged(playbackState.playbackParameters);
                break;
            case 1 :
                RendererContext context = (RendererContext) target;
                ((PlayerListener.Listener) result).onAvailableCommandsChanged(context.availableCommands);
                break;
            default:
                ((app.callback.AdapterHost) result).getClass();
                break;
        }
    }

    @Override public final String format(float time) {
        // Ignores kind. The target must be MusicSearchActivity.
        return com.zenrotro.apps.activity.MusicSearchActivity.formatTime((com.zenrotro.apps.activity.MusicSearchActivity) target, time);
    }

}
