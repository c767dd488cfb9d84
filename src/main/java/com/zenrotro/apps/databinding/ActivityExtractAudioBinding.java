package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zenrotro.apps.com.R;

/** Binding for the activity_extract_audio layout. */
public final class ActivityExtractAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textview;

  private ActivityExtractAudioBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton button, @NonNull TextView textview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.button = button;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the call returns the inflated layout root
    // rather than the parent. The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the first view found missing. The order is
    // toolbar, button, textview.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityExtractAudioBinding((LinearLayout) rootView, toolbar, button, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
