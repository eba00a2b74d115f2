/*
 * Wraps the item_home_progress_bar_details layout. inflate turns the layout into views and passes
 * the root to bind, which looks up eight required children by id and stores them in public final
 * fields beside the LinearLayout root. If any child is missing, bind stops at the first one in its
 * fixed order and throws a NullPointerException naming that id, so a partly filled binding is
 * never returned.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.pages.progressBar.CustomProgressBar;

public final class ItemHomeProgressBarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final WebView howCouponWorksDescription;

  @NonNull
  public final TextView howCouponWorksTitle;

  @NonNull
  public final ConstraintLayout itemHomeCurrentShopConstraint;

  @NonNull
  public final TextView moneySpendTextView;

  @NonNull
  public final TextView progressBarTitle;

  @NonNull
  public final TextView timeToTheEndTextView;

  @NonNull
  public final TextView timeToTheEndValueTextView;

  private ItemHomeProgressBarDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProgressBar customProgressBar, @NonNull WebView howCouponWorksDescription,
      @NonNull TextView howCouponWorksTitle, @NonNull ConstraintLayout itemHomeCurrentShopConstraint,
      @NonNull TextView moneySpendTextView, @NonNull TextView progressBarTitle,
      @NonNull TextView timeToTheEndTextView, @NonNull TextView timeToTheEndValueTextView) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.howCouponWorksDescription = howCouponWorksDescription;
    this.howCouponWorksTitle = howCouponWorksTitle;
    this.itemHomeCurrentShopConstraint = itemHomeCurrentShopConstraint;
    this.moneySpendTextView = moneySpendTextView;
    this.progressBarTitle = progressBarTitle;
    this.timeToTheEndTextView = timeToTheEndTextView;
    this.timeToTheEndValueTextView = timeToTheEndValueTextView;
  }

  /**
   * Returns the same LinearLayout that bind received, so it sits in a parent only if inflate
   * attached it or the caller adds it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProgressBarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProgressBarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns this layout's root rather than
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_progress_bar_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs in both paths, so a layout missing a child still throws after its root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeProgressBarDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break, id holds the id that was not
    // found; the order of lookups decides which id is reported.
    missingId: {
      id = R.id.customProgressBar;
      // A null result means no view under rootView has this id; the assignment casts the found
      // view, so a view of another class fails with ClassCastException.
      CustomProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.how_coupon_works_description;
      WebView howCouponWorksDescription = ViewBindings.findChildViewById(rootView, id);
      if (howCouponWorksDescription == null) {
        break missingId;
      }

      id = R.id.how_coupon_works_title;
      TextView howCouponWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howCouponWorksTitle == null) {
        break missingId;
      }

      id = R.id.itemHomeCurrentShopConstraint;
      ConstraintLayout itemHomeCurrentShopConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCurrentShopConstraint == null) {
        break missingId;
      }

      id = R.id.money_spend_text_view;
      TextView moneySpendTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneySpendTextView == null) {
        break missingId;
      }

      id = R.id.progressBarTitle;
      TextView progressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitle == null) {
        break missingId;
      }

      id = R.id.timeToTheEndTextView;
      TextView timeToTheEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeToTheEndTextView == null) {
        break missingId;
      }

      id = R.id.timeToTheEndValueTextView;
      TextView timeToTheEndValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeToTheEndValueTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires a LinearLayout root.
      return new ItemHomeProgressBarDetailsBinding((LinearLayout) rootView, customProgressBar,
          howCouponWorksDescription, howCouponWorksTitle, itemHomeCurrentShopConstraint,
          moneySpendTextView, progressBarTitle, timeToTheEndTextView, timeToTheEndValueTextView);
    }
    // Example: with customProgressBar present but how_coupon_works_description absent, id holds
    // R.id.how_coupon_works_description and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
