package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrotro.apps.com.R;

/** Binding for the item_iptv layout. */
public final class ItemIptvBinding implements ViewBinding {
  /**
   * The card at the layout root. rv and title must both be in the layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private ItemIptvBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching. parent only lends layout params.
    View root = inflater.inflate(R.layout.item_iptv, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIptvBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception reports the one that failed.
    int id;
    // rv is checked before title. If both were absent, only rv would be reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root, otherwise ClassCastException.
      return new ItemIptvBinding((MaterialCardView) rootView, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
