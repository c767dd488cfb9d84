package app.platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomBackedSource;

/**
 * Draws from the calling thread's ThreadLocalRandom.
 */
public final class PlatformRandom extends RandomBackedSource {
    @Override
    public Random getRandom() {
        // Fetched per call; the returned Random must not be shared across threads.
        return ThreadLocalRandom.current();
    }
}
