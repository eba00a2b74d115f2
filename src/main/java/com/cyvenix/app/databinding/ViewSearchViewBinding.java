package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present
 * {@code layout/view_search_view.xml} view.
 */
public final class ViewSearchViewBinding implements ViewBinding {
    /**
     * Exposed by getRoot(). bind() casts to ConstraintLayout, so the layout's top element must
     * stay that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field and the id both use the name seachIcon, so renaming one without the other breaks
     * the lookup in bind().
     */
    @NonNull
    public final ImageView seachIcon;

    @NonNull
    public final EditText searchText;

    /**
     * Private and called only from bind(), once both views have been found.
     */
    private ViewSearchViewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView seachIcon,
                                  @NonNull EditText searchText) {
        this.rootView = rootView;
        this.seachIcon = seachIcon;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewSearchViewBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewSearchViewBinding}.
     */
    @NonNull
    public static ViewSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewSearchViewBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewSearchViewBinding}.
     */
    @NonNull
    public static ViewSearchViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the returned view as this layout's root, not the parent.
        View root = inflater.inflate(R.layout.view_search_view, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewSearchViewBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewSearchViewBinding}.
     */
    @NonNull
    public static ViewSearchViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a break reports the missing view by name.
        int viewId;
        unknownId:
        {
            // seachIcon is checked before searchText. If both are absent, only seachIcon is
            // reported.
            viewId = R.id.seachIcon;
            ImageView seachIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (seachIcon == null) {
                break unknownId;
            }
            viewId = R.id.searchText;
            EditText searchText = ViewBindings.findChildViewById(rootView, viewId);
            if (searchText == null) {
                break unknownId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ViewSearchViewBinding((ConstraintLayout) rootView, seachIcon, searchText);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // Both views are required. A missing one ends binding here instead of leaving a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
