/*
 * Turns an inflated item_current_shop view tree into one object that holds typed references to the
 * shop's name, address, opening hours, fuel price views, expand button and expandable layout,
 * coupon button and containers. Either inflate overload inflates the layout, attaches it if asked,
 * and passes the root to bind. bind resolves each child by id in a fixed order and throws at the
 * first missing one. Unlike the coupon bindings, this one also exposes the root itself as
 * shopItem, taken directly from the argument rather than looked up.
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
import com.cyvenix.app.presentation.custom_views.ExpandableLinearLayout;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

/**
 * Instances come only from bind. All fields are final and non-null once the instance is built.
 */
public final class ItemCurrentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView currentShopAddress;

  @NonNull
  public final ImageView currentShopExpandButton;

  @NonNull
  public final ExpandableLinearLayout currentShopExpandableLayout;

  @NonNull
  public final ConstraintLayout currentShopFuelInfo;

  @NonNull
  public final TextView currentShopFuelPrices;

  @NonNull
  public final TextView currentShopName;

  @NonNull
  public final TextView currentShopOpenHours;

  @NonNull
  public final View currentShopVerticalSeparator;

  @NonNull
  public final TextView fuelPricesLabel;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ShapeColorView itemCouponButton;

  /**
   * The same object as the root, not a separate child, so getRoot and this field return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout shopItem;

  @NonNull
  public final TextView shopOpenHoursLabel;

  @NonNull
  public final TextView todayOpenHours;

  /**
   * Private. bind passes rootView to it twice, once as the root and once as shopItem.
   */
  private ItemCurrentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView currentShopAddress,
      @NonNull ImageView currentShopExpandButton,
      @NonNull ExpandableLinearLayout currentShopExpandableLayout,
      @NonNull ConstraintLayout currentShopFuelInfo, @NonNull TextView currentShopFuelPrices,
      @NonNull TextView currentShopName, @NonNull TextView currentShopOpenHours,
      @NonNull View currentShopVerticalSeparator, @NonNull TextView fuelPricesLabel,
      @NonNull ConstraintLayout info, @NonNull ShapeColorView itemCouponButton,
      @NonNull ConstraintLayout shopItem, @NonNull TextView shopOpenHoursLabel,
      @NonNull TextView todayOpenHours) {
    this.rootView = rootView;
    this.content = content;
    this.currentShopAddress = currentShopAddress;
    this.currentShopExpandButton = currentShopExpandButton;
    this.currentShopExpandableLayout = currentShopExpandableLayout;
    this.currentShopFuelInfo = currentShopFuelInfo;
    this.currentShopFuelPrices = currentShopFuelPrices;
    this.currentShopName = currentShopName;
    this.currentShopOpenHours = currentShopOpenHours;
    this.currentShopVerticalSeparator = currentShopVerticalSeparator;
    this.fuelPricesLabel = fuelPricesLabel;
    this.info = info;
    this.itemCouponButton = itemCouponButton;
    this.shopItem = shopItem;
    this.shopOpenHoursLabel = shopOpenHoursLabel;
    this.todayOpenHours = todayOpenHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so with no parent to build layout params from, the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent, when given, only supplies layout params.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_current_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentShopBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can still read which id failed.
    int id;
    // A break skips the return and goes straight to the throw, so only the first missing id in
    // this order is reported.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currentShopAddress;
      TextView currentShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentShopAddress == null) {
        break missingId;
      }

      id = R.id.currentShopExpandButton;
      ImageView currentShopExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (currentShopExpandButton == null) {
        break missingId;
      }

      id = R.id.currentShopExpandableLayout;
      // The found view is cast to ExpandableLinearLayout, so the layout must use that class or a
      // subclass under this id.
      ExpandableLinearLayout currentShopExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentShopExpandableLayout == null) {
        break missingId;
      }

      id = R.id.currentShopFuelInfo;
      ConstraintLayout currentShopFuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (currentShopFuelInfo == null) {
        break missingId;
      }

      id = R.id.currentShopFuelPrices;
      TextView currentShopFuelPrices = ViewBindings.findChildViewById(rootView, id);
      if (currentShopFuelPrices == null) {
        break missingId;
      }

      id = R.id.currentShopName;
      TextView currentShopName = ViewBindings.findChildViewById(rootView, id);
      if (currentShopName == null) {
        break missingId;
      }

      id = R.id.currentShopOpenHours;
      TextView currentShopOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (currentShopOpenHours == null) {
        break missingId;
      }

      id = R.id.currentShopVerticalSeparator;
      View currentShopVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (currentShopVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.fuelPricesLabel;
      TextView fuelPricesLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelPricesLabel == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.itemCouponButton;
      // Cast to ShapeColorView, so a plain button under this id would throw ClassCastException
      // here.
      ShapeColorView itemCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponButton == null) {
        break missingId;
      }

      // No lookup: the root is cast here, partway through the sequence. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point, before the last two
      // lookups run, and not the missing-view exception.
      ConstraintLayout shopItem = (ConstraintLayout) rootView;

      id = R.id.shopOpenHoursLabel;
      TextView shopOpenHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenHoursLabel == null) {
        break missingId;
      }

      id = R.id.todayOpenHours;
      TextView todayOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (todayOpenHours == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as shopItem, so both fields point to the same
      // view.
      return new ItemCurrentShopBinding((ConstraintLayout) rootView, content, currentShopAddress,
          currentShopExpandButton, currentShopExpandableLayout, currentShopFuelInfo,
          currentShopFuelPrices, currentShopName, currentShopOpenHours, currentShopVerticalSeparator,
          fuelPricesLabel, info, itemCouponButton, shopItem, shopOpenHoursLabel, todayOpenHours);
    }
    // Only a break gets here. The message names the resource, e.g.
    // "com.cyvenix.app:id/todayOpenHours" when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all or nothing: no instance exists unless every required view was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
