package app.ext;

/** Supplies the modules to load. */
public interface Provider {

    /**
     * An empty array means there are no modules to load.
     */
    Module[] getModules();
}
