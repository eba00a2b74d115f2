/*
 * Gson model wrapping the Counters list, as a plain class without data-class equality.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.models.loyalty.Counter
import com.google.gson.annotations.SerializedName

class PromotionCountersResponse(
    @SerializedName("Counters") val counters: List<Counter>
)
