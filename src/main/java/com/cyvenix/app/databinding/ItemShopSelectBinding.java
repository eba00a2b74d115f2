/*
 * Binds the item_shop_select layout, exposing a custom shop-select view and the image behind it
 * alongside the root. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up both children in order and throws, naming the first one not found. It then casts the
 * root to ConstraintLayout.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShopSelectView;

public final class ItemShopSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under item_shop_select is cast to this custom class on assignment. If a view of
   * another class carries that id, the result is ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ShopSelectView itemShopSelect;

  @NonNull
  public final ImageView itemShopSelectBg;

  private ItemShopSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopSelectView itemShopSelect, @NonNull ImageView itemShopSelectBg) {
    this.rootView = rootView;
    this.itemShopSelect = itemShopSelect;
    this.itemShopSelectBg = itemShopSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation only borrows the parent's layout parameters. Attaching
    // happens through addView and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_shop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the break carries it to the error. If item_shop_select is
    // missing, item_shop_select_bg is never searched for.
    missingId: {
      id = R.id.item_shop_select;
      ShopSelectView itemShopSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSelect == null) {
        break missingId;
      }

      id = R.id.item_shop_select_bg;
      ImageView itemShopSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSelectBg == null) {
        break missingId;
      }

      return new ItemShopSelectBinding((ConstraintLayout) rootView, itemShopSelect,
          itemShopSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
