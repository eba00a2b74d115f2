/*
 * Binds the item_coupon_forcom layout to twelve typed fields: the activate button with its icon
 * and text, a background stub view, the coupon images, the description and price texts, and the
 * value text. inflate builds the tree and calls bind, which resolves eleven children by id in
 * declaration order and takes the container from the root itself. The first missing child stops
 * the checks and surfaces as a NullPointerException naming that id. Otherwise every field is
 * non-null, and itemCouponContainer and getRoot() return the same ConstraintLayout.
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

public final class ItemCouponForcomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activateButtonIcon;

  @NonNull
  public final TextView activateButtonTextview;

  /**
   * Bound as a plain View; bind only requires that some view with this id exists under the root,
   * whatever its class.
   */
  @NonNull
  public final View dedicatedCouponBackgroundStub;

  /**
   * Also a plain View, so the activate button can be any view class; its icon and text are
   * separate fields, not reached through it.
   */
  @NonNull
  public final View itemCouponActivateButton;

  /**
   * Not a separate child: bind assigns the root itself, so this field and getRoot() refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout itemCouponContainer;

  @NonNull
  public final TextView itemCouponDescription;

  @NonNull
  public final TextView itemCouponDescriptionPrice;

  @NonNull
  public final ImageView itemCouponExtraImage;

  @NonNull
  public final ImageView itemCouponImageView;

  /**
   * Price text is spread over three views, itemCouponDescriptionPrice, itemCouponPriceFull and
   * this one, and bind requires all three.
   */
  @NonNull
  public final TextView itemCouponPriceCent;

  @NonNull
  public final TextView itemCouponPriceFull;

  @NonNull
  public final TextView itemCouponValue;

  private ItemCouponForcomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activateButtonIcon, @NonNull TextView activateButtonTextview,
      @NonNull View dedicatedCouponBackgroundStub, @NonNull View itemCouponActivateButton,
      @NonNull ConstraintLayout itemCouponContainer, @NonNull TextView itemCouponDescription,
      @NonNull TextView itemCouponDescriptionPrice, @NonNull ImageView itemCouponExtraImage,
      @NonNull ImageView itemCouponImageView, @NonNull TextView itemCouponPriceCent,
      @NonNull TextView itemCouponPriceFull, @NonNull TextView itemCouponValue) {
    this.rootView = rootView;
    this.activateButtonIcon = activateButtonIcon;
    this.activateButtonTextview = activateButtonTextview;
    this.dedicatedCouponBackgroundStub = dedicatedCouponBackgroundStub;
    this.itemCouponActivateButton = itemCouponActivateButton;
    this.itemCouponContainer = itemCouponContainer;
    this.itemCouponDescription = itemCouponDescription;
    this.itemCouponDescriptionPrice = itemCouponDescriptionPrice;
    this.itemCouponExtraImage = itemCouponExtraImage;
    this.itemCouponImageView = itemCouponImageView;
    this.itemCouponPriceCent = itemCouponPriceCent;
    this.itemCouponPriceFull = itemCouponPriceFull;
    this.itemCouponValue = itemCouponValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponForcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponForcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent with false, so addView only runs for
    // callers that supply a parent and ask for attaching.
    View root = inflater.inflate(R.layout.item_coupon_forcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponForcomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.activate_button_icon;
      ImageView activateButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (activateButtonIcon == null) {
        break missingId;
      }

      id = R.id.activate_button_textview;
      TextView activateButtonTextview = ViewBindings.findChildViewById(rootView, id);
      if (activateButtonTextview == null) {
        break missingId;
      }

      id = R.id.dedicatedCouponBackgroundStub;
      View dedicatedCouponBackgroundStub = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedCouponBackgroundStub == null) {
        break missingId;
      }

      id = R.id.item_coupon_activate_button;
      View itemCouponActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponActivateButton == null) {
        break missingId;
      }

      // Assigned between lookups without a null check: findChildViewById searches below the root's
      // children and would never return the root, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout itemCouponContainer = (ConstraintLayout) rootView;

      id = R.id.item_coupon_description;
      TextView itemCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDescription == null) {
        break missingId;
      }

      id = R.id.item_coupon_description_price;
      TextView itemCouponDescriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDescriptionPrice == null) {
        break missingId;
      }

      id = R.id.item_coupon_extra_image;
      ImageView itemCouponExtraImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponExtraImage == null) {
        break missingId;
      }

      id = R.id.item_coupon_image_view;
      ImageView itemCouponImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponImageView == null) {
        break missingId;
      }

      // For example, if only item_coupon_price_cent is missing, the eight lookups before it pass,
      // id holds R.id.item_coupon_price_cent at the break, and the message names that id.
      id = R.id.item_coupon_price_cent;
      TextView itemCouponPriceCent = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponPriceCent == null) {
        break missingId;
      }

      id = R.id.item_coupon_price_full;
      TextView itemCouponPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponPriceFull == null) {
        break missingId;
      }

      id = R.id.item_coupon_value;
      TextView itemCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponValue == null) {
        break missingId;
      }

      // The root is cast again here for rootView; it is the same object already held in
      // itemCouponContainer.
      return new ItemCouponForcomBinding((ConstraintLayout) rootView, activateButtonIcon,
          activateButtonTextview, dedicatedCouponBackgroundStub, itemCouponActivateButton,
          itemCouponContainer, itemCouponDescription, itemCouponDescriptionPrice,
          itemCouponExtraImage, itemCouponImageView, itemCouponPriceCent, itemCouponPriceFull,
          itemCouponValue);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // view that was not found and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
