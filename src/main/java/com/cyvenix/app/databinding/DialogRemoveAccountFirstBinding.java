/*
 * Inflates the dialog_remove_account_first layout, or wraps a root that was inflated elsewhere,
 * and holds its five required child views as final fields beside the ConstraintLayout root. Both
 * inflate overloads end in bind, the one place where views are looked up. A holder therefore never
 * exists with a field left null. A caller keeps the returned object for the life of that view tree
 * and reads the fields directly instead of searching by id again.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogRemoveAccountFirstBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, so callers get the root typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button noButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button yesButton;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private DialogRemoveAccountFirstBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView image, @NonNull TextView messageText,
                                            @NonNull Button noButton, @NonNull TextView titleText,
                                            @NonNull Button yesButton) {
        this.rootView = rootView;
        this.image = image;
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
    public static DialogRemoveAccountFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveAccountFirstBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets the parent supply layout
        // params, while bind still receives the layout's own root rather than the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_remove_account_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveAccountFirstBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first missing
        // view. For example, if image is found but messageText is absent, the exception names
        // messageText and the last three views are never looked up.
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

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

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new DialogRemoveAccountFirstBinding((ConstraintLayout) rootView, image, messageText,
                    noButton, titleText, yesButton);
        }
        // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
        // com.cyvenix.app:id/noButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
