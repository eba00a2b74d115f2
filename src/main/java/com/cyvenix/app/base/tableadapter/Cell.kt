package com.cyvenix.app.base.tableadapter

/**
 * One table cell's text, bound into the cell layout by the adapter.
 */
data class Cell(val text: String)
