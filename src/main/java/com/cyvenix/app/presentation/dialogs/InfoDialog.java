/*
 * Shows a dialog with a title, a message and one button, and closes it on a button tap, a direct
 * dismiss call or a dismiss request sent over the event bus. Factory methods resolve string
 * resources to text and put the three strings into the fragment's arguments; onCreate reads them
 * back and onCreateView inflates the layout, styles the window and fills the views. Chained
 * setters attach click, dismiss and cancel callbacks and configure cancelling and bus-driven
 * dismissal. The dialog listens on the bus from onResume to onStop, and a bus request that arrives
 * while no activity is attached is held in a flag and retried in onStart.
 */
package com.cyvenix.app.presentation.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cyvenix.app.R;
import com.cyvenix.app.base.BaseDialogFragment;
import com.obridex.mod.v2.core.IM;
import com.obridex.mod.v2.events.Event;

public class InfoDialog extends BaseDialogFragment implements View.OnClickListener, InfoDialogActions {
    private static final String ARG_INFO = "ARG_INFO";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT";
    private String dialogText;
    private String dialogTitle;
    private String buttonText;

    /**
     * When true, both dismissDialog and the deferred retry in onStart do nothing, so bus requests
     * never close the dialog; the button, cancelling or a direct dismiss still do.
     */
    private boolean keepDialogAliveAfterOnStop;
    /**
     * Set when a bus dismiss request arrives with no activity attached, so onStart can repeat the
     * request once the fragment is started again.
     */
    private boolean shouldDismiss;

    /**
     * Called from both the dismiss and dismissAllowingStateLoss overrides, after the dialog has
     * been dismissed.
     */
    IConsumer<InfoDialog> onDismissListener;
    IConsumer<InfoDialog> onCancelListener;
    View.OnClickListener onClickListener;

    private TextView dialogTitleTW;
    private TextView dialogTextTW;
    private TextView okButtonTW;

    /**
     * Shorter overloads default the title to R.string.information and the button to R.string.ok.
     */
    public static InfoDialog create(int message) {
        return create(message, R.string.information);
    }

    public static InfoDialog create(String message) {
        return create(message, R.string.information, R.string.ok);
    }

    public static InfoDialog create(int message, int title) {
        return create(message, title, R.string.ok);
    }

    /**
     * Resource ids are turned into text through IM.context() here, so the arguments always hold
     * strings rather than ids.
     */
    public static InfoDialog create(int message, int title, int button) {
        return newInstance(IM.context().getString(message),
                IM.context().getString(title),
                IM.context().getString(button));
    }

    public static InfoDialog create(String message, int title, int button) {
        return newInstance(message,
                IM.context().getString(title),
                IM.context().getString(button));
    }

    public static InfoDialog newInstance(String info, String title, String button) {
        final InfoDialog dialog = new InfoDialog();

        final Bundle args = new Bundle();

        args.putString(ARG_INFO, info);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_BUTTON_TEXT, button);

        // The arguments bundle is what onCreate reads, including when the fragment is recreated
        // from saved state.
        dialog.setArguments(args);

        return dialog;
    }

    public InfoDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

        return this;
    }

    public InfoDialog setOnDismissListener(IConsumer<InfoDialog> onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public InfoDialog setOnCancelListener(IConsumer<InfoDialog> onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * setCancelable governs whether the dialog can be cancelled at all, which covers the back key
     * as well as touches outside the window.
     */
    public InfoDialog setCancelOnOutsideTouch(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public InfoDialog keepDialogAlive(boolean keepDialogAliveAfterOnStop) {
        this.keepDialogAliveAfterOnStop = keepDialogAliveAfterOnStop;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the three strings stay null and the text views are set to null text.
        if (getArguments() != null) {
            dialogText = getArguments().getString(ARG_INFO);
            dialogTitle = getArguments().getString(ARG_TITLE);
            buttonText = getArguments().getString(ARG_BUTTON_TEXT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The window's own title bar is removed because the layout provides its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_info, container);

        // The window can be null, so styling is skipped then; a dim amount of 0.25 darkens what
        // lies behind the dialog only lightly, and the window background is replaced with the form
        // drawable.
        if (getDialog().getWindow() != null) {
            final WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
            windowParams.dimAmount = 0.25f;
            getDialog().getWindow().setAttributes(windowParams);
            getDialog().getWindow().setBackgroundDrawable(
                    ContextCompat.getDrawable(IM.context(), R.drawable.background_form));
        }

        // findViews must run first, because setListeners and setText use the view fields it
        // assigns.
        findViews(view);
        setListeners();
        setText();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bus listener is registered only between onResume and onStop, so dismissDialog
        // requests posted while the dialog is stopped do not reach it.
        Event.Bus.INSTANCE.register(InfoDialogActions.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();

        Event.Bus.INSTANCE.unregister(InfoDialogActions.class, this);
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is handled; the caller's click listener runs before dismiss, while
        // the dialog is still showing.
        if (v.getId() == R.id.dialog_info_ok_button) {
            if (onClickListener != null) onClickListener.onClick(v);
            dismiss();
        }
    }

    private void findViews(View view) {
        dialogTitleTW = view.findViewById(R.id.dialog_info_title);
        dialogTextTW = view.findViewById(R.id.dialog_info_text);
        okButtonTW = view.findViewById(R.id.dialog_info_ok_button);
    }

    private void setListeners() {
        okButtonTW.setOnClickListener(this);
    }

    private void setText() {
        dialogTitleTW.setText(dialogTitle);
        dialogTextTW.setText(dialogText);
        okButtonTW.setText(buttonText);
    }

    @Override
    public void dismissDialog() {
        if (keepDialogAliveAfterOnStop) return;
        // dismissAllowingStateLoss lets a bus request close the dialog even after state has been
        // saved; with no activity attached the request is only recorded and retried in onStart.
        if (getActivity() != null) {
            dismissAllowingStateLoss();
            shouldDismiss = false;
        } else {
            shouldDismiss = true;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The dismiss callback receives this dialog after the underlying dismissal has run.
        if (onDismissListener != null) onDismissListener.accept(this);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (onDismissListener != null) onDismissListener.accept(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Cancelling calls onCancelListener, the callback set by setOnCancelListener.
        if (onCancelListener != null) onCancelListener.accept(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The keep-alive check comes first, so a request recorded earlier is ignored while
        // keepDialogAliveAfterOnStop is true.
        if (keepDialogAliveAfterOnStop) return;

        if (shouldDismiss) dismissDialog();
    }
}
