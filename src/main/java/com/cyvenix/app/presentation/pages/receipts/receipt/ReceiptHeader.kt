/*
 * Empty marker item whose type alone makes the adapter show the receipt header row.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

class ReceiptHeader
