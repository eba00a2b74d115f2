/*
 * Binds the dialog_report_error layout to three required views, two TextViews and a Button, under
 * a LinearLayout root. Keeping inflation separate from binding lets the same lookup code serve
 * both a fresh inflate and a view tree inflated elsewhere.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogReportErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns the lookup result to a TextView variable, so the layout element with this id
     * must be a TextView or a subclass, not necessarily a Button.
     */
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button reportButton;

    private DialogReportErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
                                     @NonNull TextView messageText, @NonNull Button reportButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.reportButton = reportButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither sized by a container nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.dialog_report_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportErrorBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in order closeButton, messageText, reportButton. The first null
        // breaks out with id still set to it, so later views are not looked up.
        missingId:
        {
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.reportButton;
            Button reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            // This cast succeeds only when the layout's root element is a LinearLayout.
            return new DialogReportErrorBinding((LinearLayout) rootView, closeButton, messageText,
                    reportButton);
        }
        // Reached only through a break, where id holds the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
