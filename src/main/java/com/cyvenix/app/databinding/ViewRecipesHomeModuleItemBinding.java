package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present
 * {@code layout/view_recipes_home_module_item.xml} view.
 */
public final class ViewRecipesHomeModuleItemBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, and bind() casts to it. The ConstraintLayout is the nested
     * contentLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    /**
     * Private and called only by bind(), after all three views were found.
     */
    private ViewRecipesHomeModuleItemBinding(@NonNull FrameLayout rootView,
                                             @NonNull ConstraintLayout contentLayout,
                                             @NonNull ImageView image,
                                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.image = image;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewRecipesHomeModuleItemBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewRecipesHomeModuleItemBinding}.
     */
    @NonNull
    public static ViewRecipesHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewRecipesHomeModuleItemBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewRecipesHomeModuleItemBinding}.
     */
    @NonNull
    public static ViewRecipesHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // false keeps the returned view as the FrameLayout root instead of the parent.
        View root = inflater.inflate(R.layout.view_recipes_home_module_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewRecipesHomeModuleItemBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewRecipesHomeModuleItemBinding}.
     */
    @NonNull
    public static ViewRecipesHomeModuleItemBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so the error below can name the missing view.
        int viewId;
        unknownId:
        {
            // Looked up as contentLayout, image, titleText. The first absent view ends the search.
            viewId = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout == null) {
                break unknownId;
            }
            viewId = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, viewId);
            if (image == null) {
                break unknownId;
            }
            viewId = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
            if (titleText == null) {
                break unknownId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ViewRecipesHomeModuleItemBinding((FrameLayout) rootView,
                                                        contentLayout,
                                                        image,
                                                        titleText);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing view fails here by resource name instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
