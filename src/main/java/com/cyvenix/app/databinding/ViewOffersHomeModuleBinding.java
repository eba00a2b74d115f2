/*
 * Inflates or wraps view_offers_home_module and exposes its root ConstraintLayout and six required
 * children. It uses the same six ID names as ViewNewspapersHomeModuleBinding but a different
 * layout. inflate builds the tree and passes it to bind, which looks up each child in a fixed
 * order. bind either constructs the holder or throws naming the first child it did not find.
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

public final class ViewOffersHomeModuleBinding implements ViewBinding {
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

  private ViewOffersHomeModuleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull RecyclerView recyclerView,
      @NonNull TextView showMoreButton, @NonNull TextView title) {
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
  public static ViewOffersHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root without parent-based LayoutParams and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams creation. The optional addView does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_offers_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersHomeModuleBinding bind(@NonNull View rootView) {
    // The id always holds the ID of the lookup just attempted, which is what the exception after
    // the block reports.
    int id;
    // The order is barrier, line1, line2, recyclerView, showMoreButton, title. With only
    // recyclerView and title missing, recyclerView is the ID reported.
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

      // Fails with ClassCastException when the layout's root is not a ConstraintLayout.
      return new ViewOffersHomeModuleBinding((ConstraintLayout) rootView, barrier, line1, line2,
          recyclerView, showMoreButton, title);
    }
    // This yields the package:id/name string for the missing child, for example ending in
    // id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
