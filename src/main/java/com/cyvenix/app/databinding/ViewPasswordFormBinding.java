/*
 * Wraps the views of the password form layout so callers can reach them as typed fields without
 * looking them up again. Either inflate method builds the hierarchy and passes its root to bind,
 * which finds nine required children by id and hands them to the private constructor. A lookup
 * that comes back null stops binding with an exception naming that id. The fields are final and
 * set once, so a binding keeps pointing at the views of the hierarchy it was built from.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present {@code layout/view_password_form.xml} view.
 */
public final class ViewPasswordFormBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the root to that class, and
     * getRoot hands it out with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreementsFormDescription;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextInputEditText passwordFormPassword;

    @NonNull
    public final TextInputLayout passwordFormPasswordContainer;

    @NonNull
    public final ImageView passwordFormPasswordEye;

    @NonNull
    public final TextInputEditText passwordFormRepeatPassword;

    @NonNull
    public final TextInputLayout passwordFormRepeatPasswordContainer;

    @NonNull
    public final ImageView passwordFormRepeatPasswordEye;

    @NonNull
    public final Guideline startGuideline;

    /**
     * Private, so bind is the only way to create an instance, and only after every lookup has
     * returned a non-null view.
     */
    private ViewPasswordFormBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView agreementsFormDescription,
                                    @NonNull Guideline endGuideline,
                                    @NonNull TextInputEditText passwordFormPassword,
                                    @NonNull TextInputLayout passwordFormPasswordContainer,
                                    @NonNull ImageView passwordFormPasswordEye,
                                    @NonNull TextInputEditText passwordFormRepeatPassword,
                                    @NonNull TextInputLayout passwordFormRepeatPasswordContainer,
                                    @NonNull ImageView passwordFormRepeatPasswordEye,
                                    @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.agreementsFormDescription = agreementsFormDescription;
        this.endGuideline = endGuideline;
        this.passwordFormPassword = passwordFormPassword;
        this.passwordFormPasswordContainer = passwordFormPasswordContainer;
        this.passwordFormPasswordEye = passwordFormPasswordEye;
        this.passwordFormRepeatPassword = passwordFormRepeatPassword;
        this.passwordFormRepeatPasswordContainer = passwordFormRepeatPasswordContainer;
        this.passwordFormRepeatPasswordEye = passwordFormRepeatPasswordEye;
        this.startGuideline = startGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewPasswordFormBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewPasswordFormBinding}.
     */
    @NonNull
    public static ViewPasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root has no parent and needs to be added to a container
        // by the caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewPasswordFormBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewPasswordFormBinding}.
     */
    @NonNull
    public static ViewPasswordFormBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root from it, while
        // false keeps the returned view the inflated root rather than the parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.view_password_form, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to the parent before binding, so it is already attached even if bind
        // then throws.
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewPasswordFormBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewPasswordFormBinding}.
     */
    @NonNull
    public static ViewPasswordFormBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the id that failed, which
        // the error path then names.
        int viewId;
        // A break from this labeled block skips the return and lands on the error path below,
        // which saves writing a separate throw after each check.
        unknownId:
        {
            viewId = R.id.agreementsFormDescription;
            // ViewBindings searches the views under rootView for this id; a null result means the
            // layout has no such child or it is of another kind.
            TextView agreementsFormDescription = ViewBindings.findChildViewById(rootView, viewId);
            if (agreementsFormDescription == null) {
                break unknownId;
            }
            viewId = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, viewId);
            if (endGuideline == null) {
                break unknownId;
            }
            viewId = R.id.passwordFormPassword;
            TextInputEditText passwordFormPassword = ViewBindings.findChildViewById(rootView, viewId);
            if (passwordFormPassword == null) {
                break unknownId;
            }
            viewId = R.id.passwordFormPasswordContainer;
            TextInputLayout passwordFormPasswordContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (passwordFormPasswordContainer == null) {
                break unknownId;
            }
            viewId = R.id.passwordFormPasswordEye;
            ImageView passwordFormPasswordEye = ViewBindings.findChildViewById(rootView, viewId);
            if (passwordFormPasswordEye == null) {
                break unknownId;
            }
            viewId = R.id.passwordFormRepeatPassword;
            TextInputEditText passwordFormRepeatPassword = ViewBindings.findChildViewById(rootView, viewId);
            if (passwordFormRepeatPassword == null) {
                break unknownId;
            }
            viewId = R.id.passwordFormRepeatPasswordContainer;
            TextInputLayout passwordFormRepeatPasswordContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (passwordFormRepeatPasswordContainer == null) {
                break unknownId;
            }
            viewId = R.id.passwordFormRepeatPasswordEye;
            ImageView passwordFormRepeatPasswordEye = ViewBindings.findChildViewById(rootView, viewId);
            if (passwordFormRepeatPasswordEye == null) {
                break unknownId;
            }
            viewId = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, viewId);
            if (startGuideline == null) {
                break unknownId;
            }

            // The cast runs only after all nine lookups succeed, and it throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ViewPasswordFormBinding((ConstraintLayout) rootView,
                                               agreementsFormDescription,
                                               endGuideline,
                                               passwordFormPassword,
                                               passwordFormPasswordContainer,
                                               passwordFormPasswordEye,
                                               passwordFormRepeatPassword,
                                               passwordFormRepeatPasswordContainer,
                                               passwordFormRepeatPasswordEye,
                                               startGuideline);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // getResourceName returns the full name in the package:type/entry form, for example
        // com.cyvenix.app:id/endGuideline when that lookup failed. Because the checks run in
        // order, only the first missing id is reported, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
