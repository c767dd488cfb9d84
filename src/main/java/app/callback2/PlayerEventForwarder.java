/*
 * Forwards player listener events and list item clicks to a target fixed at construction, with
 * kind selecting the branch. The one-argument invoke passes either play-when-ready with playback
 * state or a video size, and the two-argument invoke wraps the iteration's event flags in
 * Player.Events for onEvents. Clicks open an app action menu or build one of three dialogs from a
 * map item.
 */
package app.callback2;

import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;
import app.listeners.StickerDialogShowListener;
import app.model.AppInfo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.activity.AlertDialogShowListener;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.HashMapTypeToken;
import com.zenrotro.apps.activity.AtlasParseActivity;
import com.zenrotro.apps.fragment.HlxAppFragment;
import com.zenrotro.apps.fragment.StickerFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.HashMap;

public final class PlayerEventForwarder implements ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        BaseAdapter.OnItemClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void invoke(Object object) {
     // Kind 1 expects a PlaybackInfo target; any other kind expects a VideoSize.
     switch (kind){
       case 1: {
         Player.Listener listener = (Player.Listener) object;
         PlaybackInfo playbackInfo = (PlaybackInfo) target;
         listener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
         break;
       }
       default: {
         VideoSize videoSize = (VideoSize) target;
         Player.Listener listener = (Player.Listener) object;
         listener.onVideoSizeChanged(videoSize);
         break;
       }
     }
   }

   @Override
   public final void invoke(Object object, FlagSet flags) {
      PlayerImpl player = (PlayerImpl) target;
      Player.Listener listener = (Player.Listener) object;
      Player.Events events = new Player.Events(flags);
      // The listener receives the player held in the PlayerImpl target's player field, not the
      // PlayerImpl itself.
      listener.onEvents(player.player, events);
   }

   /**
    * Kinds 4, 5 and 6 have their own handlers. Any other kind, not only one specific value, is
    * treated as the sticker list, and `target` must then be a StickerFragment.
    */
   @Override
   public final void onItemClick(View view, int position, Object data) {
      if (kind==4){
        AppManagerActivity activity = (AppManagerActivity) target;
        activity.showAppActions((AppInfo) data, position);
      } else if (kind==5){
        showAtlasActions(view,position,data);
      } else if (kind==6){
        showHlxAppDialog(view,position,data );
      } else {
        showStickerActions(view,position, data);
      }
   }

   /**
    * Unlike the atlas and sticker dialogs, this one gets no show listener; its title is the
    * apptitle value and its message the appdesc value parsed as compact HTML.
    */
   private void showHlxAppDialog(View view, int position, Object data) {
     HlxAppFragment fragment = (HlxAppFragment) target;
     HashMap<?, ?> map = (HashMap<?, ?>) data;
     // The converted map is not used further
     HashMap<?, ?> localUrlMap = (HashMap<?, ?>) new Gson().fromJson(
             new Gson().toJson(map.get("localurl")), new HashMapTypeToken().getType());
     MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.context).setNeutralButton("复制", null);
     // createDialog receives the builder, two button labels and null for each listener.
     AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(builder,"下载",null,"打开",null);
     dialog.setTitle(String.valueOf(map.get("apptitle")));
     dialog.setMessage(HtmlCompat.fromHtml(String.valueOf(map.get("appdesc")), HtmlCompat.FROM_HTML_MODE_COMPACT));
     dialog.show();
   }

  private void showAtlasActions(View view , int position,Object data){
      AtlasParseActivity activity = (AtlasParseActivity) target;
      HashMap<?, ?> map = (HashMap<?, ?>) data;
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder( activity.context).setNeutralButton("复制", null);
      AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(builder,"下载", null, "打开", null);
      // The title is fixed; the message is the item's img value, and AlertDialogShowListener is
      // given the activity, dialog, item and 0.
      dialog.setTitle("操作方式");
      dialog.setMessage(String.valueOf(map.get("img")));
      dialog.setOnShowListener(new AlertDialogShowListener(activity,dialog,map,0));
      dialog.show();
   }

   private void showStickerActions(View view, int position, Object data){
          StickerFragment fragment = (StickerFragment) target;
          HashMap<?, ?> map = (HashMap<?, ?>) data;
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder( fragment.context).setNeutralButton("复制", null);
          AlertDialog dialog = androidx.constraintlayout.core.ConstraintDialogs.createDialog(builder,"下载", null, "打开", null);
          // The URL joins a fixed prefix and the path value; guessFileName takes its last segment,
          // so a path of a/b.gif gives the title b.gif, and a missing path turns into the text
          // null inside the URL.
          dialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/"+map.get("path"),null,null));
          dialog.setMessage("https://image.dbbqb.com/"+map.get("path"));
          dialog.setOnShowListener(new StickerDialogShowListener(fragment,dialog,map));
          dialog.show();
   }

   /**
    * The target must match what the kind's branch casts it to, otherwise a ClassCastException is
    * thrown at the call.
    */
   public PlayerEventForwarder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
