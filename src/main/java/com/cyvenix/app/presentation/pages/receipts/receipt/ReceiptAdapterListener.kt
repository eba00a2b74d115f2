/*
 * Callback for the receipt list, fired when the error row's refresh button is tapped.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

interface ReceiptAdapterListener {

    fun onErrorItemClick()
}
