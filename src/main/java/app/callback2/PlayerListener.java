package app.callback2;

/** Source checks a renderer makes before it reads. */
public interface PlayerListener {

    boolean skipSource();

    boolean readSource();

    boolean isPlayable();

    boolean hasDrmSession();

    boolean needsDrmSession();

    /**
     * Timeline has no members; AdapterHost.setTimeline takes two of them.
     */
    interface Timeline {
    }
}
