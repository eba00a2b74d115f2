/*
 * A spacer list item. Data class equality compares id, which defaults to 0.
 */
package com.cyvenix.app.base

data class SpacerItem(val id: Int = 0)
