/*
 * Models the two outcomes of loading a receipt: formatted data ready to show, or the repository
 * error that prevented it.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

import com.cyvenix.app.base.tableadapter.TableDataSet
import com.cyvenix.app.repositories.ReceiptsRepository

sealed class ReceiptPageState {
    data class Fetched(
        val date: String,
        val totalAmount: String,
        val receipt: TableDataSet
    ) : ReceiptPageState()

    data class Error(val error: ReceiptsRepository.FetchReceiptDetailsError) : ReceiptPageState()
}
