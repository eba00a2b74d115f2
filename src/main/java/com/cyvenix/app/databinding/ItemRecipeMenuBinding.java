/*
 * Binds the item_recipe_menu layout to four typed references: two CardView containers, an
 * ImageView and a title TextView. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated root with bind. Both routes resolve every child before an
 * instance exists, and a missing child aborts with an exception that carries its resource name.
 * getRoot hands back the ConstraintLayout root for attaching to a list or parent.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * References are final and non-null, so code holding a binding never needs to check them again.
 */
public final class ItemRecipeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemRecipeMenuContainer;

  @NonNull
  public final ImageView itemRecipeMenuImage;

  @NonNull
  public final TextView itemRecipeMenuTitle;

  @NonNull
  public final CardView selectContainer;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private ItemRecipeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemRecipeMenuContainer, @NonNull ImageView itemRecipeMenuImage,
      @NonNull TextView itemRecipeMenuTitle, @NonNull CardView selectContainer) {
    this.rootView = rootView;
    this.itemRecipeMenuContainer = itemRecipeMenuContainer;
    this.itemRecipeMenuImage = itemRecipeMenuImage;
    this.itemRecipeMenuTitle = itemRecipeMenuTitle;
    this.selectContainer = selectContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item's own root; attaching, if
    // requested, follows as a separate step.
    View root = inflater.inflate(R.layout.item_recipe_menu, parent, false);
    if (attachToParent) {
      // Manual attach keeps the bound root identical to the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run in declaration order, and a null result breaks out with id still set to that
    // entry.
    missingId: {
      id = R.id.itemRecipeMenuContainer;
      // Only descendants of rootView are searched; an ID carried by the root itself would not be
      // found here.
      CardView itemRecipeMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeMenuContainer == null) {
        break missingId;
      }

      id = R.id.itemRecipeMenuImage;
      ImageView itemRecipeMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeMenuImage == null) {
        break missingId;
      }

      id = R.id.itemRecipeMenuTitle;
      TextView itemRecipeMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeMenuTitle == null) {
        break missingId;
      }

      id = R.id.selectContainer;
      // Both selectContainer and itemRecipeMenuContainer are CardViews, but each is resolved by
      // its own ID, so they are never interchanged.
      CardView selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the unchecked cast requires the root to be a
      // ConstraintLayout.
      return new ItemRecipeMenuBinding((ConstraintLayout) rootView, itemRecipeMenuContainer,
          itemRecipeMenuImage, itemRecipeMenuTitle, selectContainer);
    }
    // Example: if itemRecipeMenuImage is missing, the message names that ID and the title and
    // selectContainer lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
