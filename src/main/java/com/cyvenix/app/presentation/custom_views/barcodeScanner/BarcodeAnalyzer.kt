package com.cyvenix.app.presentation.custom_views.barcodeScanner

import android.graphics.Bitmap
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Frame processor of CameraSource: reads the barcode in a camera frame. A frame without a
 * readable code gives an empty list, not a failure, so scanning just goes on with the next frame.
 */
class BarcodeAnalyzer(
    private val onSuccess: (List<FirebaseVisionBarcode>) -> Unit,
    private val onFail: (Exception) -> Unit
) {
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.TRY_HARDER to true))
    }

    fun process(frame: Bitmap) {
        val barcodes = try {
            val pixels = IntArray(frame.width * frame.height)
            frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
            val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
            listOf(FirebaseVisionBarcode(reader.decodeWithState(image).text))
        } catch (e: ReaderException) {
            emptyList()
        } catch (e: Exception) {
            onFail(e)
            return
        } finally {
            reader.reset()
        }
        onSuccess(barcodes)
    }
}
