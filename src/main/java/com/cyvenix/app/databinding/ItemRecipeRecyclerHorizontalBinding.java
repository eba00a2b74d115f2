/*
 * Holds typed references to the three children of the item_recipe_recycler_horizontal layout:
 * imageView5, a ShapeColorView and a nested RecyclerView. The inflate overloads produce the view
 * tree and pass its root to bind. bind resolves the children in the same order as the fields and
 * either returns a complete binding or throws with the first missing ID. The binding itself only
 * references the RecyclerView and leaves configuring it to its holder.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

/**
 * A binding is tied to the one view tree it was built from; reusing it for another tree requires a
 * new bind call.
 */
public final class ItemRecipeRecyclerHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ShapeColorView itemRecipeRHCustom;

  @NonNull
  public final RecyclerView itemRecipeRecyclerHorizontal;

  /**
   * Private, so each instance comes from bind with all three views already resolved.
   */
  private ItemRecipeRecyclerHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull ShapeColorView itemRecipeRHCustom,
      @NonNull RecyclerView itemRecipeRecyclerHorizontal) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.itemRecipeRHCustom = itemRecipeRHCustom;
    this.itemRecipeRecyclerHorizontal = itemRecipeRecyclerHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout that bind cast, returned unchanged.
    return rootView;
  }

  @NonNull
  public static ItemRecipeRecyclerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeRecyclerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached ensures that the returned view is this item's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_recipe_recycler_horizontal, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, and bind still receives the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeRecyclerHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each failed lookup breaks here with id pointing at the view that is missing.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.itemRecipeRHCustom;
      ShapeColorView itemRecipeRHCustom = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeRHCustom == null) {
        break missingId;
      }

      id = R.id.itemRecipeRecyclerHorizontal;
      // A nested list inside an item is resolved like any other child: it must exist, and it must
      // be a RecyclerView.
      RecyclerView itemRecipeRecyclerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeRecyclerHorizontal == null) {
        break missingId;
      }

      // Casts the root without checking it; a root of another type throws ClassCastException.
      return new ItemRecipeRecyclerHorizontalBinding((ConstraintLayout) rootView, imageView5,
          itemRecipeRHCustom, itemRecipeRecyclerHorizontal);
    }
    // Example: if itemRecipeRHCustom is absent, the message names it and
    // itemRecipeRecyclerHorizontal is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
