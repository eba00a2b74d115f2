/*
 * Gives typed access to six required views inside the page_offer_details layout, whose root is a
 * ScrollView. Either inflate overload or a direct bind call leads to the same id checks, done in
 * field order, before the private constructor stores the views; getRoot hands back the root
 * already typed as ScrollView.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.PriceBubbleView;
import com.cyvenix.app.presentation.custom_views.ProductPromotionButtonView;

public final class PageOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView offerDetailDesc;

  @NonNull
  public final TextView offerDetailsProductInfo;

  @NonNull
  public final ProductPromotionButtonView pageOfferDetailsProductPromotionButton;

  @NonNull
  public final PriceBubbleView priceBubble;

  /**
   * Only reached from bind after all six lookups succeed, so none of the stored fields is ever
   * null.
   */
  private PageOfferDetailsBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView offerDetailDesc,
      @NonNull TextView offerDetailsProductInfo,
      @NonNull ProductPromotionButtonView pageOfferDetailsProductPromotionButton,
      @NonNull PriceBubbleView priceBubble) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.offerDetailDesc = offerDetailDesc;
    this.offerDetailsProductInfo = offerDetailsProductInfo;
    this.pageOfferDetailsProductPromotionButton = pageOfferDetailsProductPromotionButton;
    this.priceBubble = priceBubble;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false whatever attachToParent says, so the inflater returns
    // the page root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.page_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOfferDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order cardView, imageView, offerDetailDesc, offerDetailsProductInfo, the
    // promotion button, priceBubble; if offerDetailsProductInfo were absent, the three views
    // already found are dropped and the exception names offerDetailsProductInfo.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offerDetailDesc;
      TextView offerDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailDesc == null) {
        break missingId;
      }

      id = R.id.offerDetailsProductInfo;
      TextView offerDetailsProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsProductInfo == null) {
        break missingId;
      }

      id = R.id.pageOfferDetailsProductPromotionButton;
      ProductPromotionButtonView pageOfferDetailsProductPromotionButton = ViewBindings.findChildViewById(rootView, id);
      if (pageOfferDetailsProductPromotionButton == null) {
        break missingId;
      }

      id = R.id.priceBubble;
      PriceBubbleView priceBubble = ViewBindings.findChildViewById(rootView, id);
      if (priceBubble == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a ScrollView, even when
      // every child id was found.
      return new PageOfferDetailsBinding((ScrollView) rootView, cardView, imageView,
          offerDetailDesc, offerDetailsProductInfo, pageOfferDetailsProductPromotionButton,
          priceBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
