package app.callback2;

/**
 * Both Session and its Observer are empty; they serve only as types.
 */
public interface Session {

    interface Observer {
    }
}
