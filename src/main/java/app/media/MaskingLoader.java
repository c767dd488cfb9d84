package app.media;

import static java.lang.Math.max;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;

/**
 * A media source that masks its child's timeline until the child is prepared. The state that
 * {@link LoadTask} updates when the child's timeline is refreshed lives here; ExoPlayer's own
 * {@code MaskingMediaSource} keeps the same state private.
 */
public class MaskingLoader extends WrappingMediaSource {

  /** Whether the child's timeline has been refreshed at least once. */
  public boolean prepared;
  /** Whether the masking timeline holds a real timeline rather than a placeholder. */
  public boolean started;
  /** The masking timeline published by this source. */
  public Pending pending;
  /** The masking period created before the child was prepared, if any. */
  @Nullable public MaskingMediaPeriod binder;
  public final Timeline.Window sample;
  public final Timeline.Period readPosition;

  public MaskingLoader(MediaSource mediaSource) {
    super(mediaSource);
    sample = new Timeline.Window();
    readPosition = new Timeline.Period();
    @Nullable Timeline initialTimeline = mediaSource.getInitialTimeline();
    started = initialTimeline != null;
    pending = new Pending(started ? initialTimeline : Timeline.EMPTY, null, null);
  }

  /** Overrides the prepare position of the unprepared masking period, kept inside its period. */
  public void seek(long preparePositionOverrideUs) {
    MaskingMediaPeriod maskingPeriod = binder;
    if (maskingPeriod == null) {
      return;
    }
    int maskingPeriodIndex = pending.getIndexOfPeriod(maskingPeriod.id.periodUid);
    if (maskingPeriodIndex == C.INDEX_UNSET) {
      return;
    }
    long periodDurationUs = pending.getPeriod(maskingPeriodIndex, readPosition).durationUs;
    if (periodDurationUs != C.TIME_UNSET && preparePositionOverrideUs >= periodDurationUs) {
      preparePositionOverrideUs = max(0, periodDurationUs - 1);
    }
    maskingPeriod.overridePreparePositionUs(preparePositionOverrideUs);
  }

  /** Publishes the masking timeline to this source's callers. */
  public void commit(Timeline timeline) {
    refreshSourceInfo(timeline);
  }

  /** A timeline that reports the masked window and period uids in place of the child's. */
  public static final class Pending extends ForwardingTimeline {

    /** The period uid reported while the child's first period uid is not known. */
    public static final Object NO_KEY = new Object();

    /** The child's window uid replaced by {@link Timeline.Window#SINGLE_WINDOW_UID}. */
    @Nullable public final Object sample;
    /** The child's period uid replaced by {@link #NO_KEY}. */
    @Nullable public final Object position;

    public Pending(Timeline timeline, @Nullable Object sample, @Nullable Object position) {
      super(timeline);
      this.sample = sample;
      this.position = position;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      if (sample != null && sample.equals(window.uid)) {
        window.uid = Window.SINGLE_WINDOW_UID;
      }
      return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      timeline.getPeriod(periodIndex, period, setIds);
      if (setIds && position != null && position.equals(period.uid)) {
        period.uid = NO_KEY;
      }
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      return timeline.getIndexOfPeriod(NO_KEY.equals(uid) && position != null ? position : uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      Object uid = timeline.getUidOfPeriod(periodIndex);
      return position != null && position.equals(uid) ? NO_KEY : uid;
    }
  }
}
