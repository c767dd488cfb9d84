package app.http;

/**
 * Empty interface, separate from app.callback2.Request despite the same name.
 */
public interface Request {
}
