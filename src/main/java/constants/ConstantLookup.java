package constants;

/** Plain form of the missing constant table of the string decoders: it holds no table, so every key gives 0. */
public final class ConstantLookup {
    public static int lookup(String key) {
        return 0;
    }

    /**
     * All four accessors return 0 for any key, null included.
     */
    public static int lookupInt(String key) {
        return 0;
    }

    public static int lookupKey(String key) {
        return 0;
    }

    public static int getLX(String key) {
        return 0;
    }
}
