/*
 * Binds the item_offer_product_code layout, a ConstraintLayout root with one title TextView, to a
 * typed holder. Both inflate overloads end in bind, which checks that the title view exists before
 * creating any instance, so the public field is never null.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemOfferProductCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemOfferProductCodeTitle;

    private ItemOfferProductCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemOfferProductCodeTitle) {
        this.rootView = rootView;
        this.itemOfferProductCodeTitle = itemOfferProductCodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferProductCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfferProductCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. parent only supplies layout params, and
        // the addView below does the attaching, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_offer_product_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfferProductCodeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        missingId: {
            id = R.id.itemOfferProductCodeTitle;
            // With a single required child, a null here is the only way to reach the throw below.
            TextView itemOfferProductCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemOfferProductCodeTitle == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemOfferProductCodeBinding((ConstraintLayout) rootView,
                    itemOfferProductCodeTitle);
        }
        // Names the missing view by its full resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
