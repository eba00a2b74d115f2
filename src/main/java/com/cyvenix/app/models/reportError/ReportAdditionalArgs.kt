/*
 * Sealed base for report arguments, whose subclasses override both fields through constructor
 * parameters and otherwise default them to null.
 */
package com.cyvenix.app.models.reportError

import java.io.Serializable

sealed class ReportAdditionalArgs: Serializable {
    open val throwable: Throwable? = null
    open val extra: String? = null
}
