package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenrotro.apps.com.R;

/** Binding for the activity_picture_url layout. */
public final class ActivityPictureUrlBinding implements ViewBinding {
  /**
   * The root is cast to CoordinatorLayout in bind, so the layout must keep that top element.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView textview;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPictureUrlBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialCardView card, @NonNull MaterialButton copy, @NonNull CollapsingToolbarLayout ctl, @NonNull LinearLayout linear, @NonNull TextView path, @NonNull TextView textview, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.copy = copy;
    this.ctl = ctl;
    this.linear = linear;
    this.path = path;
    this.textview = textview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only provides LayoutParams, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_picture_url, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureUrlBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. After a break it identifies the first missing view among
    // the nine, checked in the order written.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.copy;
      // copy is bound as a MaterialButton. If the view under this ID has a different type in the
      // layout, the generic lookup throws ClassCastException.
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.path;
      // path and textview are plain TextView, so any TextView subclass under these IDs also binds.
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every public field is non-null.
      return new ActivityPictureUrlBinding((CoordinatorLayout) rootView, button1, button2, card, copy, ctl, linear, path, textview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // One absent view fails the whole binding with its resource name, not a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
