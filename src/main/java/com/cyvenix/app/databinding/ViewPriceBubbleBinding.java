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
 * The {@link androidx.viewbinding.ViewBinding} definition for the present {@code layout/view_price_bubble.xml} view.
 */
public final class ViewPriceBubbleBinding implements ViewBinding {
    /**
     * Returned by getRoot(). Typed as ConstraintLayout because bind() casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView newPriceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView priceText;

    /**
     * Called only from bind(), after each of the three text views has been found.
     */
    private ViewPriceBubbleBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView newPriceText,
                                   @NonNull TextView oldPriceText,
                                   @NonNull TextView priceText) {
        this.rootView = rootView;
        this.newPriceText = newPriceText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewPriceBubbleBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewPriceBubbleBinding}.
     */
    @NonNull
    public static ViewPriceBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewPriceBubbleBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewPriceBubbleBinding}.
     */
    @NonNull
    public static ViewPriceBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false makes inflate() return the layout root itself. The parent, when given, only
        // provides layout parameters.
        View root = inflater.inflate(R.layout.view_price_bubble, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewPriceBubbleBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewPriceBubbleBinding}.
     */
    @NonNull
    public static ViewPriceBubbleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception below can name the missing view.
        int viewId;
        unknownId:
        {
            // Checked in the order newPriceText, oldPriceText, priceText. The first absent view
            // ends the search.
            viewId = R.id.newPriceText;
            TextView newPriceText = ViewBindings.findChildViewById(rootView, viewId);
            if (newPriceText == null) {
                break unknownId;
            }
            viewId = R.id.oldPriceText;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, viewId);
            if (oldPriceText == null) {
                break unknownId;
            }
            viewId = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, viewId);
            if (priceText == null) {
                break unknownId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewPriceBubbleBinding((ConstraintLayout) rootView,
                                              newPriceText,
                                              oldPriceText,
                                              priceText);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // All three views are required. A missing one fails here rather than producing a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
