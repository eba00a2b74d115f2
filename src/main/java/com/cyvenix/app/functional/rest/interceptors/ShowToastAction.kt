/*
 * Builds a long-duration toast from IM.context() and the message, stores it in the reference so a
 * holder of that reference can cancel it later, then shows it.
 */
package com.cyvenix.app.functional.rest.interceptors

import android.widget.Toast
import com.obridex.mod.v2.core.IM
import kotlin.jvm.internal.Ref

internal class ShowToastAction(private val toast : Ref.ObjectRef<Toast?>, private val message : String) : () -> Unit {
    override fun invoke() {
        toast.element = Toast.makeText(IM.context(), message, Toast.LENGTH_LONG)
        toast.element!!.show()
    }
}
