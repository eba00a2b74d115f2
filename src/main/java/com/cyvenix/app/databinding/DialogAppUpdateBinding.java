/*
 * Holds typed references to the dialog_app_update layout: a barcode image, a button, a container
 * ConstraintLayout with its AppCompatTextView header, and two text views. inflate builds the
 * layout and hands the root to bind, which resolves six IDs in sequence. Any missing ID aborts
 * bind with a NullPointerException naming it, so callers either get every view or no binding. The
 * container is a nested ConstraintLayout found by ID, distinct from the root returned by
 * getRoot().
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appUpdateDialogBarcode;

  @NonNull
  public final Button appUpdateDialogButton;

  @NonNull
  public final ConstraintLayout appUpdateDialogLoyaltyCardContainer;

  @NonNull
  public final AppCompatTextView appUpdateDialogLoyaltyCardHeader;

  @NonNull
  public final TextView appUpdateDialogText;

  @NonNull
  public final TextView myAccountCardNumber;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appUpdateDialogBarcode, @NonNull Button appUpdateDialogButton,
      @NonNull ConstraintLayout appUpdateDialogLoyaltyCardContainer,
      @NonNull AppCompatTextView appUpdateDialogLoyaltyCardHeader,
      @NonNull TextView appUpdateDialogText, @NonNull TextView myAccountCardNumber) {
    this.rootView = rootView;
    this.appUpdateDialogBarcode = appUpdateDialogBarcode;
    this.appUpdateDialogButton = appUpdateDialogButton;
    this.appUpdateDialogLoyaltyCardContainer = appUpdateDialogLoyaltyCardContainer;
    this.appUpdateDialogLoyaltyCardHeader = appUpdateDialogLoyaltyCardHeader;
    this.appUpdateDialogText = appUpdateDialogText;
    this.myAccountCardNumber = myAccountCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller attaches it, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; the manual addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so leaving the block via break carries the failing ID out.
    // For example, if the header and myAccountCardNumber are both absent, the header is reported
    // because it is checked fourth and the card number sixth.
    missingId: {
      id = R.id.appUpdateDialogBarcode;
      ImageView appUpdateDialogBarcode = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDialogBarcode == null) {
        break missingId;
      }

      id = R.id.appUpdateDialogButton;
      Button appUpdateDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDialogButton == null) {
        break missingId;
      }

      id = R.id.appUpdateDialogLoyaltyCardContainer;
      // This nested container must be found by ID; unlike the root, it is never taken from the
      // cast.
      ConstraintLayout appUpdateDialogLoyaltyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDialogLoyaltyCardContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateDialogLoyaltyCardHeader;
      AppCompatTextView appUpdateDialogLoyaltyCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDialogLoyaltyCardHeader == null) {
        break missingId;
      }

      id = R.id.appUpdateDialogText;
      TextView appUpdateDialogText = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDialogText == null) {
        break missingId;
      }

      id = R.id.myAccountCardNumber;
      TextView myAccountCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCardNumber == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a ConstraintLayout, or
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, appUpdateDialogBarcode,
          appUpdateDialogButton, appUpdateDialogLoyaltyCardContainer,
          appUpdateDialogLoyaltyCardHeader, appUpdateDialogText, myAccountCardNumber);
    }
    // getResourceName turns the saved numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
