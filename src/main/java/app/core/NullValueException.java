/*
 * Final subclass of NullPointerException that adds no members or constructors of its own.
 */
package app.core;

public final class NullValueException extends NullPointerException {
}
