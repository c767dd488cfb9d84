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
  public boolean hasRealTimeline;
  /** The masking timeline published by this source. */
  public MaskingTimeline maskingTimeline;
  /** The masking period created before the child was prepared, if any. */
  @Nullable public MaskingMediaPeriod unpreparedPeriod;
  public final Timeline.Window window;
  public final Timeline.Period period;

  public MaskingLoader(MediaSource mediaSource) {
    super(mediaSource);
    window = new Timeline.Window();
    period = new Timeline.Period();
    // A child that already knows its timeline is shown at once; otherwise an empty timeline is
    // used until the child is prepared.
    @Nullable Timeline initialTimeline = mediaSource.getInitialTimeline();
    hasRealTimeline = initialTimeline != null;
    // Null uids mean nothing is replaced yet, so the child's uids pass through unchanged.
    maskingTimeline = new MaskingTimeline(hasRealTimeline ? initialTimeline : Timeline.EMPTY, null, null);
  }

  /** Overrides the prepare position of the unprepared masking period, kept inside its period. */
  public void seek(long preparePositionOverrideUs) {
    MaskingMediaPeriod maskingPeriod = unpreparedPeriod;
    // Nothing to override when no unprepared period exists.
    if (maskingPeriod == null) {
      return;
    }
    int maskingPeriodIndex = maskingTimeline.getIndexOfPeriod(maskingPeriod.id.periodUid);
    // The period may no longer be in the masking timeline; the override is then dropped.
    if (maskingPeriodIndex == C.INDEX_UNSET) {
      return;
    }
    long periodDurationUs = maskingTimeline.getPeriod(maskingPeriodIndex, period).durationUs;
    // Keeps the position inside the period, e.g. duration 5,000,000 us and override 6,000,000 us
    // gives 4,999,999 us; max keeps a zero-length period at 0.
    if (periodDurationUs != C.TIME_UNSET && preparePositionOverrideUs >= periodDurationUs) {
      preparePositionOverrideUs = max(0, periodDurationUs - 1);
    }
    maskingPeriod.overridePreparePositionUs(preparePositionOverrideUs);
  }

  /** Publishes the masking timeline to this source's callers. */
  public void commit(Timeline timeline) {
    // Publishes whatever timeline is passed; maskingTimeline is not updated here.
    refreshSourceInfo(timeline);
  }

  /** A timeline that reports the masked window and period uids in place of the child's. */
  public static final class MaskingTimeline extends ForwardingTimeline {

    /** The period uid reported while the child's first period uid is not known. */
    public static final Object MASKING_PERIOD_UID = new Object();

    /** The child's window uid replaced by {@link Timeline.Window#SINGLE_WINDOW_UID}. */
    @Nullable public final Object replacedWindowUid;
    /** The child's period uid replaced by {@link #MASKING_PERIOD_UID}. */
    @Nullable public final Object replacedPeriodUid;

    public MaskingTimeline(Timeline timeline, @Nullable Object replacedWindowUid, @Nullable Object replacedPeriodUid) {
      super(timeline);
      this.replacedWindowUid = replacedWindowUid;
      this.replacedPeriodUid = replacedPeriodUid;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      // Only the replaced child uid is swapped; other windows keep their own uids.
      if (replacedWindowUid != null && replacedWindowUid.equals(window.uid)) {
        window.uid = Window.SINGLE_WINDOW_UID;
      }
      return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      timeline.getPeriod(periodIndex, period, setIds);
      // Without setIds the uid need not be filled, so nothing is swapped.
      if (setIds && replacedPeriodUid != null && replacedPeriodUid.equals(period.uid)) {
        period.uid = MASKING_PERIOD_UID;
      }
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      // Maps the masking uid back to the child's uid so lookups in the child timeline succeed.
      return timeline.getIndexOfPeriod(MASKING_PERIOD_UID.equals(uid) && replacedPeriodUid != null ? replacedPeriodUid : uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      Object uid = timeline.getUidOfPeriod(periodIndex);
      // Mirrors getIndexOfPeriod, so a uid returned here looks up to the same index.
      return replacedPeriodUid != null && replacedPeriodUid.equals(uid) ? MASKING_PERIOD_UID : uid;
    }
  }
}
