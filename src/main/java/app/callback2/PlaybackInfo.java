package app.callback2;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

/** Snapshot of a player's state, handed to its listeners. */
public final class PlaybackInfo {
    public boolean playWhenReady;
    public int playbackState;
    /**
     * Null until an error is stored; every field may change after the snapshot is handed out.
     */
    public PlaybackException playbackError;
    public boolean isLoading;
    public PlaybackParameters playbackParameters;
    public int playbackSuppressionReason;
}
