/*
 * Holds typed references to the check_coupons button and close text view of
 * R.layout.dialog_new_user_coupons, plus the LinearLayout root. inflate inflates the layout,
 * optionally adds it to a parent, and delegates to bind. bind resolves both children by ID and
 * throws if either is absent.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogNewUserCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkCoupons;

  @NonNull
  public final TextView close;

  private DialogNewUserCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkCoupons, @NonNull TextView close) {
    this.rootView = rootView;
    this.checkCoupons = checkCoupons;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.dialog_new_user_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // check_coupons is looked up before close, so when both are missing the message reports only
      // check_coupons.
      id = R.id.check_coupons;
      Button checkCoupons = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupons == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type makes bind throw
      // a ClassCastException after both lookups succeed.
      return new DialogNewUserCouponsBinding((LinearLayout) rootView, checkCoupons, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
