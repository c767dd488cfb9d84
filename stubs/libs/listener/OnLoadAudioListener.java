// Part of the stand-in for the PianoView library (see com.oblabex.pianoview.view.PianoView).
package listener;

public interface OnLoadAudioListener {
    void loadPianoAudioStart();

    void loadPianoAudioProgress(int progress);

    void loadPianoAudioFinish();

    void loadPianoAudioError(Exception e);
}
