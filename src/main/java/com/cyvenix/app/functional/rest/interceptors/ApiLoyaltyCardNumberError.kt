/*
 * Error type recorded for failed calls to the card-numbers SMS path.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class ApiLoyaltyCardNumberError(data: BaseApiErrorData) : BaseApiError(data) {
}
