package audio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/** Records the microphone to an AMR file and reports the loudness heard. */
public class AudioRecorder {

    public File file;
    /**
     * This field is null whenever no recording is in progress.
     */
    private MediaRecorder recorder;

    /** Starts recording into file; false when there is no file to record into. */
    public boolean start() throws IOException {
        if (file == null) {
            return false;
        }
        // MediaRecorder requires this exact order: source, format, encoder, file, then prepare and
        // start. Any other order throws IllegalStateException.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        return true;
    }

    /** Stops and frees the recorder; does nothing when it was never started. */
    public void stop() {
        if (recorder != null) {
            try {
                // stop() throws a RuntimeException when no valid audio was captured. The exception
                // is caught so that release still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    /** The highest amplitude since the last call, 0 for silence or when not recording. */
    public float getMaxAmplitude() {
        // The int amplitude is widened to float.
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
