/*
 * Gives typed access to the item_receipt_details layout: a ConstraintLayout root with a details
 * label, a total amount text, an icon and a value label. inflate produces the tree, and bind
 * resolves the four children in a fixed order before building the holder. If any child is absent,
 * the search stops there and bind throws rather than returning a partly filled object.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemReceiptDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView pageReceiptDetailsLabel;

    @NonNull
    public final TextView pageReceiptTotalAmount;

    /**
     * Typed here as a plain ImageView, whereas ItemReceiptBinding types its receiptIcon as
     * AppCompatImageView. The two layouts are bound separately.
     */
    @NonNull
    public final ImageView receiptIcon;

    @NonNull
    public final TextView receiptValueLabel;

    private ItemReceiptDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView pageReceiptDetailsLabel, @NonNull TextView pageReceiptTotalAmount,
            @NonNull ImageView receiptIcon, @NonNull TextView receiptValueLabel) {
        this.rootView = rootView;
        this.pageReceiptDetailsLabel = pageReceiptDetailsLabel;
        this.pageReceiptTotalAmount = pageReceiptTotalAmount;
        this.receiptIcon = receiptIcon;
        this.receiptValueLabel = receiptValueLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from parent. The addView below attaches, and it requires parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptDetailsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept in id.
        int id;
        missingId: {
            // The two page_receipt ids use snake_case resource names. The fields drop the
            // underscores, but the lookup uses the names as written.
            id = R.id.page_receipt_details_label;
            TextView pageReceiptDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (pageReceiptDetailsLabel == null) {
                break missingId;
            }

            id = R.id.page_receipt_total_amount;
            TextView pageReceiptTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (pageReceiptTotalAmount == null) {
                break missingId;
            }

            id = R.id.receiptIcon;
            ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
            if (receiptIcon == null) {
                break missingId;
            }

            // Checked last, so this id appears in the error only when the other three children
            // were all found.
            id = R.id.receiptValueLabel;
            TextView receiptValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (receiptValueLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ItemReceiptDetailsBinding((ConstraintLayout) rootView,
                    pageReceiptDetailsLabel, pageReceiptTotalAmount, receiptIcon,
                    receiptValueLabel);
        }
        // id holds the first id whose lookup returned null, turned into its resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
