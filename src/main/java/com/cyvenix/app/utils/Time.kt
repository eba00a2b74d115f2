/*
 * Extends GregorianCalendar with field getters and gathers static date helpers that work in the
 * default time zone and locale. Most helpers that take a timestamp go through from(timestamp),
 * which first runs assumeTimestampUseMs, then format the result or read fields from it. Parsing
 * goes through formatParse, which returns 0 on any failure, and calculateAge treats that 0 as "no
 * age". Helpers that need a calendar create a new one on each call, so no state is shared between
 * calls.
 */
package com.cyvenix.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class Time : GregorianCalendar {
    constructor(zone: TimeZone) : super(zone)
    constructor(aLocale: Locale) : super(aLocale)
    constructor(zone: TimeZone, aLocale: Locale) : super(zone, aLocale)
    constructor(year: Int, month: Int, dayOfMonth: Int) : super(year, month, dayOfMonth)
    constructor(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) : super(year, month, dayOfMonth, hourOfDay, minute)
    constructor(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, second: Int) : super(year, month, dayOfMonth, hourOfDay, minute, second)

    fun year(): Int = get(Calendar.YEAR)
    fun month(): Int = get(Calendar.MONTH) // For some reason, month in GregorianCalendar is from 0-11 while other fields start with 1.
    fun day(): Int = get(Calendar.DAY_OF_MONTH)

    fun hour(): Int = get(Calendar.HOUR_OF_DAY)
    fun minute(): Int = get(Calendar.MINUTE)
    fun second(): Int = get(Calendar.SECOND)
    fun miliseconds(): Int = get(Calendar.MILLISECOND)

    /**
     * Formats this calendar's current instant. A new SimpleDateFormat is made on each call, so no
     * formatter instance is shared.
     */
    fun format(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(time)

    /**
     * Compares the fields as each object sees them in its own zone, so two Times holding the same
     * instant in different zones can differ.
     */
    fun sameDay(other: Time): Boolean =
        year() == other.year() && month() == other.month() && day() == other.day()

    companion object {
        // Equals 86,400,000, a fixed day length that ignores 23- or 25-hour days at
        // daylight-saving changes.
        val DAY_IN_MS = 24 * 60 * 60 * 1000L

        fun currentTime(): Long = System.currentTimeMillis()

        // Month is zero-based, and the time of day is kept from getInstance(), so from(2024, 0,
        // 15) gives 15 January 2024 at the current clock time, not at midnight.
        fun from(year: Int, month: Int, day: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)

            return calendar.time
        }

        fun today(): Time {
            val time = Time(TimeZone.getDefault())
            time.setTime(Date())
            return time
        }

        // Gives the current day's local midnight in epoch milliseconds.
        fun todayTs(): Long {
            val time = today()
            time.set(Calendar.HOUR_OF_DAY, 0)
            time.set(Calendar.MINUTE, 0)
            time.set(Calendar.SECOND, 0)
            time.set(Calendar.MILLISECOND, 0)

            return time.getTime().time
        }

        // Sets 23:59:59.000, one second before the next local midnight. Unlike from(), this
        // applies no seconds check, so the input must already be in milliseconds.
        fun dayEndTs(timestamp: Long): Long {
            val new = Time(TimeZone.getDefault())
            new.setTime(Date(timestamp))
            new.set(Calendar.HOUR_OF_DAY, 23)
            new.set(Calendar.MINUTE, 59)
            new.set(Calendar.SECOND, 59)
            new.set(Calendar.MILLISECOND, 0)

            return new.getTime().time
        }

        // Local midnight of the input's day. The input must be in milliseconds.
        fun daysTs(timestamp: Long): Long {
            val new = Time(TimeZone.getDefault())
            new.setTime(Date(timestamp))
            new.set(Calendar.HOUR_OF_DAY, 0)
            new.set(Calendar.MINUTE, 0)
            new.set(Calendar.SECOND, 0)
            new.set(Calendar.MILLISECOND, 0)

            return new.getTime().time
        }

        // Local midnight on the 1st of the input's month, so any instant on 17 March maps to 1
        // March 00:00.
        fun monthsTs(timestamp: Long): Long {
            val new = Time(TimeZone.getDefault())
            new.setTime(Date(timestamp))
            new.set(Calendar.DAY_OF_MONTH, 1)
            new.set(Calendar.HOUR_OF_DAY, 0)
            new.set(Calendar.MINUTE, 0)
            new.set(Calendar.SECOND, 0)
            new.set(Calendar.MILLISECOND, 0)

            return new.getTime().time
        }

        // Counts full years since a yyyy-MM-dd date. A string that fails to parse, or parses to
        // exactly epoch 0, gives 0.
        fun calculateAge(date: String): Int {
            val birthdayTs = formatParse("yyyy-MM-dd", date)

            if (birthdayTs == 0L) {
                return 0
            }

            val today = Calendar.getInstance()
            val dob = Calendar.getInstance()

            dob.timeInMillis = birthdayTs

            // Start from the year difference, then subtract one if this year's birthday is still
            // ahead. Born 2000-06-20 and checked on 2024-06-19: 24, same month with 19 < 20, so
            // the result is 23.
            var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                age--
            } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                age--
            }

            return age
        }

        // Treats the value as seconds when scaling it to milliseconds yields a plausible far-future year.
        private fun assumeTimestampUseMs(timestamp: Long): Long {
            val inMs = timestamp * 1000

            // This divides by 31,536,000, the seconds in a 365-day year. A seconds value of
            // 1,700,000,000 becomes 1.7e12, which gives about 53,906, so a year near 55,876. A
            // millisecond value of 1.7e12 becomes 1.7e15, which gives a year near 53.9 million.
            val inMsYear = (1970 + inMs / (365 * 24 * 60 * 60)).toInt()

            // Only inputs from about 4.1e8 to about 3.1e10 fall inside this window and get
            // multiplied by 1000. This happens whatever unit they were meant in.
            if (inMsYear > 15000 && inMsYear < 1000000) {
                return inMs
            }

            return timestamp
        }

        // Converts in the default zone after the seconds check, so a 10-digit seconds value and
        // its millisecond form give the same Time.
        fun from(timestamp: Long): Time {
            val time = Time(TimeZone.getDefault())
            val assumed = assumeTimestampUseMs(timestamp)
            time.setTime(Date(assumed))

            return time
        }

        // Calendar.add rolls months and years over, for example 30 January plus 3 days gives 2
        // February. The result goes back through from(), and so through the seconds check.
        fun addDays(start: Time, days: Int): Time {
            val calendar = GregorianCalendar()
            calendar.time = start.getTime()
            calendar.add(GregorianCalendar.DATE, days)
            return from(calendar.time.time)
        }

        // Every formatter here goes through from(timestamp). The "yyyyddMM" pattern puts the day
        // before the month, so 5 March 2024 gives "20240503".
        fun asHourMinute(timestamp: Long): String = from(timestamp).format("HH:mm")
        fun asHourMinuteSecondMilliSecond(timestamp: Long): String = from(timestamp).format("HH:mm:ss:SSS")
        fun asDate(timestamp: Long): String = from(timestamp).format("yyyy-MM-dd")
        fun asTimestamp(date: String, format: String): Long = formatParse(format, date)
        fun asDateDot(timestamp: Long): String = from(timestamp).format("dd.MM.yyyy")
        fun asDateNoSpace(timestamp: Long): String = from(timestamp).format("yyyyddMM")

        fun timestampToMonth(timestamp: Long): String = from(timestamp).format("MM")
        fun timestampToMonthAndDay(timestamp: Long): String = from(timestamp).format("MM.dd")
        fun timestampToDayAndMonth(timestamp: Long): String = from(timestamp).format("dd.MM")
        fun timestampToYearAndMonth(timestamp: Long): String = from(timestamp).format("yyyy.MM")
        fun timestampToMonthAndYear(timestamp: Long): String = from(timestamp).format("MM.yyyy")
        fun timestampToYear(timestamp: Long): String = from(timestamp).format("yyyy")

        // Zero-based, so March gives 2.
        fun timestampMonth(timestamp: Long): Int = from(timestamp).month()
        fun timestampYear(timestamp: Long): Int = from(timestamp).year()

        // Integer division by Tools.Metric.D gives day numbers counted in UTC, not in the local
        // zone. Equal days give true here and also in beforeDate.
        fun afterDate(timestamp1: Long, timestamp2: Long): Boolean {
            val assumed1 = assumeTimestampUseMs(timestamp1)
            val assumed2 = assumeTimestampUseMs(timestamp2)

            return assumed1 / Tools.Metric.D >= assumed2 / Tools.Metric.D
        }

        fun beforeDate(timestamp1: Long, timestamp2: Long): Boolean {
            val assumed1 = assumeTimestampUseMs(timestamp1)
            val assumed2 = assumeTimestampUseMs(timestamp2)

            return assumed1 / Tools.Metric.D <= assumed2 / Tools.Metric.D
        }

        // Applies no seconds check, so date must be in milliseconds.
        fun format(format: String, date: Long): String = SimpleDateFormat(format, Locale.getDefault()).format(Date(date))
        // If the input cannot be parsed in formatIn, the original string is returned unchanged.
        fun formatChange(formatIn: String, formatOut: String, date: String): String {
            val input = SimpleDateFormat(formatIn, Locale.getDefault())
            val output = SimpleDateFormat(formatOut, Locale.getDefault())

            try {
                return output.format(input.parse(date))
            } catch (ex: Exception) {
                return date
            }
        }

        // Returns the Calendar constant, SUNDAY = 1 through SATURDAY = 7. Setting firstDayOfWeek
        // changes only week-numbering fields, not this value.
        fun dayOfWeek(time: Long): Int {
            val returnDate = GregorianCalendar()
            returnDate.firstDayOfWeek = Calendar.MONDAY
            returnDate.time = Date(time)

            return returnDate[Calendar.DAY_OF_WEEK]
        }

        // Steps back from today's midnight one day at a time, at most six times. On a Monday it
        // returns today.
        fun getLastMondayCalendar(): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = todayTs()
                while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    add(Calendar.DAY_OF_YEAR, -1)
                }
            }
        }

        // Unlike the version above, this keeps the reference timestamp's time of day rather than
        // moving to midnight.
        fun getLastMondayCalendarForReferenceDate(referenceDateTimestamp: Long): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = referenceDateTimestamp
                while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    add(Calendar.DAY_OF_YEAR, -1)
                }
            }
        }

        // Midnight on the 1st of the current month. The reference-date variant below keeps the
        // input's time of day.
        fun getStartOfMonthCalendar(): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = todayTs()
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }

        fun getStartOfMonthCalendarForReferenceDate(referenceDateTimestamp: Long): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = referenceDateTimestamp
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }

        // Midnight on 1 January of the current year. The reference-date variant keeps the time of
        // day.
        fun getStartOfYearCalendar(): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = todayTs()
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }

        fun getStartOfYearCalendarForReferenceDate(referenceDateTimestamp: Long): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = referenceDateTimestamp
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
            }
        }

        // Gives how many days forward day lies from beginDay in a 7-day cycle. The +7 keeps the
        // value non-negative for Calendar day constants. Sunday (1) measured from Monday (2) gives
        // (1 - 2 + 7) % 7 = 6.
        fun dayWheel(day: Int, beginDay: Int): Int {
            return (day - beginDay + 7) % 7
        }

        // Any exception gives 0, so callers cannot tell a failed parse from epoch 0. The pattern
        // is read in the default zone.
        fun formatParse(format: String, time: String): Long {
            val formatter = SimpleDateFormat(format, Locale.getDefault())

            try {
                return formatter.parse(time).time
            } catch (ex: Exception) {
                return 0
            }
        }

        fun fetchLastQuarterTimestamp(): Long {
            val gregorianCalendar = GregorianCalendar()
            gregorianCalendar.timeInMillis = todayTs()
            gregorianCalendar.set(GregorianCalendar.DAY_OF_MONTH, 1)
            // The calendar is lenient by default, so a negative month rolls back into the previous
            // year. In February (month 1) this gives 1 December of the year before, so the range
            // covers this month and the two before it.
            gregorianCalendar.set(GregorianCalendar.MONTH, gregorianCalendar.get(GregorianCalendar.MONTH) - 2)
            return gregorianCalendar.timeInMillis
        }
    }
}
