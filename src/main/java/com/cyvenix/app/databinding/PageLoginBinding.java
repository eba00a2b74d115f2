/*
 * Gives typed, non-null access to twenty-one views of the page_login layout, which is rooted at a
 * ScrollView. Among them are text input fields with their TextInputLayout containers, buttons,
 * image views, a Guideline and plain views. Inflation and binding are split: inflate creates the
 * layout and passes its root to bind, while bind alone wraps a view inflated elsewhere. bind
 * resolves every ID in alphabetical order of ID name and builds the instance only if none is
 * missing, so a partly filled binding never exists.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.CustomRoundedView;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PageLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ScrollView when constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ShapeColorView, so whatever class the layout declares for customRoundedView2 must be
   * assignable to it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeColorView customRoundedView2;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final FrameLayout innerLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText loginCardPhoneNumber;

  @NonNull
  public final TextInputLayout loginCardPhoneNumberContainer;

  @NonNull
  public final ImageView loginClearLogin;

  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordContainer;

  @NonNull
  public final ImageView loginPasswordEye;

  @NonNull
  public final AppCompatImageView loginScanCard;

  @NonNull
  public final AppCompatImageView pageLoginHelpButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView remindPasswordText;

  @NonNull
  public final CustomRoundedView roundedSView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView ticTacToeTextView;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, and bind is the only caller. bind passes the arguments in the same order as the
   * fields, so adding a view means updating both this parameter list and the call in bind.
   */
  private PageLoginBinding(@NonNull ScrollView rootView,
      @NonNull ShapeColorView customRoundedView2, @NonNull Guideline guidelineTop,
      @NonNull FrameLayout innerLayout, @NonNull Button loginButton,
      @NonNull TextInputEditText loginCardPhoneNumber,
      @NonNull TextInputLayout loginCardPhoneNumberContainer, @NonNull ImageView loginClearLogin,
      @NonNull ConstraintLayout loginForm, @NonNull TextInputEditText loginPassword,
      @NonNull TextInputLayout loginPasswordContainer, @NonNull ImageView loginPasswordEye,
      @NonNull AppCompatImageView loginScanCard, @NonNull AppCompatImageView pageLoginHelpButton,
      @NonNull Button registerButton, @NonNull TextView remindPasswordText,
      @NonNull CustomRoundedView roundedSView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView ticTacToeTextView, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.customRoundedView2 = customRoundedView2;
    this.guidelineTop = guidelineTop;
    this.innerLayout = innerLayout;
    this.loginButton = loginButton;
    this.loginCardPhoneNumber = loginCardPhoneNumber;
    this.loginCardPhoneNumberContainer = loginCardPhoneNumberContainer;
    this.loginClearLogin = loginClearLogin;
    this.loginForm = loginForm;
    this.loginPassword = loginPassword;
    this.loginPasswordContainer = loginPasswordContainer;
    this.loginPasswordEye = loginPasswordEye;
    this.loginScanCard = loginScanCard;
    this.pageLoginHelpButton = pageLoginHelpButton;
    this.registerButton = registerButton;
    this.remindPasswordText = remindPasswordText;
    this.roundedSView = roundedSView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.ticTacToeTextView = ticTacToeTextView;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView passed to the constructor, typed more narrowly than the View
    // that ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attachment is done separately below,
    // so the return value stays the ScrollView root.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any ScrollView whose subtree contains all twenty-one IDs, including one inflated by
   * other code.
   */
  @NonNull
  public static PageLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this block with id left at the ID that failed, so control
    // skips the constructor call and reaches the exception. No later ID is tried once one is
    // missing.
    missingId: {
      id = R.id.customRoundedView2;
      // Searches the descendants of rootView, not rootView itself, and yields null when no view
      // has this ID.
      ShapeColorView customRoundedView2 = ViewBindings.findChildViewById(rootView, id);
      if (customRoundedView2 == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      // A Guideline is a View, so it is looked up by ID like the other children.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      FrameLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginCardPhoneNumber;
      TextInputEditText loginCardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginCardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.loginCardPhoneNumberContainer;
      // The input field and its TextInputLayout have separate IDs and both are required, so
      // removing either from the layout breaks binding.
      TextInputLayout loginCardPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginCardPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.loginClearLogin;
      ImageView loginClearLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginClearLogin == null) {
        break missingId;
      }

      id = R.id.loginForm;
      ConstraintLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginPasswordContainer;
      TextInputLayout loginPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordContainer == null) {
        break missingId;
      }

      id = R.id.loginPasswordEye;
      ImageView loginPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEye == null) {
        break missingId;
      }

      id = R.id.loginScanCard;
      AppCompatImageView loginScanCard = ViewBindings.findChildViewById(rootView, id);
      if (loginScanCard == null) {
        break missingId;
      }

      id = R.id.pageLoginHelpButton;
      AppCompatImageView pageLoginHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginHelpButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.remindPasswordText;
      TextView remindPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordText == null) {
        break missingId;
      }

      id = R.id.roundedSView;
      CustomRoundedView roundedSView = ViewBindings.findChildViewById(rootView, id);
      if (roundedSView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tic_tac_toe_textView;
      // The ID tic_tac_toe_textView appears here as the field ticTacToeTextView, so searching the
      // code for the ID name will not find the field.
      TextView ticTacToeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticTacToeTextView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // rootView must be a ScrollView; a different root type throws ClassCastException here, after
      // all twenty-one lookups have succeeded.
      return new PageLoginBinding((ScrollView) rootView, customRoundedView2, guidelineTop,
          innerLayout, loginButton, loginCardPhoneNumber, loginCardPhoneNumberContainer,
          loginClearLogin, loginForm, loginPassword, loginPasswordContainer, loginPasswordEye,
          loginScanCard, pageLoginHelpButton, registerButton, remindPasswordText, roundedSView,
          textView2, textView3, ticTacToeTextView, view4, view5);
    }
    // Worked case: if loginPasswordEye and view4 are both missing, the lookup for loginPasswordEye
    // fails first and breaks out. id then holds R.id.loginPasswordEye, the message ends in
    // id/loginPasswordEye, and view4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
