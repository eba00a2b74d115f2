/*
 * Opens a date picker limited to a range that runs back about 110 years, and remembers the last
 * picked date so that reopening starts there. Each pick is stored, then forwarded to the callback.
 */
package com.cyvenix.app.presentation.dialogs

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.cyvenix.app.utils.Time
import com.cyvenix.app.utils.Tools
import java.util.Calendar

class DatePickerHelper(private val onDateSelected: (year: Int, month: Int, day: Int) -> Unit) : DatePickerDialog.OnDateSetListener {

    /**
     * These stay null until the first onDateSet, so the first show starts at the range's upper
     * bound.
     */
    private var year: Int? = null
    private var month: Int? = null
    private var dayOfMonth: Int? = null

    fun show(context: Context) {
        val todayTimeMs = Time.todayTs()

        val cal: Calendar = Calendar.getInstance().apply {
            timeInMillis = todayTimeMs + Tools.Metric.D - Tools.Metric.S
        }

        val datePickerDialog = DatePickerDialog(
            context,
            this,
            year ?: cal.get(Calendar.YEAR),
            month ?: cal.get(Calendar.MONTH),
            dayOfMonth ?: cal.get(Calendar.DAY_OF_MONTH)
        )
        // Selectable range: from 110 years back up to the end of today
        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        // The lower bound is built from the upper bound: minus 110 years, then one day back and
        // one second forward.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 110)
        cal.add(Calendar.DAY_OF_YEAR, -1)
        cal.add(Calendar.SECOND, 1)
        datePickerDialog.datePicker.minDate = cal.timeInMillis
        datePickerDialog.show()
    }

    /**
     * month is zero-based, as with Calendar.MONTH, and it is passed on unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
        onDateSelected(year, month, dayOfMonth)
    }
}
