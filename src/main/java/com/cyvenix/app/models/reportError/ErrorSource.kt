/*
 * Sources of reported errors, where res is each source's title string resource id.
 */
package com.cyvenix.app.models.reportError

import com.cyvenix.app.R

enum class ErrorSource(
    val res: Int
) {
    LOGIN(R.string.report_error_login_title),
    CHANGE_PASSWORD(R.string.report_error_login_title),
    REGISTRATION(R.string.report_error_login_title)

}
