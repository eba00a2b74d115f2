/*
 * Wraps QueryParameters under the JSON key QueryParameters for a request body.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName

class LoyaltyCardBody (
    @SerializedName("QueryParameters")
    val queryParameters: QueryParameters)
