/*
 * Declares a single no-argument callback, reportMissingCard, that implementers must provide.
 */
package com.cyvenix.app.presentation.dialogs

interface ReportMissingCardDialogInterface {
    fun reportMissingCard()
}
