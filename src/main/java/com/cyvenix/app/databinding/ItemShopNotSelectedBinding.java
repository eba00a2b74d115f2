/*
 * Binds the item_shop_not_selected layout, whose only required child is a single text view.
 * Inflating through either overload leads into bind, which checks that this text view exists under
 * the root and throws with its resource name if it does not. The root must be a ConstraintLayout
 * for the final cast to succeed.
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

public final class ItemShopNotSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemShopNotSelected;

  private ItemShopNotSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemShopNotSelected) {
    this.rootView = rootView;
    this.itemShopNotSelected = itemShopNotSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNotSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNotSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout parameters; the addView
    // call below attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_not_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNotSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so a failure here always reports itemShopNotSelected as the missing id.
      id = R.id.itemShopNotSelected;
      TextView itemShopNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNotSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other layout type.
      return new ItemShopNotSelectedBinding((ConstraintLayout) rootView, itemShopNotSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
