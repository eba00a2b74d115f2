/*
 * Arguments for reporting a failed login, carrying the entered credentials with an optional
 * throwable and extra text.
 */
package com.cyvenix.app.models.reportError

import java.io.Serializable

class ReportLoginArgs(
    val login: String,
    val password: String,
    override val throwable: Throwable? = null,
    override val extra: String? = null
): ReportAdditionalArgs(), Serializable
