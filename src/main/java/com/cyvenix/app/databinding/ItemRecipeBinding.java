/*
 * Wraps the item_recipe layout, binding six children: two ShapeColorView instances, an ImageView
 * inside a RoundedFrameLayout slot, a title TextView and a plain topMargin view. The inflate
 * overloads build the view tree and pass its root to bind, which resolves the children in
 * declaration order. bind returns a fully populated binding, or throws a NullPointerException that
 * names the first ID it could not resolve. The root itself is taken as a ConstraintLayout and is
 * returned unchanged by getRoot.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;
import com.cyvenix.app.presentation.custom_views.rounded.RoundedFrameLayout;

/**
 * Each public field is final and fixed at construction, so the binding stays tied to one inflated
 * view tree for its whole life.
 */
public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView itemRecipeButton;

  @NonNull
  public final ImageView itemRecipeImage;

  @NonNull
  public final RoundedFrameLayout itemRecipeImageLayout;

  @NonNull
  public final TextView itemRecipeTitle;

  @NonNull
  public final ShapeColorView superImageBackground;

  @NonNull
  public final View topMargin;

  /**
   * Private: bind is the only path in, which guarantees that every argument was found in the tree.
   */
  private ItemRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeColorView itemRecipeButton, @NonNull ImageView itemRecipeImage,
      @NonNull RoundedFrameLayout itemRecipeImageLayout, @NonNull TextView itemRecipeTitle,
      @NonNull ShapeColorView superImageBackground, @NonNull View topMargin) {
    this.rootView = rootView;
    this.itemRecipeButton = itemRecipeButton;
    this.itemRecipeImage = itemRecipeImage;
    this.itemRecipeImageLayout = itemRecipeImageLayout;
    this.itemRecipeTitle = itemRecipeTitle;
    this.superImageBackground = superImageBackground;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the item root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      // Adds the root after inflation; bind below still runs against the root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Any break out of this block skips the constructor call and leaves id holding the resource
    // that was not found.
    missingId: {
      id = R.id.itemRecipeButton;
      // The generic return is cast to ShapeColorView at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than yielding null.
      ShapeColorView itemRecipeButton = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeButton == null) {
        break missingId;
      }

      id = R.id.itemRecipeImage;
      ImageView itemRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeImage == null) {
        break missingId;
      }

      id = R.id.itemRecipeImageLayout;
      // The lookup is typed against RoundedFrameLayout, so the view under this ID must be that
      // class or a subclass of it.
      RoundedFrameLayout itemRecipeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeImageLayout == null) {
        break missingId;
      }

      id = R.id.itemRecipeTitle;
      TextView itemRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipeTitle == null) {
        break missingId;
      }

      id = R.id.superImageBackground;
      ShapeColorView superImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (superImageBackground == null) {
        break missingId;
      }

      id = R.id.topMargin;
      // topMargin is only required to exist as a View; any subclass satisfies the lookup.
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRecipeBinding((ConstraintLayout) rootView, itemRecipeButton, itemRecipeImage,
          itemRecipeImageLayout, itemRecipeTitle, superImageBackground, topMargin);
    }
    // Example: if itemRecipeTitle is absent, id is R.id.itemRecipeTitle at this point, and
    // superImageBackground and topMargin were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
