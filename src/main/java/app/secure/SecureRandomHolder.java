package app.secure;

import app.provider.BaseProvider;
import app.util2.SdkAwareProvider;

/**
 * The provider that picks the platform's random source.
 */
public final class SecureRandomHolder {
    public static final BaseProvider INSTANCE = new SdkAwareProvider();

    /**
     * Private so the holder is never instantiated; use INSTANCE.
     */
    private SecureRandomHolder() {
    }
}
