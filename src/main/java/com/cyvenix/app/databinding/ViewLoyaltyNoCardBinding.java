/*
 * Inflates or wraps the view_loyalty_no_card layout and holds typed references to its root
 * ConstraintLayout and to three views inside it. Both inflate overloads end in bind. bind looks up
 * each child by ID and then either builds the holder or throws, naming the first ID it could not
 * find.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewLoyaltyNoCardBinding implements ViewBinding {
  /**
   * The same object that getRoot hands back. Callers place or attach this view, not the individual
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout myAccountBarcodeNoLoyaltyCard;

  @NonNull
  public final Guideline myAccountTopGuideline2;

  @NonNull
  public final TextView textView7;

  private ViewLoyaltyNoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myAccountBarcodeNoLoyaltyCard,
      @NonNull Guideline myAccountTopGuideline2, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.myAccountBarcodeNoLoyaltyCard = myAccountBarcodeNoLoyaltyCard;
    this.myAccountTopGuideline2 = myAccountTopGuideline2;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams for that parent type. The
    // false defers attaching to the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_loyalty_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyNoCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of missingId it still names the
    // view that was null.
    int id;
    // Lookups run in field order and stop at the first miss. If both the guideline and textView7
    // are absent, only myAccountTopGuideline2 is reported.
    missingId: {
      id = R.id.myAccountBarcodeNoLoyaltyCard;
      ConstraintLayout myAccountBarcodeNoLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (myAccountBarcodeNoLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.myAccountTopGuideline2;
      Guideline myAccountTopGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (myAccountTopGuideline2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewLoyaltyNoCardBinding((ConstraintLayout) rootView,
          myAccountBarcodeNoLoyaltyCard, myAccountTopGuideline2, textView7);
    }
    // Gives the package:id/name form, for example ending in id/textView7 when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
