package app.random;

import java.util.Random;

/**
 * Keeps one java.util.Random per thread.
 */
public final class FallbackRandom extends RandomBackedSource {
    private final ThreadLocal<Random> implStorage = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            // Each thread gets its own Random on its first get, so none is shared.
            return new Random();
        }
    };

    @Override
    public Random getRandom() {
        return implStorage.get();
    }
}
