/*
 * Filters a list of strings by the typed text, publishes the result through filteredList, and
 * tracks whether a one-time analytics event may be sent for the current search. originalList must
 * be set before filtering, otherwise the filter call returns without publishing anything. After
 * sending the event, calling analyticEventSent blocks further sends until the text is cleared.
 */
package com.cyvenix.app.presentation.pages.offerList.offerProductCode

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvenix.app.functional.extensions.removePolishChars

class OfferProductCodeViewModel : ViewModel() {
    private val _filteredList = MutableLiveData<List<String>>()
    val filteredList: LiveData<List<String>> = _filteredList
    private var canSendAnalyticsEvent = false
    private var analyticsEventSent = false

    /**
     * True only once a query of three or more characters has armed the flag and the event has not
     * yet been marked as sent.
     */
    fun canSendAnalyticsEvent(): Boolean {
        return canSendAnalyticsEvent && !analyticsEventSent
    }

    fun analyticEventSent() {
        analyticsEventSent = true
    }

    var originalList: List<String>? = null

    /**
     * Queries shorter than three characters publish the whole list; for example "ab" shows every
     * item, while "abc" keeps only items containing it.
     */
    fun filterListAndEnableOrDisableAnalyticsEvent(text: CharSequence?) {
        val originalList = originalList ?: return
        val resultList: MutableList<String> = mutableListOf()

        enableOrDisableSendingAnalyticsEvent(text)

        if (text.isNullOrEmpty() || text.length < 3) {
            resultList.addAll(originalList)
        } else {
            resultList.addAll(originalList.filter {text.isContain(it) })
        }
        _filteredList.value = resultList
    }

    private fun enableOrDisableSendingAnalyticsEvent(text: CharSequence?) {
        if (text != null && text.length >= 3 && !analyticsEventSent) {
            canSendAnalyticsEvent = true
        } else if (text != null && text.isEmpty() && analyticsEventSent) {
            analyticsEventSent = false
            canSendAnalyticsEvent = false
        }
    }

    fun textContainsOnlyDigits (text: CharSequence) = TextUtils.isDigitsOnly(text)

    companion object {
        // Matches case-insensitively, both with and without Polish diacritics.
        private fun CharSequence.isContain(containing: String): Boolean {
            return containing.removePolishChars().contains(trim(), true) || containing.contains(trim(), true)
        }
    }
}
