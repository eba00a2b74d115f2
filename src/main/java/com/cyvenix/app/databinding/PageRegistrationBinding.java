/*
 * Binds the page_registration layout, whose root is a ScrollView, to its title and description
 * texts, guidelines, three custom form views and a register button. inflate creates the tree and
 * passes its root to bind, which checks each required child in order. bind takes the scroll view
 * from the root itself instead of searching for it. It returns an immutable binding whose fields
 * are all non-null, or throws an exception naming the first missing id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.userForm.agreements.ConsentsFormView;
import com.cyvenix.app.presentation.custom_views.userForm.password.PasswordFormView;
import com.cyvenix.app.presentation.custom_views.userForm.userData.UserDataFormView;

public final class PageRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Declared as the app's ConsentsFormView, so the layout must use that class under
   * page_registration_consents_view for bind to succeed.
   */
  @NonNull
  public final ConsentsFormView pageRegistrationConsentsView;

  @NonNull
  public final AppCompatButton pageRegistrationRegisterButton;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one ScrollView.
   */
  @NonNull
  public final ScrollView pageRegistrationScrollView;

  @NonNull
  public final PasswordFormView passwordForm;

  @NonNull
  public final TextView registrationDescription;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final UserDataFormView userDataForm;

  /**
   * Private; bind passes rootView twice, once as the root and once as pageRegistrationScrollView.
   */
  private PageRegistrationBinding(@NonNull ScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull ConsentsFormView pageRegistrationConsentsView,
      @NonNull AppCompatButton pageRegistrationRegisterButton,
      @NonNull ScrollView pageRegistrationScrollView, @NonNull PasswordFormView passwordForm,
      @NonNull TextView registrationDescription, @NonNull TextView registrationTitle,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull UserDataFormView userDataForm) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.pageRegistrationConsentsView = pageRegistrationConsentsView;
    this.pageRegistrationRegisterButton = pageRegistrationRegisterButton;
    this.pageRegistrationScrollView = pageRegistrationScrollView;
    this.passwordForm = passwordForm;
    this.registrationDescription = registrationDescription;
    this.registrationTitle = registrationTitle;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.userDataForm = userDataForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order below decides the reported id. If passwordForm and userDataForm are both missing,
    // the break happens with id set to R.id.passwordForm.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.page_registration_consents_view;
      // The generic lookup casts to ConsentsFormView at this assignment, so a different view class
      // under this id throws ClassCastException rather than breaking out.
      ConsentsFormView pageRegistrationConsentsView = ViewBindings.findChildViewById(rootView, id);
      if (pageRegistrationConsentsView == null) {
        break missingId;
      }

      id = R.id.page_registration_register_button;
      AppCompatButton pageRegistrationRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (pageRegistrationRegisterButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id could never be found;
      // the root is cast instead. No id is set here because no break can follow this step, and a
      // non-ScrollView root throws ClassCastException.
      ScrollView pageRegistrationScrollView = (ScrollView) rootView;

      id = R.id.passwordForm;
      PasswordFormView passwordForm = ViewBindings.findChildViewById(rootView, id);
      if (passwordForm == null) {
        break missingId;
      }

      id = R.id.registrationDescription;
      TextView registrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescription == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.userDataForm;
      UserDataFormView userDataForm = ViewBindings.findChildViewById(rootView, id);
      if (userDataForm == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as pageRegistrationScrollView, so both
      // constructor arguments refer to one view.
      return new PageRegistrationBinding((ScrollView) rootView, endGuideline,
          pageRegistrationConsentsView, pageRegistrationRegisterButton,
          pageRegistrationScrollView, passwordForm, registrationDescription, registrationTitle,
          startGuideline, topGuideline, userDataForm);
    }
    // id still holds the last value set before the break; the cast step above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
