/*
 * Wraps the offer_table_row layout in a holder that exposes eight children of its ConstraintLayout
 * root: a background view, three LinearLayouts, two TextViews and two further plain Views. inflate
 * builds the views and passes the root to bind, which looks up all eight by ID in a fixed order
 * and builds the holder only when every one is found. The constructor is private and only bind
 * calls it, so every field of a holder is a view from the same inflated row.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class OfferTableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout layoutOfferCurrent;

  @NonNull
  public final LinearLayout layoutOfferIncoming;

  @NonNull
  public final LinearLayout layoutOfferTableRow;

  @NonNull
  public final TextView offerCurrent;

  /**
   * This field is typed as View rather than a subclass, so whatever widget class carries this ID
   * binds without a cast failure. The same holds for bg and offerIncomingHighlight.
   */
  @NonNull
  public final View offerCurrentHighlight;

  @NonNull
  public final TextView offerIncoming;

  @NonNull
  public final View offerIncomingHighlight;

  private OfferTableRowBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull LinearLayout layoutOfferCurrent, @NonNull LinearLayout layoutOfferIncoming,
      @NonNull LinearLayout layoutOfferTableRow, @NonNull TextView offerCurrent,
      @NonNull View offerCurrentHighlight, @NonNull TextView offerIncoming,
      @NonNull View offerIncomingHighlight) {
    this.rootView = rootView;
    this.bg = bg;
    this.layoutOfferCurrent = layoutOfferCurrent;
    this.layoutOfferIncoming = layoutOfferIncoming;
    this.layoutOfferTableRow = layoutOfferTableRow;
    this.offerCurrent = offerCurrent;
    this.offerCurrentHighlight = offerCurrentHighlight;
    this.offerIncoming = offerIncoming;
    this.offerIncomingHighlight = offerIncomingHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root itself, which bind must search. A non-null parent
    // only supplies layout params until the optional addView, and attaching requires that parent.
    View root = inflater.inflate(R.layout.offer_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferTableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The eight checks run in field order, from bg through offerIncomingHighlight, and each
    // assigns id first. For example, if layout_offer_table_row is absent, the three earlier
    // lookups succeed, id is left as R.id.layout_offer_table_row, and the four later lookups are
    // skipped.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.layout_offer_current;
      LinearLayout layoutOfferCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferCurrent == null) {
        break missingId;
      }

      id = R.id.layout_offer_incoming;
      LinearLayout layoutOfferIncoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferIncoming == null) {
        break missingId;
      }

      id = R.id.layout_offer_table_row;
      LinearLayout layoutOfferTableRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferTableRow == null) {
        break missingId;
      }

      id = R.id.offer_current;
      TextView offerCurrent = ViewBindings.findChildViewById(rootView, id);
      if (offerCurrent == null) {
        break missingId;
      }

      id = R.id.offer_current_highlight;
      View offerCurrentHighlight = ViewBindings.findChildViewById(rootView, id);
      if (offerCurrentHighlight == null) {
        break missingId;
      }

      id = R.id.offer_incoming;
      TextView offerIncoming = ViewBindings.findChildViewById(rootView, id);
      if (offerIncoming == null) {
        break missingId;
      }

      id = R.id.offer_incoming_highlight;
      View offerIncomingHighlight = ViewBindings.findChildViewById(rootView, id);
      if (offerIncomingHighlight == null) {
        break missingId;
      }

      // All eight views are non-null at this point, matching the @NonNull fields. The root cast
      // still requires the top-level view to be a ConstraintLayout.
      return new OfferTableRowBinding((ConstraintLayout) rootView, bg, layoutOfferCurrent,
          layoutOfferIncoming, layoutOfferTableRow, offerCurrent, offerCurrentHighlight,
          offerIncoming, offerIncomingHighlight);
    }
    // getResourceName expands the stored numeric ID into its full name, so the exception text
    // shows which of the eight children is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
