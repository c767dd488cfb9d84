package app.callback2;

import com.google.android.exoplayer2.Player;

/** Holds the player its listeners are told about. */
public final class PlayerImpl {
    /**
     * Null until a player is set; listeners read the field directly.
     */
    public Player player;
}
