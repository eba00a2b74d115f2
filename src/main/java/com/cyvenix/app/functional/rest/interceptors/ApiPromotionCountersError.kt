/*
 * Error type recorded for failed calls to the counters-values path.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class ApiPromotionCountersError(data: BaseApiErrorData) : BaseApiError(data) {
}
