/*
 * Stops the timer, discarding its scheduled tasks, then cancels the stored toast; a null toast
 * throws at !! and the empty catch ignores it.
 */
package com.cyvenix.app.functional.rest.interceptors

import android.widget.Toast
import java.util.Timer
import kotlin.jvm.internal.Ref

internal class CancelToastAction(private val timer : Timer, private val toast : Ref.ObjectRef<Toast?>) : () -> Unit {
    override fun invoke() {
        timer.cancel()
        try {
            toast.element!!.cancel()
        } catch (ignore : Exception) {
        }
    }
}
