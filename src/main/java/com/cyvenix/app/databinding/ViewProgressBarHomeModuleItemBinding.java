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
import com.cyvenix.app.presentation.custom_views.PriceBubbleView;
import com.cyvenix.app.presentation.custom_views.rounded.RoundedFrameLayout;

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present
 * {@code layout/view_progress_bar_home_module_item.xml} view.
 */
public final class ViewProgressBarHomeModuleItemBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, and bind() casts to that class. contentLayout is a separate
     * ConstraintLayout found by id below it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView image;

    /**
     * priceBubble and topLayout use app-defined view classes. The lookup only checks that a view
     * with the id exists; if its class differs, the assignment throws ClassCastException.
     */
    @NonNull
    public final PriceBubbleView priceBubble;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final RoundedFrameLayout topLayout;

    /**
     * Private and called only by bind(), which has confirmed all six views exist.
     */
    private ViewProgressBarHomeModuleItemBinding(@NonNull FrameLayout rootView,
                                                 @NonNull ConstraintLayout contentLayout,
                                                 @NonNull ImageView image,
                                                 @NonNull PriceBubbleView priceBubble,
                                                 @NonNull TextView subtitle,
                                                 @NonNull TextView title,
                                                 @NonNull RoundedFrameLayout topLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.image = image;
        this.priceBubble = priceBubble;
        this.subtitle = subtitle;
        this.title = title;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewProgressBarHomeModuleItemBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewProgressBarHomeModuleItemBinding}.
     */
    @NonNull
    public static ViewProgressBarHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is left unattached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewProgressBarHomeModuleItemBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewProgressBarHomeModuleItemBinding}.
     */
    @NonNull
    public static ViewProgressBarHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // false keeps inflate() returning the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.view_progress_bar_home_module_item, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewProgressBarHomeModuleItemBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewProgressBarHomeModuleItemBinding}.
     */
    @NonNull
    public static ViewProgressBarHomeModuleItemBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup, so the exception below names the view that was not
        // found.
        int viewId;
        unknownId:
        {
            // Checked in the order contentLayout, image, priceBubble, subtitle, title, topLayout.
            // The first missing view stops the search.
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
            viewId = R.id.priceBubble;
            PriceBubbleView priceBubble = ViewBindings.findChildViewById(rootView, viewId);
            if (priceBubble == null) {
                break unknownId;
            }
            viewId = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, viewId);
            if (subtitle == null) {
                break unknownId;
            }
            viewId = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, viewId);
            if (title == null) {
                break unknownId;
            }
            viewId = R.id.topLayout;
            RoundedFrameLayout topLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (topLayout == null) {
                break unknownId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ViewProgressBarHomeModuleItemBinding((FrameLayout) rootView,
                                                            contentLayout,
                                                            image,
                                                            priceBubble,
                                                            subtitle,
                                                            title,
                                                            topLayout);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // Any missing view makes binding fail with its resource name; no field is ever left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
