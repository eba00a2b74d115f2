/*
 * Exposes the four text views of R.layout.dialog_no_selected_shop as public final fields alongside
 * the ConstraintLayout root. Callers can inflate the layout, which creates the tree and optionally
 * attaches it to a parent before binding. They can also call bind directly on a tree they already
 * hold. bind refuses to create a partial binding: a missing child ends in a NullPointerException
 * instead of a null field.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogNoSelectedShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDialogBtn;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView selectShopBtn;

  private DialogNoSelectedShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDialogBtn, @NonNull TextView dialogDesc,
      @NonNull TextView dialogTitle, @NonNull TextView selectShopBtn) {
    this.rootView = rootView;
    this.cancelDialogBtn = cancelDialogBtn;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
    this.selectShopBtn = selectShopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoSelectedShopBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so no container-derived layout parameters are applied
    // to the root until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoSelectedShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_selected_shop, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root as the layout's own root view, not
      // parent, which is what bind expects. A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoSelectedShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancelDialogBtn, dialogDesc, dialogTitle, selectShopBtn. The first null stops
    // the rest, and getResourceName reports it package-qualified, e.g.
    // "com.cyvenix.app:id/dialogDesc".
    missingId: {
      id = R.id.cancelDialogBtn;
      TextView cancelDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogBtn == null) {
        break missingId;
      }

      id = R.id.dialogDesc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.selectShopBtn;
      TextView selectShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectShopBtn == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null. The cast requires the
      // layout's root to be a ConstraintLayout.
      return new DialogNoSelectedShopBinding((ConstraintLayout) rootView, cancelDialogBtn,
          dialogDesc, dialogTitle, selectShopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
