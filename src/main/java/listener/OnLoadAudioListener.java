package listener;

public interface OnLoadAudioListener {
    void loadPianoAudioStart();

    void loadPianoAudioProgress(int progress);

    void loadPianoAudioFinish();

    void loadPianoAudioError(Exception e);
}
