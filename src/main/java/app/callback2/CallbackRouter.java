/*
 * Dispatches callbacks from list clicks, window insets, tab setup, pull-to-refresh, a player
 * listener set and display changes to one target object, with kind deciding which target type a
 * method expects. invoke forwards the playback state, and updateRefreshRate writes the display's
 * frame interval into a VideoFrameReleaseHelper's fields.
 */
package app.callback2;

import android.view.Display;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.model.AppInfo;
import app.util.UiHelper;
import app.video.VideoFrameReleaseHelper;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.ApkActivity;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.DebugActivity;
import com.zenrotro.apps.activity.HistoryActivity;
import com.zenrotro.apps.activity.LuckyWheelActivity;
import com.zenrotro.apps.activity.MusicSearchActivity;
import com.zenrotro.apps.activity.StickerSearchActivity;
import com.zenrotro.apps.base.BaseAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;
import java.util.List;

public final class CallbackRouter implements ListenerList.Callback, ListenerSet.Event,
                VideoFrameReleaseHelper.DisplayHelper.Listener
                ,TabLayoutMediator.TabConfigurationStrategy,BaseAdapter.OnItemClickListener
                ,ViewUtils.OnApplyWindowInsetsListener,OnRefreshListener {
   public final int kind;
   public final Object target;

   @Override
   public final void invoke(Object object) {
        // Used for every kind; target must be a PlaybackInfo.
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        Player.Listener listener = (Player.Listener) object;
        listener.onPlaybackStateChanged(playbackInfo.playbackState);
   }

   @Override
   public final void onItemClick(View itemView, int position, Object data) {
        // Kind 4 opens the app action menu; any other kind reads the event at the clicked position
        // from the HistoryActivity list, so position must lie within that list.
        if (kind==4){
                AppManagerActivity managerActivity = ((AppManagerActivity) target);
                managerActivity.showAppActions((AppInfo) data, position);
        }else {
                HistoryActivity historyActivity = (HistoryActivity) target;
                HashMap<?, ?> map = (HashMap<?, ?>) data;
                List<?> list = historyActivity.getEvents();
                // The gk value goes through String.valueOf and is trimmed, so a missing key shows
                // the text null.
                String summary = String.valueOf(((HashMap<?, ?>) list.get(position)).get("gk")).trim();
                UiHelper.showCopyDialog(historyActivity,"事件概况",summary);

        }

   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
      // Kind 5 targets DebugActivity; every other kind targets LuckyWheelActivity.
      switch(kind){
        case 5:
          return ((DebugActivity) target).onApplyInsets(view, insets, padding);
        default:
           return ((LuckyWheelActivity) target).onApplyInsets(view,insets,padding);
      }
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only kind 3 uses ApkActivity; all others use MusicSearchActivity.
        if (kind!=3){
            ((MusicSearchActivity) target).configureTab(tab, position);
        }else{
            ((ApkActivity) target).configureTab(tab, position);
        }

   }

   @Override
   public final void onRefresh(RefreshLayout layout) {
      ((StickerSearchActivity) target).onRefresh(layout);
   }

   public final void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) target;
        if (display != null) {
            // The interval is one second divided by the refresh rate, cut to whole nanoseconds: 60
            // Hz gives 16,666,666 ns, and 80 percent of that, computed as times 80 then divided by
            // 100, gives 13,333,332 ns.
            helper.refreshIntervalNs = (long)(1.0E9 / display.getRefreshRate());
            helper.frameReleaseTimeNs = helper.refreshIntervalNs * 80L / 100L;
        } else {
            // Without a display both fields become C.TIME_UNSET, the library's unset time value,
            // after a warning is logged.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.refreshIntervalNs = C.TIME_UNSET;
            helper.frameReleaseTimeNs = C.TIME_UNSET;
        }

   }

   public CallbackRouter(int kind,Object target) {
      this.kind = kind;
      this.target=target;
   }

}
