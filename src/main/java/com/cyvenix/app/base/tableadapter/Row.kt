/*
 * Holds the cells of one body row in column order.
 */
package com.cyvenix.app.base.tableadapter

data class Row(val cells: List<Cell>)
