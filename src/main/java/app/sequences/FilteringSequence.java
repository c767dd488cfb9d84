package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Yields the elements of the source sequence whose predicate result equals {@code negate}.
 */
public final class FilteringSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final boolean negate;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence sequence, Function1 predicate) {
        this.source = sequence;
        // With negate false, only elements whose predicate returns false are kept.
        this.negate = false;
        // Unchecked cast; a non-UnaryFunction predicate throws ClassCastException here.
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator<>(this);
    }

}
