package app.callback2;

import com.google.android.exoplayer2.Player;

/** A renderer that reads its samples from a queue. */
public abstract class RendererContext extends BaseRenderer {
    public int mode;
    public Player.Commands availableCommands;

    /**
     * Subclasses supply the queue and the read index; this class keeps neither itself.
     */
    public abstract SampleQueue getSampleQueue();

    public abstract int getReadIndex();

    public abstract void verifyState();

    public interface EventListener {
    }
}
