/*
 * Loads receipts one page at a time from ReceiptsRepository on the io scheduler and publishes the
 * results through LiveData. The published values are a progress flag around each request, the list
 * items, the total page count and the current page number. refreshReceipts starts at page 1, and
 * loadNextPage and loadPreviousPage step from currentPage within the bounds 1 and numberOfPages.
 * Both bounds change only after a successful response, and an error changes nothing except the
 * progress flag.
 */
package com.cyvenix.app.presentation.pages.receipts.receiptsList

import androidx.lifecycle.MutableLiveData

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.base.EmptyDataItem
import com.cyvenix.app.base.SpacerItem
import com.cyvenix.app.functional.rest.models.ReceiptsResponse
import com.cyvenix.app.repositories.ReceiptsRepository

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ReceiptsPageViewModel : BaseViewModel() {


    /**
     * Set to true when a request is subscribed and back to false after it ends, whether it
     * succeeds or fails.
     */
    val responseInProgress = MutableLiveData<Boolean>()

    /**
     * Holds the sorted Receipt objects followed by one SpacerItem, or a single EmptyDataItem when
     * there are no receipts.
     */
    val receipts = MutableLiveData<List<Any>>()

    val numberOfPagesData = MutableLiveData<Int>()

    val currentPageData = MutableLiveData<Int>()

    private val initialPageSize = 100

    private val initialPage = 1

    /**
     * Stays 0 until the first successful response, so a loadNextPage call before then computes 2 >
     * 0 and returns without fetching.
     */
    private var numberOfPages = 0

    private var currentPage = 1

    fun refreshReceipts() {
        fetchReceipts(initialPage, initialPageSize)
    }

    fun fetchReceipts(page: Int, pageSize: Int) {
        // The subscription is kept in rxDisposer.
        rxDisposer.add(
            ReceiptsRepository.fetchReceiptsSync(page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // postValue is used because these callbacks may run off the main thread.
                    responseInProgress.postValue(true)
                }.doAfterTerminate {
                    responseInProgress.postValue(false)
                }
                .subscribeBy(
                    onError = {
                        // errors are ignored
                    },
                    onSuccess = { response ->
                        postResponseData(response)
                        if (numberOfPages != response.numberOfPages) {
                            // For example, if the stored count is 0 and the response reports 3,
                            // the count is stored and 3 is posted; a later response that also
                            // reports 3 posts nothing.
                            numberOfPages = response.numberOfPages
                            numberOfPagesData.postValue(response.numberOfPages)
                        }
                        currentPage = page
                        currentPageData.postValue(page)
                    }
                )
        )
    }


    private fun postResponseData(response: ReceiptsResponse?) {
        val receipts = response?.receipts
        // A null response and a null or empty receipt list all lead to the empty placeholder.
        if (receipts.isNullOrEmpty()) {
            this@ReceiptsPageViewModel.receipts.postValue(listOf(EmptyDataItem()))
        } else {
            // Sorting puts the newest receipts first, and it applies only within the fetched page.
            val sorted = receipts.sortedByDescending { it.dateTime }
            val items = mutableListOf<Any>()
            items.addAll(sorted)
            items += SpacerItem()
            this@ReceiptsPageViewModel.receipts.postValue(items)
        }
    }

    fun loadNextPage() {
        // For example, with currentPage 3 and numberOfPages 3, 4 > 3 holds, so no request is made.
        if (currentPage + 1 > numberOfPages) return
        fetchReceipts(currentPage + 1, initialPageSize)
    }

    fun loadPreviousPage() {
        // On page 1, 1 - 1 = 0, so no request is made.
        if (currentPage - 1 <= 0) return
        fetchReceipts(currentPage - 1, initialPageSize)
    }

}
