package app.callback2;

import app.callback.MediaSourceFactory;

import com.google.common.base.Function;

/** apply() returns the same factory whatever it is given. */
public final class MediaListenerFunction implements Function {
    public final MediaSourceFactory value;

    public MediaListenerFunction(MediaSourceFactory value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        // The input is ignored, so even a null input yields the stored factory.
        return this.value;
    }
}
