/*
 * Collects DASH event messages and records timing pairs on the thread that created the mapper.
 * EventSampleOutput is the TrackOutput that samples are written to: it queues them, decodes each
 * ready sample as an emsg, and keeps only one scheme with values 1, 2 or 3. For each kept sample
 * it parses the message data as a date-time and posts an EventMessage to the handler.
 * handleMessage then stores the pair in a TreeMap. Both sides share that map, the handler and the
 * released flag.
 */
package com.google.android.exoplayer2.source.dash;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.TreeMap;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataReader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.ParserException;

import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.SampleQueue;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

/** Handles {@link EventMessage} for DASH media. */
public final class EventTimeMapper implements Handler.Callback {

  /** Listener for an event. */
  public interface EventListener {}

  public boolean refreshPending;
  public boolean refreshRequested;
  public boolean released;
  public DashManifest manifest;
  public final EventListener listener;
  public final Allocator allocator;
  public final TreeMap<Long, Long> eventTimeToPresentationTimeUs;
  public final Handler handler;
  public final EventMessageDecoder eventStreamParser;

  @Override
  public final boolean handleMessage(Message message) {
    // Once released is set, queued messages are swallowed without touching the map.
    if (released) {
      return true;
    }
    // Returning false lets the Handler fall back to its own handling for other codes.
    if (message.what != 1) {
      return false;
    }
    // Keeps the earliest presentation time for each event time.
    EventMessage event = (EventMessage) message.obj;
    long presentationTimeUs = event.presentationTimeUs;
    long eventTimeUs = event.eventTimeUs;
    Long previousTimeUs = eventTimeToPresentationTimeUs.get(eventTimeUs);
    // With event time 5000 mapped to 300, a new 200 replaces it, while 400 is ignored.
    if (previousTimeUs == null || previousTimeUs > presentationTimeUs) {
      eventTimeToPresentationTimeUs.put(eventTimeUs, presentationTimeUs);
    }
    return true;
  }

  public EventTimeMapper(
      DashManifest manifest, EventListener callback, Allocator allocator) {
    this.manifest = manifest;
    listener = callback;
    this.allocator = allocator;
    eventTimeToPresentationTimeUs = new TreeMap<>();
    // Binds to the constructing thread's Looper, so map updates run on that thread rather than the
    // loader's thread; the thread must have a Looper.
    handler = Util.createHandlerForCurrentLooper(this);
    eventStreamParser = new EventMessageDecoder();
  }

  public static final class EventMessage {
    public final long presentationTimeUs;
    public final long eventTimeUs;

    public EventMessage(long presentationTimeUs, long eventTimeUs) {
      this.presentationTimeUs = presentationTimeUs;
      this.eventTimeUs = eventTimeUs;
    }
  }

  public final class EventSampleOutput implements TrackOutput {

    public final SampleQueue sampleQueue;
    public final FormatHolder formatHolder;
    public final MetadataInputBuffer buffer;
    public long largestQueuedTimeUs;

    public EventSampleOutput(Allocator allocator) {
      // Samples carry no DRM, so no session is needed to read them back.
      sampleQueue = SampleQueue.createWithoutDrm(allocator);
      formatHolder = new FormatHolder();
      buffer = new MetadataInputBuffer();
      largestQueuedTimeUs = C.TIME_UNSET;
    }

    @Override
    public void format(Format format) {
      sampleQueue.format(format);
    }

    @Override
    public int sampleData(
        DataReader input, int length, boolean allowEndOfStream, int sampleDataPart)
        throws IOException {
      // sampleDataPart is ignored; returns the bytes read or end-of-input from the queue.
      return sampleQueue.sampleData(input, length, allowEndOfStream);
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
      sampleQueue.sampleData(data, length);
    }

    @Override
    public void sampleMetadata(
        long timeUs,
        int flags,
        int size,
        int offset,
        @Nullable TrackOutput.CryptoData cryptoData) {
      // Commits the sample first, so the loop below can read it straight away.
      sampleQueue.sampleMetadata(timeUs, flags, size, offset, cryptoData);

      // Drains every sample that is ready now; isReady(false) treats loading as unfinished.
      while (sampleQueue.isReady(false)) {
        MetadataInputBuffer inputBuffer = buffer;
        inputBuffer.clear();
        // Flags 0 mean the read consumes the sample, so each pass advances. A format read or
        // nothing read leads to continue, and the loop checks readiness again.
        int result = sampleQueue.read(formatHolder, inputBuffer, 0, false);
        if (result == C.RESULT_BUFFER_READ) {
          inputBuffer.flip();
        } else {
          inputBuffer = null;
        }
        if (inputBuffer == null) {
          continue;
        }
        long sampleTimeUs = inputBuffer.timeUs;
        // A null decode result means the sample held no usable message and is skipped.
        Metadata eventMessage = eventStreamParser.decode(inputBuffer);
        if (eventMessage == null) {
          continue;
        }
        com.google.android.exoplayer2.metadata.emsg.EventMessage eventStream =
            (com.google.android.exoplayer2.metadata.emsg.EventMessage) eventMessage.get(0);
        String schemeId = eventStream.schemeIdUri;
        String value = eventStream.value;
        // Every other scheme or value is dropped, as is this scheme with any value other than 1, 2
        // or 3.
        boolean isCustomSchemeId =
            "urn:mpeg:dash:event:2012".equals(schemeId)
                && ("1".equals(value)
                    || "2".equals(value)
                    || "3".equals(value));
        if (!isCustomSchemeId) {
          continue;
        }
        long presentationTimeUs = C.TIME_UNSET;
        try {
          // Message bytes are read as UTF-8 and parsed as an xs:dateTime; a ParserException leaves
          // TIME_UNSET, so the sample is skipped.
          presentationTimeUs =
              Util.parseXsDateTime(
                  Util.fromUtf8Bytes(eventStream.messageData));
        } catch (ParserException ignored) {
          // Do nothing.
        }
        if (presentationTimeUs == C.TIME_UNSET) {
          continue;
        }
        // The constructor takes (presentationTimeUs, eventTimeUs), so the sample time becomes
        // presentationTimeUs and the parsed date-time becomes eventTimeUs. The map is therefore
        // keyed by the date-time.
        EventMessage event = new EventMessage(sampleTimeUs, presentationTimeUs);
        // Posting hands the event to the handler thread, so the TreeMap is only changed there.
        handler.sendMessage(handler.obtainMessage(1, event));
      }

      long discardPosition;
      synchronized (sampleQueue) {
        int readPosition = sampleQueue.getReadIndex() - sampleQueue.getFirstIndex();
        if (readPosition == 0) {
          discardPosition = -1L;
        } else {
          discardPosition = readPosition;
        }
      }
      // Drops the samples the loop has read and frees their memory, so the queue does not keep
      // growing.
      sampleQueue.discardToRead();
    }

  }
}
