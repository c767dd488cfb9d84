/*
 * Minimal lazy-collection contract: anything that can hand out an iterator over T.
 */
package app.sequences;

import java.util.Iterator;

public interface Sequence<T> {

    Iterator<T> iterator();

}
