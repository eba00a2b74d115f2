/*
 * Arguments for reporting a failed password change, holding both passwords plus an optional
 * throwable and extra text.
 */
package com.cyvenix.app.models.reportError

import java.io.Serializable

class ReportChangePasswordArgs(
    val oldPassword: String,
    val newPassword: String,
    override val throwable: Throwable? = null,
    override val extra: String? = null
): ReportAdditionalArgs(), Serializable
