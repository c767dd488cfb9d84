/*
 * Gives typed access to the item_button layout, a MaterialCardView root holding one text view.
 * inflate inflates the layout unattached, optionally adds it to the parent, and hands the root to
 * bind. bind finds the text child, throwing if it is absent, and then wraps the root and child.
 */
package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so instances come only from bind after the text child has been found.
   */
  private ItemButtonBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned root is the layout's own view. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(com.zenrotro.apps.com.R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView for the id and returns null when it is missing,
    // which is handled right after.
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text)));
    }

    // The root is cast only after the child lookup, so a missing text view is reported before a
    // wrong root type would throw ClassCastException.
    return new ItemButtonBinding((MaterialCardView) rootView, text);
  }
}
