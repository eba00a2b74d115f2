/*
 * Inflates or wraps the item_receipt_position layout and exposes its seven named child views as
 * typed final fields, so callers do not need findViewById calls of their own. Both inflate
 * overloads end in bind, which looks up each child once, in a fixed order, and fails fast with the
 * resource name of the first one it cannot find. The resulting object holds no state beyond those
 * view references and the root, which must be a ConstraintLayout.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * Instances exist only through bind, because the constructor is private; every field is set once
 * there and never reassigned.
 */
public final class ItemReceiptPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline amountGuideline;

  @NonNull
  public final TextView itemReceiptAmount;

  @NonNull
  public final View itemReceiptBgOverlay;

  @NonNull
  public final TextView itemReceiptName;

  @NonNull
  public final TextView itemReceiptPrice;

  @NonNull
  public final View itemReceiptSeparator;

  @NonNull
  public final Guideline nameGuideline;

  /**
   * Receives views that bind has already checked for null, so no field set here can hold null.
   */
  private ItemReceiptPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline amountGuideline, @NonNull TextView itemReceiptAmount,
      @NonNull View itemReceiptBgOverlay, @NonNull TextView itemReceiptName,
      @NonNull TextView itemReceiptPrice, @NonNull View itemReceiptSeparator,
      @NonNull Guideline nameGuideline) {
    this.rootView = rootView;
    this.amountGuideline = amountGuideline;
    this.itemReceiptAmount = itemReceiptAmount;
    this.itemReceiptBgOverlay = itemReceiptBgOverlay;
    this.itemReceiptName = itemReceiptName;
    this.itemReceiptPrice = itemReceiptPrice;
    this.itemReceiptSeparator = itemReceiptSeparator;
    this.nameGuideline = nameGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast; this is the view callers hand to a parent
    // or an adapter.
    return rootView;
  }

  @NonNull
  public static ItemReceiptPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the XML root's layout params are not resolved against any parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of the parent, while the
    // parent argument is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_receipt_position, parent, false);
    if (attachToParent) {
      // Attachment happens by hand after inflation so that bind always receives the item root,
      // never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptPositionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Labelled block: each failed lookup leaves id set to that entry and jumps past the return,
    // straight to the exception below.
    missingId: {
      id = R.id.amountGuideline;
      // findChildViewById searches only the root's descendants, not the root itself, and yields
      // null when the root is not a ViewGroup.
      Guideline amountGuideline = ViewBindings.findChildViewById(rootView, id);
      if (amountGuideline == null) {
        break missingId;
      }

      id = R.id.itemReceiptAmount;
      TextView itemReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiptAmount == null) {
        break missingId;
      }

      id = R.id.itemReceiptBgOverlay;
      View itemReceiptBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiptBgOverlay == null) {
        break missingId;
      }

      // Example: if the layout has no itemReceiptName, the break here leaves id equal to
      // R.id.itemReceiptName. itemReceiptPrice, itemReceiptSeparator and nameGuideline are then
      // never searched.
      id = R.id.itemReceiptName;
      TextView itemReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiptName == null) {
        break missingId;
      }

      id = R.id.itemReceiptPrice;
      TextView itemReceiptPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiptPrice == null) {
        break missingId;
      }

      id = R.id.itemReceiptSeparator;
      View itemReceiptSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiptSeparator == null) {
        break missingId;
      }

      id = R.id.nameGuideline;
      Guideline nameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nameGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type, even when all seven
      // children were found.
      return new ItemReceiptPositionBinding((ConstraintLayout) rootView, amountGuideline,
          itemReceiptAmount, itemReceiptBgOverlay, itemReceiptName, itemReceiptPrice,
          itemReceiptSeparator, nameGuideline);
    }
    // Reached only through a break, so id names exactly the first absent view; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
