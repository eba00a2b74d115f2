/*
 * Holds typed references into the item_offer_small layout: a ConstraintLayout root with date and
 * title texts, an image and a PriceBubbleView. Either inflate overload produces the tree and ends
 * in bind, and bind can also wrap a view inflated elsewhere. The four children are looked up one
 * after another, and the constructor runs only when all are present, so callers can use every
 * public field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.PriceBubbleView;

public final class ItemOfferSmallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PriceBubbleView priceBubble;

    @NonNull
    public final TextView titleText;

    private ItemOfferSmallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
            @NonNull ImageView imageView, @NonNull PriceBubbleView priceBubble,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.imageView = imageView;
        this.priceBubble = priceBubble;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfferSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_offer_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfferSmallBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        // Lookups run in field order, so the first missing view decides the message. If both
        // dateText and titleText were absent, the exception would name dateText, and titleText
        // would never be checked.
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.priceBubble;
            // The lookup's result is cast to the assigned type. A view with this id that is not a
            // PriceBubbleView fails with a ClassCastException, not the missing-view error.
            PriceBubbleView priceBubble = ViewBindings.findChildViewById(rootView, id);
            if (priceBubble == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemOfferSmallBinding((ConstraintLayout) rootView, dateText, imageView,
                    priceBubble, titleText);
        }
        // getResourceName turns the stored id back into its package:type/name string for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
