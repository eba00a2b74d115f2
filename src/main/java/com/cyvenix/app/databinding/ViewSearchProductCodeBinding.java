package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present
 * {@code layout/view_search_product_code.xml} view.
 */
public final class ViewSearchProductCodeBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind() casts the root to ConstraintLayout, so the layout must keep
     * that class at its top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText searchText;

    /**
     * Private, so the only caller is bind(), after searchText was found.
     */
    private ViewSearchProductCodeBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull EditText searchText) {
        this.rootView = rootView;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewSearchProductCodeBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewSearchProductCodeBinding}.
     */
    @NonNull
    public static ViewSearchProductCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays unattached, with no container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewSearchProductCodeBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewSearchProductCodeBinding}.
     */
    @NonNull
    public static ViewSearchProductCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false keeps inflate() returning the layout root rather than the parent.
        View root = inflater.inflate(R.layout.view_search_product_code, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewSearchProductCodeBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewSearchProductCodeBinding}.
     */
    @NonNull
    public static ViewSearchProductCodeBinding bind(@NonNull View rootView) {
        // Holds the one id looked up, for the error message if that view is absent.
        int viewId;
        unknownId:
        {
            viewId = R.id.searchText;
            EditText searchText = ViewBindings.findChildViewById(rootView, viewId);
            if (searchText == null) {
                break unknownId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewSearchProductCodeBinding((ConstraintLayout) rootView, searchText);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing searchText fails here with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
