/*
 * Binds the dot list layout, a RelativeLayout holding a single RecyclerView, so callers get the
 * list through a typed field. Both inflate overloads hand the new tree to bind, which checks that
 * the recycler exists before building the holder.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewDotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView viewDotListRecycler;

  private ViewDotListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView viewDotListRecycler) {
    this.rootView = rootView;
    this.viewDotListRecycler = viewDotListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_dot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the labeled block either returns the holder or falls through to report
    // view_dot_list_recycler as missing.
    missingId: {
      id = R.id.view_dot_list_recycler;
      RecyclerView viewDotListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewDotListRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ViewDotListBinding((RelativeLayout) rootView, viewDotListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
