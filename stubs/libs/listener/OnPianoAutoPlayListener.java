// Part of the stand-in for the PianoView library (see com.oblabex.pianoview.view.PianoView).
package listener;

public interface OnPianoAutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
