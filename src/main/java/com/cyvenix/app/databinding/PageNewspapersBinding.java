/*
 * Gives typed access to the five required child views of the page_newspapers layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which finds each child by id before
 * calling the private constructor, so a binding holds all five views or is never created; a tree
 * lacking any of those ids makes bind throw.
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
import com.cyvenix.app.presentation.custom_views.ShopSelectView;

public final class PageNewspapersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView pageNewspaperLoaderContainer;

  @NonNull
  public final ImageView pageNewspaperLoaderGif;

  @NonNull
  public final ShapeColorView pageNewspapersBackgroundImage;

  @NonNull
  public final RecyclerView pageNewspapersRecyclerView;

  @NonNull
  public final ShopSelectView shopSelectView;

  /**
   * Private: bind is the single caller, and it passes only views it has already checked for null.
   */
  private PageNewspapersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeColorView pageNewspaperLoaderContainer,
      @NonNull ImageView pageNewspaperLoaderGif,
      @NonNull ShapeColorView pageNewspapersBackgroundImage,
      @NonNull RecyclerView pageNewspapersRecyclerView, @NonNull ShopSelectView shopSelectView) {
    this.rootView = rootView;
    this.pageNewspaperLoaderContainer = pageNewspaperLoaderContainer;
    this.pageNewspaperLoaderGif = pageNewspaperLoaderGif;
    this.pageNewspapersBackgroundImage = pageNewspapersBackgroundImage;
    this.pageNewspapersRecyclerView = pageNewspapersRecyclerView;
    this.shopSelectView = shopSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNewspapersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater cannot turn the root's layout attributes into layout
    // params until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewspapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching is
    // done below instead, keeping root as the inflated page rather than the parent.
    View root = inflater.inflate(R.layout.page_newspapers, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNewspapersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found;
    // with the first two views present but pageNewspapersBackgroundImage absent, the throw reports
    // that id and the last two lookups never run.
    missingId: {
      id = R.id.pageNewspaperLoaderContainer;
      ShapeColorView pageNewspaperLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageNewspaperLoaderContainer == null) {
        break missingId;
      }

      id = R.id.pageNewspaperLoaderGif;
      ImageView pageNewspaperLoaderGif = ViewBindings.findChildViewById(rootView, id);
      if (pageNewspaperLoaderGif == null) {
        break missingId;
      }

      id = R.id.pageNewspapersBackgroundImage;
      ShapeColorView pageNewspapersBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (pageNewspapersBackgroundImage == null) {
        break missingId;
      }

      id = R.id.pageNewspapersRecyclerView;
      RecyclerView pageNewspapersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageNewspapersRecyclerView == null) {
        break missingId;
      }

      id = R.id.shopSelectView;
      ShopSelectView shopSelectView = ViewBindings.findChildViewById(rootView, id);
      if (shopSelectView == null) {
        break missingId;
      }

      return new PageNewspapersBinding((ConstraintLayout) rootView, pageNewspaperLoaderContainer,
          pageNewspaperLoaderGif, pageNewspapersBackgroundImage, pageNewspapersRecyclerView,
          shopSelectView);
    }
    // getResourceName gives the id in package:type/name form, making the message readable rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
