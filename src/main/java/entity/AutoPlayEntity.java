package entity;

/** One note of a tune that plays itself: the key, then the pause before the next note. */
public class AutoPlayEntity {

    public Piano.KeyType type;
    public Piano.KeyVoice voice;
    /**
     * All fields start unset. A delay left at 0 plays the next note straight after.
     */
    public int group;
    public long delay;
}
