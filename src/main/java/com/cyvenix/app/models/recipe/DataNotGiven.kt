/*
 * Value with one flag; equality compares only withPadding.
 */
package com.cyvenix.app.models.recipe

data class DataNotGiven(val withPadding: Boolean)
