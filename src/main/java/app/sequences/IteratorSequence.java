/*
 * Sequence over one existing iterator; every iterator() call returns that same object, so its
 * elements can be traversed only once.
 */
package app.sequences;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {

    public final Iterator source;

    public IteratorSequence(Iterator source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return source;
    }

}
