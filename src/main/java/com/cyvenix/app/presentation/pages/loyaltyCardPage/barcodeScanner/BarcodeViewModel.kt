/*
 * Holds the scanner's camera source, torch flag and scan results, so the page can rebuild its
 * camera after each resume. One BarcodeAnalyzer is created with the model and attached to every
 * CameraSource that startCamera builds.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage.barcodeScanner

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvenix.app.presentation.custom_views.barcodeScanner.BarcodeAnalyzer
import com.cyvenix.app.presentation.custom_views.barcodeScanner.CameraSource
import com.cyvenix.app.presentation.custom_views.barcodeScanner.CameraSourcePreview
import com.cyvenix.app.presentation.custom_views.barcodeScanner.GraphicOverlay
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

class BarcodeViewModel : ViewModel() {

    var cameraSource: CameraSource? = null
    /**
     * Assigning the flag immediately sends the matching flash mode to the current camera, if there
     * is one.
     */
    var isTorchEnabled: Boolean = false
        set(value) {
            field = value
            setTorch()
        }

    private val results = ArrayList<String>()

    val code = MutableLiveData<Any>()
    val barcode = MutableLiveData<String>()
    /**
     * Posts only the first detected barcode's rawValue, and posts nothing when the list is empty
     * or that value is null; failures go to code. postValue lets these callbacks run off the main
     * thread.
     */
    private val analyzer = BarcodeAnalyzer(
            onSuccess = { barcodes: List<FirebaseVisionBarcode> ->
                barcodes.firstOrNull()?.rawValue?.let {
                    barcode.postValue(it)
                }
                Unit
            },
            onFail = {
                code.postValue(it)
                Unit
            })


    fun startCamera(owner: LifecycleOwner, activity: Activity, firePreview: CameraSourcePreview,
                    fireFaceOverlay: GraphicOverlay) {

        val source = CameraSource(activity, fireFaceOverlay).apply {
            setMachineLearningFrameProcessor(analyzer)
        }
        // Stored so that later setTorch calls reach this newest source.
        cameraSource = source
        firePreview.start(source)
    }

    fun setTorch() {
        val type = if (isTorchEnabled) "torch" else "off"
        // Does nothing before startCamera has run, because cameraSource is still null.
        cameraSource?.setFlashMode(type)
    }
}
