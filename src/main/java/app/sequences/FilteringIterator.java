/*
 * Lazily walks the owner's source iterator and hands out only the elements whose predicate result
 * equals the owner's negate flag. When state is unknown, hasNext and next both call computeNext,
 * which advances the source until a match is cached in nextValue. next then clears the cache and
 * resets state, so the following call searches again. Removal is refused.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.CollectionMarker;

public final class FilteringIterator<T> implements Iterator<T>, CollectionMarker {

    // -1 for unknown, 0 for done, 1 for continue
    public int state = -1;
    public final Iterator iterator;
    public T nextValue;

    public final FilteringSequence<T> owner;

    public FilteringIterator(FilteringSequence<T> owner) {
        super();
        this.owner = owner;
        this.iterator = owner.source.iterator();
    }

    public void computeNext() {
        while (iterator.hasNext()) {
            T element = (T) iterator.next();
            // With negate false, an element is kept when the predicate returns false; a null
            // predicate result would throw when unboxed.
            if (owner.predicate.invoke(element) == owner.negate) {
                nextValue = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) computeNext();
        return state == 1;
    }

    @Override
    public T next() {
        if (state == -1) computeNext();
        if (state == 0) throw new NoSuchElementException();

        T result = nextValue;
        // Dropping the cached reference keeps a returned element from being retained by the
        // iterator.
        nextValue = null;
        state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
