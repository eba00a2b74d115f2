/*
 * Binds the item_empty layout, exposing its ConstraintLayout root and one Guideline looked up by
 * ID. Each inflate overload inflates without attaching, optionally adds the root to the parent,
 * then delegates to bind, which either returns a fully populated instance or throws.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  private ItemEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is inflated without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the parent only provides layout parameters, leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guideLine);
      if (guideLine == null) {
        id = R.id.guideLine;
        break missingId;
      }

      // Throws ClassCastException if the root view given to bind is not a ConstraintLayout.
      return new ItemEmptyBinding((ConstraintLayout) rootView, guideLine);
    }
    // Only the break reaches here, so id is always the Guideline's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
