/*
 * Holds the header cells, each bound through bindHeaderCell with its column index.
 */
package com.cyvenix.app.base.tableadapter

data class TableHeader(val cells: List<Cell>)
