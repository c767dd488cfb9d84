// Part of the stand-in for the PianoView library (see com.oblabex.pianoview.view.PianoView).
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import listener.OnLoadAudioListener;

/**
 * The piano's sounds: one short tone a key, made as a WAV file in the cache and loaded into a
 * SoundPool on a worker thread; the listener hears the load's start, progress and end on the main
 * thread.
 */
public class SoundPlayer {

    private static final int RATE = 22050;

    public OnLoadAudioListener listener;
    public SoundPool soundPool;
    /** Sample id of each key, by the key's index. */
    public SparseIntArray soundIds = new SparseIntArray();
    /** The tone files, by the key's index. */
    public ArrayList<File> sounds = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public SoundPlayer(int maxStreams, OnLoadAudioListener listener) {
        this.listener = listener;
        soundPool = new SoundPool.Builder().setMaxStreams(maxStreams)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
    }

    /** Makes and loads the tones of the given frequencies, the key index being the position. */
    public void load(Context context, double[] frequencies) {
        post(() -> listener.loadPianoAudioStart());
        new Thread(() -> {
            try {
                for (int i = 0; i < frequencies.length; i++) {
                    File file = new File(context.getCacheDir(), "piano_" + i + ".wav");
                    writeTone(file, frequencies[i]);
                    sounds.add(file);
                    soundIds.put(i, soundPool.load(file.getAbsolutePath(), 1));
                    int progress = (i + 1) * 100 / frequencies.length;
                    post(() -> listener.loadPianoAudioProgress(progress));
                }
                post(() -> listener.loadPianoAudioFinish());
            } catch (IOException | RuntimeException e) {
                post(() -> listener.loadPianoAudioError(e));
            }
        }).start();
    }

    public void play(int key) {
        if (soundPool != null && soundIds != null && soundIds.indexOfKey(key) >= 0) {
            soundPool.play(soundIds.get(key), 1, 1, 1, 0, 1);
        }
    }

    private void post(Runnable runnable) {
        main.post(() -> {
            if (listener != null) {
                runnable.run();
            }
        });
    }

    /** Half a second of a fading tone, 16-bit mono PCM. */
    private static void writeTone(File file, double frequency) throws IOException {
        int samples = RATE / 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                double fade = 1 - (double) i / samples;
                short value = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * fade * 12000);
                out.writeShort(Short.reverseBytes(value));
            }
        }
    }
}
