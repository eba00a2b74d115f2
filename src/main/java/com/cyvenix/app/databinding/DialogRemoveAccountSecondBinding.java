/*
 * Inflates or wraps the dialog_remove_account_second layout and holds its four required child
 * views, two TextViews and two Buttons, beside the ConstraintLayout root. Every path to an
 * instance runs through bind. bind either finds all four views or throws, so the public fields are
 * never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogRemoveAccountSecondBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button noButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button yesButton;

    /**
     * Private, so the only way to build an instance is through bind after its null checks.
     */
    private DialogRemoveAccountSecondBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView messageText, @NonNull Button noButton,
                                             @NonNull TextView titleText, @NonNull Button yesButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.noButton = noButton;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveAccountSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Acts like the three-argument form with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveAccountSecondBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only provides layout params at inflate time. The view is
        // added to it afterwards only when attachToParent is true, which then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_remove_account_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveAccountSecondBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order messageText, noButton, titleText, yesButton and stop at the
        // first null. Because id is set before each lookup, it still holds the failing id after
        // the break.
        missingId:
        {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.noButton;
            Button noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.yesButton;
            Button yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            return new DialogRemoveAccountSecondBinding((ConstraintLayout) rootView, messageText, noButton,
                    titleText, yesButton);
        }
        // getResourceName turns the integer id back into its resource name so the exception text
        // is readable. For example, the message ends in "id/titleText" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
