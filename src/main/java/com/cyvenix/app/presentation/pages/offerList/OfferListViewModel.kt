/*
 * Loads the offer list for the offers page into LiveData. It reads the cached OFFERS response
 * first and falls back to the repository when that cache is absent, empty or unreadable, or when a
 * forced refresh is asked for. Cached and fetched responses both go through postResponseData,
 * which keeps only offers valid under the dd.MM.yyyy format, sorts them and appends a SpacerItem.
 * A failed fetch posts a single ErrorItem and an empty result posts a single EmptyDataItem, so
 * every value posted to offers is a non-empty list. responseInProgress covers only the repository
 * call, while isLoading spans the whole fetch.
 */
package com.cyvenix.app.presentation.pages.offerList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.base.EmptyDataItem
import com.cyvenix.app.base.ErrorItem
import com.cyvenix.app.base.SpacerItem
import com.cyvenix.app.functional.repositories.OffersRepository
import com.cyvenix.app.models.ResponseObject
import com.cyvenix.app.models.offer.OfferListResponse
import com.cyvenix.app.models.offer.OfferProduct
import com.obridex.mod.v2.core.IM

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class OfferListViewModel : BaseViewModel() {
    private val offersRepository: OffersRepository = OffersRepository()

    // Date format used when checking offer validity
    private val offerDateFormat = "dd.MM.yyyy"

    val offers = MutableLiveData<List<Any>>()
    val responseInProgress = MutableLiveData<Boolean>()
    val isOfferCurrent = MutableLiveData<Boolean>()
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun fetchData(forceFetch: Boolean = false) {
        _isLoading.postValue(true)
        IM.onBg {
            val values = ResponseObject.getFromCache(ResponseObject.OFFERS)
            // forceFetch bypasses the cache even when a cached response exists.
            if (values == null || forceFetch) {
                fetchDataFromRepository()
                _isLoading.postValue(false)
            } else {
                try {
                    val response = values.extractResponse(OfferListResponse::class.java)
                    // A cached response with null or empty data goes to the network instead of
                    // showing the empty state.
                    if (response?.data.isNullOrEmpty()) {
                        fetchDataFromRepository()
                    } else {
                        postResponseData(response)
                    }
                } catch (exception: Exception) {
                    // Any exception from extracting or posting the cached response falls back to a
                    // network fetch.
                    fetchDataFromRepository()
                } finally {
                    _isLoading.postValue(false)
                }
            }
        }
    }

    internal fun fetchDataFromRepository() {
        // The subscription is registered in rxDisposer, which comes from BaseViewModel.
        rxDisposer.add(offersRepository.getOffers().subscribeOn(Schedulers.io())
            .doOnSubscribe {
                responseInProgress.postValue(true)
            }.doAfterTerminate {
                responseInProgress.postValue(false)
                _isLoading.postValue(false)
            }
            .subscribeBy(
                onError = {
                    offers.postValue(listOf(ErrorItem()))
                    _isLoading.postValue(false)
                },
                onSuccess = { response ->
                    response.saveToCache()
                    postResponseData(response)
                }
            )
        )
    }

    internal fun postResponseData(response: OfferListResponse?) {
        // A null response or null data gives null here, which is then shown as EmptyDataItem.
        val data = response?.data?.let { processOffers(it) }
        if (data.isNullOrEmpty()) offers.postValue(listOf(EmptyDataItem()))
        else {
            val offerList = ArrayList<Any>()
            // The cast only widens List<OfferProduct> to List<Any> so that SpacerItem can share
            // the list. For example, three offers with one expired give two sorted offers plus the
            // spacer, three items in all.
            offerList.addAll(data as List<Any>)
            offerList.add(SpacerItem())
            offers.postValue(offerList)
        }
        _isLoading.postValue(false)
    }

    private fun processOffers(offerProducts: List<OfferProduct>): List<OfferProduct> {
        val filteredOfferProducts = ArrayList<OfferProduct>()
        offerProducts.forEach {
            if (it.isOfferValid(offerDateFormat)) {
                filteredOfferProducts.add(it)
            }
        }

        // sorted() relies on the natural ordering of OfferProduct and returns a new list.
        return filteredOfferProducts.sorted()
    }

}
