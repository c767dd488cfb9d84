package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.widget.CornerBadgeView;

/** Binding for the item_app_list layout. */
public final class ItemAppListBinding implements ViewBinding {
  /**
   * The card at the layout root. Each child field below is required, and bind fails if any is
   * absent.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final CornerBadgeView st;

  private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull TextView content, @NonNull ImageView imageview1, @NonNull MaterialButton materialbutton1, @NonNull TextView name, @NonNull TextView size, @NonNull CornerBadgeView st) {
    this.rootView = rootView;
    this.content = content;
    this.imageview1 = imageview1;
    this.materialbutton1 = materialbutton1;
    this.name = name;
    this.size = size;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching. parent, if given, only lends layout params.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the exception names whichever view was
    // absent.
    int id;
    // Lookups run in field order and stop at the first null. If both name and st were absent, only
    // name would be reported, and st would never be searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.st;
      CornerBadgeView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemAppListBinding((MaterialCardView) rootView, content, imageview1, materialbutton1, name, size, st);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
