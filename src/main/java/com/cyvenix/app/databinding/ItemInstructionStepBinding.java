/*
 * Wraps the item_instruction_step layout: a LinearLayoutCompat root holding a step-number TextView
 * and a step-text TextView. inflate builds the views and calls bind, which finds the number view,
 * then the text view, and returns a binding only when both exist. A missing child ends bind with a
 * NullPointerException naming its resource id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemInstructionStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemInstructionStepNumberTextView;

  @NonNull
  public final TextView itemInstructionStepTextView;

  private ItemInstructionStepBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemInstructionStepNumberTextView,
      @NonNull TextView itemInstructionStepTextView) {
    this.rootView = rootView;
    this.itemInstructionStepNumberTextView = itemInstructionStepNumberTextView;
    this.itemInstructionStepTextView = itemInstructionStepTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so inflate always gets back this layout's root.
    View root = inflater.inflate(R.layout.item_instruction_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionStepBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemInstructionStepNumberTextView;
      TextView itemInstructionStepNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructionStepNumberTextView == null) {
        break missingId;
      }

      // Searched only after the number view was found; if both are missing, the message names
      // itemInstructionStepNumberTextView.
      id = R.id.itemInstructionStepTextView;
      TextView itemInstructionStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructionStepTextView == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; a plain LinearLayout root would fail with
      // ClassCastException.
      return new ItemInstructionStepBinding((LinearLayoutCompat) rootView,
          itemInstructionStepNumberTextView, itemInstructionStepTextView);
    }
    // Example: for a missing text view this yields something like
    // com.cyvenix.app:id/itemInstructionStepTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
