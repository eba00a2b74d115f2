/*
 * Exposes offer requests from the REST API as RxJava Singles, one for the offer list and one for a
 * single offer.
 */
package com.cyvenix.app.functional.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.models.OfferResponse
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.offer.OfferListResponse
import io.reactivex.Single

class OffersRepository {
    /**
     * Reads the selected shop id from a new ShopsRepository each time this is called, so the list
     * follows the current selection.
     */
    fun getOffers(): Single<OfferListResponse> = Rest.appsoupApi.getOffers(ShopsRepository().selectedShopInternalId)
    fun getOffer(productId: String): Single<OfferResponse> = Rest.appsoupApi.getOffer(productId)
}
