/*
 * Binds the fragment_login_help_2 layout, a FrameLayout root holding one required RecyclerView.
 * With only one view to find, bind checks it directly and throws at once when it is absent,
 * without a labeled block.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class FragmentLoginHelp2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * bind assigns the lookup result to a RecyclerView variable, so the element with this id must
     * be a RecyclerView or a subclass.
     */
    @NonNull
    public final RecyclerView fragmentLoginHelp2InstructionRecyclerView;

    private FragmentLoginHelp2Binding(@NonNull FrameLayout rootView,
                                      @NonNull RecyclerView fragmentLoginHelp2InstructionRecyclerView) {
        this.rootView = rootView;
        this.fragmentLoginHelp2InstructionRecyclerView = fragmentLoginHelp2InstructionRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginHelp2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginHelp2Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_login_help_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginHelp2Binding bind(@NonNull View rootView) {
        int id = R.id.fragmentLoginHelp2InstructionRecyclerView;
        RecyclerView fragmentLoginHelp2InstructionRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (fragmentLoginHelp2InstructionRecyclerView == null) {
            // The resource name is looked up only on this failure path, so the message ends in
            // "id/fragmentLoginHelp2InstructionRecyclerView".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout's root element must be a FrameLayout for this cast to succeed.
        return new FragmentLoginHelp2Binding((FrameLayout) rootView,
                fragmentLoginHelp2InstructionRecyclerView);
    }
}
