/*
 * Binds the side-menu layout, holding its ShapeColorView and its RecyclerView under the
 * ConstraintLayout root. bind fills both fields or throws, naming the first missing id. Each
 * inflate overload delegates to bind after creating the view tree.
 */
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
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class ViewSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView customRoundedView;

  @NonNull
  public final RecyclerView viewSideMenuRecycler;

  private ViewSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeColorView customRoundedView, @NonNull RecyclerView viewSideMenuRecycler) {
    this.rootView = rootView;
    this.customRoundedView = customRoundedView;
    this.viewSideMenuRecycler = viewSideMenuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to that container without
    // being added to it. When attachToParent is true, parent.addView below must get a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // customRoundedView is looked up before viewSideMenuRecycler, so when both are absent only
    // customRoundedView appears in the message.
    missingId: {
      id = R.id.customRoundedView;
      ShapeColorView customRoundedView = ViewBindings.findChildViewById(rootView, R.id.customRoundedView);
      if (customRoundedView == null) {
        break missingId;
      }

      id = R.id.viewSideMenuRecycler;
      RecyclerView viewSideMenuRecycler = ViewBindings.findChildViewById(rootView, R.id.viewSideMenuRecycler);
      if (viewSideMenuRecycler == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException, after
      // both children were found.
      return new ViewSideMenuBinding((ConstraintLayout) rootView, customRoundedView,
          viewSideMenuRecycler);
    }
    // The message uses the resource name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
