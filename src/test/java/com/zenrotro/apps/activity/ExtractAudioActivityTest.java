package com.zenrotro.apps.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Environment;

import com.zenrotro.apps.Picked;
import com.zenrotro.apps.ToolChip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioActivityTest {

    /**
     * Distinct byte values, so a copied track can be told apart byte for byte from the picture or
     * another track.
     */
    private static final byte[] SOUND = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private static final byte[] PICTURE = {20, 21, 22, 23};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theSoundTrackIsWrittenOutAndScanned() throws Exception {
        ExtractAudioActivity activity = ToolChip.<ExtractAudioActivity>open("提取音频").get();
        activity.binding.button.performClick();
        // Delivers the clip as the result of the file pick the button started.
        Picked.answer(activity, clip(activity, "clip.mp4", true));

        File dir = new File(Environment.getExternalStorageDirectory(), "工具箱/音频");
        // The media scan of the written file comes last, so the test waits for it before reading
        // the folder.
        Picked.until(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".m4a"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertArrayEquals(SOUND, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void onlyTheFirstSoundTrackIsWrittenOut() throws Exception {
        ExtractAudioActivity activity = ToolChip.<ExtractAudioActivity>open("提取音频").get();
        activity.binding.button.performClick();
        Uri clip = clip(activity, "dubbed.mp4", true);
        DataSource copy = DataSource.toDataSource(new File(activity.getCacheDir(), "dubbed.mp4").getAbsolutePath());
        // A second sound track is declared after the first one, with different bytes, so the
        // output shows which track was taken.
        ShadowMediaExtractor.addTrack(copy, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1), new byte[] {30, 31, 32});
        Picked.answer(activity, clip);

        Picked.until(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/音频").listFiles();
        assertArrayEquals(SOUND, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void aClipWithoutSoundCannotBeExtracted() throws Exception {
        ExtractAudioActivity activity = ToolChip.<ExtractAudioActivity>open("提取音频").get();
        activity.binding.button.performClick();
        // The clip has only a picture track, so extraction fails with a toast.
        Picked.answer(activity, clip(activity, "silent.mp4", false));
        Picked.until(() -> "提取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提取失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A tiny clip made with MediaMuxer: a picture track and, if asked, a sound track. Robolectric
     * cannot demux a media file, so the same tracks are declared to its MediaExtractor for the copy
     * the screen reads (the picked file copied into the cache folder).
     */
    private Uri clip(ExtractAudioActivity activity, String name, boolean sound) throws Exception {
        File file = folder.newFile(name);
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16);
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1);
        MediaMuxer muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int v = muxer.addTrack(video);
        // -1 is never written to, because the sound sample is written only when sound is asked
        // for.
        int a = sound ? muxer.addTrack(audio) : -1;
        muxer.start();
        write(muxer, v, PICTURE);
        if (sound) write(muxer, a, SOUND);
        muxer.stop();
        muxer.release();

        // This path must be the cache copy the screen makes under the same name, or the declared
        // tracks are never seen.
        DataSource copy = DataSource.toDataSource(new File(activity.getCacheDir(), name).getAbsolutePath());
        ShadowMediaExtractor.addTrack(copy, video, PICTURE);
        if (sound) ShadowMediaExtractor.addTrack(copy, audio, SOUND);
        return Uri.fromFile(file);
    }

    private static void write(MediaMuxer muxer, int track, byte[] data) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // One sample spanning the whole array, at offset 0 and time 0, marked as a key frame.
        info.set(0, data.length, 0, MediaCodec.BUFFER_FLAG_KEY_FRAME);
        muxer.writeSampleData(track, ByteBuffer.wrap(data), info);
    }
}
