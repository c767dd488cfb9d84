package com.google.android.exoplayer2.source.dash;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.TreeMap;

import upstream.Allocator;
import upstream.ListenerAction;

import core.Format;
import core.FormatHolder;
import core.ParserException;

import output.InstanceSupplier;

import util.ByteArrayData;
import util.DialogMapClickListenerE;

import media.DialogMapClickListenerC;
import media.SampleQueue;

import manifest.Manifest;

import event.EventDecoder;
import event.EventEntry;

import metadata.Metadata;
import metadata.MetadataBuffer;

/** Handles {@link EventMessage} for DASH media. */
public final class EventTimeMapper implements Handler.Callback {

  /** Listener for an event. */
  public interface EventListener {}

  public boolean refreshPending;
  public boolean refreshRequested;
  public boolean released;
  public Manifest manifest;
  public final EventListener listener;
  public final Allocator allocator;
  public final TreeMap<Long, Long> eventTimeToPresentationTimeUs;
  public final Handler handler;
  public final EventDecoder eventStreamParser;

  @Override
  public final boolean handleMessage(Message message) {
    // After release, messages are still consumed by returning true, but the map is left unchanged.
    if (released) {
      return true;
    }
    // Only what == 1 carries an EventMessage. Returning false lets the Handler handle other
    // messages itself.
    if (message.what != 1) {
      return false;
    }
    // Keeps the earliest presentation time for each event time.
    EventMessage event = (EventMessage) message.obj;
    long presentationTimeUs = event.presentationTimeUs;
    long eventTimeUs = event.eventTimeUs;
    Long previousTimeUs = eventTimeToPresentationTimeUs.get(eventTimeUs);
    if (previousTimeUs == null || previousTimeUs > presentationTimeUs) {
      eventTimeToPresentationTimeUs.put(eventTimeUs, presentationTimeUs);
    }
    return true;
  }

  public EventTimeMapper(
      Manifest manifest, DashMediaSource.EventCallback callback, Allocator allocator) {
    this.manifest = manifest;
    listener = callback;
    this.allocator = allocator;
    eventTimeToPresentationTimeUs = new TreeMap<>();
    handler = DialogMapClickListenerE.createHandler(this);
    eventStreamParser = new EventDecoder();
  }

  public static final class EventMessage {
    public final long presentationTimeUs;
    public final long eventTimeUs;

    public EventMessage(long presentationTimeUs, long eventTimeUs) {
      this.presentationTimeUs = presentationTimeUs;
      this.eventTimeUs = eventTimeUs;
    }
  }

  public final class EventSampleOutput implements InstanceSupplier {

    public final SampleQueue sampleQueue;
    public final FormatHolder formatHolder;
    public final MetadataBuffer buffer;
    public long largestQueuedTimeUs;

    public EventSampleOutput(Allocator allocator) {
      sampleQueue = new SampleQueue(allocator, null, null);
      formatHolder = new FormatHolder();
      buffer = new MetadataBuffer();
      // Long.MIN_VALUE + 1 here means no sample has been queued yet.
      largestQueuedTimeUs = -9223372036854775807L;
    }

    @Override
    public void format(Format format) {
      sampleQueue.format(format);
    }

    @Override
    public int appendFromInput(
        ListenerAction input, int length, boolean allowEndOfStream)
        throws IOException {
      return sampleQueue.writeFromInput(input, length, allowEndOfStream);
    }

    @Override
    public void appendData(int length, ByteArrayData data) {
      sampleQueue.writeData(length, data);
    }

    @Override
    public void sampleMetadata(
        long timeUs,
        int flags,
        int size,
        int offset,
        @Nullable InstanceSupplier.CryptoData cryptoData) {
      sampleQueue.sampleMetadata(timeUs, flags, size, offset, cryptoData);

      // Drains every ready sample on each call, so decoded events are posted in queue order.
      while (sampleQueue.isReady(false)) {
        MetadataBuffer inputBuffer = buffer;
        inputBuffer.clear();
        int result = sampleQueue.read(formatHolder, inputBuffer, 0, false);
        // -4: a sample was read into the buffer
        if (result == -4) {
          inputBuffer.flip();
        } else {
          // Any other read result, such as a format change, yields no sample and skips to the next
          // one.
          inputBuffer = null;
        }
        if (inputBuffer == null) {
          continue;
        }
        long sampleTimeUs = inputBuffer.timeUs;
        Metadata eventMessage = eventStreamParser.decode(inputBuffer);
        if (eventMessage == null) {
          continue;
        }
        EventEntry eventStream =
            (EventEntry) eventMessage.entries[0];
        String schemeId = eventStream.schemeIdUri;
        String value = eventStream.value;
        // Only this scheme URI with value "1", "2" or "3" is acted on. All other events are
        // dropped.
        boolean isCustomSchemeId =
            "urn:mpeg:dash:event:2012".equals(schemeId)
                && ("1".equals(value)
                    || "2".equals(value)
                    || "3".equals(value));
        if (!isCustomSchemeId) {
          continue;
        }
        long presentationTimeUs = -9223372036854775807L;
        try {
          presentationTimeUs =
              DialogMapClickListenerE.parseDateTime(
                  DialogMapClickListenerE.decodeUtf8(eventStream.messageData));
        } catch (ParserException ignored) {
          // Do nothing.
        }
        // The sentinel remains when parsing throws ParserException, so unparseable message data is
        // skipped rather than mapped.
        if (presentationTimeUs == -9223372036854775807L) {
          continue;
        }
        // The sample time fills the presentationTimeUs field and the parsed time fills
        // eventTimeUs, which is the map key in handleMessage.
        EventMessage event = new EventMessage(sampleTimeUs, presentationTimeUs);
        // The map is not written here. Updates pass through the handler to handleMessage, which
        // ignores them once released is set.
        handler.sendMessage(handler.obtainMessage(1, event));
      }

      SampleQueue sampleQueue = this.sampleQueue;
      DialogMapClickListenerC dataQueue = sampleQueue.dataQueue;
      long discardPosition;
      // readPosition is read and samples are discarded under the same lock, so the two stay
      // consistent.
      synchronized (sampleQueue) {
        int readPosition = sampleQueue.readPosition;
        if (readPosition == 0) {
          // -1 is passed to discardUpTo when nothing has been read yet.
          discardPosition = -1L;
        } else {
          discardPosition = sampleQueue.discardSamples(readPosition);
        }
      }
      dataQueue.discardUpTo(discardPosition);
    }

  }
}
