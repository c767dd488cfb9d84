package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenrotro.apps.com.R;

/** Binding for the activity_protractor layout. */
public final class ActivityProtractorBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  private ActivityProtractorBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView surface, @NonNull MaterialButtonToggleGroup toggle) {
    this.rootView = rootView;
    this.surface = surface;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only supplies LayoutParams, and attachment follows below if
    // requested.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the ID of the first view not found, surface
    // checked before toggle.
    int id;
    missingId: {
      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ActivityProtractorBinding((FrameLayout) rootView, surface, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Both views are required. A missing one aborts binding with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
