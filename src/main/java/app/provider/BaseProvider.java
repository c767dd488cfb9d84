package app.provider;

import app.random.RandomSource;

public abstract class BaseProvider {
    /**
     * Subclasses pick the source; SdkAwareProvider is the one SecureRandomHolder uses.
     */
    public abstract RandomSource provide();
}
