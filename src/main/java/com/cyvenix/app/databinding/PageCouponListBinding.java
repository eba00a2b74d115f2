/*
 * Binds the coupon-list page, whose root is a MotionLayout. inflate builds the page_coupon_list
 * layout and passes its root to bind. bind finds four required children by id and reuses the root
 * itself for the motion-layout field. The private constructor then stores them all. Callers use
 * the public fields for the list, the refresh control, the activate-all view and the switch bar,
 * and getRoot for the page. A missing child id makes bind throw with that id's name.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ActivateAllCouponsView;
import com.cyvenix.app.presentation.custom_views.CouponSwitchBarView;

public final class PageCouponListBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView fragmentCouponListRecyclerView;

  @NonNull
  public final ActivateAllCouponsView pageCouponListActivateAll;

  /**
   * The same object as rootView, not a separate child. This lets callers reach the root through a
   * public field.
   */
  @NonNull
  public final MotionLayout pageCouponListMotionLayout;

  @NonNull
  public final SwipeRefreshLayout pageCouponListSwipeRefresh;

  @NonNull
  public final CouponSwitchBarView pageCouponSwitchBar;

  /**
   * Called only from bind after all four lookups succeed, so no field is null.
   */
  private PageCouponListBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView fragmentCouponListRecyclerView,
      @NonNull ActivateAllCouponsView pageCouponListActivateAll,
      @NonNull MotionLayout pageCouponListMotionLayout,
      @NonNull SwipeRefreshLayout pageCouponListSwipeRefresh,
      @NonNull CouponSwitchBarView pageCouponSwitchBar) {
    this.rootView = rootView;
    this.fragmentCouponListRecyclerView = fragmentCouponListRecyclerView;
    this.pageCouponListActivateAll = pageCouponListActivateAll;
    this.pageCouponListMotionLayout = pageCouponListMotionLayout;
    this.pageCouponListSwipeRefresh = pageCouponListSwipeRefresh;
    this.pageCouponSwitchBar = pageCouponSwitchBar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.page_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCouponListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, and the first id not found ends the block. Only that id is
    // reported.
    missingId: {
      id = R.id.fragment_coupon_list_recycler_view;
      RecyclerView fragmentCouponListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCouponListRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_coupon_list_activate_all;
      ActivateAllCouponsView pageCouponListActivateAll = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponListActivateAll == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so this step can never cause the missing-view
      // exception. It only fails if the root is not a MotionLayout.
      MotionLayout pageCouponListMotionLayout = (MotionLayout) rootView;

      id = R.id.page_coupon_list_swipe_refresh;
      SwipeRefreshLayout pageCouponListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponListSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.page_coupon_switch_bar;
      CouponSwitchBarView pageCouponSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponSwitchBar == null) {
        break missingId;
      }

      return new PageCouponListBinding((MotionLayout) rootView, fragmentCouponListRecyclerView,
          pageCouponListActivateAll, pageCouponListMotionLayout, pageCouponListSwipeRefresh,
          pageCouponSwitchBar);
    }
    // Reached only through a break. id holds the last id tried, and getResourceName makes it
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
