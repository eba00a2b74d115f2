/*
 * Wraps the ConstraintLayout root of the fragment_card_scanner layout without binding any child
 * views, so the holder offers only getRoot. Both inflate overloads end in bind, which checks the
 * root for null and casts it.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class FragmentCardScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; only bind creates instances.
     */
    private FragmentCardScannerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_card_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardScannerBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime. This explicit check turns a null
        // root into a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException unless the layout's root element is a ConstraintLayout.
        return new FragmentCardScannerBinding((ConstraintLayout) rootView);
    }
}
