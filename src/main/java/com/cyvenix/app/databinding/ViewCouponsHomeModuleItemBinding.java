/*
 * Binds the coupon item layout, whose root is a FrameLayout, to thirteen typed child references:
 * layouts, text views, an image view and one plain View. Inflation and binding are split. The
 * inflate overloads only create the view tree and hand it to bind, which resolves each child by id
 * in a fixed order and builds the holder once all are found. A caller can therefore inflate a
 * fresh tree or bind an existing one. The first absent child stops the lookup and raises an
 * exception naming its resource.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewCouponsHomeModuleItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView couponTypeText;

  /**
   * Typed as plain View, so the layout may declare any view class for this id and bind accepts it
   * without a narrower cast.
   */
  @NonNull
  public final View dedicatedCouponBackgroundStub;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat leftCouponSideLayout;

  @NonNull
  public final LinearLayoutCompat mainCouponLayout;

  @NonNull
  public final TextView priceCent;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView priceFull;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final LinearLayoutCompat rightCouponSideLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private ViewCouponsHomeModuleItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView couponTypeText,
      @NonNull View dedicatedCouponBackgroundStub, @NonNull ImageView image,
      @NonNull LinearLayoutCompat leftCouponSideLayout,
      @NonNull LinearLayoutCompat mainCouponLayout, @NonNull TextView priceCent,
      @NonNull TextView priceDescription, @NonNull TextView priceFull,
      @NonNull ConstraintLayout priceLayout, @NonNull LinearLayoutCompat rightCouponSideLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponTypeText = couponTypeText;
    this.dedicatedCouponBackgroundStub = dedicatedCouponBackgroundStub;
    this.image = image;
    this.leftCouponSideLayout = leftCouponSideLayout;
    this.mainCouponLayout = mainCouponLayout;
    this.priceCent = priceCent;
    this.priceDescription = priceDescription;
    this.priceFull = priceFull;
    this.priceLayout = priceLayout;
    this.rightCouponSideLayout = rightCouponSideLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ViewCouponsHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponsHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means the parent still supplies layout params,
    // and the root returned is always the inflated item itself, not the parent.
    View root = inflater.inflate(R.layout.view_coupons_home_module_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponsHomeModuleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups run in the order of the fields. id is overwritten before each one, so when
    // a break leaves the block, id names the view that failed. For example, a layout lacking both
    // priceCent and subtitle reports priceCent, the earlier lookup.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponTypeText;
      TextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeText == null) {
        break missingId;
      }

      id = R.id.dedicatedCouponBackgroundStub;
      View dedicatedCouponBackgroundStub = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedCouponBackgroundStub == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leftCouponSideLayout;
      LinearLayoutCompat leftCouponSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftCouponSideLayout == null) {
        break missingId;
      }

      id = R.id.mainCouponLayout;
      LinearLayoutCompat mainCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCouponLayout == null) {
        break missingId;
      }

      id = R.id.priceCent;
      TextView priceCent = ViewBindings.findChildViewById(rootView, id);
      if (priceCent == null) {
        break missingId;
      }

      id = R.id.priceDescription;
      TextView priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.priceFull;
      TextView priceFull = ViewBindings.findChildViewById(rootView, id);
      if (priceFull == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rightCouponSideLayout;
      LinearLayoutCompat rightCouponSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightCouponSideLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout. Any other root type throws
      // ClassCastException even when all children were found.
      return new ViewCouponsHomeModuleItemBinding((FrameLayout) rootView, contentLayout,
          couponTypeText, dedicatedCouponBackgroundStub, image, leftCouponSideLayout,
          mainCouponLayout, priceCent, priceDescription, priceFull, priceLayout,
          rightCouponSideLayout, subtitle, title);
    }
    // Reached only through a break, so id is the id of a missing view, and getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
