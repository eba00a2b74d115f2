/*
 * Binds the single-list coupon page. inflate builds the page_coupon layout, and bind finds its one
 * required RecyclerView by id. Both are wrapped, together with the root ConstraintLayout, in an
 * immutable holder. If the list id is absent, bind throws with its resource name.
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

public final class PageCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pageCouponRecyclerView;

  private PageCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pageCouponRecyclerView) {
    this.rootView = rootView;
    this.pageCouponRecyclerView = pageCouponRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.page_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCouponBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // With only one lookup, any break here always means the RecyclerView id was not found under
    // the root.
    missingId: {
      id = R.id.pageCouponRecyclerView;
      RecyclerView pageCouponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponRecyclerView == null) {
        break missingId;
      }

      return new PageCouponBinding((ConstraintLayout) rootView, pageCouponRecyclerView);
    }
    // getResourceName turns the failed id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
