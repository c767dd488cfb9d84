package app.media;

import android.util.Pair;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;

public final class LoadTask implements MediaSource.MediaSourceCaller {
   public final MediaSource owner;
   public final Object result;

   @Override
   public final void onSourceInfoRefreshed(MediaSource source, Timeline queue) {
      // The owner must be a MaskingLoader; any other Loader throws ClassCastException.
      MaskingLoader loader = (MaskingLoader)this.owner;
      MediaSource.MediaPeriodId next;
      // Once prepared, only the queue is replaced. The previous sample and position are kept.
      if(loader.prepared) {
         MaskingLoader.Pending current = loader.pending;
         loader.pending = new MaskingLoader.Pending(queue, current.sample, current.position);
         MaskingMediaPeriod binder = loader.binder;
         if(binder != null) {
            loader.seek(binder.getPreparePositionOverrideUs());
         }

         next = null;
      } else if(queue.isEmpty()) {
         MaskingLoader.Pending pending;
         // After the first load the earlier sample and position carry over. Before it, placeholder
         // values are used.
         if(loader.started) {
            MaskingLoader.Pending current = loader.pending;
            pending = new MaskingLoader.Pending(queue, current.sample, current.position);
         } else {
            Object value = Timeline.Window.SINGLE_WINDOW_UID;
            Object key = MaskingLoader.Pending.NO_KEY;
            pending = new MaskingLoader.Pending(queue, value, key);
         }

         loader.pending = pending;
         next = null;
      } else {
         Timeline.Window sample = loader.sample;
         queue.getWindow(0, sample);
         long time = sample.defaultPositionUs;
         Object value = sample.uid;
         MaskingMediaPeriod binder = loader.binder;
         long startTime;
         if(binder != null) {
            Timeline pendingQueue = loader.pending;
            Object key = binder.id.periodUid;
            Timeline.Period readPosition = loader.readPosition;
            pendingQueue.getPeriodByUid(key, readPosition);
            startTime = readPosition.positionInWindowUs + binder.getPreparePositionUs();
            // If the binder-derived start equals the pending queue's first sample time, this
            // queue's own first time is used instead.
            if(startTime == loader.pending.getWindow(0, sample).defaultPositionUs) {
               startTime = time;
            }
         } else {
            startTime = time;
         }

         // On the first load, pair.first becomes the pending position. pair.second is seeked to
         // only when a binder exists.
         Pair pair = queue.getPeriodPositionUs(loader.sample, loader.readPosition, 0, startTime);
         Object first = pair.first;
         long position = (Long)pair.second;
         MaskingLoader.Pending pending;
         if(loader.started) {
            MaskingLoader.Pending current = loader.pending;
            pending = new MaskingLoader.Pending(queue, current.sample, current.position);
         } else {
            pending = new MaskingLoader.Pending(queue, value, first);
         }

         loader.pending = pending;
         MaskingMediaPeriod currentBinder = loader.binder;
         if(currentBinder != null) {
            loader.seek(position);
            MediaSource.MediaPeriodId entry = currentBinder.id;
            Object key = entry.periodUid;
            // A NO_KEY entry key is replaced by the pending position when that position is not
            // null.
            next = entry.copyWithPeriodUid(loader.pending.position != null && key.equals(MaskingLoader.Pending.NO_KEY) ? loader.pending.position : key);
         } else {
            next = null;
         }
      }

      // Set on every path, so later calls take the prepared branch.
      loader.started = true;
      loader.prepared = true;
      loader.commit(loader.pending);
      // next is non-null only from the last branch, and only when a binder was present there.
      if(next != null) {
         MaskingMediaPeriod binder = loader.binder;
         binder.createPeriod(next);
      }

   }

   public LoadTask(MediaSource owner) {
      this.owner = owner;
      this.result = null;
   }
}
