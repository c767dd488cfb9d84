/*
 * Binds the fragment_music_kw layout, whose root is a SmartRefreshLayout. bind finds the child
 * with id rv, reuses the root as srl and only then builds the binding, so no field is ever null. A
 * missing rv ends in a NullPointerException naming the id, and a root that is not a
 * SmartRefreshLayout fails the cast.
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

public final class FragmentMusicKwBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Set from the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentMusicKwBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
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
  public static FragmentMusicKwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicKwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent is used only for layout parameters,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_music_kw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicKwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; a miss leaves id at R.id.rv for the error message.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so srl can never be what the error path
      // reports.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentMusicKwBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
