/*
 * Gives typed access to the item_avatar_two layout, a MaterialCardView root that holds an image
 * view. Both inflate overloads end in bind. bind casts the root and looks up the image child, then
 * hands both to the private constructor, so a binding exists only when every required view was
 * found.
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

public final class ItemAvatarTwoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every view.
   */
  private ItemAvatarTwoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image) {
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
  public static ItemAvatarTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so it
    // suits views that are placed by hand later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the inflater returns the layout's own root and
    // never the parent. Attaching is then done separately. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(com.zenrotro.apps.com.R.layout.item_avatar_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarTwoBinding bind(@NonNull View rootView) {
    // The root itself serves as cardview1, so cardview1 and getRoot() are the same object. A root
    // of any other type throws ClassCastException here.
    MaterialCardView cardview1 = (MaterialCardView) rootView;

    AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    // A missing image child fails at bind time with the id's resource name in the message, rather
    // than later when the field would be used.
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.image)));
    }

    return new ItemAvatarTwoBinding((MaterialCardView) rootView, cardview1, image);
  }
}
