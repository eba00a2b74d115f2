/*
 * Binds the page_recipe layout, whose root is a NestedScrollView, to eight required child views
 * held as public final fields. The inflate methods create the tree from the layout and hand its
 * root to bind. bind also works alone on an existing tree. It checks each view in a fixed order
 * and returns a fully filled binding, or throws naming the first view it could not find. Because
 * every field is set once in the private constructor and checked beforehand, a binding never holds
 * a null view.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class PageRecipeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView ingredientRecyclerView;

  @NonNull
  public final RecyclerView preparationRecyclerView;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final FrameLayout recipeImageContainer;

  /**
   * Typed as the app's own ShapeColorView, so the view carrying this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapeColorView recipeImageShadow;

  @NonNull
  public final TextView recipeIngredients;

  @NonNull
  public final TextView recipeSteps;

  @NonNull
  public final TextView recipeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private PageRecipeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView ingredientRecyclerView, @NonNull RecyclerView preparationRecyclerView,
      @NonNull ImageView recipeImage, @NonNull FrameLayout recipeImageContainer,
      @NonNull ShapeColorView recipeImageShadow, @NonNull TextView recipeIngredients,
      @NonNull TextView recipeSteps, @NonNull TextView recipeTitle) {
    this.rootView = rootView;
    this.ingredientRecyclerView = ingredientRecyclerView;
    this.preparationRecyclerView = preparationRecyclerView;
    this.recipeImage = recipeImage;
    this.recipeImageContainer = recipeImageContainer;
    this.recipeImageShadow = recipeImageShadow;
    this.recipeIngredients = recipeIngredients;
    this.recipeSteps = recipeSteps;
    this.recipeTitle = recipeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root joins parent solely through the
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecipeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the blocks below decides which id is reported. If recipeImage and recipeTitle
    // are both missing, the break happens at recipeImage, since it is checked third and
    // recipeTitle last.
    missingId: {
      id = R.id.ingredientRecyclerView;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException instead of returning null.
      RecyclerView ingredientRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientRecyclerView == null) {
        break missingId;
      }

      id = R.id.preparationRecyclerView;
      RecyclerView preparationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preparationRecyclerView == null) {
        break missingId;
      }

      id = R.id.recipeImage;
      ImageView recipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recipeImageContainer;
      FrameLayout recipeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageContainer == null) {
        break missingId;
      }

      id = R.id.recipeImageShadow;
      // Same check as the others: a missing shadow view fails the whole bind, even though the
      // image and its container were already found.
      ShapeColorView recipeImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageShadow == null) {
        break missingId;
      }

      id = R.id.recipeIngredients;
      TextView recipeIngredients = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredients == null) {
        break missingId;
      }

      id = R.id.recipeSteps;
      TextView recipeSteps = ViewBindings.findChildViewById(rootView, id);
      if (recipeSteps == null) {
        break missingId;
      }

      id = R.id.recipeTitle;
      TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a NestedScrollView, even if all
      // eight children exist.
      return new PageRecipeBinding((NestedScrollView) rootView, ingredientRecyclerView,
          preparationRecyclerView, recipeImage, recipeImageContainer, recipeImageShadow,
          recipeIngredients, recipeSteps, recipeTitle);
    }
    // Resolves the int id held at the break into its resource name for the message, such as
    // com.cyvenix.app:id/recipeSteps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
