/*
 * Binds the fragment_icon layout, whose root is a SmartRefreshLayout, to typed fields. bind finds
 * the child with id rv and then reuses the root itself as srl, so srl and getRoot() return the
 * same object. A missing rv throws a NullPointerException naming the id, and a root of another
 * type fails the cast.
 */
package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrotro.apps.com.R;

public final class FragmentIconBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentIconBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, when asked for, happens by hand in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // srl is taken from the root by a cast rather than by an id lookup, so it cannot be reported
      // as missing; the cast fails with ClassCastException instead if the root has another type.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentIconBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
