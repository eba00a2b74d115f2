/*
 * Binds the item_select_shop layout to four looked-up children (two name and address TextViews, a
 * selectShop TextView and a separator) plus shopItem, which is the root itself. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves the four children in
 * order and throws with the first missing ID. It then casts the root twice, once for the private
 * rootView and once for the public shopItem.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * shopItem and rootView always refer to the same object, so getRoot() == shopItem holds for every
 * instance.
 */
public final class ItemSelectShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selectShop;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout shopItem;

  /**
   * Receives the same ConstraintLayout twice, as rootView and as shopItem.
   */
  private ItemSelectShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull TextView selectShop, @NonNull View separator,
      @NonNull ConstraintLayout shopItem) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.selectShop = selectShop;
    this.separator = separator;
    this.shopItem = shopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the item root is returned and bound.
    View root = inflater.inflate(R.layout.item_select_shop, parent, false);
    if (attachToParent) {
      // Attaches after inflation only when asked; bind still gets the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // A null from any of the four lookups breaks out with id naming that child.
    missingId: {
      id = R.id.address;
      // Generic IDs such as address and name are resolved only within this item's tree.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectShop;
      TextView selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // shopItem is taken from the root instead of being looked up, because findChildViewById
      // never matches the root view itself.
      ConstraintLayout shopItem = (ConstraintLayout) rootView;

      // Example: with all four children present, both ConstraintLayout arguments are the same
      // rootView object.
      return new ItemSelectShopBinding((ConstraintLayout) rootView, address, name, selectShop,
          separator, shopItem);
    }
    // Only the four looked-up children can be named here; shopItem cannot be missing, although a
    // non-ConstraintLayout root fails at the cast instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
