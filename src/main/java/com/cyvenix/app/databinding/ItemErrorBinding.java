/*
 * Binds the item_error layout, holding its ConstraintLayout root plus a ShapeColorView, a TextView
 * and a Button, each found by ID. inflate always delegates to bind, which looks the children up in
 * a fixed order and builds the instance only once all three are present. Every field is final and
 * set only by the private constructor, so a returned instance never has a null view.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView itemErrorBg;

  @NonNull
  public final TextView itemErrorInfo;

  @NonNull
  public final Button pageReceiptRefreshButton;

  private ItemErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeColorView itemErrorBg,
      @NonNull TextView itemErrorInfo, @NonNull Button pageReceiptRefreshButton) {
    this.rootView = rootView;
    this.itemErrorBg = itemErrorBg;
    this.itemErrorInfo = itemErrorInfo;
    this.pageReceiptRefreshButton = pageReceiptRefreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout parameters, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // The lookups run in order and stop at the first miss: if itemErrorBg is found but
    // itemErrorInfo is not, id becomes R.id.itemErrorInfo and the button is never searched for.
    missingId: {
      ShapeColorView itemErrorBg = ViewBindings.findChildViewById(rootView, R.id.itemErrorBg);
      if (itemErrorBg == null) {
        id = R.id.itemErrorBg;
        break missingId;
      }

      TextView itemErrorInfo = ViewBindings.findChildViewById(rootView, R.id.itemErrorInfo);
      if (itemErrorInfo == null) {
        id = R.id.itemErrorInfo;
        break missingId;
      }

      Button pageReceiptRefreshButton = ViewBindings.findChildViewById(rootView, R.id.page_receipt_refresh_button);
      if (pageReceiptRefreshButton == null) {
        id = R.id.page_receipt_refresh_button;
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view whose root is not a
      // ConstraintLayout.
      return new ItemErrorBinding((ConstraintLayout) rootView, itemErrorBg, itemErrorInfo,
          pageReceiptRefreshButton);
    }
    // Reached only via a break, so id always holds the ID of the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
