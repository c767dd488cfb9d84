/*
 * Cloneable marker type with an empty nested Tag marker interface.
 */
package app.transport;

public interface Marker extends Cloneable {

    public interface Tag {
    }
}
