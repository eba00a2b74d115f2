/*
 * Binds the page_loyalty_card layout so callers reach its views through typed final fields instead
 * of repeated lookups. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on a root view that already
 * exists. bind looks up each required view by id in a fixed order and wraps the haveNoCard subtree
 * in a ViewLoyaltyNoCardBinding. Only after every lookup succeeds does it build the object, so
 * each field is non-null once an instance exists. A missing view ends binding with an exception
 * that names the first id not found.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.CustomRoundedView;

public final class PageLoyaltyCardBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the root view to
   * NestedScrollView, so a root of another type fails with ClassCastException before this field is
   * ever set.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final View fakeBottomBar;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ConstraintLayout haveCard;

  /**
   * Holds a nested binding rather than the raw view, so views of the no-card subtree are reached
   * through that object's fields.
   */
  @NonNull
  public final ViewLoyaltyNoCardBinding haveNoCard;

  @NonNull
  public final Button purchaseHistory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id showCard_label, so a search of the layout for this view must use that
   * spelling rather than the field name.
   */
  @NonNull
  public final TextView showCardLabel;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final CustomRoundedView topContent;

  @NonNull
  public final LinearLayout walletContainer;

  private PageLoyaltyCardBinding(@NonNull NestedScrollView rootView, @NonNull ImageView barcode,
      @NonNull TextView cardNumber, @NonNull View fakeBottomBar, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ConstraintLayout haveCard,
      @NonNull ViewLoyaltyNoCardBinding haveNoCard, @NonNull Button purchaseHistory,
      @NonNull RecyclerView recyclerView, @NonNull TextView showCardLabel,
      @NonNull RelativeLayout top, @NonNull CustomRoundedView topContent,
      @NonNull LinearLayout walletContainer) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.cardNumber = cardNumber;
    this.fakeBottomBar = fakeBottomBar;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.haveCard = haveCard;
    this.haveNoCard = haveNoCard;
    this.purchaseHistory = purchaseHistory;
    this.recyclerView = recyclerView;
    this.showCardLabel = showCardLabel;
    this.top = top;
    this.topContent = topContent;
    this.walletContainer = walletContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent still lets the root's layout
    // attributes become LayoutParams for that parent. Attaching here would make inflate return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.page_loyalty_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoyaltyCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, and a failed lookup leaves it unchanged, so after a break it
    // names the first view not found; if barcode exists but cardNumber does not, the message names
    // cardNumber.
    int id;
    // Every break jumps past the constructor call to the exception below, so no half-filled
    // binding can be returned.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.fakeBottomBar;
      View fakeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomBar == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.haveCard;
      ConstraintLayout haveCard = ViewBindings.findChildViewById(rootView, id);
      if (haveCard == null) {
        break missingId;
      }

      id = R.id.haveNoCard;
      // Fetched as a plain View because it is the root of the no-card subtree, which the next line
      // wraps.
      View haveNoCard = ViewBindings.findChildViewById(rootView, id);
      if (haveNoCard == null) {
        break missingId;
      }
      ViewLoyaltyNoCardBinding binding_haveNoCard = ViewLoyaltyNoCardBinding.bind(haveNoCard);

      id = R.id.purchaseHistory;
      Button purchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showCard_label;
      TextView showCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (showCardLabel == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topContent;
      CustomRoundedView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      LinearLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new PageLoyaltyCardBinding((NestedScrollView) rootView, barcode, cardNumber,
          fakeBottomBar, guideline8, guideline9, haveCard, binding_haveNoCard, purchaseHistory,
          recyclerView, showCardLabel, top, topContent, walletContainer);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message;
    // this local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout lacking a required view, whether binding
    // started from inflate or from a direct bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
