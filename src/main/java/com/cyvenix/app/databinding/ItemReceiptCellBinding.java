/*
 * Wraps the item_receipt_cell layout, whose whole tree is a single AppCompatTextView, so no child
 * lookup is needed. Both inflate overloads end in bind, which treats the given view itself as the
 * text view.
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

public final class ItemReceiptCellBinding implements ViewBinding {
    /**
     * rootView and itemReceiptCellTextView refer to the same object, because bind passes the one
     * view for both.
     */
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView itemReceiptCellTextView;

    private ItemReceiptCellBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView itemReceiptCellTextView) {
        this.rootView = rootView;
        this.itemReceiptCellTextView = itemReceiptCellTextView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. addView below attaches, and it needs a non-null
        // parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptCellBinding bind(@NonNull View rootView) {
        // There is no id search that could fail, so null is the only input checked here. A
        // non-null view of another type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the text view, so it is cast rather than searched for.
        AppCompatTextView itemReceiptCellTextView = (AppCompatTextView) rootView;

        return new ItemReceiptCellBinding((AppCompatTextView) rootView, itemReceiptCellTextView);
    }
}
