package app.transport;

import app.http.Request;

/**
 * Builds one Response for the given request.
 */
public interface ResponseFactory {
    Response create(Request request);
}
