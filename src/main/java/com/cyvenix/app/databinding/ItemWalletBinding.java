/*
 * Wraps the item_wallet layout, a ConstraintLayout root holding an icon and three text views, in a
 * holder that exposes each child as a non-null final field. Only bind calls the private
 * constructor, either on a view inflated elsewhere or through inflate. bind either fills all four
 * fields or throws, so a holder with a missing view cannot be created.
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

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final TextView walletLabelLine;

  @NonNull
  public final TextView walletPoints;

  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView walletIcon,
      @NonNull TextView walletLabel, @NonNull TextView walletLabelLine,
      @NonNull TextView walletPoints) {
    this.rootView = rootView;
    this.walletIcon = walletIcon;
    this.walletLabel = walletLabel;
    this.walletLabelLine = walletLabelLine;
    this.walletPoints = walletPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the wallet root itself, which bind needs. A non-null parent only
    // provides layout params until the optional addView below, and attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The four children are checked in the order walletIcon, walletLabel, walletLabelLine,
    // walletPoints. If two are missing, for instance walletLabel and walletPoints, the break
    // happens at walletLabel and only that ID is reported.
    missingId: {
      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      id = R.id.walletLabelLine;
      TextView walletLabelLine = ViewBindings.findChildViewById(rootView, id);
      if (walletLabelLine == null) {
        break missingId;
      }

      id = R.id.walletPoints;
      TextView walletPoints = ViewBindings.findChildViewById(rootView, id);
      if (walletPoints == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top-level view is not a
      // ConstraintLayout.
      return new ItemWalletBinding((ConstraintLayout) rootView, walletIcon, walletLabel,
          walletLabelLine, walletPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
