/*
 * Null counts as empty for both text and collections, so isNotNullOrEmpty(null) is false;
 * whitespace-only text such as " " is not empty.
 */
package com.obridex.mod.v2.core.verification

object Conditions {

    fun isNullOrEmpty(value: CharSequence?): Boolean = value == null || value.isEmpty()

    fun isNullOrEmpty(value: Collection<*>?): Boolean = value == null || value.isEmpty()

    fun isNotNullOrEmpty(value: CharSequence?): Boolean = !isNullOrEmpty(value)

    fun isNotNullOrEmpty(value: Collection<*>?): Boolean = !isNullOrEmpty(value)
}
