package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** Glide's cross-fade of the given duration on a request. */
public final class ImageTransitions {
    /**
     * With crossFade false the old drawable stays under the new one instead of fading out;
     * duration is in milliseconds.
     */
    public static RequestBuilder<Drawable> applyTransition(int duration, boolean crossFade, RequestBuilder<Drawable> request) {
        return request.transition(DrawableTransitionOptions.withCrossFade(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade)));
    }
}
