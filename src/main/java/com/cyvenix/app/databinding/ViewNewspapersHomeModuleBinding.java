/*
 * Inflates or wraps view_newspapers_home_module and gives typed access to its root
 * ConstraintLayout and six child views: a Barrier, two ImageViews, a RecyclerView and two
 * TextViews. inflate creates the view tree and hands it to bind. bind checks the children one ID
 * at a time in a fixed order and builds the holder only when every one is found. The first missing
 * ID ends the search and becomes the exception message.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewNewspapersHomeModuleBinding implements ViewBinding {
  /**
   * Returned by getRoot. The child fields below all come from inside this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showMoreButton;

  @NonNull
  public final TextView title;

  private ViewNewspapersHomeModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull RecyclerView recyclerView, @NonNull TextView showMoreButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.showMoreButton = showMoreButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewspapersHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no parent-specific LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewspapersHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape LayoutParams here. Attaching is left to the addView below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_newspapers_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewspapersHomeModuleBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup, so on a break it identifies exactly the view that was
    // missing.
    int id;
    // Checks run barrier, line1, line2, recyclerView, showMoreButton, title. If line2 and title
    // are both absent, the exception names line2 only.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID that is not a RecyclerView fails with ClassCastException here rather
      // than reaching the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showMoreButton;
      TextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ViewNewspapersHomeModuleBinding((ConstraintLayout) rootView, barrier, line1, line2,
          recyclerView, showMoreButton, title);
    }
    // getResourceName gives the "package:id/name" form, for example "com.cyvenix.app:id/barrier".
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException, with a message such as ending in
    // id/showMoreButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
