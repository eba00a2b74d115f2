/*
 * Ties an error text to a tag, with an optional Int message.
 */
package com.cyvenix.app.models.loyalty

data class ErrorProperty(val tag: String, val error: String, var optionalErrorMessage: Int?)
