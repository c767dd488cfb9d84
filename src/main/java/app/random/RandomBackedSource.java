/*
 * Makes a subclass-supplied java.util.Random act as a RandomSource by passing every nextInt call
 * on to it.
 */
package app.random;

import java.util.Random;

public abstract class RandomBackedSource extends RandomSource {
    public abstract Random getRandom();

    @Override // app.random.RandomSource
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
