/*
 * An error item whose optional Int message defaults to null.
 */
package com.cyvenix.app.base

class ErrorItem(val message: Int? = null)
