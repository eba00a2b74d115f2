/*
 * Binds the dialog_sms_verification layout to five required views under a ConstraintLayout root:
 * an AppCompatTextView, two TextViews, an EditText and a plain View. Callers reach the views
 * through the public final fields instead of findViewById. bind fills all of them or throws, so
 * none is null once an instance exists.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogSmsVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns the lookup result to this type, so the layout element with id
     * dialog_sms_error_message must be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView dialogSmsErrorMessage;

    @NonNull
    public final TextView verifySmsButton;

    /**
     * The element with id verifySmsCodeInput must be an EditText or a subclass for bind's
     * assignment to succeed.
     */
    @NonNull
    public final EditText verifySmsCodeInput;

    /**
     * Typed as plain View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View verifySmsSeparator;

    @NonNull
    public final TextView verifySmsTitle;

    private DialogSmsVerificationBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView dialogSmsErrorMessage, @NonNull TextView verifySmsButton,
                                         @NonNull EditText verifySmsCodeInput, @NonNull View verifySmsSeparator,
                                         @NonNull TextView verifySmsTitle) {
        this.rootView = rootView;
        this.dialogSmsErrorMessage = dialogSmsErrorMessage;
        this.verifySmsButton = verifySmsButton;
        this.verifySmsCodeInput = verifySmsCodeInput;
        this.verifySmsSeparator = verifySmsSeparator;
        this.verifySmsTitle = verifySmsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_sms_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSmsVerificationBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is dialog_sms_error_message, verifySmsButton, verifySmsCodeInput,
        // verifySmsSeparator, verifySmsTitle. When several views are missing, only the first in
        // this order is reported; for example, if both the separator and the title are absent, the
        // separator is named.
        missingId:
        {
            id = R.id.dialog_sms_error_message;
            AppCompatTextView dialogSmsErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogSmsErrorMessage == null) {
                break missingId;
            }

            id = R.id.verifySmsButton;
            TextView verifySmsButton = ViewBindings.findChildViewById(rootView, id);
            if (verifySmsButton == null) {
                break missingId;
            }

            id = R.id.verifySmsCodeInput;
            EditText verifySmsCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (verifySmsCodeInput == null) {
                break missingId;
            }

            id = R.id.verifySmsSeparator;
            View verifySmsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (verifySmsSeparator == null) {
                break missingId;
            }

            id = R.id.verifySmsTitle;
            TextView verifySmsTitle = ViewBindings.findChildViewById(rootView, id);
            if (verifySmsTitle == null) {
                break missingId;
            }

            // The layout's root element must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new DialogSmsVerificationBinding((ConstraintLayout) rootView, dialogSmsErrorMessage,
                    verifySmsButton, verifySmsCodeInput, verifySmsSeparator, verifySmsTitle);
        }
        // The resource name, e.g. "com.cyvenix.app:id/verifySmsTitle", is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
