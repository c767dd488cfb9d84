/*
 * Gives typed access to the item_history layout, a MaterialCardView root holding an image, an
 * inner card, and name and time texts. inflate inflates the layout unattached, optionally attaches
 * it, and passes the root to bind. bind takes the root as cardview1 and looks up the four children
 * in order. It returns a binding only when all four are found, and otherwise throws naming the
 * first missing one.
 */
package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A second card found by id inside the root, separate from the root card exposed as cardview1.
   */
  @NonNull
  public final MaterialCardView layout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  private ItemHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image,
      @NonNull MaterialCardView layout, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card root and not the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(com.zenrotro.apps.com.R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // cardview1 is the root itself, so it needs no lookup and never sets id. A root of another
      // type throws ClassCastException before any child is checked.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      // Children are resolved in the order image, layout, name, time. If both layout and time are
      // missing, the scan stops at layout and only layout is named.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zenrotro.apps.com.R.id.layout;
      MaterialCardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = com.zenrotro.apps.com.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = androidx.loader.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is passed both as rootView and cardview1, so getRoot() and cardview1 return the
      // same object.
      return new ItemHistoryBinding((MaterialCardView) rootView, cardview1, image, layout, name,
          time);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup, for a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
