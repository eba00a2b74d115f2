/*
 * Binds the item_receipt_page_indicator layout, a ConstraintLayout root with one
 * itemReceiptPageText TextView. Both inflate overloads hand the tree to bind, which requires that
 * child before building the holder.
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

public final class ItemReceiptPageIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemReceiptPageText;

    private ItemReceiptPageIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemReceiptPageText) {
        this.rootView = rootView;
        this.itemReceiptPageText = itemReceiptPageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below does the attaching, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_receipt_page_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptPageIndicatorBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        missingId: {
            // This is the only required child, so a null result here always produces the exception
            // below.
            id = R.id.itemReceiptPageText;
            TextView itemReceiptPageText = ViewBindings.findChildViewById(rootView, id);
            if (itemReceiptPageText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException unless the layout root is a ConstraintLayout.
            return new ItemReceiptPageIndicatorBinding((ConstraintLayout) rootView,
                    itemReceiptPageText);
        }
        // The message carries the full resource name of itemReceiptPageText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
