package app.source;

/**
 * No methods; AdapterHost.bindMediaState accepts any implementation of it.
 */
public interface LoadData {
}
