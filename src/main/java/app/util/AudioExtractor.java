/*
 * Copies the first audio track of a media file into a new MPEG-4 file without re-encoding.
 * extractAudio scans the tracks with MediaExtractor and sets up a MediaMuxer for the first audio
 * one. It then copies samples with their flags and timestamps until the extractor reports no more
 * data, and releases both objects. It returns false when the file has no audio track and true
 * after a full copy.
 */
package app.util;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class AudioExtractor {
    @SuppressLint({"WrongConstant"})
    public static boolean extractAudio(String inputPath, String outputPath) throws IOException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(inputPath);
        MediaMuxer mediaMuxer = null;
        int trackIndex = -1;
        for (int track = 0; track < mediaExtractor.getTrackCount(); track++) {
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(track);
            if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                // The first audio track is selected and gets the muxer on outputPath; the search stops
                // there, so only its samples are written.
                mediaExtractor.selectTrack(track);
                mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                trackIndex = mediaMuxer.addTrack(trackFormat);
                mediaMuxer.start();
                break;
            }
        }
        // No audio track was found, so no muxer exists and no output file is written.
        if (mediaMuxer == null) {
            return false;
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.presentationTimeUs = 0;
        // One 512000-byte buffer is reused for every sample, so it is sized for samples up to that
        // length.
        ByteBuffer buffer = ByteBuffer.allocate(512000);
        while (true) {
            int sampleSize = mediaExtractor.readSampleData(buffer, 0);
            // readSampleData returns -1 at the end of the selected track, and a size of zero also
            // ends the loop.
            if (sampleSize > 0) {
                bufferInfo.offset = 0;
                bufferInfo.size = sampleSize;
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                mediaMuxer.writeSampleData(trackIndex, buffer, bufferInfo);
                mediaExtractor.advance();
            } else {
                // The muxer is stopped before it is released so that the MPEG-4 file is finished
                // before its resources go.
                mediaExtractor.release();
                mediaMuxer.stop();
                mediaMuxer.release();
                return true;
            }
        }
    }
}
