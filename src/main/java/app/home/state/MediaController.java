package app.home.state;

/** The app's media controller: its status, whether it plays, and the player it drives. */
public final class MediaController {
    /**
     * Static and null until assigned; check it before use.
     */
    public static MediaController instance;

    public Player player;
    public int status;
    public String message;
    public boolean playing;

    public void stop() {
        // Only clears the flag; player, status and message stay as they were.
        playing = false;
    }

    public void setStatus(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean isReady() {
        return player != null;
    }

    public static final class Player {
        public PlayerCore core;
    }
}
