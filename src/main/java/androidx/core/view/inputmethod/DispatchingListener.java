/*
 * One object adapts a single target to several callback interfaces: commit-content, player event,
 * position conversion, tab configuration, item click and load-more. The type code given at
 * construction picks, in the methods that switch on it, which class target is cast to and which of
 * its methods runs. Methods that do not switch assume a fixed target class, so a mismatched type,
 * target and callback fails with ClassCastException when the callback fires.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.ConstraintDialogs;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.callback2.PlaybackInfo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrotro.apps.PanActivity;
import com.zenrotro.apps.activity.DialogShowListener2;
import com.zenrotro.apps.activity.DonateActivity;
import com.zenrotro.apps.activity.InformActivity;
import com.zenrotro.apps.activity.WallpaperSearchActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;
import com.zenrotro.apps.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class DispatchingListener implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, callbacks.Holder.Converter, TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemClickListener, OnLoadMoreListener  {
    /**
     * Selects the branch in onLoadMore, invoke and onItemClick; fixed for the life of the
     * instance.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Type 7 sends the load-more request to a WallpaperSearchActivity target; any other type
        // sends it to a WallpaperTwoActivity target.
        switch (type) {
            default:
                ((WallpaperTwoActivity) target).loadMore(refreshLayout);
                return;
            case 7:
                break;
        }
        ((WallpaperSearchActivity) target).loadMore(refreshLayout);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // This path ignores type, so target must be a View, which receives the committed content.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // Read access to the content URI is requested only when the input method set the grant
            // flag.
            inputContentInfo.requestPermission();
        }
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfo.getLinkUri()).setExtras(opts).build();
        // performReceiveContent returns whatever part of the payload the view did not handle, so
        // true means the view consumed all of it.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public final void invoke(Object listener) {
        switch (type) {
            case 1:
                // For type 1, target is a PlaybackInfo and only its error is forwarded. Any other
                // type treats target as the cue list.
                PlaybackInfo errorEvent = (PlaybackInfo)target;
                Player.Listener eventListener = (Player.Listener) listener;
                eventListener.onPlayerErrorChanged(errorEvent.playbackError);
                break;
            default:
                ((Player.Listener) listener).onCues((List)target);
                break;
        }
    }

    @Override
    public final long convertPosition(long position) {
        callbacks.Timing timing = (callbacks.Timing)this.target;
        // Multiplies before dividing to keep precision, then clamps to 0..count-1: scale 30 and
        // position 2,500,000 give 75, which becomes 49 when count is 50.
        return Util.constrainValue(timing.scale * position / 1000000L, 0L, timing.count - 1L);
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // Type 6 goes to InformActivity, type 5 falls through to DonateActivity after the switch,
        // and any other type opens the dialog.
        switch (this.type) {
            default: {
                WallpaperTwoActivity itemHandler = (WallpaperTwoActivity) this.target;
                HashMap map = (HashMap) item;
                // The builder and both extra labels are passed with null click listeners here; the
                // message shows the map's "img" entry.
                AlertDialog dialog = ConstraintDialogs.createDialog(new MaterialAlertDialogBuilder(itemHandler.context)
                        .setNeutralButton("\u590d\u5236", null), "\u4e0b\u8f7d", null, "\u6253\u5f00", null);
                dialog.setTitle("\u64cd\u4f5c\u65b9\u5f0f");
                dialog.setMessage(String.valueOf(map.get("img")));
                // The show listener gets the activity, the dialog and the clicked map, so it sees
                // the same item that filled the message.
                dialog.setOnShowListener(new DialogShowListener2(itemHandler, dialog, map));
                dialog.show();
                return;
            }
            case 6:
                ((InformActivity) this.target).onInformItemClick(view, (HashMap)item, position);
                return;
            case 5:
                break;
        }
        ((DonateActivity) this.target).openQqChat(view, (HashMap)item, position);
        return;
    }

    public DispatchingListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ((PanActivity) this.target).configureTab(tab, position);
    }

}
