/*
 * Binds the item_banner layout: inflate creates the view tree and hands its root to bind, which
 * finds the card container and the image among the root's children and wraps them, together with
 * the root, in one binding. The root is exposed twice, through getRoot() and through
 * itemBannerView, and both return the same ConstraintLayout object. If either child is absent,
 * bind throws a NullPointerException naming the first absent id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemBannerContainer;

  @NonNull
  public final ImageView itemBannerImage;

  /**
   * Set from the root itself in bind rather than by a child lookup, so it is the very object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout itemBannerView;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemBannerContainer, @NonNull ImageView itemBannerImage,
      @NonNull ConstraintLayout itemBannerView) {
    this.rootView = rootView;
    this.itemBannerContainer = itemBannerContainer;
    this.itemBannerImage = itemBannerImage;
    this.itemBannerView = itemBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's kind of layout params even
    // though attaching is a separate step; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing only itemBannerContainer is
      // reported.
      id = R.id.itemBannerContainer;
      CardView itemBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerContainer == null) {
        break missingId;
      }

      id = R.id.itemBannerImage;
      ImageView itemBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerImage == null) {
        break missingId;
      }

      // No lookup for the root: findChildViewById searches below the root's children, so it could
      // not return the root, which is cast directly instead.
      ConstraintLayout itemBannerView = (ConstraintLayout) rootView;

      return new ItemBannerBinding((ConstraintLayout) rootView, itemBannerContainer,
          itemBannerImage, itemBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
