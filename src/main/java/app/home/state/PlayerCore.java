package app.home.state;

/** The playing core: the surface it draws on and what seeks in its media. */
public final class PlayerCore {
    public Object surface;
    public Seeker seeker;

    public interface Seeker {
        /**
         * positionMs is an int, so positions past about 24.8 days overflow.
         */
        void seekTo(int positionMs, String source, boolean exact);
    }
}
