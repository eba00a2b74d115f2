/*
 * Error type recorded for failed calls to the customers/password path.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class ApiResetPasswordError(data: BaseApiErrorData) : BaseApiError(data) {
}
