package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * Holds the single recycler of page_recipes.
 */
public final class PageRecipesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pageRecipesRecycler;

  private PageRecipesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pageRecipesRecycler) {
    this.rootView = rootView;
    this.pageRecipesRecycler = pageRecipesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then a manual addView. With attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.page_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecipesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one required view, the only way out of this block without returning is a missing
    // pageRecipesRecycler.
    missingId: {
      id = R.id.pageRecipesRecycler;
      RecyclerView pageRecipesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageRecipesRecycler == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new PageRecipesBinding((ConstraintLayout) rootView, pageRecipesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
