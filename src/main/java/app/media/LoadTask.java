package app.media;

import android.util.Pair;

import app.callback2.SampleQueue;

public final class LoadTask implements Loading.Callback {
   public final Loader owner;
   public final Object result;

   @Override
   public final void onLoadFinished(SampleQueue queue) {
      // The owner must be a MaskingLoader; any other Loader throws ClassCastException.
      MaskingLoader loader = (MaskingLoader)this.owner;
      Loading.Entry next;
      // Once prepared, only the queue is replaced. The previous sample and position are kept.
      if(loader.prepared) {
         MaskingLoader.Pending current = loader.pending;
         loader.pending = new MaskingLoader.Pending(queue, current.sample, current.position);
         MusicThreeBinder binder = loader.binder;
         if(binder != null) {
            loader.seek(binder.track);
         }

         next = null;
      } else if(queue.isEnd()) {
         MaskingLoader.Pending pending;
         // After the first load the earlier sample and position carry over. Before it, placeholder
         // values are used.
         if(loader.started) {
            MaskingLoader.Pending current = loader.pending;
            pending = new MaskingLoader.Pending(queue, current.sample, current.position);
         } else {
            Object value = SampleQueue.Sample.NO_VALUE;
            Object key = MaskingLoader.Pending.NO_KEY;
            pending = new MaskingLoader.Pending(queue, value, key);
         }

         loader.pending = pending;
         next = null;
      } else {
         SampleQueue.Sample sample = loader.sample;
         queue.peek(0, sample);
         long time = sample.time;
         Object value = sample.value;
         MusicThreeBinder binder = loader.binder;
         long startTime;
         if(binder != null) {
            SampleQueue pendingQueue = loader.pending;
            Object key = binder.entry.key;
            SampleQueue.Position readPosition = loader.readPosition;
            pendingQueue.skip(key, readPosition);
            startTime = readPosition.offset + binder.delta;
            // If the binder-derived start equals the pending queue's first sample time, this
            // queue's own first time is used instead.
            if(startTime == loader.pending.peek(0, sample).time) {
               startTime = time;
            }
         } else {
            startTime = time;
         }

         // On the first load, pair.first becomes the pending position. pair.second is seeked to
         // only when a binder exists.
         Pair pair = queue.read(loader.sample, loader.readPosition, 0, startTime);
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
         MusicThreeBinder currentBinder = loader.binder;
         if(currentBinder != null) {
            loader.seek(position);
            Loading.Entry entry = currentBinder.entry;
            Object key = entry.key;
            // A NO_KEY entry key is replaced by the pending position when that position is not
            // null.
            next = entry.next(loader.pending.position != null && key.equals(MaskingLoader.Pending.NO_KEY) ? loader.pending.position : key);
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
         MusicThreeBinder binder = loader.binder;
         binder.bind(next);
      }

   }

   public LoadTask(Loader owner) {
      this.owner = owner;
      this.result = null;
   }
}
