/*
 * Binds the coupon switch bar layout: a background view, two title text views with their underline
 * views, and three LinearLayouts, all under a ConstraintLayout root. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the eight children in
 * a fixed order. It returns the full binding only when all of them exist and otherwise throws
 * naming the first missing id. Fields are final and set once, so a binding always refers to the
 * views it was built from.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewCouponSwitchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View bg;

  /**
   * The current and future sides each have a title text view and an underline view. They are
   * looked up one after the other in bind: current title, current underline, future title, future
   * underline.
   */
  @NonNull
  public final TextView currentCouponsTitle;

  @NonNull
  public final View currentCouponsUnderline;

  @NonNull
  public final TextView futureCouponsTitle;

  @NonNull
  public final View futureCouponsUnderline;

  /**
   * The three LinearLayouts are the last lookups in bind. If any of them is missing, the exception
   * names it only when every earlier view was found.
   */
  @NonNull
  public final LinearLayout layoutCouponBar;

  @NonNull
  public final LinearLayout layoutCouponCurrent;

  @NonNull
  public final LinearLayout layoutCouponFuture;

  /**
   * Private, so instances come only from bind after all eight views have been null-checked.
   */
  private ViewCouponSwitchBarBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView currentCouponsTitle, @NonNull View currentCouponsUnderline,
      @NonNull TextView futureCouponsTitle, @NonNull View futureCouponsUnderline,
      @NonNull LinearLayout layoutCouponBar, @NonNull LinearLayout layoutCouponCurrent,
      @NonNull LinearLayout layoutCouponFuture) {
    this.rootView = rootView;
    this.bg = bg;
    this.currentCouponsTitle = currentCouponsTitle;
    this.currentCouponsUnderline = currentCouponsUnderline;
    this.futureCouponsTitle = futureCouponsTitle;
    this.futureCouponsUnderline = futureCouponsUnderline;
    this.layoutCouponBar = layoutCouponBar;
    this.layoutCouponCurrent = layoutCouponCurrent;
    this.layoutCouponFuture = layoutCouponFuture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponSwitchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponSwitchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_switch_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponSwitchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, so id always holds the
    // first id that could not be found.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.current_coupons_title;
      TextView currentCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentCouponsTitle == null) {
        break missingId;
      }

      id = R.id.current_coupons_underline;
      View currentCouponsUnderline = ViewBindings.findChildViewById(rootView, id);
      if (currentCouponsUnderline == null) {
        break missingId;
      }

      id = R.id.future_coupons_title;
      TextView futureCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (futureCouponsTitle == null) {
        break missingId;
      }

      id = R.id.future_coupons_underline;
      View futureCouponsUnderline = ViewBindings.findChildViewById(rootView, id);
      if (futureCouponsUnderline == null) {
        break missingId;
      }

      id = R.id.layout_coupon_bar;
      LinearLayout layoutCouponBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponBar == null) {
        break missingId;
      }

      id = R.id.layout_coupon_current;
      LinearLayout layoutCouponCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponCurrent == null) {
        break missingId;
      }

      id = R.id.layout_coupon_future;
      LinearLayout layoutCouponFuture = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponFuture == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast still fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewCouponSwitchBarBinding((ConstraintLayout) rootView, bg, currentCouponsTitle,
          currentCouponsUnderline, futureCouponsTitle, futureCouponsUnderline, layoutCouponBar,
          layoutCouponCurrent, layoutCouponFuture);
    }
    // getResourceName turns the numeric id into its full resource name for the
    // NullPointerException message. For example, a layout without layout_coupon_future reports
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
