/*
 * Binds the item_dot layout, holding its RelativeLayout root and a single ImageView looked up by
 * ID. Callers inflate through either inflate overload or pass an already inflated view to bind; in
 * every path bind checks the child and casts the root before the instance exists.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemDotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDotsImage;

  private ItemDotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemDotsImage) {
    this.rootView = rootView;
    this.itemDotsImage = itemDotsImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without parent layout parameters until
    // someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView instead, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.item_dot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      ImageView itemDotsImage = ViewBindings.findChildViewById(rootView, R.id.item_dots_image);
      if (itemDotsImage == null) {
        id = R.id.item_dots_image;
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout, e.g. a view inflated from
      // another layout.
      return new ItemDotBinding((RelativeLayout) rootView, itemDotsImage);
    }
    // id is assigned only on the break path, so this lookup always names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
