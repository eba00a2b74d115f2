/*
 * Binds the item_newspaper layout to typed references: a ConstraintLayout root holding a CardView
 * container and an ImageView. Both inflate overloads build the view tree and end in bind, and bind
 * can also wrap a view inflated elsewhere. bind looks up each child by id and builds the object
 * only once every one is found, so an instance never holds a null view.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemNewspaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView itemNewspaperContainer;

    @NonNull
    public final ImageView itemNewspaperImage;

    private ItemNewspaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView itemNewspaperContainer, @NonNull ImageView itemNewspaperImage) {
        this.rootView = rootView;
        this.itemNewspaperContainer = itemNewspaperContainer;
        this.itemNewspaperImage = itemNewspaperImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and it stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent is still passed so the root's layout
        // params are built for it, and the addView below attaches only on request. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_newspaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewspaperBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        missingId: {
            id = R.id.itemNewspaperContainer;
            CardView itemNewspaperContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemNewspaperContainer == null) {
                break missingId;
            }

            id = R.id.itemNewspaperImage;
            ImageView itemNewspaperImage = ViewBindings.findChildViewById(rootView, id);
            if (itemNewspaperImage == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // fails here with a ClassCastException.
            return new ItemNewspaperBinding((ConstraintLayout) rootView, itemNewspaperContainer,
                    itemNewspaperImage);
        }
        // Reached only after a break. getResourceName turns the numeric id into its
        // package:type/name form, so an absent image reports its itemNewspaperImage entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
