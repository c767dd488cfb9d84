package app.media;

/** Hands a keyed value to the dialog host that shows it. */
public interface Dispatcher {

    void dispatch(Object key, Object value, DialogHost host);

    /**
     * Pairs one key with its value; both are kept as given, null included.
     */
    final class Entry {
        public final Object key;
        public final Object value;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
