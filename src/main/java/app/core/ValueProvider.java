/*
 * Generic single-method interface that supplies a value of type T on request.
 */
package app.core;

public interface ValueProvider<T> {

    T getValue();

}
