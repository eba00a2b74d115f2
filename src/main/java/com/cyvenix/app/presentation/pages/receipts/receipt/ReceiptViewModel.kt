/*
 * Loads one receipt's details when the view model is created, and again on every refresh. It
 * exposes both a loading flag and the resulting page state through LiveData. The repository stream
 * runs on the io scheduler and waits 150 ms before it delivers a result. The result then turns
 * into a Fetched state with formatted date, total and table rows, or into an Error state. Each
 * subscription is passed to addToDisposables.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.base.tableadapter.Cell
import com.cyvenix.app.base.tableadapter.Row
import com.cyvenix.app.base.tableadapter.TableDataSet
import com.cyvenix.app.functional.extensions.asDateDot
import com.cyvenix.app.functional.extensions.toPlnPrice
import com.cyvenix.app.functional.extensions.toQuantity
import com.cyvenix.app.models.receipts.Receipt
import com.cyvenix.app.repositories.ReceiptsRepository
import com.cyvenix.app.repositories.ReceiptsRepository.FetchReceiptDetailsError
import com.cyvenix.app.repositories.ReceiptsRepository.FetchReceiptState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ReceiptViewModel(private val receiptId: String) : BaseViewModel() {

    /**
     * Holds the latest Fetched or Error outcome; it stays unset until the first fetch finishes.
     */
    val state = MutableLiveData<ReceiptPageState>()
    val responseInProgress = MutableLiveData<Boolean>()

    init {
        fetchReceipt(receiptId)
    }

    private fun fetchReceipt(receiptId: String) {
        val request = ReceiptsRepository.getReceiptDetails(receiptId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that calls subscribe, not on the observeOn
                // scheduler, so fetchReceipt must be called from the main thread for this
                // setValue.
                responseInProgress.value = true
            }
            .delay(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // doAfterTerminate fires after the subscriber's callbacks, so the flag turns false
                // only once state has been set.
                responseInProgress.value = false
            }
        val disposable = request
            .subscribe(
                { result ->
                    when (result) {
                        is FetchReceiptState.Success -> {
                            state.value = ReceiptPageState.Fetched(
                                result.receipt.dateTime.asDateDot(),
                                result.receipt.totalValue.toPlnPrice(),
                                buildTableData(result.receipt)
                            )
                        }
                        is FetchReceiptState.Error -> {
                            state.value = ReceiptPageState.Error(result.error)
                        }
                    }
                },
                {
                    // Any throwable from the stream, rather than a repository Error result, is
                    // reported as UNKNOWN_ERROR.
                    state.value = ReceiptPageState.Error(FetchReceiptDetailsError.UNKNOWN_ERROR)
                }
            )
        disposable.addToDisposables()
    }

    /**
     * Builds one Row per receipt position, with three cells each: name, formatted quantity and
     * formatted position price. For example, 4 positions give 4 rows and 12 cells.
     */
    private fun buildTableData(receipt: Receipt): TableDataSet =
        TableDataSet(
            rows = receipt.receiptPositions.map {
                Row(
                    listOf(
                        Cell(it.productName),
                        Cell(it.quantity.toQuantity()),
                        Cell(it.positionPrice().toPlnPrice())
                    )
                )
            }
        )

    fun refresh() {
        fetchReceipt(receiptId)
    }

    class Factory(
        private val receiptId: String
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ReceiptViewModel for the receiptId given to the
         * factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReceiptViewModel(receiptId) as T
    }
}
