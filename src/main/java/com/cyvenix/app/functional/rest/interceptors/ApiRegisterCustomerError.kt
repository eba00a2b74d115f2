/*
 * Error type recorded for failed customers calls that match no longer path.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class ApiRegisterCustomerError(data: BaseApiErrorData) : BaseApiError(data) {
}
