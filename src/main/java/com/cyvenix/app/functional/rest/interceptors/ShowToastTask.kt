/*
 * TimerTask whose every run passes a new ShowToastAction, built from the same toast reference and
 * message, to IM.onUi.
 */
package com.cyvenix.app.functional.rest.interceptors

import android.widget.Toast
import com.obridex.mod.v2.core.IM
import kotlin.jvm.internal.Ref
import java.util.TimerTask

internal class ShowToastTask(private val toast : Ref.ObjectRef<Toast?>, private val message : String) : TimerTask() {
    override fun run() {
        IM.onUi(ShowToastAction(toast, message))
    }
}
