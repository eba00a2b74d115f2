/*
 * Loads receipts through Rest.loyaltyApi: a paged list returned as is, and a single receipt's
 * details wrapped in a success-or-error state. Errors from the details call are classified into
 * FetchReceiptDetailsError.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.models.ReceiptsResponse
import com.cyvenix.app.models.receipts.Receipt
import com.cyvenix.app.utils.toErrorResponse

import io.reactivex.Single

import java.io.IOException

object ReceiptsRepository {
    sealed class FetchReceiptState {
        data class Success(val receipt: Receipt) : FetchReceiptState()
        data class Error(val error: FetchReceiptDetailsError) : FetchReceiptState()
    }

    enum class FetchReceiptDetailsError(val httpCode: Int? = null, val codeMessage: String? = null) {
        NOT_FOUND(404, "ReceiptNotFoundException"),
        UNKNOWN_ERROR;

        companion object {

            @Throws(IOException::class)
            fun resolve(exception: Throwable): FetchReceiptDetailsError {
                val errorResponse = exception.toErrorResponse()
                return errorResponse?.let { response ->
                    return values().firstOrNull { it.httpCode == response.httpCode?.toIntOrNull() &&
                            it.codeMessage == response.messageCode }
                            ?: UNKNOWN_ERROR
                } ?: UNKNOWN_ERROR
            }
        }
    }

    fun getReceiptDetails(id: String)
            : Single<FetchReceiptState> {
        return Rest.loyaltyApi.fetchReceipt(id).map<FetchReceiptState> {
            FetchReceiptState.Success(it)
        }.onErrorReturn {
            FetchReceiptState.Error(
                FetchReceiptDetailsError.resolve(
                    it
                )
            )
        }
    }

    fun fetchReceiptsSync(page: Int, pageSize: Int): Single<ReceiptsResponse> {
        return Rest.loyaltyApi.fetchReceipts(page, pageSize)
    }
}
