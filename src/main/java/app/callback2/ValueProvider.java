package app.callback2;

import app.inject.Provider;
import app.selection.TrackSelectorConfig;

/** @noinspection ALL*/

public final class ValueProvider implements Provider {
    public final TrackSelectorConfig source;
    public ValueProvider(TrackSelectorConfig source){
        this.source = source;
    }

    /**
     * Returns the same config instance on every call. Nothing is created lazily.
     */
    @Override
    public final Object get(){
        return source;
    }

}
