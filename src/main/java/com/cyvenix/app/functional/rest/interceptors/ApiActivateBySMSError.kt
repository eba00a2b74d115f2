/*
 * Error type recorded for failed calls to the customers/activate path.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class ApiActivateBySMSError(data: BaseApiErrorData) : BaseApiError(data) {
}
