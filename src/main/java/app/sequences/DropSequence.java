/*
 * Sequence that can also return a view of itself with its first n elements skipped.
 */
package app.sequences;

public interface DropSequence<T> extends Sequence<T> {

    Sequence<T> drop(int n);

}
