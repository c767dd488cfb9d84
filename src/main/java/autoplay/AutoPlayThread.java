package autoplay;

import com.oblabex.pianoview.view.PianoView;

import java.util.ArrayList;

import entity.AutoPlayEntity;

/**
 * Plays a tune on the piano, one note after another, then gives the keys back to the user; the
 * piano's auto play listener hears the start and the end.
 */
public class AutoPlayThread extends Thread {

    private final PianoView pianoView;
    private final ArrayList<AutoPlayEntity> notes;

    public AutoPlayThread(PianoView pianoView, ArrayList<AutoPlayEntity> notes) {
        this.pianoView = pianoView;
        this.notes = notes;
    }

    @Override
    public void run() {
        // Every post runs on the view's UI thread, so the listener and the piano are touched only
        // there.
        pianoView.post(() -> {
            if (pianoView.autoPlayListener != null) {
                pianoView.autoPlayListener.onPianoAutoPlayStart();
            }
        });
        // With null notes, both the start and the end are still reported.
        if (notes != null) {
            for (AutoPlayEntity note : notes) {
                // The press is queued, and the sleep starts right after queuing. Each delay in
                // milliseconds therefore spaces the posts, not the actual presses.
                pianoView.post(() -> pianoView.press(note.type, note.voice, note.group));
                try {
                    Thread.sleep(note.delay);
                } catch (InterruptedException e) {
                    // An interrupt stops the remaining notes, but the end block below still runs
                    // and gives the keys back.
                    break;
                }
            }
        }
        pianoView.post(() -> {
            pianoView.isAutoPlaying = false;
            pianoView.setCanPress(true);
            if (pianoView.autoPlayListener != null) {
                pianoView.autoPlayListener.onPianoAutoPlayEnd();
            }
        });
    }
}
