/*
 * Long helpers hand date work to Time, while Float helpers format złoty prices and quantities with
 * a decimal comma.
 */
@file:JvmName("NumberExtKt")

package com.cyvenix.app.functional.extensions

import com.cyvenix.app.utils.Time
import java.text.DecimalFormat
import java.util.Formatter
import java.util.Locale
import kotlin.math.ceil

fun Long.asDate(): String = Time.asDate(this)
fun Long.asDateDot(): String = Time.asDateDot(this)
fun Long.endOfDay(): Long = Time.dayEndTs(this)
fun Long.asDayMonth(): String = Time.timestampToDayAndMonth(this)

fun Float.toPlnPrice(): String {
    val sb = StringBuilder()
    val fmt = Formatter(sb, Locale.US)
    // Whole amounts are shown without decimals
    if (ceil(toDouble()).toFloat() == this) fmt.format("%.0f zł", this) else fmt.format("%.2f zł", this)
    val priceString = sb.toString()
    // Turns the US decimal point into a comma; 12.5 becomes "12.50 zł" then "12,50 zł", while 3.0
    // gives "3 zł".
    return priceString.replace(",", " ").replace(".", ",")
}

fun Float.toQuantity(): String {
    // Up to two fraction digits; 1.5 gives "1,5".
    val df = DecimalFormat()
    df.maximumFractionDigits = 2
    val formattedQuantity = df.format(this)
    return formattedQuantity.replace(".", ",")
}
