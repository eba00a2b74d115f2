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
 * {@code layout/view_progress_bar_home_module.xml} view.
 */
public final class ViewProgressBarHomeModuleBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind() casts the root to ConstraintLayout, so the layout must keep
     * that type at the top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The barrier is bound and null-checked like the others, so taking it out of the layout makes
     * bind() fail.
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
     * Private, so bind() is the only caller, and it has null-checked each view first.
     */
    private ViewProgressBarHomeModuleBinding(@NonNull ConstraintLayout rootView,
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
     * Inflates a new instance of {@link ViewProgressBarHomeModuleBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     *
     * @return A new instance of {@link ViewProgressBarHomeModuleBinding}.
     */
    @NonNull
    public static ViewProgressBarHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ViewProgressBarHomeModuleBinding}.
     *
     * @param inflater
     *     The inflater that will be used for inflation.
     * @param parent
     *     An optional parent to be used for the generated layout hierarchy.
     * @param attachToParent
     *     Whether the inflated hierarchy should be attached to the parent, or not.
     *
     * @return A new instance of {@link ViewProgressBarHomeModuleBinding}.
     */
    @NonNull
    public static ViewProgressBarHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // false makes inflate() return this layout's root instead of the parent.
        View root = inflater.inflate(R.layout.view_progress_bar_home_module, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated XML {@code view} to a new instance of {@link ViewProgressBarHomeModuleBinding}.
     *
     * @param rootView
     *     The inflated XML view to be bound.
     *
     * @return A new instance of {@link ViewProgressBarHomeModuleBinding}.
     */
    @NonNull
    public static ViewProgressBarHomeModuleBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break, it names the view that was
        // missing.
        int viewId;
        unknownId:
        {
            // Lookups go barrier, line1, line2, recyclerView, showMoreButton, title. Only the
            // first absent view is reported.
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

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewProgressBarHomeModuleBinding((ConstraintLayout) rootView,
                                                        barrier,
                                                        line1,
                                                        line2,
                                                        recyclerView,
                                                        showMoreButton,
                                                        title);
        }
        // Missing identifier
        String missingId = rootView.getResources().getResourceName(viewId);
        // Thrown instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
