/*
 * Binds the exclusive-module item layout, keeping its guideline, image and price bubble alongside
 * the ConstraintLayout root. The inflate overloads create the views and hand the root to bind.
 * bind checks the three children in that order and throws for the first one that is absent.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.PriceBubbleView;

public final class ViewShopExclusiveModuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PriceBubbleView priceBubble;

  private ViewShopExclusiveModuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull PriceBubbleView priceBubble) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.priceBubble = priceBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopExclusiveModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopExclusiveModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_exclusive_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopExclusiveModuleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so breaking out of this block carries the missing view's id
    // to the exception below. A missing image is reported even if priceBubble is also gone.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.priceBubble;
      PriceBubbleView priceBubble = ViewBindings.findChildViewById(rootView, R.id.priceBubble);
      if (priceBubble == null) {
        break missingId;
      }

      // This succeeds only when the root view is a ConstraintLayout, because it is cast before
      // being stored as the binding's root.
      return new ViewShopExclusiveModuleItemBinding((ConstraintLayout) rootView, guideline, image,
          priceBubble);
    }
    // The message names the view by resource name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
