/*
 * Gives typed access to the item_preparation_step layout: a ConstraintLayout root with two
 * ShapeColorView shapes, a step number text and an instructions text. Both inflate overloads
 * produce the view tree and pass it to bind, which resolves the four children by id in a fixed
 * order. The holder is built only after every lookup succeeds. The first absent id ends the search
 * and is named in a NullPointerException.
 */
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
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class ItemPreparationStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeColorView customRoundedView3;

    @NonNull
    public final TextView instructions;

    @NonNull
    public final TextView stepNum;

    @NonNull
    public final ShapeColorView stepNumBg;

    private ItemPreparationStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeColorView customRoundedView3, @NonNull TextView instructions,
            @NonNull TextView stepNum, @NonNull ShapeColorView stepNumBg) {
        this.rootView = rootView;
        this.customRoundedView3 = customRoundedView3;
        this.instructions = instructions;
        this.stepNum = stepNum;
        this.stepNumBg = stepNumBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreparationStepBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params, and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreparationStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. The addView below attaches, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_preparation_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreparationStepBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        // customRoundedView3 is checked first and stepNumBg last, so a layout lacking both reports
        // only customRoundedView3.
        missingId: {
            id = R.id.customRoundedView3;
            // A view with this id that is not a ShapeColorView fails with a ClassCastException
            // when the result is assigned, not with the missing-view error.
            ShapeColorView customRoundedView3 = ViewBindings.findChildViewById(rootView, id);
            if (customRoundedView3 == null) {
                break missingId;
            }

            id = R.id.instructions;
            TextView instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.stepNum;
            TextView stepNum = ViewBindings.findChildViewById(rootView, id);
            if (stepNum == null) {
                break missingId;
            }

            id = R.id.stepNumBg;
            ShapeColorView stepNumBg = ViewBindings.findChildViewById(rootView, id);
            if (stepNumBg == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemPreparationStepBinding((ConstraintLayout) rootView,
                    customRoundedView3, instructions, stepNum, stepNumBg);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
