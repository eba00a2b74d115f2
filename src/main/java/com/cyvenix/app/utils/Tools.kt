/*
 * Holds an adulthood check, a whole-day gap between timestamps, byte and time unit constants, and
 * card-number grouping.
 */
package com.cyvenix.app.utils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

//plusieurs choses // comptage etc
class Tools {

    companion object {

        /**
         * Puts the 18th birthday at the current time of day, so on that birthday the two instants
         * are equal and the result is true. Month is zero-based.
         */
        fun isAdult(year: Int, month: Int, day: Int): Boolean {
            val date = Date()
            val cal18years = Calendar.getInstance().apply { time = date }
            cal18years.set(Calendar.YEAR, (year + 18))
            cal18years.set(Calendar.MONTH, month)
            cal18years.set(Calendar.DAY_OF_MONTH, day)
            return (cal18years.time.before(date) || cal18years.time == date)
        }

        /**
         * Truncates toward zero, so 47 hours gives 1, and a later timestamp1 gives a negative
         * count.
         */
        fun daysBetweenTimestamp(timestamp1: Long, timestamp2: Long) =
            TimeUnit.DAYS.convert(timestamp2 - timestamp1, TimeUnit.MILLISECONDS)

        const val GAME_DATE_FORMAT = "yyyy-MM-dd"
    }

    object Metric {

        //Bytes
        val B = 1
        val KB = 1024 * B
        val MB = 1024 * KB
        val GB = 1024 * MB

        //Time
        val MS = 1L
        val S = 1000 * MS
        val m = 60 * S
        val h = 60 * m
        /**
         * D is 86,400,000. Time.afterDate and beforeDate divide by it to get day numbers.
         */
        val D = 24 * h
    }

    object Card {

        // Groups the digits in blocks of four separated by dashes; an incomplete trailing block is dropped
        fun getFormattedCardNumber(rawValue: String) =
            Regex(".{4}").findAll(rawValue).map { it.value }.joinToString("-")
    }
}
