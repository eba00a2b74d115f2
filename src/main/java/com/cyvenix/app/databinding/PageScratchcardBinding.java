/*
 * Binds the scratchcard layout, whose root is a ScrollView, to typed fields. inflate loads
 * page_scratchcard and passes its root to bind. bind looks up twenty-one views by ID, including a
 * ConstraintLayout Group, a Guideline, a CardView and a ScratchView widget from an imported
 * library, then passes them to the private constructor. The scrollView field is not looked up: it
 * is the root itself. A missing child raises a NullPointerException naming its ID, and a root that
 * is not a ScrollView throws ClassCastException.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.cyvenix.app.R;

/**
 * Type-safe [ViewBinding] implementation for scratchcard page layout.
 *
 * It provides direct access to the UI components by generating direct references to the views contained in the layout.
 */
public final class PageScratchcardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button awardBoxButton;

  @NonNull
  public final TextView awardBoxRegulationsTextview;

  @NonNull
  public final TextView awardBoxTextview;

  @NonNull
  public final ImageView awardCouponDecorationImage;

  @NonNull
  public final TextView awardCouponDescription;

  @NonNull
  public final ImageView awardCouponImageview;

  @NonNull
  public final TextView awardCouponLimitInfo;

  @NonNull
  public final TextView awardCouponTitle;

  @NonNull
  public final ImageView awardCrossLeft;

  @NonNull
  public final ImageView awardCrossRight;

  @NonNull
  public final Group awardGroup;

  @NonNull
  public final ImageView awardHandImage;

  @NonNull
  public final ImageView awardRibon;

  @NonNull
  public final TextView awardScratchPriceGr;

  @NonNull
  public final TextView awardScratchPriceZl;

  /**
   * Typed as plain View, so any View subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final View beneathScratchviewView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView scratchBackButton;

  /**
   * Typed as LinearLayout; a view of another type under this ID would fail when assigned to the
   * field.
   */
  @NonNull
  public final LinearLayout scratchPrice;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final CardView scratchViewBox;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind after all twenty-one child lookups have succeeded.
   */
  private PageScratchcardBinding(@NonNull ScrollView rootView, @NonNull Button awardBoxButton,
      @NonNull TextView awardBoxRegulationsTextview, @NonNull TextView awardBoxTextview,
      @NonNull ImageView awardCouponDecorationImage, @NonNull TextView awardCouponDescription,
      @NonNull ImageView awardCouponImageview, @NonNull TextView awardCouponLimitInfo,
      @NonNull TextView awardCouponTitle, @NonNull ImageView awardCrossLeft,
      @NonNull ImageView awardCrossRight, @NonNull Group awardGroup,
      @NonNull ImageView awardHandImage, @NonNull ImageView awardRibon,
      @NonNull TextView awardScratchPriceGr, @NonNull TextView awardScratchPriceZl,
      @NonNull View beneathScratchviewView, @NonNull Guideline guideline2,
      @NonNull ImageView scratchBackButton, @NonNull LinearLayout scratchPrice,
      @NonNull ScratchView scratchView, @NonNull CardView scratchViewBox,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.awardBoxButton = awardBoxButton;
    this.awardBoxRegulationsTextview = awardBoxRegulationsTextview;
    this.awardBoxTextview = awardBoxTextview;
    this.awardCouponDecorationImage = awardCouponDecorationImage;
    this.awardCouponDescription = awardCouponDescription;
    this.awardCouponImageview = awardCouponImageview;
    this.awardCouponLimitInfo = awardCouponLimitInfo;
    this.awardCouponTitle = awardCouponTitle;
    this.awardCrossLeft = awardCrossLeft;
    this.awardCrossRight = awardCrossRight;
    this.awardGroup = awardGroup;
    this.awardHandImage = awardHandImage;
    this.awardRibon = awardRibon;
    this.awardScratchPriceGr = awardScratchPriceGr;
    this.awardScratchPriceZl = awardScratchPriceZl;
    this.beneathScratchviewView = beneathScratchviewView;
    this.guideline2 = guideline2;
    this.scratchBackButton = scratchBackButton;
    this.scratchPrice = scratchPrice;
    this.scratchView = scratchView;
    this.scratchViewBox = scratchViewBox;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageScratchcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageScratchcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root rather than the parent.
    // Attaching is done by hand only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.page_scratchcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageScratchcardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Checks run in the order below. For example, if award_group is missing, the ten lookups
    // before it succeeded, the ten after it are never tried, and the message names award_group.
    missingId: {
      id = R.id.award_box_button;
      Button awardBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (awardBoxButton == null) {
        break missingId;
      }

      id = R.id.award_box_regulations_textview;
      TextView awardBoxRegulationsTextview = ViewBindings.findChildViewById(rootView, id);
      if (awardBoxRegulationsTextview == null) {
        break missingId;
      }

      id = R.id.award_box_textview;
      TextView awardBoxTextview = ViewBindings.findChildViewById(rootView, id);
      if (awardBoxTextview == null) {
        break missingId;
      }

      id = R.id.award_coupon_decoration_image;
      ImageView awardCouponDecorationImage = ViewBindings.findChildViewById(rootView, id);
      if (awardCouponDecorationImage == null) {
        break missingId;
      }

      id = R.id.award_coupon_description;
      TextView awardCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (awardCouponDescription == null) {
        break missingId;
      }

      id = R.id.award_coupon_imageview;
      ImageView awardCouponImageview = ViewBindings.findChildViewById(rootView, id);
      if (awardCouponImageview == null) {
        break missingId;
      }

      id = R.id.award_coupon_limit_info;
      TextView awardCouponLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (awardCouponLimitInfo == null) {
        break missingId;
      }

      id = R.id.award_coupon_title;
      TextView awardCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardCouponTitle == null) {
        break missingId;
      }

      id = R.id.award_cross_left;
      ImageView awardCrossLeft = ViewBindings.findChildViewById(rootView, id);
      if (awardCrossLeft == null) {
        break missingId;
      }

      id = R.id.award_cross_right;
      ImageView awardCrossRight = ViewBindings.findChildViewById(rootView, id);
      if (awardCrossRight == null) {
        break missingId;
      }

      id = R.id.award_group;
      // Group is the ConstraintLayout helper class. The cast target is inferred from this
      // variable's type, so the view under award_group must be a Group.
      Group awardGroup = ViewBindings.findChildViewById(rootView, id);
      if (awardGroup == null) {
        break missingId;
      }

      id = R.id.award_hand_image;
      ImageView awardHandImage = ViewBindings.findChildViewById(rootView, id);
      if (awardHandImage == null) {
        break missingId;
      }

      id = R.id.award_ribon;
      ImageView awardRibon = ViewBindings.findChildViewById(rootView, id);
      if (awardRibon == null) {
        break missingId;
      }

      id = R.id.award_scratch_price_gr;
      TextView awardScratchPriceGr = ViewBindings.findChildViewById(rootView, id);
      if (awardScratchPriceGr == null) {
        break missingId;
      }

      id = R.id.award_scratch_price_zl;
      TextView awardScratchPriceZl = ViewBindings.findChildViewById(rootView, id);
      if (awardScratchPriceZl == null) {
        break missingId;
      }

      id = R.id.beneath_scratchview_view;
      View beneathScratchviewView = ViewBindings.findChildViewById(rootView, id);
      if (beneathScratchviewView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.scratch_back_button;
      ImageView scratchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (scratchBackButton == null) {
        break missingId;
      }

      id = R.id.scratch_price;
      LinearLayout scratchPrice = ViewBindings.findChildViewById(rootView, id);
      if (scratchPrice == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      // The result is typed as the library ScratchView. A different view under scratch_view would
      // fail the inferred cast rather than return null.
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.scratch_view_box;
      CardView scratchViewBox = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewBox == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so it cannot
      // return the root. The root is therefore taken by cast, and that cast is its only check.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is cast again here and passed twice, once as rootView and once as scrollView, so
      // both fields refer to one object.
      return new PageScratchcardBinding((ScrollView) rootView, awardBoxButton,
          awardBoxRegulationsTextview, awardBoxTextview, awardCouponDecorationImage,
          awardCouponDescription, awardCouponImageview, awardCouponLimitInfo, awardCouponTitle,
          awardCrossLeft, awardCrossRight, awardGroup, awardHandImage, awardRibon,
          awardScratchPriceGr, awardScratchPriceZl, beneathScratchviewView, guideline2,
          scratchBackButton, scratchPrice, scratchView, scratchViewBox, scrollView);
    }
    // getResourceName gives the package:type/entry form of the last attempted id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
