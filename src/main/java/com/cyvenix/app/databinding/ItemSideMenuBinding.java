/*
 * Binds the item_side_menu layout, pairing a text view with a second plain view under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind resolves both children by id in order and throws, naming the
 * first one missing.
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

public final class ItemSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSideMenuText;

  /**
   * Typed as plain View, so whatever view class the layout puts under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View itemSideMenuView;

  private ItemSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSideMenuText, @NonNull View itemSideMenuView) {
    this.rootView = rootView;
    this.itemSideMenuText = itemSideMenuText;
    this.itemSideMenuView = itemSideMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, if given, only supplies layout parameters,
    // and the addView below attaches only when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // The failing id stays in id when the block is left by break. Because the text view is checked
    // first, a layout missing both children reports itemSideMenuText.
    missingId: {
      id = R.id.itemSideMenuText;
      TextView itemSideMenuText = ViewBindings.findChildViewById(rootView, id);
      if (itemSideMenuText == null) {
        break missingId;
      }

      id = R.id.itemSideMenuView;
      View itemSideMenuView = ViewBindings.findChildViewById(rootView, id);
      if (itemSideMenuView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSideMenuBinding((ConstraintLayout) rootView, itemSideMenuText,
          itemSideMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
