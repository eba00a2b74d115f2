/*
 * Wraps the item_instruction_label layout, a single TextView with no children; that view is both
 * the root and itemInstructionLabelTextView, so bind needs no id lookups.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemInstructionLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemInstructionLabelTextView;

  private ItemInstructionLabelBinding(@NonNull TextView rootView,
      @NonNull TextView itemInstructionLabelTextView) {
    this.rootView = rootView;
    this.itemInstructionLabelTextView = itemInstructionLabelTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instruction_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionLabelBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because there is no lookup whose failure would name a
    // missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root of any other type throws ClassCastException here, so both
    // fields always hold the same TextView.
    TextView itemInstructionLabelTextView = (TextView) rootView;

    return new ItemInstructionLabelBinding((TextView) rootView, itemInstructionLabelTextView);
  }
}
