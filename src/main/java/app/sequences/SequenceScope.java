/*
 * Abstract base with two suspend-style hooks, each given a Continuation: one takes every element
 * from an iterator, and the other acts on an Android View.
 */
package app.sequences;

import android.view.View;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import app.core.UnitObject;

public abstract class SequenceScope<T> {

    public abstract Object yieldAll(Iterator<? extends T> iterator, Continuation<? super UnitObject> continuation);

    public abstract void applyTo(View view, Continuation continuation);

}
