/*
 * Declares the contract for one period of loadable media: reporting buffered position and track
 * groups, continuing or reevaluating loading, selecting tracks for renderers, and seeking.
 */
package app.callback2;

import app.selection.TrackSelection;
import app.source.TrackGroupArray;

public interface MediaPeriod {
  long getBufferedPositionUs();
  void discardBuffer();
  TrackGroupArray getTrackGroups();
  boolean isLoading();
  boolean continueLoading(long playbackPositionUs,float importance,boolean allowPositionJump,long timeToLoadSamplesUs);

  void onPrepared();

  void reevaluateBuffer();

  void selectTracks(
          Renderer[] renderers,
          TrackSelection[] selections);

  boolean seekToUs(long positionUs, float playbackSpeed);
}
