/*
 * Abstract int source. The shared instance comes from SecureRandomHolder, and the serializable
 * DEFAULT passes its calls on to that instance.
 */
package app.random;

import java.io.Serializable;

import app.secure.SecureRandomHolder;

public abstract class RandomSource {
    public static final SerializableSource DEFAULT = new SerializableSource();
    public static final RandomSource random = SecureRandomHolder.INSTANCE.provide();

    public abstract int nextInt();

    public static final class SerializableSource extends RandomSource implements Serializable {
        @Override // app.random.RandomSource
        public final int nextInt() {
            // Reads the static field when called, not when built, so DEFAULT works even though it
            // is created before random.
            return RandomSource.random.nextInt();
        }
    }
}
