/*
 * Wraps the item_receipt_header_cell layout, which consists of a single AppCompatTextView. Both
 * inflate overloads end in bind, which uses the passed view itself as the cell's text view instead
 * of searching for a child.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemReceiptHeaderCellBinding implements ViewBinding {
    /**
     * Holds the same object as itemReceiptHeaderCellTextView, because bind passes one view for
     * both.
     */
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView itemReceiptHeaderCellTextView;

    private ItemReceiptHeaderCellBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView itemReceiptHeaderCellTextView) {
        this.rootView = rootView;
        this.itemReceiptHeaderCellTextView = itemReceiptHeaderCellTextView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by the addView below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt_header_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptHeaderCellBinding bind(@NonNull View rootView) {
        // No child lookup can fail here, so null is the only case checked explicitly. A non-null
        // view of another type fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the cell's text view, so it is cast rather than found by id.
        AppCompatTextView itemReceiptHeaderCellTextView = (AppCompatTextView) rootView;

        return new ItemReceiptHeaderCellBinding((AppCompatTextView) rootView,
                itemReceiptHeaderCellTextView);
    }
}
