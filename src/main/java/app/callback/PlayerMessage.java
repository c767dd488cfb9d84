package app.callback;

/**
 * Has no members, so any class may implement it without extra code.
 */
public interface PlayerMessage {
}
