/*
 * Exposes a shop-selection layout's text view and two buttons as typed fields on a
 * ConstraintLayout root. Callers inflate through either overload or bind an existing view. bind
 * resolves the three children in declaration order and either returns a fully populated binding or
 * throws, so no field is null on a returned instance.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewShopSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewHomeSelectedShopAction;

  @NonNull
  public final Button viewShopSelectChangeShopButton;

  @NonNull
  public final Button viewShopSelectSelectShopButton;

  private ViewShopSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewHomeSelectedShopAction,
      @NonNull Button viewShopSelectChangeShopButton,
      @NonNull Button viewShopSelectSelectShopButton) {
    this.rootView = rootView;
    this.viewHomeSelectedShopAction = viewHomeSelectedShopAction;
    this.viewShopSelectChangeShopButton = viewShopSelectChangeShopButton;
    this.viewShopSelectSelectShopButton = viewShopSelectSelectShopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with attachToParent forced to false, so the inflater only borrows the
    // parent for layout params. Attaching happens just after through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_shop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all three failures: a null lookup breaks out with id
    // already naming that view. For example, if only viewShopSelectSelectShopButton is missing,
    // the first two lookups pass and the message names that button.
    missingId: {
      id = R.id.viewHomeSelectedShopAction;
      TextView viewHomeSelectedShopAction = ViewBindings.findChildViewById(rootView, R.id.viewHomeSelectedShopAction);
      if (viewHomeSelectedShopAction == null) {
        break missingId;
      }

      id = R.id.viewShopSelectChangeShopButton;
      Button viewShopSelectChangeShopButton = ViewBindings.findChildViewById(rootView, R.id.viewShopSelectChangeShopButton);
      if (viewShopSelectChangeShopButton == null) {
        break missingId;
      }

      id = R.id.viewShopSelectSelectShopButton;
      Button viewShopSelectSelectShopButton = ViewBindings.findChildViewById(rootView, R.id.viewShopSelectSelectShopButton);
      if (viewShopSelectSelectShopButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ViewShopSelectBinding((ConstraintLayout) rootView, viewHomeSelectedShopAction,
          viewShopSelectChangeShopButton, viewShopSelectSelectShopButton);
    }
    // Translates the numeric id back to its resource name, so the error names the view in the
    // layout instead of giving just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
