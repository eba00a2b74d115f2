/*
 * Wraps the page_tutorial_how_to layout, whose ConstraintLayout root holds two RecyclerViews and a
 * Button. Inflate builds the tree and passes its root to bind. Bind finds dotRecyclerView,
 * recyclerView and skipButton in that order and builds the binding only if all three are present;
 * otherwise it throws.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageTutorialHowToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dotRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button skipButton;

  /**
   * Private, so fields are filled only with views bind has already checked for null.
   */
  private PageTutorialHowToBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dotRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.dotRecyclerView = dotRecyclerView;
    this.recyclerView = recyclerView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTutorialHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTutorialHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root and not parent.
    // Parent, if given, only contributes layout params here.
    View root = inflater.inflate(R.layout.page_tutorial_how_to, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTutorialHowToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the constructor to the throw below, with id naming the first
    // missing view. If skipButton alone is absent, the two RecyclerViews are found and the error
    // names skipButton.
    missingId: {
      id = R.id.dotRecyclerView;
      RecyclerView dotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dotRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new PageTutorialHowToBinding((ConstraintLayout) rootView, dotRecyclerView,
          recyclerView, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a complete binding or this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
