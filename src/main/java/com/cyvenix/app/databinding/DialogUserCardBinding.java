/*
 * Binds the dialog_user_card layout: a FrameLayout root with an ImageView, a TextView and a
 * Button, all required. The two inflate overloads build the view tree and pass its root to bind.
 * bind looks the three children up once and stores them in public final fields.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogUserCardBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dialogUserCardBarcodeImage;

    @NonNull
    public final TextView dialogUserCardBarcodeNumber;

    @NonNull
    public final Button dialogUserCardCloseBtn;

    /**
     * Private; only bind constructs instances, and only after all three lookups succeed.
     */
    private DialogUserCardBinding(@NonNull FrameLayout rootView,
                                  @NonNull ImageView dialogUserCardBarcodeImage,
                                  @NonNull TextView dialogUserCardBarcodeNumber,
                                  @NonNull Button dialogUserCardCloseBtn) {
        this.rootView = rootView;
        this.dialogUserCardBarcodeImage = dialogUserCardBarcodeImage;
        this.dialogUserCardBarcodeNumber = dialogUserCardBarcodeNumber;
        this.dialogUserCardCloseBtn = dialogUserCardCloseBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null so that addView can run. Otherwise
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserCardBinding bind(@NonNull View rootView) {
        int id;
        // The order is barcode image, barcode number, close button. The first null breaks out with
        // id still holding that view's id, so a layout missing only the close button passes the
        // first two lookups before failing.
        missingId:
        {
            id = R.id.dialog_user_card_barcode_image;
            ImageView dialogUserCardBarcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogUserCardBarcodeImage == null) {
                break missingId;
            }

            id = R.id.dialog_user_card_barcode_number;
            TextView dialogUserCardBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (dialogUserCardBarcodeNumber == null) {
                break missingId;
            }

            id = R.id.dialog_user_card_close_btn;
            Button dialogUserCardCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogUserCardCloseBtn == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout.
            return new DialogUserCardBinding((FrameLayout) rootView, dialogUserCardBarcodeImage,
                    dialogUserCardBarcodeNumber, dialogUserCardCloseBtn);
        }
        // For example, "Missing required view with ID:
        // com.cyvenix.app:id/dialog_user_card_close_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
