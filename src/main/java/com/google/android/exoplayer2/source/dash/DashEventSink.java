/*
 * Declares a ChunkSource that also takes event callbacks, plus a factory for building chunk
 * sources for one DASH period. The factory receives the manifest, the track selections, the
 * adaptation set indices and the timing offset. It can also take an
 * EventTimeMapper.EventSampleOutput, so that created sources can hand event-message samples to
 * that mapper.
 */
package com.google.android.exoplayer2.source.dash;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.source.chunk.ChunkSource;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import com.google.android.exoplayer2.trackselection.TrackSelection;

public interface DashEventSink extends ChunkSource {
    /**
     * Receives a manifest together with an element index when an event sample is queued.
     */
    void onEventSampleQueued(DashManifest eventStream, int elementIndex);

    /**
     * Receives a track selection that carries event metadata.
     */
    void onEventMetadata(ExoTrackSelection metadata);

      public interface ChunkSourceFactory {
        /**
         * The EventSampleOutput and the TransferListener are nullable; periodHasCaptions is a raw
         * ArrayList, so its element type is not checked.
         */
        ChunkSource createChunkSource(
                LoaderErrorThrower manifestLoaderErrorThrower,
                DashManifest manifest,
                TrackSelection trackSelection,
                int trackType,
                int[] adaptationSetIndices,
                ExoTrackSelection trackSelectionHelper,
                int periodIndex,
                long elapsedRealtimeOffsetMs,
                boolean enableEventMessageTrack,
                ArrayList periodHasCaptions, @Nullable EventTimeMapper.EventSampleOutput durationSubtractedNs,
                @Nullable TransferListener parent,
                PlayerId playerId);
    }
}
