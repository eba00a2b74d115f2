/*
 * Inflates or wraps view_navigation_drawer and exposes its root ConstraintLayout plus a
 * RecyclerView inside it. The root doubles as sidebarScroll, so bind has only one ID to look up.
 * It either builds the holder or throws with that ID's resource name.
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

public final class ViewNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sidebarScroll;

  @NonNull
  public final RecyclerView viewSidebarRecycler;

  private ViewNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sidebarScroll, @NonNull RecyclerView viewSidebarRecycler) {
    this.rootView = rootView;
    this.sidebarScroll = sidebarScroll;
    this.viewSidebarRecycler = viewSidebarRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. Attaching is done by addView only when asked,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationDrawerBinding bind(@NonNull View rootView) {
    // sidebarScroll is the root view itself, taken by cast rather than by child lookup. The
    // rootView field and sidebarScroll therefore refer to the same object, and a
    // non-ConstraintLayout root fails here with ClassCastException.
    ConstraintLayout sidebarScroll = (ConstraintLayout)rootView;

    int id;
    missingId: {
      id = R.id.view_sidebar_recycler;
      RecyclerView viewSidebarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewSidebarRecycler == null) {
          break missingId;
      }

      return new ViewNavigationDrawerBinding((ConstraintLayout) rootView, sidebarScroll,
              viewSidebarRecycler);
    }
    // Reached only when the RecyclerView lookup fails, so id is still view_sidebar_recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
