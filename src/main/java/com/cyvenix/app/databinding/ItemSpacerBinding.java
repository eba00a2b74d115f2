/*
 * Binds the item_spacer layout, whose single exposed view, itemSpacerSpacer, is the root itself
 * rather than a child. Either inflate overload inflates the layout and passes the root to bind.
 * bind checks the root for null and casts it to ConstraintLayout for both fields.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemSpacerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so no child lookup is needed and this binding can never fail with
   * a missing-id error.
   */
  @NonNull
  public final ConstraintLayout itemSpacerSpacer;

  private ItemSpacerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSpacerSpacer) {
    this.rootView = rootView;
    this.itemSpacerSpacer = itemSpacerSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacerBinding bind(@NonNull View rootView) {
    // Gives a null root a named NullPointerException before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout. Both fields then hold this
    // one reference.
    ConstraintLayout itemSpacerSpacer = (ConstraintLayout) rootView;

    return new ItemSpacerBinding((ConstraintLayout) rootView, itemSpacerSpacer);
  }
}
