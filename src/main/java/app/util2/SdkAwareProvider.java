/*
 * Chooses which RandomSource implementation to create from the Android SDK level. The level is
 * read once by reflection into a static field of the nested holder class. provide returns a new
 * instance on each call.
 */
package app.util2;

import app.platform.PlatformRandom;
import app.provider.BaseProvider;
import app.random.FallbackRandom;
import app.random.RandomSource;

public class SdkAwareProvider extends BaseProvider {

    @Override
    public final RandomSource provide() {
        // A known SDK below 24 gets FallbackRandom, while an unknown level (null) or 24 and above
        // gets PlatformRandom; for example, 23 gives the fallback and 24 gives the platform
        // source.
        return SdkVersion.sdkInt != null && SdkVersion.sdkInt < 24
                ? new FallbackRandom()
                : new PlatformRandom();
    }

    public static final class SdkVersion {

        /**
         * Set when SdkVersion is first loaded, so the reflective read runs once per class loader.
         */
        public static final Integer sdkInt = getSdkInt();

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
        private static Integer getSdkInt() {
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer && (Integer) value > 0) {
                    return (Integer) value;
                } else {
                    return null;
                }
            } catch (Throwable t) {
                return null;
            }
        }

    }

}
