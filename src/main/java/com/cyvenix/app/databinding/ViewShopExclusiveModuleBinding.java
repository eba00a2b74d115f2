/*
 * Holds typed references to the seven named views of the exclusive-module layout, found once so
 * callers need not repeat view lookups. Both inflate overloads end in bind. bind looks the views
 * up in a fixed order and either builds the binding from all of them or throws, naming the first
 * id it could not find. getRoot returns the ConstraintLayout at the top of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.dots.DotListView;

public final class ViewShopExclusiveModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DotListView dotsView;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final FrameLayout recyclerContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ViewShopExclusiveModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DotListView dotsView,
      @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull FrameLayout recyclerContentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dotsView = dotsView;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerContentLayout = recyclerContentLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopExclusiveModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopExclusiveModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_exclusive_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopExclusiveModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // missing. The checks stop at the first gap: with line1 and title both absent, only line1 is
    // reported.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dotsView;
      DotListView dotsView = ViewBindings.findChildViewById(rootView, R.id.dotsView);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recyclerContentLayout;
      FrameLayout recyclerContentLayout = ViewBindings.findChildViewById(rootView, R.id.recyclerContentLayout);
      if (recyclerContentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when all children were found.
      return new ViewShopExclusiveModuleBinding((ConstraintLayout) rootView, contentLayout, dotsView,
          line1, line2, recyclerContentLayout, recyclerView, title);
    }
    // getResourceName gives the full "package:id/name" form, so the message reads like "Missing
    // required view with ID: package:id/line1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
