/*
 * Wraps the item_home_shop_exclusive layout: a FrameLayout root around one
 * ShopExclusiveHomeModuleView found by the id moduleView. The id name is shared with the recipes
 * item layout, but here the found view must be a ShopExclusiveHomeModuleView, because the
 * assignment casts it. A missing child ends bind with a NullPointerException naming the id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.home.ShopExclusiveHomeModuleView;

public final class ItemHomeShopExclusiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShopExclusiveHomeModuleView moduleView;

  private ItemHomeShopExclusiveBinding(@NonNull FrameLayout rootView,
      @NonNull ShopExclusiveHomeModuleView moduleView) {
    this.rootView = rootView;
    this.moduleView = moduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned loose and the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_shop_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopExclusiveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.moduleView;
      ShopExclusiveHomeModuleView moduleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleView == null) {
        break missingId;
      }

      return new ItemHomeShopExclusiveBinding((FrameLayout) rootView, moduleView);
    }
    // Only reached by the break, so id is always R.id.moduleView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
