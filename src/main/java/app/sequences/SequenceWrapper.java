/*
 * Adapts a WrappedSequence to Iterable so it can be used in for-each loops; each iterator() call
 * delegates to the stored sequence.
 */
package app.sequences;

import java.util.Iterator;

import app.markers.CollectionMarker;
import app.wrapped.WrappedSequence;

public final class SequenceWrapper implements Iterable<Object>, CollectionMarker {

    public final Sequence source;

    public SequenceWrapper(WrappedSequence source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return source.iterator();
    }

}
