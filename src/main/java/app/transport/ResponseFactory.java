package app.transport;

import app.http.Request;

/**
 * Builds one SetLongValueAction for the given request.
 */
public interface ResponseFactory {
    SetLongValueAction create(Request request);
}
