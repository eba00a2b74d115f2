/*
 * Holds typed references to each view of the personal data page layout, whose root is a
 * ScrollView. An instance comes only from bind. The two inflate overloads build
 * R.layout.personal_data_page_fragment and pass it to bind. bind resolves every required id in a
 * fixed order and throws on the first one it cannot find. Callers then read the public final
 * fields, and getRoot returns the ScrollView for placement in a container. No field changes after
 * construction, so a binding stays tied to the single view tree it was built from.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public final class PersonalDataPageFragmentBinding implements ViewBinding {
  /**
   * The top of the inflated tree: the view handed to bind, cast to ScrollView. It is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alcoholAgreement;

  @NonNull
  public final ImageView alcoholAgreementCheck;

  @NonNull
  public final ConstraintLayout constraintAgreements;

  @NonNull
  public final ConstraintLayout customRoundedView;

  @NonNull
  public final TextView emailAgreement;

  @NonNull
  public final ImageView emailAgreementCheck;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText personalDataCardNumber;

  @NonNull
  public final TextInputLayout personalDataCardNumberContainer;

  @NonNull
  public final TextInputLayout personalDataEmailContainer;

  @NonNull
  public final TextInputEditText personalDataName;

  @NonNull
  public final TextInputLayout personalDataNameContainer;

  @NonNull
  public final TextInputEditText personalDataPhoneNumber;

  @NonNull
  public final TextInputLayout personalDataPhoneNumberContainer;

  @NonNull
  public final TextInputEditText personalEmail;

  @NonNull
  public final TextView pushAgreement;

  @NonNull
  public final ImageView pushAgreementCheck;

  @NonNull
  public final Button removeAccountButton;

  @NonNull
  public final TextView reportLostCard;

  /**
   * A different object from rootView. It is the ConstraintLayout found by R.id.root below the
   * ScrollView, because findChildViewById searches the root's descendants and never matches the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView smsAgreement;

  @NonNull
  public final ImageView smsAgreementCheck;

  @NonNull
  public final TextView textView4;

  /**
   * These four plain View references are filled from locals named viewElement to viewElement3 in
   * bind, matched to view to view3 by argument position.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final Button viewDataPageChangeButton;

  private PersonalDataPageFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView alcoholAgreement, @NonNull ImageView alcoholAgreementCheck,
      @NonNull ConstraintLayout constraintAgreements, @NonNull ConstraintLayout customRoundedView,
      @NonNull TextView emailAgreement, @NonNull ImageView emailAgreementCheck,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull TextInputEditText personalDataCardNumber,
      @NonNull TextInputLayout personalDataCardNumberContainer,
      @NonNull TextInputLayout personalDataEmailContainer,
      @NonNull TextInputEditText personalDataName,
      @NonNull TextInputLayout personalDataNameContainer,
      @NonNull TextInputEditText personalDataPhoneNumber,
      @NonNull TextInputLayout personalDataPhoneNumberContainer,
      @NonNull TextInputEditText personalEmail, @NonNull TextView pushAgreement,
      @NonNull ImageView pushAgreementCheck, @NonNull Button removeAccountButton,
      @NonNull TextView reportLostCard, @NonNull ConstraintLayout root,
      @NonNull TextView smsAgreement, @NonNull ImageView smsAgreementCheck,
      @NonNull TextView textView4, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3,
      @NonNull Button viewDataPageChangeButton) {
    this.rootView = rootView;
    this.alcoholAgreement = alcoholAgreement;
    this.alcoholAgreementCheck = alcoholAgreementCheck;
    this.constraintAgreements = constraintAgreements;
    this.customRoundedView = customRoundedView;
    this.emailAgreement = emailAgreement;
    this.emailAgreementCheck = emailAgreementCheck;
    this.guideline = guideline;
    this.imageView = imageView;
    this.personalDataCardNumber = personalDataCardNumber;
    this.personalDataCardNumberContainer = personalDataCardNumberContainer;
    this.personalDataEmailContainer = personalDataEmailContainer;
    this.personalDataName = personalDataName;
    this.personalDataNameContainer = personalDataNameContainer;
    this.personalDataPhoneNumber = personalDataPhoneNumber;
    this.personalDataPhoneNumberContainer = personalDataPhoneNumberContainer;
    this.personalEmail = personalEmail;
    this.pushAgreement = pushAgreement;
    this.pushAgreementCheck = pushAgreementCheck;
    this.removeAccountButton = removeAccountButton;
    this.reportLostCard = reportLostCard;
    this.root = root;
    this.smsAgreement = smsAgreement;
    this.smsAgreementCheck = smsAgreementCheck;
    this.textView4 = textView4;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewDataPageChangeButton = viewDataPageChangeButton;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView. It returns rootView, not the field
   * named root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from any container. With
    // attachToParent false, nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.personal_data_page_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so a bind failure leaves it already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The view must contain every id below and be a
   * ScrollView, or this throws.
   */
  @NonNull
  public static PersonalDataPageFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // That lets the code after the block report it.
    int id;
    // The labeled block gives each failed lookup a single break to the error path. It skips every
    // later lookup and the constructor.
    missingId: {
      id = R.id.alcoholAgreement;
      // findChildViewById returns null when no descendant carries the id, or when rootView is not
      // a ViewGroup. A view of another class under the id throws ClassCastException at this
      // assignment instead of breaking. The order of these lookups decides which id is reported
      // when several are absent.
      TextView alcoholAgreement = ViewBindings.findChildViewById(rootView, id);
      if (alcoholAgreement == null) {
        break missingId;
      }

      id = R.id.alcoholAgreementCheck;
      ImageView alcoholAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (alcoholAgreementCheck == null) {
        break missingId;
      }

      id = R.id.constraintAgreements;
      ConstraintLayout constraintAgreements = ViewBindings.findChildViewById(rootView, id);
      if (constraintAgreements == null) {
        break missingId;
      }

      id = R.id.customRoundedView;
      ConstraintLayout customRoundedView = ViewBindings.findChildViewById(rootView, id);
      if (customRoundedView == null) {
        break missingId;
      }

      id = R.id.emailAgreement;
      TextView emailAgreement = ViewBindings.findChildViewById(rootView, id);
      if (emailAgreement == null) {
        break missingId;
      }

      id = R.id.emailAgreementCheck;
      ImageView emailAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (emailAgreementCheck == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.personalDataCardNumber;
      TextInputEditText personalDataCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCardNumber == null) {
        break missingId;
      }

      id = R.id.personalDataCardNumberContainer;
      TextInputLayout personalDataCardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCardNumberContainer == null) {
        break missingId;
      }

      id = R.id.personalDataEmailContainer;
      TextInputLayout personalDataEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataEmailContainer == null) {
        break missingId;
      }

      id = R.id.personalDataName;
      TextInputEditText personalDataName = ViewBindings.findChildViewById(rootView, id);
      if (personalDataName == null) {
        break missingId;
      }

      id = R.id.personalDataNameContainer;
      TextInputLayout personalDataNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataNameContainer == null) {
        break missingId;
      }

      id = R.id.personalDataPhoneNumber;
      TextInputEditText personalDataPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (personalDataPhoneNumber == null) {
        break missingId;
      }

      id = R.id.personalDataPhoneNumberContainer;
      TextInputLayout personalDataPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.personalEmail;
      TextInputEditText personalEmail = ViewBindings.findChildViewById(rootView, id);
      if (personalEmail == null) {
        break missingId;
      }

      id = R.id.pushAgreement;
      TextView pushAgreement = ViewBindings.findChildViewById(rootView, id);
      if (pushAgreement == null) {
        break missingId;
      }

      id = R.id.pushAgreementCheck;
      ImageView pushAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (pushAgreementCheck == null) {
        break missingId;
      }

      id = R.id.removeAccountButton;
      Button removeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountButton == null) {
        break missingId;
      }

      id = R.id.reportLostCard;
      TextView reportLostCard = ViewBindings.findChildViewById(rootView, id);
      if (reportLostCard == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.smsAgreement;
      TextView smsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (smsAgreement == null) {
        break missingId;
      }

      id = R.id.smsAgreementCheck;
      ImageView smsAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (smsAgreementCheck == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view;
      // The locals here are named viewElement to viewElement3 rather than view to view3, and the
      // constructor call maps them back by position.
      View viewElement = ViewBindings.findChildViewById(rootView, id);
      if (viewElement == null) {
        break missingId;
      }

      id = R.id.view1;
      View viewElement1 = ViewBindings.findChildViewById(rootView, id);
      if (viewElement1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View viewElement2 = ViewBindings.findChildViewById(rootView, id);
      if (viewElement2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View viewElement3 = ViewBindings.findChildViewById(rootView, id);
      if (viewElement3 == null) {
        break missingId;
      }

      id = R.id.viewDataPageChangeButton;
      Button viewDataPageChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPageChangeButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 29 lookups succeed. A root of another class still
      // fails here with ClassCastException, not with the missing-view message.
      return new PersonalDataPageFragmentBinding((ScrollView) rootView, alcoholAgreement,
          alcoholAgreementCheck, constraintAgreements, customRoundedView, emailAgreement,
          emailAgreementCheck, guideline, imageView, personalDataCardNumber,
          personalDataCardNumberContainer, personalDataEmailContainer, personalDataName,
          personalDataNameContainer, personalDataPhoneNumber, personalDataPhoneNumberContainer,
          personalEmail, pushAgreement, pushAgreementCheck, removeAccountButton, reportLostCard,
          root, smsAgreement, smsAgreementCheck, textView4, viewElement, viewElement1,
          viewElement2, viewElement3, viewDataPageChangeButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacked R.id.guideline, the first six lookups would pass and the
    // seventh would break, leaving id at R.id.guideline. The message would then name that entry,
    // and no binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
