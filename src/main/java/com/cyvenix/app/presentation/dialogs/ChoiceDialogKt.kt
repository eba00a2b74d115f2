/*
 * Turns a ChoiceDialog into a suspending call: it shows the dialog, replaces both callbacks, and
 * resumes with the chosen value or with null on dismissal. The dialog is dismissed after either
 * callback and when the coroutine is cancelled.
 */
@file:JvmName("ChoiceDialogKt")

package com.cyvenix.app.presentation.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <Value, T> T.await(fragmentManager: FragmentManager) : Value?
    where T : DialogFragment, T : ChoiceDialog<Value> = suspendCancellableCoroutine { cont ->
    show(fragmentManager, null)
    onValue = {
        if (cont.isActive) cont.resume(it)
        dismissSafely()
    }
    onDismiss = {
        if (cont.isActive) cont.resume(null)
        dismissSafely()
    }

    cont.invokeOnCancellation {
        dismissSafely()
    }
}


/**
 * Any exception thrown while dismissing is caught and discarded.
 */
private fun <T : DialogFragment> T.dismissSafely() = runCatching { dismissAllowingStateLoss() }
