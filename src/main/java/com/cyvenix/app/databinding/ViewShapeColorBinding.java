/*
 * Binds a layout that is inflated straight into the caller's parent and exposes its one required
 * child, "inner". inflate attaches the layout to the parent and then binds the parent itself, so
 * getRoot returns that parent rather than a new view.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewShapeColorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View inner;

  private ViewShapeColorBinding(@NonNull View rootView, @NonNull View inner) {
    this.rootView = rootView;
    this.inner = inner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShapeColorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload accepts a missing parent because the layout has nowhere else to go, so a null
    // parent fails here with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_shape_color, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShapeColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View inner = ViewBindings.findChildViewById(rootView, R.id.inner);
      // The id is set only on this failure branch, since there is just one view to look up.
      if (inner == null) {
        id = R.id.inner;
        break missingId;
      }

      return new ViewShapeColorBinding((View) rootView, inner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
