/*
 * Binds R.layout.dialog_registration_error to four TextViews under a ConstraintLayout root.
 * inflate creates the tree and hands its root to bind. bind looks up the back, error text, login
 * and title views in that order, and only then calls the private constructor. The first missing
 * view aborts binding with a NullPointerException. getRoot returns the same root that was passed
 * to bind.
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

public final class DialogRegistrationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registrationErrorDialogBack;

  @NonNull
  public final TextView registrationErrorDialogErrorText;

  @NonNull
  public final TextView registrationErrorDialogLogin;

  @NonNull
  public final TextView registrationErrorDialogTitle;

  private DialogRegistrationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView registrationErrorDialogBack,
      @NonNull TextView registrationErrorDialogErrorText,
      @NonNull TextView registrationErrorDialogLogin,
      @NonNull TextView registrationErrorDialogTitle) {
    this.rootView = rootView;
    this.registrationErrorDialogBack = registrationErrorDialogBack;
    this.registrationErrorDialogErrorText = registrationErrorDialogErrorText;
    this.registrationErrorDialogLogin = registrationErrorDialogLogin;
    this.registrationErrorDialogTitle = registrationErrorDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistrationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root. If
    // attachToParent is true but parent is null, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_registration_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break while
    // id keeps the failing ID. Control cannot fall off the end of the block, because its last
    // statement returns.
    missingId: {
      // If registrationErrorDialogBack is absent, none of the other three lookups run, and the
      // message names it even if they are missing too.
      id = R.id.registrationErrorDialogBack;
      TextView registrationErrorDialogBack = ViewBindings.findChildViewById(rootView, id);
      if (registrationErrorDialogBack == null) {
        break missingId;
      }

      id = R.id.registrationErrorDialogErrorText;
      TextView registrationErrorDialogErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registrationErrorDialogErrorText == null) {
        break missingId;
      }

      id = R.id.registrationErrorDialogLogin;
      TextView registrationErrorDialogLogin = ViewBindings.findChildViewById(rootView, id);
      if (registrationErrorDialogLogin == null) {
        break missingId;
      }

      id = R.id.registrationErrorDialogTitle;
      TextView registrationErrorDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationErrorDialogTitle == null) {
        break missingId;
      }

      // All four views exist at this point. The cast throws a ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new DialogRegistrationErrorBinding((ConstraintLayout) rootView,
          registrationErrorDialogBack, registrationErrorDialogErrorText,
          registrationErrorDialogLogin, registrationErrorDialogTitle);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.cyvenix.app:id/registrationErrorDialogLogin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
