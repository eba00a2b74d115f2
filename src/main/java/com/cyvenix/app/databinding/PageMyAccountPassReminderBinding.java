/*
 * Binds the page_my_account_pass_reminder layout, rooted at a ConstraintLayout, to typed fields
 * for its containers, guidelines, tag text, number input and action button. The inflate overloads
 * inflate the layout and pass its root to bind, while callers holding a root may call bind
 * directly. bind looks up each view by id in a fixed order and builds the object only when all of
 * them exist. Any missing id ends binding with an exception that names it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PageMyAccountPassReminderBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the root view to ConstraintLayout, so a different
   * top element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Button passReminderBtn;

  @NonNull
  public final ConstraintLayout passReminderMiddleContainer;

  /**
   * Bound by its own id rather than through passReminderNumberContainer, so it is found at any
   * depth under the root.
   */
  @NonNull
  public final TextInputEditText passReminderNumber;

  @NonNull
  public final TextInputLayout passReminderNumberContainer;

  @NonNull
  public final TextView passReminderTag;

  @NonNull
  public final ConstraintLayout passReminderTopContainer;

  @NonNull
  public final Guideline startGuideline;

  private PageMyAccountPassReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline guidelineTop,
      @NonNull Button passReminderBtn, @NonNull ConstraintLayout passReminderMiddleContainer,
      @NonNull TextInputEditText passReminderNumber,
      @NonNull TextInputLayout passReminderNumberContainer, @NonNull TextView passReminderTag,
      @NonNull ConstraintLayout passReminderTopContainer, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.guidelineTop = guidelineTop;
    this.passReminderBtn = passReminderBtn;
    this.passReminderMiddleContainer = passReminderMiddleContainer;
    this.passReminderNumber = passReminderNumber;
    this.passReminderNumberContainer = passReminderNumberContainer;
    this.passReminderTag = passReminderTag;
    this.passReminderTopContainer = passReminderTopContainer;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMyAccountPassReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMyAccountPassReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root, not the parent, goes to bind. A
    // given parent still turns the root's layout attributes into matching LayoutParams.
    View root = inflater.inflate(R.layout.page_my_account_pass_reminder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMyAccountPassReminderBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept on failure, so after a break it holds the first
    // missing id in this order. If passReminderBtn and startGuideline are both absent, the message
    // names passReminderBtn.
    int id;
    // Any break skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.passReminderBtn;
      Button passReminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (passReminderBtn == null) {
        break missingId;
      }

      id = R.id.passReminderMiddleContainer;
      ConstraintLayout passReminderMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (passReminderMiddleContainer == null) {
        break missingId;
      }

      id = R.id.passReminderNumber;
      TextInputEditText passReminderNumber = ViewBindings.findChildViewById(rootView, id);
      if (passReminderNumber == null) {
        break missingId;
      }

      id = R.id.passReminderNumberContainer;
      TextInputLayout passReminderNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (passReminderNumberContainer == null) {
        break missingId;
      }

      id = R.id.passReminderTag;
      TextView passReminderTag = ViewBindings.findChildViewById(rootView, id);
      if (passReminderTag == null) {
        break missingId;
      }

      id = R.id.passReminderTopContainer;
      ConstraintLayout passReminderTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (passReminderTopContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new PageMyAccountPassReminderBinding((ConstraintLayout) rootView, endGuideline,
          guidelineTop, passReminderBtn, passReminderMiddleContainer, passReminderNumber,
          passReminderNumberContainer, passReminderTag, passReminderTopContainer, startGuideline);
    }
    // getResourceName turns the numeric id into its resource name for the message. This local may
    // share the label's name because labels and variables are separate in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so a missing view surfaces as this NullPointerException
    // from every entry point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
