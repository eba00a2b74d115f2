/*
 * Wraps the item_home_recipes layout, a FrameLayout holding a single RecipesHomeModuleView. bind
 * finds that one child by id and returns a binding, or throws a NullPointerException naming
 * moduleView if it is absent. inflate builds the layout and then calls bind, attaching the root to
 * parent only when asked.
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
import com.cyvenix.app.presentation.custom_views.modules.home.RecipesHomeModuleView;

public final class ItemHomeRecipesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecipesHomeModuleView moduleView;

  private ItemHomeRecipesBinding(@NonNull FrameLayout rootView,
      @NonNull RecipesHomeModuleView moduleView) {
    this.rootView = rootView;
    this.moduleView = moduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply to the root, while inflate
    // still gets the root, not the parent, back.
    View root = inflater.inflate(R.layout.item_home_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecipesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.moduleView;
      RecipesHomeModuleView moduleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new ItemHomeRecipesBinding((FrameLayout) rootView, moduleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
