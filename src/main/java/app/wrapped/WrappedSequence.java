package app.wrapped;

import app.sequences.Sequence;

/**
 * A sequence handed to SequenceWrapper to be iterated as an Iterable.
 */
public interface WrappedSequence<T> extends Sequence<T> {
}
