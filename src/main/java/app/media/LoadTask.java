package app.media;

import android.util.Pair;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;

public final class LoadTask implements MediaSource.MediaSourceCaller {
   public final MediaSource owner;
   public final Object result;

   @Override
   public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
      // The owner must be a MaskingLoader; any other Loader throws ClassCastException.
      MaskingLoader loader = (MaskingLoader)this.owner;
      MediaSource.MediaPeriodId newPeriodId;
      // Once prepared, only the timeline is replaced. The previous window and position are kept.
      if(loader.prepared) {
         MaskingLoader.MaskingTimeline current = loader.maskingTimeline;
         loader.maskingTimeline = new MaskingLoader.MaskingTimeline(timeline, current.replacedWindowUid, current.replacedPeriodUid);
         MaskingMediaPeriod maskingPeriod = loader.unpreparedPeriod;
         if(maskingPeriod != null) {
            loader.seek(maskingPeriod.getPreparePositionOverrideUs());
         }

         newPeriodId = null;
      } else if(timeline.isEmpty()) {
         MaskingLoader.MaskingTimeline pending;
         // After the first load the earlier window and position carry over. Before it, placeholder
         // values are used.
         if(loader.hasRealTimeline) {
            MaskingLoader.MaskingTimeline current = loader.maskingTimeline;
            pending = new MaskingLoader.MaskingTimeline(timeline, current.replacedWindowUid, current.replacedPeriodUid);
         } else {
            Object value = Timeline.Window.SINGLE_WINDOW_UID;
            Object key = MaskingLoader.MaskingTimeline.MASKING_PERIOD_UID;
            pending = new MaskingLoader.MaskingTimeline(timeline, value, key);
         }

         loader.maskingTimeline = pending;
         newPeriodId = null;
      } else {
         Timeline.Window window = loader.window;
         timeline.getWindow(0, window);
         long time = window.defaultPositionUs;
         Object value = window.uid;
         MaskingMediaPeriod maskingPeriod = loader.unpreparedPeriod;
         long startTime;
         if(maskingPeriod != null) {
            Timeline maskingTimeline = loader.maskingTimeline;
            Object key = maskingPeriod.id.periodUid;
            Timeline.Period period = loader.period;
            maskingTimeline.getPeriodByUid(key, period);
            startTime = period.positionInWindowUs + maskingPeriod.getPreparePositionUs();
            // If the maskingPeriod-derived start equals the pending timeline's first window time, this
            // timeline's own first time is used instead.
            if(startTime == loader.maskingTimeline.getWindow(0, window).defaultPositionUs) {
               startTime = time;
            }
         } else {
            startTime = time;
         }

         // On the first load, pair.first becomes the pending position. pair.second is seeked to
         // only when a maskingPeriod exists.
         Pair pair = timeline.getPeriodPositionUs(loader.window, loader.period, 0, startTime);
         Object first = pair.first;
         long position = (Long)pair.second;
         MaskingLoader.MaskingTimeline pending;
         if(loader.hasRealTimeline) {
            MaskingLoader.MaskingTimeline current = loader.maskingTimeline;
            pending = new MaskingLoader.MaskingTimeline(timeline, current.replacedWindowUid, current.replacedPeriodUid);
         } else {
            pending = new MaskingLoader.MaskingTimeline(timeline, value, first);
         }

         loader.maskingTimeline = pending;
         MaskingMediaPeriod currentMaskingPeriod = loader.unpreparedPeriod;
         if(currentMaskingPeriod != null) {
            loader.seek(position);
            MediaSource.MediaPeriodId entry = currentMaskingPeriod.id;
            Object key = entry.periodUid;
            // A MASKING_PERIOD_UID entry key is replaced by the pending position when that position is not
            // null.
            newPeriodId = entry.copyWithPeriodUid(loader.maskingTimeline.replacedPeriodUid != null && key.equals(MaskingLoader.MaskingTimeline.MASKING_PERIOD_UID) ? loader.maskingTimeline.replacedPeriodUid : key);
         } else {
            newPeriodId = null;
         }
      }

      // Set on every path, so later calls take the prepared branch.
      loader.hasRealTimeline = true;
      loader.prepared = true;
      loader.commit(loader.maskingTimeline);
      // newPeriodId is non-null only from the last branch, and only when a maskingPeriod was present there.
      if(newPeriodId != null) {
         MaskingMediaPeriod maskingPeriod = loader.unpreparedPeriod;
         maskingPeriod.createPeriod(newPeriodId);
      }

   }

   public LoadTask(MediaSource owner) {
      this.owner = owner;
      this.result = null;
   }
}
