/*
 * Binds the item_error_offer layout, exposing its ConstraintLayout root together with a
 * ShapeColorView, a Button and a TextView found by ID. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and finish in bind, which checks the children
 * in a fixed order and either returns a fully populated instance or throws naming the first absent
 * one.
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

public final class ItemErrorOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView itemErrorBg;

  @NonNull
  public final Button itemErrorButtonOffer;

  @NonNull
  public final TextView itemErrorOffer;

  private ItemErrorOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeColorView itemErrorBg, @NonNull Button itemErrorButtonOffer,
      @NonNull TextView itemErrorOffer) {
    this.rootView = rootView;
    this.itemErrorBg = itemErrorBg;
    this.itemErrorButtonOffer = itemErrorButtonOffer;
    this.itemErrorOffer = itemErrorOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only sets layout parameters, and the explicit
    // addView below handles attachment.
    View root = inflater.inflate(R.layout.item_error_offer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorOfferBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // The search order is background, button, then text: if only itemErrorOffer is missing, the
    // first two lookups succeed, id becomes R.id.itemErrorOffer and the exception names that view.
    missingId: {
      ShapeColorView itemErrorBg = ViewBindings.findChildViewById(rootView, R.id.itemErrorBg);
      if (itemErrorBg == null) {
        id = R.id.itemErrorBg;
        break missingId;
      }

      Button itemErrorButtonOffer = ViewBindings.findChildViewById(rootView, R.id.itemErrorButtonOffer);
      if (itemErrorButtonOffer == null) {
        id = R.id.itemErrorButtonOffer;
        break missingId;
      }

      TextView itemErrorOffer = ViewBindings.findChildViewById(rootView, R.id.itemErrorOffer);
      if (itemErrorOffer == null) {
        id = R.id.itemErrorOffer;
        break missingId;
      }

      // The root cast throws ClassCastException unless the supplied root is a ConstraintLayout.
      return new ItemErrorOfferBinding((ConstraintLayout) rootView, itemErrorBg, itemErrorButtonOffer,
          itemErrorOffer);
    }
    // id is assigned only before a break, so it always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
