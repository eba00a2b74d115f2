/*
 * Binds the page_register_number layout to ten required child views under a ConstraintLayout root.
 * The children include three Guidelines, an inner ConstraintLayout, a phone-number input with its
 * TextInputLayout, texts, a ShapeColorView and a Button. inflate builds the tree and passes its
 * root to bind, which looks up each child in a fixed order. bind either returns an immutable
 * binding with every field set or throws an exception naming the first id it could not find.
 * Guidelines are treated like any other view here, so a layout without them fails to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PageRegisterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are Views in the tree, so they are looked up and null-checked exactly like the
   * visible widgets.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A nested ConstraintLayout distinct from the root; it is found by id below the root, not by
   * casting rootView.
   */
  @NonNull
  public final ConstraintLayout passReminderMiddleContainer;

  @NonNull
  public final ShapeColorView registerNumberBackground;

  @NonNull
  public final Button registerNumberButton;

  @NonNull
  public final TextView registerNumberDescription;

  /**
   * The field and its TextInputLayout container are separate required references. bind checks the
   * field first, so a layout missing both reports registerNumberPhoneNumber.
   */
  @NonNull
  public final TextInputEditText registerNumberPhoneNumber;

  @NonNull
  public final TextInputLayout registerNumberPhoneNumberContainer;

  @NonNull
  public final TextView registerNumberTitle;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private; the only caller is bind, which has already rejected a null for each of these ten
   * views.
   */
  private PageRegisterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout passReminderMiddleContainer,
      @NonNull ShapeColorView registerNumberBackground, @NonNull Button registerNumberButton,
      @NonNull TextView registerNumberDescription,
      @NonNull TextInputEditText registerNumberPhoneNumber,
      @NonNull TextInputLayout registerNumberPhoneNumberContainer,
      @NonNull TextView registerNumberTitle, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.guidelineTop = guidelineTop;
    this.passReminderMiddleContainer = passReminderMiddleContainer;
    this.registerNumberBackground = registerNumberBackground;
    this.registerNumberButton = registerNumberButton;
    this.registerNumberDescription = registerNumberDescription;
    this.registerNumberPhoneNumber = registerNumberPhoneNumber;
    this.registerNumberPhoneNumberContainer = registerNumberPhoneNumberContainer;
    this.registerNumberTitle = registerNumberTitle;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not passReminderMiddleContainer.
    return rootView;
  }

  @NonNull
  public static PageRegisterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRegisterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_register_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRegisterNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten checks run in field order. For example, if startGuideline alone is missing, the first
    // nine lookups succeed and the break happens on the tenth with id set to R.id.startGuideline.
    missingId: {
      id = R.id.endGuideline;
      // findChildViewById looks only at descendants of rootView, so a view with this id on the
      // root itself would not be found.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.passReminderMiddleContainer;
      ConstraintLayout passReminderMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (passReminderMiddleContainer == null) {
        break missingId;
      }

      id = R.id.registerNumberBackground;
      ShapeColorView registerNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberBackground == null) {
        break missingId;
      }

      id = R.id.registerNumberButton;
      Button registerNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberButton == null) {
        break missingId;
      }

      id = R.id.registerNumberDescription;
      TextView registerNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberDescription == null) {
        break missingId;
      }

      id = R.id.registerNumberPhoneNumber;
      // Assigning the generic result to TextInputEditText casts it, so a plain EditText under this
      // id throws ClassCastException here.
      TextInputEditText registerNumberPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberPhoneNumber == null) {
        break missingId;
      }

      id = R.id.registerNumberPhoneNumberContainer;
      TextInputLayout registerNumberPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.registerNumberTitle;
      TextView registerNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberTitle == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only as a ClassCastException after
      // all children were found.
      return new PageRegisterNumberBinding((ConstraintLayout) rootView, endGuideline, guidelineTop,
          passReminderMiddleContainer, registerNumberBackground, registerNumberButton,
          registerNumberDescription, registerNumberPhoneNumber, registerNumberPhoneNumberContainer,
          registerNumberTitle, startGuideline);
    }
    // The message carries the full resource name, for example com.cyvenix.app:id/guidelineTop,
    // rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
