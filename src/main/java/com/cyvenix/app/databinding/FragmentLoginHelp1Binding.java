/*
 * Binds the fragment_login_help_1 layout: a FrameLayout root with an AppCompatImageView, three
 * Buttons and a LinearLayoutCompat, all required. Either inflate overload builds the tree and
 * hands its root to bind. bind performs the five lookups once and stores the results in public
 * final fields for callers to use directly. A missing view stops binding with a
 * NullPointerException that names that view's resource id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class FragmentLoginHelp1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The element with id appCompatImageView must be an AppCompatImageView or a subclass, since
     * bind assigns the lookup result to that type.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView;

    /**
     * fragmentLoginHelp1CreateAccount1 and fragmentLoginHelp1CreateAccount2 are looked up by
     * separate ids, so each must exist in the layout on its own.
     */
    @NonNull
    public final Button fragmentLoginHelp1CreateAccount1;

    @NonNull
    public final Button fragmentLoginHelp1CreateAccount2;

    @NonNull
    public final Button fragmentLoginHelp1Login;

    /**
     * bind assigns the lookup result to this type, so the element with this id must be a
     * LinearLayoutCompat or a subclass.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    /**
     * Private; its argument order follows the lookup order in bind.
     */
    private FragmentLoginHelp1Binding(@NonNull FrameLayout rootView,
                                      @NonNull AppCompatImageView appCompatImageView,
                                      @NonNull Button fragmentLoginHelp1CreateAccount1,
                                      @NonNull Button fragmentLoginHelp1CreateAccount2,
                                      @NonNull Button fragmentLoginHelp1Login,
                                      @NonNull LinearLayoutCompat linearLayoutCompat) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.fragmentLoginHelp1CreateAccount1 = fragmentLoginHelp1CreateAccount1;
        this.fragmentLoginHelp1CreateAccount2 = fragmentLoginHelp1CreateAccount2;
        this.fragmentLoginHelp1Login = fragmentLoginHelp1Login;
        this.linearLayoutCompat = linearLayoutCompat;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginHelp1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginHelp1Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView. Otherwise parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_login_help_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginHelp1Binding bind(@NonNull View rootView) {
        int id;
        // The lookup order is appCompatImageView, fragmentLoginHelp1CreateAccount1,
        // fragmentLoginHelp1CreateAccount2, fragmentLoginHelp1Login, linearLayoutCompat. If both
        // the second create-account button and linearLayoutCompat are missing, the exception names
        // fragmentLoginHelp1CreateAccount2, because the break happens there.
        missingId:
        {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.fragmentLoginHelp1CreateAccount1;
            Button fragmentLoginHelp1CreateAccount1 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginHelp1CreateAccount1 == null) {
                break missingId;
            }

            id = R.id.fragmentLoginHelp1CreateAccount2;
            Button fragmentLoginHelp1CreateAccount2 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginHelp1CreateAccount2 == null) {
                break missingId;
            }

            id = R.id.fragmentLoginHelp1Login;
            Button fragmentLoginHelp1Login = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginHelp1Login == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout, or it throws a
            // ClassCastException.
            return new FragmentLoginHelp1Binding((FrameLayout) rootView, appCompatImageView,
                    fragmentLoginHelp1CreateAccount1, fragmentLoginHelp1CreateAccount2, fragmentLoginHelp1Login,
                    linearLayoutCompat);
        }
        // Example message: "Missing required view with ID:
        // com.cyvenix.app:id/fragmentLoginHelp1Login".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
