/*
 * Binds the dialog_report_missing_card layout: a RelativeLayout root holding a LinearLayout and
 * two TextViews, all required. The root is exposed twice, through getRoot and as backgroundShadow,
 * because bind assigns the same object to both. Every instance is created through bind, either
 * directly on an existing view or through one of the inflate overloads.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogReportMissingCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView. It comes from casting the root in bind, not from an id lookup, so
     * it cannot be reported as missing.
     */
    @NonNull
    public final RelativeLayout backgroundShadow;

    /**
     * bind assigns the lookup result to a LinearLayout variable, so the element with this id must
     * be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout dialogAddRequiredInfoDialogWindow;

    @NonNull
    public final TextView dialogReportMissingCardAccept;

    @NonNull
    public final TextView dialogReportMissingCardCancel;

    private DialogReportMissingCardBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout backgroundShadow,
                                           @NonNull LinearLayout dialogAddRequiredInfoDialogWindow,
                                           @NonNull TextView dialogReportMissingCardAccept,
                                           @NonNull TextView dialogReportMissingCardCancel) {
        this.rootView = rootView;
        this.backgroundShadow = backgroundShadow;
        this.dialogAddRequiredInfoDialogWindow = dialogAddRequiredInfoDialogWindow;
        this.dialogReportMissingCardAccept = dialogReportMissingCardAccept;
        this.dialogReportMissingCardCancel = dialogReportMissingCardCancel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportMissingCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportMissingCardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params while inflating; with attachToParent true it
        // must be non-null so that addView can run.
        View root = inflater.inflate(R.layout.dialog_report_missing_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportMissingCardBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a RelativeLayout fails with a
        // ClassCastException even when every child id exists.
        RelativeLayout backgroundShadow = (RelativeLayout) rootView;

        int id;
        // The lookups run in order window, accept, cancel. The first null breaks out with id still
        // naming it; for example, a missing accept view is reported even if cancel is also absent.
        missingId:
        {
            id = R.id.dialog_add_required_info_dialog_window;
            LinearLayout dialogAddRequiredInfoDialogWindow = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddRequiredInfoDialogWindow == null) {
                break missingId;
            }

            id = R.id.dialog_report_missing_card_accept;
            TextView dialogReportMissingCardAccept = ViewBindings.findChildViewById(rootView, id);
            if (dialogReportMissingCardAccept == null) {
                break missingId;
            }

            id = R.id.dialog_report_missing_card_cancel;
            TextView dialogReportMissingCardCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogReportMissingCardCancel == null) {
                break missingId;
            }

            // rootView and backgroundShadow receive the same reference here.
            return new DialogReportMissingCardBinding((RelativeLayout) rootView, backgroundShadow,
                    dialogAddRequiredInfoDialogWindow, dialogReportMissingCardAccept,
                    dialogReportMissingCardCancel);
        }
        // Example message: "Missing required view with ID:
        // com.cyvenix.app:id/dialog_report_missing_card_cancel".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
