/*
 * Holds typed references to the views of the item_home_current_shop layout, so callers can fill in
 * text and images without looking up ids again. Both inflate overloads create the layout and pass
 * its root to bind. bind resolves twenty child views by id and builds the instance through the
 * private constructor. bind can also be called on its own for a view inflated elsewhere. The only
 * state is the final view references, fixed once bind succeeds, and getRoot returns the
 * FrameLayout that is the root of the whole item.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemHomeCurrentShopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; the
   * public fields cover the children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewSelectShop;

  @NonNull
  public final ConstraintLayout itemHomeCurrentShopConstraint;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line2Text;

  /**
   * This is a HorizontalScrollView, so its content scrolls sideways; code that adds or reads its
   * children must treat it as a scroll container.
   */
  @NonNull
  public final HorizontalScrollView linearLayoutFuelPrices;

  @NonNull
  public final TextView lpgInfo;

  @NonNull
  public final TextView lpgLine;

  @NonNull
  public final TextView lpgText;

  @NonNull
  public final TextView onInfo;

  @NonNull
  public final TextView onLine;

  @NonNull
  public final TextView onMaxInfo;

  @NonNull
  public final TextView onMaxLine;

  @NonNull
  public final TextView onMaxText;

  @NonNull
  public final TextView onText;

  @NonNull
  public final TextView pb95Info;

  @NonNull
  public final TextView pb95Text;

  @NonNull
  public final TextView pb98Info;

  @NonNull
  public final TextView pb98Line;

  @NonNull
  public final TextView pb98Text;

  @NonNull
  public final TextView shopActionButton;

  /**
   * Private, so an instance can exist only after bind has found every view; it stores the
   * references and does no checks of its own.
   */
  private ItemHomeCurrentShopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewSelectShop, @NonNull ConstraintLayout itemHomeCurrentShopConstraint,
      @NonNull TextView line1Text, @NonNull TextView line2Text,
      @NonNull HorizontalScrollView linearLayoutFuelPrices, @NonNull TextView lpgInfo,
      @NonNull TextView lpgLine, @NonNull TextView lpgText, @NonNull TextView onInfo,
      @NonNull TextView onLine, @NonNull TextView onMaxInfo, @NonNull TextView onMaxLine,
      @NonNull TextView onMaxText, @NonNull TextView onText, @NonNull TextView pb95Info,
      @NonNull TextView pb95Text, @NonNull TextView pb98Info, @NonNull TextView pb98Line,
      @NonNull TextView pb98Text, @NonNull TextView shopActionButton) {
    this.rootView = rootView;
    this.imageViewSelectShop = imageViewSelectShop;
    this.itemHomeCurrentShopConstraint = itemHomeCurrentShopConstraint;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.linearLayoutFuelPrices = linearLayoutFuelPrices;
    this.lpgInfo = lpgInfo;
    this.lpgLine = lpgLine;
    this.lpgText = lpgText;
    this.onInfo = onInfo;
    this.onLine = onLine;
    this.onMaxInfo = onMaxInfo;
    this.onMaxLine = onMaxLine;
    this.onMaxText = onMaxText;
    this.onText = onText;
    this.pb95Info = pb95Info;
    this.pb95Text = pb95Text;
    this.pb98Info = pb98Info;
    this.pb98Line = pb98Line;
    this.pb98Text = pb98Text;
    this.shopActionButton = shopActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCurrentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; use the
    // three-argument overload when the item's sizing must follow a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCurrentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build the root's layout params;
    // attaching by hand below keeps root as the item itself, whereas inflating with true would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_home_current_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCurrentShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first, so if several views are absent only
      // the first, imageViewSelectShop before the others, is reported.
      id = R.id.imageViewSelectShop;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id; the assignment's type is checked, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      ImageView imageViewSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectShop == null) {
        break missingId;
      }

      id = R.id.itemHomeCurrentShopConstraint;
      ConstraintLayout itemHomeCurrentShopConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCurrentShopConstraint == null) {
        break missingId;
      }

      id = R.id.line1Text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line2Text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.linearLayoutFuelPrices;
      HorizontalScrollView linearLayoutFuelPrices = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFuelPrices == null) {
        break missingId;
      }

      id = R.id.lpgInfo;
      TextView lpgInfo = ViewBindings.findChildViewById(rootView, id);
      if (lpgInfo == null) {
        break missingId;
      }

      id = R.id.lpgLine;
      TextView lpgLine = ViewBindings.findChildViewById(rootView, id);
      if (lpgLine == null) {
        break missingId;
      }

      id = R.id.lpgText;
      TextView lpgText = ViewBindings.findChildViewById(rootView, id);
      if (lpgText == null) {
        break missingId;
      }

      id = R.id.onInfo;
      TextView onInfo = ViewBindings.findChildViewById(rootView, id);
      if (onInfo == null) {
        break missingId;
      }

      id = R.id.onLine;
      TextView onLine = ViewBindings.findChildViewById(rootView, id);
      if (onLine == null) {
        break missingId;
      }

      id = R.id.onMaxInfo;
      TextView onMaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (onMaxInfo == null) {
        break missingId;
      }

      id = R.id.onMaxLine;
      TextView onMaxLine = ViewBindings.findChildViewById(rootView, id);
      if (onMaxLine == null) {
        break missingId;
      }

      id = R.id.onMaxText;
      TextView onMaxText = ViewBindings.findChildViewById(rootView, id);
      if (onMaxText == null) {
        break missingId;
      }

      id = R.id.onText;
      TextView onText = ViewBindings.findChildViewById(rootView, id);
      if (onText == null) {
        break missingId;
      }

      id = R.id.pb95Info;
      TextView pb95Info = ViewBindings.findChildViewById(rootView, id);
      if (pb95Info == null) {
        break missingId;
      }

      id = R.id.pb95Text;
      TextView pb95Text = ViewBindings.findChildViewById(rootView, id);
      if (pb95Text == null) {
        break missingId;
      }

      id = R.id.pb98Info;
      TextView pb98Info = ViewBindings.findChildViewById(rootView, id);
      if (pb98Info == null) {
        break missingId;
      }

      id = R.id.pb98Line;
      TextView pb98Line = ViewBindings.findChildViewById(rootView, id);
      if (pb98Line == null) {
        break missingId;
      }

      id = R.id.pb98Text;
      TextView pb98Text = ViewBindings.findChildViewById(rootView, id);
      if (pb98Text == null) {
        break missingId;
      }

      id = R.id.shopActionButton;
      TextView shopActionButton = ViewBindings.findChildViewById(rootView, id);
      if (shopActionButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ItemHomeCurrentShopBinding((FrameLayout) rootView, imageViewSelectShop,
          itemHomeCurrentShopConstraint, line1Text, line2Text, linearLayoutFuelPrices, lpgInfo,
          lpgLine, lpgText, onInfo, onLine, onMaxInfo, onMaxLine, onMaxText, onText, pb95Info,
          pb95Text, pb98Info, pb98Line, pb98Text, shopActionButton);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // form, so a missing shopActionButton gives a message ending in id/shopActionButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
