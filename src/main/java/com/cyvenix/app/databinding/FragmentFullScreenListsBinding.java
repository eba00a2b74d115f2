/*
 * Binds the fragment_full_screen_lists layout, a ConstraintLayout root holding a BigImageView and
 * a Button, both required. Instances come only from bind, reached directly or through either
 * inflate overload, so both fields are non-null.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.github.piasy.biv.view.BigImageView;

public final class FragmentFullScreenListsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns the lookup result to this type, so the element with id itemNewspaperImage must
     * be a BigImageView or a subclass.
     */
    @NonNull
    public final BigImageView itemNewspaperImage;

    @NonNull
    public final Button page;

    private FragmentFullScreenListsBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull BigImageView itemNewspaperImage, @NonNull Button page) {
        this.rootView = rootView;
        this.itemNewspaperImage = itemNewspaperImage;
        this.page = page;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullScreenListsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullScreenListsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_full_screen_lists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullScreenListsBinding bind(@NonNull View rootView) {
        int id;
        // Two lookups run in order. If itemNewspaperImage is missing, the page button is never
        // looked up and the exception names itemNewspaperImage.
        missingId:
        {
            id = R.id.itemNewspaperImage;
            BigImageView itemNewspaperImage = ViewBindings.findChildViewById(rootView, id);
            if (itemNewspaperImage == null) {
                break missingId;
            }

            id = R.id.page;
            Button page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentFullScreenListsBinding((ConstraintLayout) rootView, itemNewspaperImage,
                    page);
        }
        // Reached only by a break, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
