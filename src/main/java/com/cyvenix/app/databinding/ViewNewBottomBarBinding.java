/*
 * Inflates or wraps view_new_bottom_bar and exposes its root ConstraintLayout and a Material
 * TabLayout inside it. The inflate overloads feed bind. bind requires the tab layout to be present
 * and otherwise throws with its resource name.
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
import com.google.android.material.tabs.TabLayout;

public final class ViewNewBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout viewBottomBarTabLayout;

  private ViewNewBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout viewBottomBarTabLayout) {
    this.rootView = rootView;
    this.viewBottomBarTabLayout = viewBottomBarTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the LayoutParams type. Attaching happens in addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_new_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_bottom_bar_tab_layout;
      // A view carrying this ID but of another type fails with ClassCastException on this
      // assignment.
      TabLayout viewBottomBarTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBarTabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ViewNewBottomBarBinding((ConstraintLayout) rootView, viewBottomBarTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
