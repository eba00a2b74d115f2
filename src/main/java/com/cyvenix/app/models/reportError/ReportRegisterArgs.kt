/*
 * Arguments for reporting a failed registration, with name, email and password plus an optional
 * throwable and extra text.
 */
package com.cyvenix.app.models.reportError

import java.io.Serializable

class ReportRegisterArgs(
    val name: String,
    val email: String,
    val password: String,
    override val throwable: Throwable? = null,
    override val extra: String? = null
): ReportAdditionalArgs(), Serializable
