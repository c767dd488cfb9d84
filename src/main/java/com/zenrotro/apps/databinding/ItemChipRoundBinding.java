/*
 * Gives typed access to the item_chip_round layout, whose root is a single Chip. inflate inflates
 * the layout unattached, attaches it on request, and calls bind. bind rejects a null root and
 * casts the root to Chip, so the chip field and getRoot() return the same view.
 */
package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.zenrotro.apps.com.R;

public final class ItemChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipRoundBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is the Chip root. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_chip_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRoundBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView", because no lookup follows that would otherwise
    // reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Chip and root are one object. A root of another type throws ClassCastException.
    Chip chip = (Chip) rootView;

    return new ItemChipRoundBinding((Chip) rootView, chip);
  }
}
