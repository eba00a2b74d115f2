/*
 * Wraps an optional extra value of any type, null by default.
 */
package com.cyvenix.app.functional.sync

data class TaskResult<T>(val extra: T? = null)
