/*
 * Immutable value pairing a barcode's type string with its decoded code.
 */
package com.cyvenix.app.base

data class Barcode(val type: String, val code: String)
