/*
 * Bus listener contract through which other code asks a shown info dialog to close.
 */
package com.cyvenix.app.presentation.dialogs;

import com.obridex.mod.v2.events.Listener;

public interface InfoDialogActions extends Listener {
    void dismissDialog();
}
