/*
 * Turns an inflated item_coupon_single_forcom view tree into one object that holds typed
 * references to its root and to the coupon's loader image, activation buttons and info text,
 * containers, price views, product code button, title and a vertical guideline. Either inflate
 * overload inflates the layout, attaches it to the parent if asked, and passes the root to bind.
 * bind resolves every child by id in a fixed order and throws at the first null result, so the
 * private constructor runs only with a complete set of views. The fields are final and no other
 * state is kept.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ProductPromotionButtonView;

/**
 * Shares several field names and ids with ItemCouponSingleBinding, but some types differ;
 * pageCouponImage, for example, is an ImageView here. The two bindings are therefore not
 * interchangeable.
 */
public final class ItemCouponSingleForcomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCouponLoader;

  /**
   * Held as two distinct Button fields, and bind requires both to be present in the layout
   * whatever their visibility.
   */
  @NonNull
  public final Button pageCouponActivationBtnActivated;

  @NonNull
  public final Button pageCouponActivationBtnActive;

  @NonNull
  public final TextView pageCouponActivationInfo;

  @NonNull
  public final ConstraintLayout pageCouponBarcodeContainer;

  @NonNull
  public final TextView pageCouponDesc1;

  @NonNull
  public final TextView pageCouponDesc2;

  @NonNull
  public final TextView pageCouponDesc3;

  @NonNull
  public final TextView pageCouponDescription;

  @NonNull
  public final ConstraintLayout pageCouponDescriptionContainer;

  @NonNull
  public final TextView pageCouponDiscount;

  @NonNull
  public final ImageView pageCouponImage;

  @NonNull
  public final View pageCouponImageBackground;

  @NonNull
  public final LinearLayout pageCouponPriceLayout;

  @NonNull
  public final ProductPromotionButtonView pageCouponProductCodeButton;

  @NonNull
  public final TextView pageCouponSingleForcomPriceCent;

  @NonNull
  public final TextView pageCouponSingleForcomPriceDescription;

  @NonNull
  public final TextView pageCouponSingleForcomPriceFull;

  @NonNull
  public final TextView pageCouponTitle;

  @NonNull
  public final Guideline verticalGuideLine;

  /**
   * Private and called only from bind once all lookups have succeeded. It stores each reference as
   * given.
   */
  private ItemCouponSingleForcomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCouponLoader, @NonNull Button pageCouponActivationBtnActivated,
      @NonNull Button pageCouponActivationBtnActive, @NonNull TextView pageCouponActivationInfo,
      @NonNull ConstraintLayout pageCouponBarcodeContainer, @NonNull TextView pageCouponDesc1,
      @NonNull TextView pageCouponDesc2, @NonNull TextView pageCouponDesc3,
      @NonNull TextView pageCouponDescription,
      @NonNull ConstraintLayout pageCouponDescriptionContainer,
      @NonNull TextView pageCouponDiscount, @NonNull ImageView pageCouponImage,
      @NonNull View pageCouponImageBackground, @NonNull LinearLayout pageCouponPriceLayout,
      @NonNull ProductPromotionButtonView pageCouponProductCodeButton,
      @NonNull TextView pageCouponSingleForcomPriceCent,
      @NonNull TextView pageCouponSingleForcomPriceDescription,
      @NonNull TextView pageCouponSingleForcomPriceFull, @NonNull TextView pageCouponTitle,
      @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.itemCouponLoader = itemCouponLoader;
    this.pageCouponActivationBtnActivated = pageCouponActivationBtnActivated;
    this.pageCouponActivationBtnActive = pageCouponActivationBtnActive;
    this.pageCouponActivationInfo = pageCouponActivationInfo;
    this.pageCouponBarcodeContainer = pageCouponBarcodeContainer;
    this.pageCouponDesc1 = pageCouponDesc1;
    this.pageCouponDesc2 = pageCouponDesc2;
    this.pageCouponDesc3 = pageCouponDesc3;
    this.pageCouponDescription = pageCouponDescription;
    this.pageCouponDescriptionContainer = pageCouponDescriptionContainer;
    this.pageCouponDiscount = pageCouponDiscount;
    this.pageCouponImage = pageCouponImage;
    this.pageCouponImageBackground = pageCouponImageBackground;
    this.pageCouponPriceLayout = pageCouponPriceLayout;
    this.pageCouponProductCodeButton = pageCouponProductCodeButton;
    this.pageCouponSingleForcomPriceCent = pageCouponSingleForcomPriceCent;
    this.pageCouponSingleForcomPriceDescription = pageCouponSingleForcomPriceDescription;
    this.pageCouponSingleForcomPriceFull = pageCouponSingleForcomPriceFull;
    this.pageCouponTitle = pageCouponTitle;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSingleForcomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSingleForcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // here, and attaching happens in the branch below. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_coupon_single_forcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemCouponSingleForcomBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can still name the id whose lookup
    // failed.
    int id;
    // Every break jumps to the end of this block, past the return, and reaches the throw.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order, starting with the loader, is reported.
      id = R.id.item_coupon_loader;
      ImageView itemCouponLoader = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponLoader == null) {
        break missingId;
      }

      id = R.id.page_coupon_activation_btn_activated;
      Button pageCouponActivationBtnActivated = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponActivationBtnActivated == null) {
        break missingId;
      }

      id = R.id.page_coupon_activation_btn_active;
      Button pageCouponActivationBtnActive = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponActivationBtnActive == null) {
        break missingId;
      }

      id = R.id.page_coupon_activation_info;
      TextView pageCouponActivationInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponActivationInfo == null) {
        break missingId;
      }

      id = R.id.page_coupon_barcode_container;
      ConstraintLayout pageCouponBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponBarcodeContainer == null) {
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

      id = R.id.page_coupon_description;
      TextView pageCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDescription == null) {
        break missingId;
      }

      id = R.id.page_coupon_description_container;
      ConstraintLayout pageCouponDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.page_coupon_discount;
      TextView pageCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponDiscount == null) {
        break missingId;
      }

      // Bound here as an ImageView, whereas ItemCouponSingleBinding binds the same id as a
      // CustomRoundedView. Each binding casts the view to its own type.
      id = R.id.page_coupon_image;
      ImageView pageCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponImage == null) {
        break missingId;
      }

      id = R.id.page_coupon_image_background;
      View pageCouponImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponImageBackground == null) {
        break missingId;
      }

      id = R.id.page_coupon_price_layout;
      LinearLayout pageCouponPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponPriceLayout == null) {
        break missingId;
      }

      id = R.id.pageCouponProductCodeButton;
      // The assignment casts the found view to ProductPromotionButtonView, so the layout must use
      // that class or a subclass under this id.
      ProductPromotionButtonView pageCouponProductCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponProductCodeButton == null) {
        break missingId;
      }

      id = R.id.pageCouponSingleForcomPriceCent;
      TextView pageCouponSingleForcomPriceCent = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponSingleForcomPriceCent == null) {
        break missingId;
      }

      id = R.id.pageCouponSingleForcomPriceDescription;
      TextView pageCouponSingleForcomPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponSingleForcomPriceDescription == null) {
        break missingId;
      }

      id = R.id.pageCouponSingleForcomPriceFull;
      TextView pageCouponSingleForcomPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponSingleForcomPriceFull == null) {
        break missingId;
      }

      id = R.id.page_coupon_title;
      TextView pageCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponTitle == null) {
        break missingId;
      }

      // Last lookup. A missing guideline fails the whole bind just as a missing text view does,
      // because Guideline is a View subclass found the same way.
      id = R.id.verticalGuideLine;
      Guideline verticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // Reached only after all children have been found. The root cast here is the last check.
      return new ItemCouponSingleForcomBinding((ConstraintLayout) rootView, itemCouponLoader,
          pageCouponActivationBtnActivated, pageCouponActivationBtnActive,
          pageCouponActivationInfo, pageCouponBarcodeContainer, pageCouponDesc1, pageCouponDesc2,
          pageCouponDesc3, pageCouponDescription, pageCouponDescriptionContainer,
          pageCouponDiscount, pageCouponImage, pageCouponImageBackground, pageCouponPriceLayout,
          pageCouponProductCodeButton, pageCouponSingleForcomPriceCent,
          pageCouponSingleForcomPriceDescription, pageCouponSingleForcomPriceFull,
          pageCouponTitle, verticalGuideLine);
    }
    // Reached only by break. The message gives the full resource name, e.g.
    // "com.cyvenix.app:id/verticalGuideLine" when the guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is ever created with unset fields, because a missing view ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
