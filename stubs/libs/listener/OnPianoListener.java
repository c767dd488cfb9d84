// Part of the stand-in for the PianoView library (see com.oblabex.pianoview.view.PianoView).
package listener;

import entity.Piano;

public interface OnPianoListener {
    void onPianoInitFinish();

    void onPianoClick(Piano.KeyType type, Piano.KeyVoice voice, int group, int positionOfGroup);
}
