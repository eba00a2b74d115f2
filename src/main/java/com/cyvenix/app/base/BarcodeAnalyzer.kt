/*
 * Contract for suspending detection of zero or more barcodes in a bitmap.
 */
package com.cyvenix.app.base

import android.graphics.Bitmap

interface BarcodeAnalyzer {

    suspend fun detect(bitmap: Bitmap): List<Barcode>
}
