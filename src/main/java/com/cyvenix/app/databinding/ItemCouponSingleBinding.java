/*
 * Turns an inflated item_coupon_single view tree into one object that holds typed references to
 * its root and to the coupon's barcode, description, discount, image and title views. Either
 * inflate overload inflates the layout, attaches it to the parent if asked, and then calls bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only after
 * every lookup has succeeded. If a lookup returns null, bind throws at that id instead of
 * returning a partial binding, so every field of a returned instance is set. The fields are final
 * and the class keeps no other state.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.CustomRoundedView;

/**
 * Instances come only from bind, because the constructor is private, and each one holds references
 * into the single view tree it was bound to.
 */
public final class ItemCouponSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pageCouponBarcodeContainer;

  @NonNull
  public final ImageView pageCouponBarcodeImage;

  @NonNull
  public final TextView pageCouponBarcodeNumber;

  @NonNull
  public final CustomRoundedView pageCouponBarcodeRoundedBackground;

  @NonNull
  public final TextView pageCouponDesc1;

  @NonNull
  public final TextView pageCouponDesc2;

  @NonNull
  public final TextView pageCouponDesc3;

  @NonNull
  public final ConstraintLayout pageCouponDescriptionContainer;

  @NonNull
  public final CustomRoundedView pageCouponDescriptionRounded;

  @NonNull
  public final TextView pageCouponDiscount;

  @NonNull
  public final CustomRoundedView pageCouponImage;

  @NonNull
  public final View pageCouponImageBackground;

  @NonNull
  public final TextView pageCouponScanLabel;

  @NonNull
  public final TextView pageCouponTitle;

  private ItemCouponSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pageCouponBarcodeContainer,
      @NonNull ImageView pageCouponBarcodeImage, @NonNull TextView pageCouponBarcodeNumber,
      @NonNull CustomRoundedView pageCouponBarcodeRoundedBackground,
      @NonNull TextView pageCouponDesc1, @NonNull TextView pageCouponDesc2,
      @NonNull TextView pageCouponDesc3, @NonNull ConstraintLayout pageCouponDescriptionContainer,
      @NonNull CustomRoundedView pageCouponDescriptionRounded,
      @NonNull TextView pageCouponDiscount, @NonNull CustomRoundedView pageCouponImage,
      @NonNull View pageCouponImageBackground, @NonNull TextView pageCouponScanLabel,
      @NonNull TextView pageCouponTitle) {
    this.rootView = rootView;
    this.pageCouponBarcodeContainer = pageCouponBarcodeContainer;
    this.pageCouponBarcodeImage = pageCouponBarcodeImage;
    this.pageCouponBarcodeNumber = pageCouponBarcodeNumber;
    this.pageCouponBarcodeRoundedBackground = pageCouponBarcodeRoundedBackground;
    this.pageCouponDesc1 = pageCouponDesc1;
    this.pageCouponDesc2 = pageCouponDesc2;
    this.pageCouponDesc3 = pageCouponDesc3;
    this.pageCouponDescriptionContainer = pageCouponDescriptionContainer;
    this.pageCouponDescriptionRounded = pageCouponDescriptionRounded;
    this.pageCouponDiscount = pageCouponDiscount;
    this.pageCouponImage = pageCouponImage;
    this.pageCouponImageBackground = pageCouponImageBackground;
    this.pageCouponScanLabel = pageCouponScanLabel;
    this.pageCouponTitle = pageCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater builds no layout params
   * for the root, so the root's layout_ attributes from the XML are not kept.
   */
  @NonNull
  public static ItemCouponSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params from
    // it. Attaching is always done separately below, and calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_coupon_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only under root, so the result is the same whether or not root was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCouponSingleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block, skips the return and lands on the throw below. Lookups stop at
    // the first missing view, so only that one id is reported.
    missingId: {
      id = R.id.page_coupon_barcode_container;
      ConstraintLayout pageCouponBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.page_coupon_barcode_image;
      ImageView pageCouponBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponBarcodeImage == null) {
        break missingId;
      }

      id = R.id.page_coupon_barcode_number;
      TextView pageCouponBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.page_coupon_barcode_rounded_background;
      CustomRoundedView pageCouponBarcodeRoundedBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponBarcodeRoundedBackground == null) {
        break missingId;
      }

      id = R.id.page_coupon_desc_1;
      TextView pageCouponDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDesc1 == null) {
        break missingId;
      }

      id = R.id.page_coupon_desc_2;
      TextView pageCouponDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDesc2 == null) {
        break missingId;
      }

      id = R.id.page_coupon_desc_3;
      TextView pageCouponDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDesc3 == null) {
        break missingId;
      }

      id = R.id.page_coupon_description_container;
      ConstraintLayout pageCouponDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.page_coupon_description_rounded;
      CustomRoundedView pageCouponDescriptionRounded = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDescriptionRounded == null) {
        break missingId;
      }

      id = R.id.page_coupon_discount;
      TextView pageCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDiscount == null) {
        break missingId;
      }

      id = R.id.page_coupon_image;
      CustomRoundedView pageCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponImage == null) {
        break missingId;
      }

      id = R.id.page_coupon_image_background;
      // Typed as plain View, so this lookup can fail only when the view is absent, never on its
      // class.
      View pageCouponImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponImageBackground == null) {
        break missingId;
      }

      id = R.id.page_coupon_scan_label;
      TextView pageCouponScanLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponScanLabel == null) {
        break missingId;
      }

      id = R.id.page_coupon_title;
      TextView pageCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root cast here is the last check.
      return new ItemCouponSingleBinding((ConstraintLayout) rootView, pageCouponBarcodeContainer,
          pageCouponBarcodeImage, pageCouponBarcodeNumber, pageCouponBarcodeRoundedBackground,
          pageCouponDesc1, pageCouponDesc2, pageCouponDesc3, pageCouponDescriptionContainer,
          pageCouponDescriptionRounded, pageCouponDiscount, pageCouponImage,
          pageCouponImageBackground, pageCouponScanLabel, pageCouponTitle);
    }
    // Reached only through a break above. The message carries the full resource name, e.g.
    // "com.cyvenix.app:id/page_coupon_title" when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no caller ever receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
