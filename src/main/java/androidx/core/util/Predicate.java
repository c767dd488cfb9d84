package androidx.core.util;

import android.annotation.SuppressLint;

import androidx.core.content.DialogMapClickListenerD;
import androidx.core.content.NegatePredicate;
import androidx.core.content.NullPredicate;
import androidx.core.content.OrPredicate;

import java.util.Objects;

@SuppressLint("UnknownNullness")
public interface Predicate<T> {

    /**
     * Returns a predicate that represents the logical AND of this predicate
     * and another.
     * @param other a predicate that will be logically-ANDed with this
     *              predicate
     * @return a composed predicate that represents the logical AND of this
     *         predicate and {@code other}
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> and(@SuppressLint("MissingNullability") Predicate<? super T> other) {
        // A null other fails here, when the predicate is built, rather than later inside test.
        Objects.requireNonNull(other);
        Predicate<T> outer = this;
        return (t) -> {
                // Because && short-circuits, other is not called when outer returns false.
                return outer.test(t) && other.test(t);
        };
    }

    /**
     * Returns a predicate that represents the logical negation of this
     * predicate.
     * @return a predicate that represents the logical negation of this
     *         predicate
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> negate() {
        // The code 1 passed to NegatePredicate is kept unchanged.
        return new NegatePredicate(1, this);
    }

    /**
     * Returns a predicate that represents the logical OR of this predicate
     * and another.
     * @param other a predicate that will be logically-ORed with this
     *              predicate
     * @return a composed predicate that represents the logical OR of this
     *         predicate and {@code other}
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> or(@SuppressLint("MissingNullability") Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return new OrPredicate(this, other);
    }

    /**
     * Returns a predicate that tests if two arguments are equal according
     * to {@link Objects#equals(Object, Object)}.
     * @param <T> the type of arguments to the predicate
     * @param targetRef the object reference with which to compare for equality,
     *               which may be {@code null}
     * @return a predicate that tests if two arguments are equal according
     * to {@link Objects#equals(Object, Object)}
     */
    @SuppressLint("MissingNullability")
    static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") Object targetRef) {
        // A null target gets its own predicate, because equalTo calls a.equals and would throw on
        // null.
        return (null == targetRef)
                ? new NullPredicate(1)
                : new DialogMapClickListenerD(1, targetRef);
    }

    /**
     * Evaluates this predicate on the given argument.
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(T t);
    /**
     * These static bridges let code outside the interface reach the private instance helpers
     * below.
     */
    static boolean negatedTest(Predicate rcv, Object p) {
        return rcv.negated(p);
    }

    /**
     * The cast is unchecked, so a wrong argument type only fails inside test.
     */
    private boolean negated(Object t) {
        return !test((T) t);
    }

    @SuppressLint("MissingNullability")
    static <T> Predicate<T> not(@SuppressLint("MissingNullability")
                                                 Predicate<? super T> target) {
        Objects.requireNonNull(target);
        // not just delegates to target.negate. The cast to Predicate<T> is unchecked.
        return (Predicate<T>)target.negate();
    }

    static boolean orTest(Predicate rcv, Predicate other, Object p) {
        return rcv.orWith(other, p);
    }

    private boolean orWith(Predicate other, Object t) {
        // Because || short-circuits, other is only tested when this predicate returns false.
        return  test((T) t) || other.test(t);
    }

    private static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    static boolean isNullTest(Object obj) {
        return isNull(obj);
    }

    private static boolean equalTo(Object a, Object b) {
        // a must not be null, or this throws.
        return a.equals(b);
    }

    static boolean isEqualTest(Object a, Object b) {
        return equalTo(a,b);
    }

}
