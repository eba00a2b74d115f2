/*
 * Fills a TableLayout from a TableDataSet by inflating one layout per cell, and leaves it to
 * subclasses to bind each cell view. Assign tableLayout before calling submitData. Each submission
 * clears the layout, adds a header row, then adds one TableRow per data row, with an optional
 * divider view between rows next to each other.
 */
package com.cyvenix.app.base.tableadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TableLayout
import android.widget.TableRow

abstract class TableAdapter {
    /**
     * Read from tableLayout on each access, so this also needs tableLayout to be assigned first.
     */
    private val context: Context get() = tableLayout.context
    private lateinit var tableDataSet: TableDataSet
    lateinit var tableLayout: TableLayout

    abstract val headerCellView: Int
    abstract val cellView: Int
    /**
     * Layout resource for the divider; null means rows are added without dividers.
     */
    open val dividerView: Int? = null

    fun submitData(data: TableDataSet) {
        tableDataSet = data
        build()
    }

    fun submitData(header: TableHeader, data: TableDataSet) {
        // Builds a copy with this header in place of the data set's own, so the caller's data
        // stays unchanged.
        tableDataSet = data.copy(header = header)
        build()
    }

    private fun build() {
        tableLayout.removeAllViews()
        tableLayout.addView(createHeader())

        val divider = dividerView
        tableDataSet.rows.forEachIndexed { index, row ->
            tableLayout.addView(createRow(row))
            // Skips the last row, so three rows get two dividers and an empty list gets none.
            if (divider != null && index < tableDataSet.rows.size - 1) {
                View.inflate(tableLayout.context, divider, null).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }.also {
                    tableLayout.addView(it)
                }
            }
        }
    }

    private fun createHeader(): TableRow =
        TableRow(context).also { row ->
            tableDataSet.header.cells.forEachIndexed { index, cell ->
                val cellRoot = createCell(cell, headerCellView)
                bindHeaderCell(index, cell, cellRoot)

                row.addView(cellRoot)
            }
        }

    private fun createRow(item: Row): TableRow =
        TableRow(context).also { row ->
            item.cells.forEachIndexed { index, cell ->
                createCell(cell, cellView) // create [android.view.View] with layout
                    .also { bindCell(index, cell, it) } // bind elements inside cell
                    .also { row.addView(it) } // add view to row
            }
        }

    private fun createCell(cell: Cell, layout: Int): View = View.inflate(context, layout, null)

    abstract fun bindHeaderCell(index: Int, cell: Cell, view: View)
    abstract fun bindCell(index: Int, cell: Cell, view: View)
}
