package com.cyvenix.app.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builds a TextView's text from parts that each have their own Roboto weight, size and colour,
 * e.g. "Your shop: " regular and the shop's name medium.
 */
class SpanUtils private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()

    companion object {
        fun on(textView: TextView): SpanUtils = SpanUtils(textView)
    }

    fun regularRoboto(text: String, sizeSp: Int, @ColorRes colorRes: Int): SpanUtils =
        append(text, "sans-serif", sizeSp, colorRes)

    fun mediumRoboto(text: String, sizeSp: Int, @ColorRes colorRes: Int): SpanUtils =
        append(text, "sans-serif-medium", sizeSp, colorRes)

    fun space(): SpanUtils = apply { builder.append(" ") }

    fun enter(): SpanUtils = apply { builder.append("\n") }

    fun makeSpannable(): CharSequence = builder

    /**
     * Sets the built text on the TextView given to [on].
     */
    fun done() {
        textView.text = builder
    }

    private fun append(text: String, family: String, sizeSp: Int, @ColorRes colorRes: Int): SpanUtils = apply {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        builder.setSpan(TypefaceSpan(family), start, end, flags)
        builder.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, flags)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)), start, end, flags)
    }
}
