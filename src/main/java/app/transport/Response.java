package app.transport;

/**
 * No methods; NoopStreamListener receives one in onEvent and ignores it.
 */
public interface Response {
}
