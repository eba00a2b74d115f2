/*
 * Binds the item_home_coupons layout, exposing its FrameLayout root and one CouponsHomeModuleView
 * found by ID. Each inflate overload inflates without attaching, optionally adds the root to the
 * parent, then calls bind, which either returns a populated instance or throws, so moduleView is
 * never null once a binding exists.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.home.CouponsHomeModuleView;

public final class ItemHomeCouponsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CouponsHomeModuleView moduleView;

  private ItemHomeCouponsBinding(@NonNull FrameLayout rootView,
      @NonNull CouponsHomeModuleView moduleView) {
    this.rootView = rootView;
    this.moduleView = moduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only sets layout parameters, leaving attachment
    // to addView below.
    View root = inflater.inflate(R.layout.item_home_coupons, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCouponsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      CouponsHomeModuleView moduleView = ViewBindings.findChildViewById(rootView, R.id.moduleView);
      if (moduleView == null) {
        id = R.id.moduleView;
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemHomeCouponsBinding((FrameLayout) rootView, moduleView);
    }
    // id is set only before the break, so it always identifies the missing module view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
