/*
 * Binds the page_receipts layout to typed references so callers need no id lookups. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind can also be called
 * alone on a tree that already exists. It finds five required child views below the root and
 * stores them, with the root cast to ConstraintLayout, in an immutable instance. If any of those
 * views is absent, no instance is made and an exception names the missing id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView receiptsNextPageButton;

  @NonNull
  public final RecyclerView receiptsPageIndicatorRecycler;

  @NonNull
  public final AppCompatImageView receiptsPreviousPageButton;

  @NonNull
  public final RecyclerView receiptsRecycler;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Private, so instances only come from bind, which passes a view it has already null-checked for
   * every field.
   */
  private PageReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView receiptsNextPageButton,
      @NonNull RecyclerView receiptsPageIndicatorRecycler,
      @NonNull AppCompatImageView receiptsPreviousPageButton,
      @NonNull RecyclerView receiptsRecycler, @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.receiptsNextPageButton = receiptsNextPageButton;
    this.receiptsPageIndicatorRecycler = receiptsPageIndicatorRecycler;
    this.receiptsPreviousPageButton = receiptsPreviousPageButton;
    this.receiptsRecycler = receiptsRecycler;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is done by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.page_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageReceiptsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so the reported id depends on that order. For example, if both
    // the next-page button and receiptsRecycler are absent, the first break happens with id still
    // set to receipts_next_page_button.
    missingId: {
      id = R.id.receipts_next_page_button;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when nothing below it has this id.
      AppCompatImageView receiptsNextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptsNextPageButton == null) {
        break missingId;
      }

      id = R.id.receiptsPageIndicatorRecycler;
      RecyclerView receiptsPageIndicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiptsPageIndicatorRecycler == null) {
        break missingId;
      }

      id = R.id.receipts_previous_page_button;
      AppCompatImageView receiptsPreviousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptsPreviousPageButton == null) {
        break missingId;
      }

      id = R.id.receiptsRecycler;
      RecyclerView receiptsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiptsRecycler == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new PageReceiptsBinding((ConstraintLayout) rootView, receiptsNextPageButton,
          receiptsPageIndicatorRecycler, receiptsPreviousPageButton, receiptsRecycler,
          relativeLayout2);
    }
    // getResourceName returns the package:type/entry form, so a missing receiptsRecycler gives the
    // message "Missing required view with ID: com.cyvenix.app:id/receiptsRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
