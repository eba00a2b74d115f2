/*
 * Wraps the newspaper_zoom_page_fragment layout, a ConstraintLayout root holding one PhotoView, a
 * zoomable image view from an image library, in a holder. Inflation and binding share one path:
 * inflate builds the views and passes the root to bind, which finds the image or throws.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class NewspaperZoomPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView newspapersZoomImage;

  private NewspaperZoomPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView newspapersZoomImage) {
    this.rootView = rootView;
    this.newspapersZoomImage = newspapersZoomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperZoomPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperZoomPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of the parent requires attach set to false here. The
    // parent still lends its layout params, and the root is added only when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.newspaper_zoom_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperZoomPageFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.newspapersZoomImage;
      // If no child carries the newspapersZoomImage ID, the lookup yields null and control leaves
      // the block with that ID still in id.
      PhotoView newspapersZoomImage = ViewBindings.findChildViewById(rootView, id);
      if (newspapersZoomImage == null) {
        break missingId;
      }

      return new NewspaperZoomPageFragmentBinding((ConstraintLayout) rootView, newspapersZoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
