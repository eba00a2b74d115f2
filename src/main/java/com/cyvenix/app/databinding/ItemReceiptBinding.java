/*
 * Binds the item_receipt layout to fields for a total amount text, an AppCompatImageView icon and
 * a name text. Its root is a MaterialCardView rather than a ConstraintLayout. Either inflate
 * overload hands the tree to bind, which looks up the three children in turn and throws on the
 * first one it cannot find.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemReceiptBinding implements ViewBinding {
    /**
     * getRoot returns this card type, so callers get the MaterialCardView without casting.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView pageReceiptTotalAmount;

    @NonNull
    public final AppCompatImageView receiptIcon;

    @NonNull
    public final TextView receiptName;

    private ItemReceiptBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView pageReceiptTotalAmount, @NonNull AppCompatImageView receiptIcon,
            @NonNull TextView receiptName) {
        this.rootView = rootView;
        this.pageReceiptTotalAmount = pageReceiptTotalAmount;
        this.receiptIcon = receiptIcon;
        this.receiptName = receiptName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately below, and only when requested. A true flag with a null
        // parent cannot be honoured.
        View root = inflater.inflate(R.layout.item_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        missingId: {
            // This id uses a snake_case resource name while the field uses camel case. The lookup
            // and the error text both use page_receipt_total_amount as written.
            id = R.id.page_receipt_total_amount;
            TextView pageReceiptTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (pageReceiptTotalAmount == null) {
                break missingId;
            }

            id = R.id.receiptIcon;
            AppCompatImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
            if (receiptIcon == null) {
                break missingId;
            }

            id = R.id.receiptName;
            TextView receiptName = ViewBindings.findChildViewById(rootView, id);
            if (receiptName == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException unless the layout's top element is a
            // MaterialCardView.
            return new ItemReceiptBinding((MaterialCardView) rootView, pageReceiptTotalAmount,
                    receiptIcon, receiptName);
        }
        // The resource name of the first missing child goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
