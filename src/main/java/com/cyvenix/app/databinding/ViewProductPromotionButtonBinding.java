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

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present
 * {@code layout/view_product_promotion_button.xml} view.
 */
public final class ViewProductPromotionButtonBinding implements ViewBinding {
    /**
     * Returned by getRoot(). Typed as ConstraintLayout because bind() casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView viewProductPromotionButtonText;

    /**
     * Reached only from bind(), after the single text view was found.
     */
    private ViewProductPromotionButtonBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView viewProductPromotionButtonText) {
        this.rootView = rootView;
        this.viewProductPromotionButtonText = viewProductPromotionButtonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewProductPromotionButtonBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewProductPromotionButtonBinding}.
     */
    @NonNull
    public static ViewProductPromotionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewProductPromotionButtonBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewProductPromotionButtonBinding}.
     */
    @NonNull
    public static ViewProductPromotionButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // false keeps the return value as the layout root. The parent, if given, only supplies its
        // layout parameters.
        View root = inflater.inflate(R.layout.view_product_promotion_button, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewProductPromotionButtonBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewProductPromotionButtonBinding}.
     */
    @NonNull
    public static ViewProductPromotionButtonBinding bind(@NonNull View rootView) {
        // Keeps the one id looked up, for use in the error message if that view is absent.
        int viewId;
        unknownId:
        {
            viewId = R.id.viewProductPromotionButtonText;
            TextView viewProductPromotionButtonText = ViewBindings.findChildViewById(rootView, viewId);
            if (viewProductPromotionButtonText == null) {
                break unknownId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ViewProductPromotionButtonBinding((ConstraintLayout) rootView,
                                                         viewProductPromotionButtonText);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing text view fails immediately with its resource name instead of being bound as
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
