/*
 * Binds the item_shop layout, holding the root plus fourteen named child views: shop name,
 * address, expand button, expandable section, fuel price and opening-hour texts with their labels,
 * a select action, two inner containers and two separators. Both inflate overloads end in bind,
 * which resolves the children by id in a fixed order and throws on the first one absent. A binding
 * therefore only exists when the whole set of views is present. One field, shopItem, is the root
 * itself rather than a looked-up child.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView expandButton;

  /**
   * The lookup returns the found view cast to this custom type, so a different view class under
   * the same id throws ClassCastException at assignment rather than reporting a missing id.
   */
  @NonNull
  public final ExpandableLinearLayout expandableLayout;

  @NonNull
  public final ConstraintLayout fuelInfo;

  @NonNull
  public final TextView fuelPrices;

  @NonNull
  public final TextView fuelPricesLabel;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selectShop;

  @NonNull
  public final View separator;

  /**
   * Refers to the same ConstraintLayout object as rootView, not a separate child, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout shopItem;

  @NonNull
  public final TextView shopOpenHours;

  @NonNull
  public final TextView shopOpenHoursLabel;

  @NonNull
  public final View verticalSeparator;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView expandButton, @NonNull ExpandableLinearLayout expandableLayout,
      @NonNull ConstraintLayout fuelInfo, @NonNull TextView fuelPrices,
      @NonNull TextView fuelPricesLabel, @NonNull ConstraintLayout info, @NonNull TextView name,
      @NonNull TextView selectShop, @NonNull View separator, @NonNull ConstraintLayout shopItem,
      @NonNull TextView shopOpenHours, @NonNull TextView shopOpenHoursLabel,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.address = address;
    this.expandButton = expandButton;
    this.expandableLayout = expandableLayout;
    this.fuelInfo = fuelInfo;
    this.fuelPrices = fuelPrices;
    this.fuelPricesLabel = fuelPricesLabel;
    this.info = info;
    this.name = name;
    this.selectShop = selectShop;
    this.separator = separator;
    this.shopItem = shopItem;
    this.shopOpenHours = shopOpenHours;
    this.shopOpenHoursLabel = shopOpenHoursLabel;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters; attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so the break leaves the failing id for the message. For
    // example, if name and selectShop are both missing, the search stops at name, and only name is
    // reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fuelInfo;
      ConstraintLayout fuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (fuelInfo == null) {
        break missingId;
      }

      id = R.id.fuelPrices;
      TextView fuelPrices = ViewBindings.findChildViewById(rootView, id);
      if (fuelPrices == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectShop;
      TextView selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Taken from the root instead of being searched for, so it cannot fail and sets no id. id
      // still holds R.id.separator until shopOpenHours overwrites it.
      ConstraintLayout shopItem = (ConstraintLayout) rootView;

      id = R.id.shopOpenHours;
      TextView shopOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenHours == null) {
        break missingId;
      }

      id = R.id.shopOpenHoursLabel;
      TextView shopOpenHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenHoursLabel == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      // Because shopItem was cast the same way earlier, that earlier cast would fail first.
      return new ItemShopBinding((ConstraintLayout) rootView, address, expandButton,
          expandableLayout, fuelInfo, fuelPrices, fuelPricesLabel, info, name, selectShop, separator,
          shopItem, shopOpenHours, shopOpenHoursLabel, verticalSeparator);
    }
    // Runs only after a break; getResourceName converts the stored numeric id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
