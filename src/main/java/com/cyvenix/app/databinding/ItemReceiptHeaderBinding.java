/*
 * Binds the item_receipt_header layout, a ConstraintLayout holding three AppCompatTextView fields
 * for position amount, name and price. Either inflate overload yields a tree, and bind walks it in
 * that order, resolving each field by id. bind builds the holder only when all three exist.
 * Otherwise the first missing id becomes the subject of a NullPointerException.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemReceiptHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView receiptHeaderPositionAmount;

    @NonNull
    public final AppCompatTextView receiptHeaderPositionName;

    @NonNull
    public final AppCompatTextView receiptHeaderPositionPrice;

    private ItemReceiptHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView receiptHeaderPositionAmount,
            @NonNull AppCompatTextView receiptHeaderPositionName,
            @NonNull AppCompatTextView receiptHeaderPositionPrice) {
        this.rootView = rootView;
        this.receiptHeaderPositionAmount = receiptHeaderPositionAmount;
        this.receiptHeaderPositionName = receiptHeaderPositionName;
        this.receiptHeaderPositionPrice = receiptHeaderPositionPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params, and the returned root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        // Amount is looked up before name and price, so a header missing both name and price
        // reports only receiptHeaderPositionName.
        missingId: {
            id = R.id.receiptHeaderPositionAmount;
            // A view with this id that is not an AppCompatTextView fails with a ClassCastException
            // on assignment, not with the missing-view error.
            AppCompatTextView receiptHeaderPositionAmount = ViewBindings.findChildViewById(rootView, id);
            if (receiptHeaderPositionAmount == null) {
                break missingId;
            }

            id = R.id.receiptHeaderPositionName;
            AppCompatTextView receiptHeaderPositionName = ViewBindings.findChildViewById(rootView, id);
            if (receiptHeaderPositionName == null) {
                break missingId;
            }

            id = R.id.receiptHeaderPositionPrice;
            AppCompatTextView receiptHeaderPositionPrice = ViewBindings.findChildViewById(rootView, id);
            if (receiptHeaderPositionPrice == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemReceiptHeaderBinding((ConstraintLayout) rootView,
                     receiptHeaderPositionAmount, receiptHeaderPositionName,
                     receiptHeaderPositionPrice);
        }
        // getResourceName expands the stored id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
