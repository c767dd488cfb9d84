package app.sequences;

import java.util.Iterator;

import app.functions.UnaryFunction;

/**
 * Yields the elements of the source sequence whose predicate result equals {@code negate}.
 */
public final class FilteringSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final boolean negate;
    public final UnaryFunction<T, Boolean> predicate;

    public FilteringSequence(InputSequence sequence, FilterPredicate predicate) {
        this.source = sequence;
        // With negate false, only elements whose predicate returns false are kept.
        this.negate = false;
        // Unchecked cast; a non-UnaryFunction predicate throws ClassCastException here.
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator<>(this);
    }

}
