/*
 * Wraps a TrackSelectorConfig as a Guava Supplier whose get returns the very instance given to the
 * constructor, each time.
 */
package app.callback2;

import com.google.common.base.Supplier;
import app.selection.TrackSelectorConfig;

/** @noinspection ALL*/

public final class ValueProvider implements Supplier {
    public final TrackSelectorConfig source;
    public ValueProvider(TrackSelectorConfig source){
        this.source = source;
    }

    @Override
    public final Object get(){
        return source;
    }

}
