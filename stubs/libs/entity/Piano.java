// Part of the stand-in for the PianoView library (see com.oblabex.pianoview.view.PianoView).
package entity;

/** The keys of a piano. */
public class Piano {

    public enum KeyType {
        BLACK, WHITE
    }

    /** The note a white key plays; a black key takes the note of the white key left of it. */
    public enum KeyVoice {
        DO, RE, MI, FA, SO, LA, SI
    }
}
