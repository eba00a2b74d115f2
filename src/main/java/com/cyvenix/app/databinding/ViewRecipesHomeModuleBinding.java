package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} definition for the present
 * {@code layout/view_recipes_home_module.xml} view.
 */
public final class ViewRecipesHomeModuleBinding implements ViewBinding {
    /**
     * Exposed via getRoot(). bind() casts to ConstraintLayout, so the layout's top element must
     * keep that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound and null-checked although only layout constraints use it. Removing it from the layout
     * breaks bind().
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView line1;

    @NonNull
    public final ImageView line2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView showMoreButton;

    @NonNull
    public final TextView title;

    /**
     * Reached only through bind(), after every view passed its null check.
     */
    private ViewRecipesHomeModuleBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull Barrier barrier,
                                         @NonNull ImageView line1,
                                         @NonNull ImageView line2,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull TextView showMoreButton,
                                         @NonNull TextView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.line1 = line1;
        this.line2 = line2;
        this.recyclerView = recyclerView;
        this.showMoreButton = showMoreButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ViewRecipesHomeModuleBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewRecipesHomeModuleBinding}.
     */
    @NonNull
    public static ViewRecipesHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewRecipesHomeModuleBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewRecipesHomeModuleBinding}.
     */
    @NonNull
    public static ViewRecipesHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false makes inflate() hand back the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.view_recipes_home_module, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewRecipesHomeModuleBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewRecipesHomeModuleBinding}.
     */
    @NonNull
    public static ViewRecipesHomeModuleBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup, so a break can report exactly which view was
        // missing.
        int viewId;
        unknownId:
        {
            // Same lookup order as the fields. When several views are missing, only the first is
            // named.
            viewId = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, viewId);
            if (barrier == null) {
                break unknownId;
            }
            viewId = R.id.line1;
            ImageView line1 = ViewBindings.findChildViewById(rootView, viewId);
            if (line1 == null) {
                break unknownId;
            }
            viewId = R.id.line2;
            ImageView line2 = ViewBindings.findChildViewById(rootView, viewId);
            if (line2 == null) {
                break unknownId;
            }
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                break unknownId;
            }
            viewId = R.id.showMoreButton;
            TextView showMoreButton = ViewBindings.findChildViewById(rootView, viewId);
            if (showMoreButton == null) {
                break unknownId;
            }
            viewId = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, viewId);
            if (title == null) {
                break unknownId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewRecipesHomeModuleBinding((ConstraintLayout) rootView,
                                                    barrier,
                                                    line1,
                                                    line2,
                                                    recyclerView,
                                                    showMoreButton,
                                                    title);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // Every listed view is required. A missing one ends binding here with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
