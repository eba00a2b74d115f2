/*
 * Inflates or wraps view_paging_button and exposes its root ConstraintLayout and two ImageViews
 * inside it, one for the arrow and one for the button. inflate creates the view tree and passes it
 * to bind. bind finds both images by ID, arrow first, and either builds the holder or throws with
 * the resource name of the first one missing.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewPagingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewPagingButtonArrowImageView;

  @NonNull
  public final ImageView viewPagingButtonButtonImageView;

  private ViewPagingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewPagingButtonArrowImageView,
      @NonNull ImageView viewPagingButtonButtonImageView) {
    this.rootView = rootView;
    this.viewPagingButtonArrowImageView = viewPagingButtonArrowImageView;
    this.viewPagingButtonButtonImageView = viewPagingButtonButtonImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only. The addView below attaches, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_paging_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagingButtonBinding bind(@NonNull View rootView) {
    // Holds whichever ID was last tried, so the exception names the lookup that returned null.
    int id;
    missingId: {
      // The arrow image is checked first. If both images are absent, only
      // view_paging_button_arrow_image_view is reported.
      id = R.id.view_paging_button_arrow_image_view;
      ImageView viewPagingButtonArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagingButtonArrowImageView == null) {
        break missingId;
      }

      id = R.id.view_paging_button_button_image_view;
      ImageView viewPagingButtonButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagingButtonButtonImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewPagingButtonBinding((ConstraintLayout) rootView,
          viewPagingButtonArrowImageView, viewPagingButtonButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing image is reported as a NullPointerException carrying its package:id/name string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
