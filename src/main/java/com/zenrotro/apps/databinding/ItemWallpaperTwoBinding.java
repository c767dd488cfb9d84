/*
 * Holds direct references to the views of the item_wallpaper_two layout: a card that is the root
 * and an image inside it. Callers get an instance from inflate, which inflates the layout and
 * hands it to bind, or call bind on a view that is already inflated. bind casts the root to a card
 * and looks up the image by its id, throwing if the image is absent, so a returned binding never
 * has a null view.
 */
package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * The same card object is held twice, as rootView for getRoot and as the public field cardview1.
 */
public final class ItemWallpaperTwoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview1;

    @NonNull
    public final AppCompatImageView image;

    private ItemWallpaperTwoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.cardview1 = cardview1;
        this.image = image;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to inflate, so the view is added at most once, by hand
        // below; passing parent still lets the root take layout params from it.
        View root = inflater.inflate(com.zenrotro.apps.com.R.layout.item_wallpaper_two, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperTwoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        MaterialCardView cardview1 = (MaterialCardView) rootView;

        // Searches the descendants of rootView for the image id.
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            // The message names the missing id by its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView and cardview1 refer to the same card.
        return new ItemWallpaperTwoBinding((MaterialCardView) rootView, cardview1, image);
    }
}
