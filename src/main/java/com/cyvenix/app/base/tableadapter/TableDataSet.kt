/*
 * Pairs a header with the body rows; the header defaults to no cells.
 */
package com.cyvenix.app.base.tableadapter

data class TableDataSet(val header: TableHeader = TableHeader(emptyList()), val rows: List<Row>)
