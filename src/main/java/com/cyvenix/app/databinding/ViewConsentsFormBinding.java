/*
 * Binds the consents form layout: a FrameLayout root holding seven ConsentView rows, six span
 * views, a ConstraintLayout Group and an included description section. inflate creates the layout
 * and passes the root to bind. bind looks up every child in a fixed order and either returns the
 * complete binding or throws naming the first missing id. The description section is not kept as a
 * plain view. It is bound again through ViewConsentDescriptionBinding.bind, so its own two
 * children must also be present. All fields are final, and the nested binding is created once,
 * inside this bind.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.userForm.agreements.ConsentView;

public final class ViewConsentsFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group, which can change the visibility of the views it references all at
   * once. Which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group consentHiddenInRegisteredUser;

  @NonNull
  public final ConsentView viewConsentsFormAlcohol;

  /**
   * This field holds a nested binding rather than a view. Its getRoot returns the view found under
   * view_consents_form_description.
   */
  @NonNull
  public final ViewConsentDescriptionBinding viewConsentsFormDescription;

  @NonNull
  public final ConsentView viewConsentsFormEmail;

  @NonNull
  public final ConsentView viewConsentsFormInformationDuty;

  @NonNull
  public final ConsentView viewConsentsFormOfAge;

  @NonNull
  public final ConsentView viewConsentsFormPersonalDataProcessing;

  @NonNull
  public final ConsentView viewConsentsFormRegulations;

  @NonNull
  public final ConsentView viewConsentsFormSms;

  /**
   * The six span views are looked up and stored in the same way as the consent rows, with no
   * special handling in this class.
   */
  @NonNull
  public final View viewConsentsFormSpan1;

  @NonNull
  public final View viewConsentsFormSpan2;

  @NonNull
  public final View viewConsentsFormSpan3;

  @NonNull
  public final View viewConsentsFormSpan4;

  @NonNull
  public final View viewConsentsFormSpan5;

  @NonNull
  public final View viewConsentsFormSpan6;

  /**
   * Private, so every instance comes from bind, which has already resolved and null-checked all
   * fifteen references, including the nested description binding.
   */
  private ViewConsentsFormBinding(@NonNull FrameLayout rootView,
      @NonNull Group consentHiddenInRegisteredUser,
      @NonNull ConsentView viewConsentsFormAlcohol,
      @NonNull ViewConsentDescriptionBinding viewConsentsFormDescription,
      @NonNull ConsentView viewConsentsFormEmail,
      @NonNull ConsentView viewConsentsFormInformationDuty,
      @NonNull ConsentView viewConsentsFormOfAge,
      @NonNull ConsentView viewConsentsFormPersonalDataProcessing,
      @NonNull ConsentView viewConsentsFormRegulations,
      @NonNull ConsentView viewConsentsFormSms, @NonNull View viewConsentsFormSpan1,
      @NonNull View viewConsentsFormSpan2, @NonNull View viewConsentsFormSpan3,
      @NonNull View viewConsentsFormSpan4, @NonNull View viewConsentsFormSpan5,
      @NonNull View viewConsentsFormSpan6) {
    this.rootView = rootView;
    this.consentHiddenInRegisteredUser = consentHiddenInRegisteredUser;
    this.viewConsentsFormAlcohol = viewConsentsFormAlcohol;
    this.viewConsentsFormDescription = viewConsentsFormDescription;
    this.viewConsentsFormEmail = viewConsentsFormEmail;
    this.viewConsentsFormInformationDuty = viewConsentsFormInformationDuty;
    this.viewConsentsFormOfAge = viewConsentsFormOfAge;
    this.viewConsentsFormPersonalDataProcessing = viewConsentsFormPersonalDataProcessing;
    this.viewConsentsFormRegulations = viewConsentsFormRegulations;
    this.viewConsentsFormSms = viewConsentsFormSms;
    this.viewConsentsFormSpan1 = viewConsentsFormSpan1;
    this.viewConsentsFormSpan2 = viewConsentsFormSpan2;
    this.viewConsentsFormSpan3 = viewConsentsFormSpan3;
    this.viewConsentsFormSpan4 = viewConsentsFormSpan4;
    this.viewConsentsFormSpan5 = viewConsentsFormSpan5;
    this.viewConsentsFormSpan6 = viewConsentsFormSpan6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView afterwards, so a true attachToParent with a null parent cannot proceed.
    View root = inflater.inflate(R.layout.view_consents_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentsFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the
    // resource id that was not found.
    missingId: {
      id = R.id.consent_hidden_in_registered_user;
      Group consentHiddenInRegisteredUser = ViewBindings.findChildViewById(rootView, id);
      if (consentHiddenInRegisteredUser == null) {
        break missingId;
      }

      id = R.id.view_consents_form_alcohol;
      ConsentView viewConsentsFormAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormAlcohol == null) {
        break missingId;
      }

      id = R.id.view_consents_form_description;
      // The description is first found as a plain View, because it is only the root of an included
      // layout. It is then bound into its own binding.
      View viewConsentsFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormDescription == null) {
        break missingId;
      }
      // If the included section lacks guideline4 or textView5, the nested bind throws its own
      // exception naming that inner id, not the description id held here. Because this runs before
      // the email lookup, a form missing both an inner description view and the email row reports
      // the inner id.
      ViewConsentDescriptionBinding binding_viewConsentsFormDescription = ViewConsentDescriptionBinding.bind(viewConsentsFormDescription);

      id = R.id.view_consents_form_email;
      ConsentView viewConsentsFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormEmail == null) {
        break missingId;
      }

      id = R.id.view_consents_form_information_duty;
      ConsentView viewConsentsFormInformationDuty = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormInformationDuty == null) {
        break missingId;
      }

      id = R.id.view_consents_form_of_age;
      ConsentView viewConsentsFormOfAge = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormOfAge == null) {
        break missingId;
      }

      id = R.id.view_consents_form_personal_data_processing;
      ConsentView viewConsentsFormPersonalDataProcessing = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormPersonalDataProcessing == null) {
        break missingId;
      }

      id = R.id.view_consents_form_regulations;
      ConsentView viewConsentsFormRegulations = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormRegulations == null) {
        break missingId;
      }

      id = R.id.view_consents_form_sms;
      ConsentView viewConsentsFormSms = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSms == null) {
        break missingId;
      }

      id = R.id.view_consents_form_span_1;
      View viewConsentsFormSpan1 = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSpan1 == null) {
        break missingId;
      }

      id = R.id.view_consents_form_span_2;
      View viewConsentsFormSpan2 = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSpan2 == null) {
        break missingId;
      }

      id = R.id.view_consents_form_span_3;
      View viewConsentsFormSpan3 = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSpan3 == null) {
        break missingId;
      }

      id = R.id.view_consents_form_span_4;
      View viewConsentsFormSpan4 = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSpan4 == null) {
        break missingId;
      }

      id = R.id.view_consents_form_span_5;
      View viewConsentsFormSpan5 = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSpan5 == null) {
        break missingId;
      }

      id = R.id.view_consents_form_span_6;
      View viewConsentsFormSpan6 = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentsFormSpan6 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded, so a root of
      // another type fails with a ClassCastException rather than a missing-view error.
      return new ViewConsentsFormBinding((FrameLayout) rootView, consentHiddenInRegisteredUser,
          viewConsentsFormAlcohol, binding_viewConsentsFormDescription, viewConsentsFormEmail,
          viewConsentsFormInformationDuty, viewConsentsFormOfAge,
          viewConsentsFormPersonalDataProcessing, viewConsentsFormRegulations,
          viewConsentsFormSms, viewConsentsFormSpan1, viewConsentsFormSpan2, viewConsentsFormSpan3,
          viewConsentsFormSpan4, viewConsentsFormSpan5, viewConsentsFormSpan6);
    }
    // The resource name of the failed id goes into the message, so a form missing
    // view_consents_form_sms reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
