/*
 * Holds the fields shared by award types; concrete subclasses must supply the Parcelable writing,
 * since this abstract class implements none.
 */
package com.cyvenix.app.models.scratchcard

import android.os.Parcelable

abstract class Award : Parcelable {
    /**
     * Setters are private to Award, so subclasses and callers can only read these values, which
     * start null or false.
     */
    var id: String? = null
        private set

    var counterId: String? = null
        private set

    var counterName: String? = null
        private set

    var imageUrl: String? = null
        private set

    var isMainAward: Boolean = false
        private set

    var uniqueId: String? = null
        private set

    var usedCounterId: String? = null
        private set

    var usedCounterName: String? = null
        private set
}
