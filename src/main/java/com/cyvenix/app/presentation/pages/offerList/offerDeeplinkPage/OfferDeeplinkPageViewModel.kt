/*
 * Loads one offer by id for the deeplink page. It first tries NetworkCache under the "product/one"
 * key and then falls back to OffersRepository. The result goes to the state LiveData as a success
 * or failure state. All updates use postValue, so they can come from background threads as well as
 * the main thread.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.OffersRepository
import com.cyvenix.app.functional.rest.models.OfferResponse
import com.cyvenix.app.models.NetworkCache
import com.cyvenix.app.models.offer.OfferProduct
import com.obridex.mod.v2.core.IM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class OfferDeeplinkPageViewModel : BaseViewModel() {
    /**
     * Each view model makes its own repository.
     */
    private val offerRepository = OffersRepository()

    /**
     * Goes true when the network request starts and false when it ends. The cache path never
     * changes it.
     */
    val responseInProgress = MutableLiveData<Boolean>()
    val state = MutableLiveData<OfferDeeplinkPageState>()


    /**
     * A cache miss, a cached response with no offer, and an exception while parsing the cache
     * entry all lead to the same network fetch.
     */
    fun fetchProduct(id: String) {
        IM.onBg {
            // If there is no cache entry, the elvis branch runs and goes straight to the network.
            NetworkCache.getFromCache("product/one", id)?.run {
                try {
                    val data: OfferResponse? = extractResponse(OfferResponse::class.java)
                    // A response that parses but has a null offer counts as a miss.
                    if(data?.offer == null) {
                        fetchDataFromRepository(productID = id)
                    } else {
                        postOffer(data.offer)
                    }
                } catch (exception: Exception) {
                    // A broken cache entry falls back to the network, so state still gets a value.
                    fetchDataFromRepository(productID = id)
                }
            } ?: return@onBg fetchDataFromRepository(productID = id)
        }
    }

    /**
     * doAfterTerminate clears the progress flag after success or error. On error, the failure
     * state is posted.
     */
    private fun fetchDataFromRepository(productID: String) {
        rxDisposer.add(
            offerRepository.getOffer(productID).subscribeOn(Schedulers.io())
                .doOnSubscribe { responseInProgress.postValue(true) }
                .doAfterTerminate { responseInProgress.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        state.postValue(OfferDeeplinkPageFailureState())
                    },
                    onSuccess = {response ->
                        response.offer?.let { data ->
                            response.saveToCache()
                            // The response is cached only when it has an offer. A null offer posts
                            // the failure state instead.
                            postOffer(data)
                        } ?: state.postValue(OfferDeeplinkPageFailureState())
                    }
                ))
    }

    /**
     * Both the cache path and the network path use this to post the success state.
     */
    private fun postOffer(data: OfferProduct) {
        state.postValue(OfferDeeplinkPageSuccessState(data))
    }
}
