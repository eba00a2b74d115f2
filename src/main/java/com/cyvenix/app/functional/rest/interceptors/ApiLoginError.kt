/*
 * Error type recorded for failed calls to the login path.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class ApiLoginError(data: BaseApiErrorData) : BaseApiError(data) {}
