/*
 * Binds the item_coupon layout, a LinearLayoutCompat root whose children include a
 * ConstraintLayout, two guidelines, an arrow image, three CustomRoundedView instances, a
 * description text, an overlap view and an auto-fitting value text. inflate creates the tree and
 * hands its root to bind, which checks the ten children by id in declaration order and builds the
 * binding only when all are present. The first absent id ends the checks and is reported by
 * resource name in a NullPointerException, so each failed bind reveals one missing view at a time.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.CustomRoundedView;

import me.grantland.widget.AutofitTextView;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child ConstraintLayout found by id, distinct from the LinearLayoutCompat root that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Guidelines are checked like any other child, so removing either one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final AppCompatImageView itemCouponArrow;

  /**
   * Button, image and super image share the CustomRoundedView type; each lookup is typed, so an id
   * that points at another view class fails with ClassCastException in bind.
   */
  @NonNull
  public final CustomRoundedView itemCouponButton;

  @NonNull
  public final AppCompatTextView itemCouponDescription;

  @NonNull
  public final CustomRoundedView itemCouponImage;

  /**
   * Declared as View, so the overlap accepts whatever view class the layout uses for that id.
   */
  @NonNull
  public final View itemCouponOverlap;

  @NonNull
  public final CustomRoundedView itemCouponSuperImage;

  @NonNull
  public final AutofitTextView itemCouponValue;

  private ItemCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guidelineLeft, @NonNull AppCompatImageView itemCouponArrow,
      @NonNull CustomRoundedView itemCouponButton,
      @NonNull AppCompatTextView itemCouponDescription,
      @NonNull CustomRoundedView itemCouponImage, @NonNull View itemCouponOverlap,
      @NonNull CustomRoundedView itemCouponSuperImage, @NonNull AutofitTextView itemCouponValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline1 = guideline1;
    this.guidelineLeft = guidelineLeft;
    this.itemCouponArrow = itemCouponArrow;
    this.itemCouponButton = itemCouponButton;
    this.itemCouponDescription = itemCouponDescription;
    this.itemCouponImage = itemCouponImage;
    this.itemCouponOverlap = itemCouponOverlap;
    this.itemCouponSuperImage = itemCouponSuperImage;
    this.itemCouponValue = itemCouponValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it shapes the root's layout params; attaching only happens when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The ids here mix naming styles, constraint_layout beside itemCouponButton, because R.id
      // fields are generated from the layout ids exactly as written.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.item_coupon_arrow;
      AppCompatImageView itemCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponArrow == null) {
        break missingId;
      }

      // If itemCouponButton is missing, the four earlier lookups have already passed and id is
      // R.id.itemCouponButton at the break, so the exception names that resource even when later
      // views are missing too.
      id = R.id.itemCouponButton;
      CustomRoundedView itemCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponButton == null) {
        break missingId;
      }

      id = R.id.item_coupon_description;
      AppCompatTextView itemCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDescription == null) {
        break missingId;
      }

      id = R.id.item_coupon_image;
      CustomRoundedView itemCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponImage == null) {
        break missingId;
      }

      id = R.id.item_coupon_overlap;
      View itemCouponOverlap = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponOverlap == null) {
        break missingId;
      }

      id = R.id.item_coupon_super_image;
      CustomRoundedView itemCouponSuperImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponSuperImage == null) {
        break missingId;
      }

      id = R.id.item_coupon_value;
      AutofitTextView itemCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new ItemCouponBinding((LinearLayoutCompat) rootView, constraintLayout, guideline1,
          guidelineLeft, itemCouponArrow, itemCouponButton, itemCouponDescription, itemCouponImage,
          itemCouponOverlap, itemCouponSuperImage, itemCouponValue);
    }
    // getResourceName turns the integer id into its full resource name, which makes the crash
    // message point at the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
