/*
 * Passes its BaseApiErrorData straight to BaseApiError and declares nothing else.
 */
package com.cyvenix.app.functional.rest.interceptors

internal class UnableToResolveHostDeviceOffline(data : BaseApiErrorData) : BaseApiError(data)
