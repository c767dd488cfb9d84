/*
 * Declares the callback contract for a media component. Besides the methods it inherits from the
 * session-observer, dialog-dismiss, playback-listener and state-observer interfaces, it adds host
 * and session binding, release, and notifications for items, progress, seeking, buffering, ranges,
 * timing, statistics, titles, messages and errors. Implementations must accept a null evaluation
 * in onDialogRequest and onListRequest and a null key in onNegativeButton.
 */
package app.callback;

import android.os.Looper;

import androidx.annotation.Nullable;

import app.callback2.Request;
import app.callback2.Session;
import app.common.NegativeButtonListener;
import app.media.MediaEvaluation;
import app.media.MediaItem;
import app.player.PlaybackCallback;
import app.source.DialogDismissListener;
import app.source.SourceInfo;
import app.state.StateObserver;

public interface MediaListener extends Session.Observer, DialogDismissListener, PlaybackCallback.Listener, StateObserver {

    void release();

    void onItemSelected(MediaItem item);

    void onDialogRequest(Request request, @Nullable MediaEvaluation evaluation);

    void attachHost(AdapterHost host);

    void onProgress(long progress);

    void onNegativeButton(NegativeButtonListener listener, @Nullable SourceInfo.Key key);

    void onMediaChanged(MediaItem item);

    void onMediaRemoved(MediaItem item);

    void bindSession(Session session, Looper looper);

    void onSeek(int index, long position);

    void onException(Exception error);

    void onComplete();

    void onTick(long time, Object payload);

    void onBuffer(int percent, long position);

    void onRange(int index, long start, long end);

    void onTitle(String title);

    void onFailure(Exception error);

    void onMediaPrepared(MediaItem item);

    void onStats(long total, long used, String label);

    void onMessage(String message);

    void onListRequest(Request request, @Nullable MediaEvaluation evaluation);

    void onTimeInfo(long start, long end, String label);

    void onError(Exception error);
}
