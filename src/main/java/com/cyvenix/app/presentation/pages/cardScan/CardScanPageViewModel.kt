/*
 * Owns the camera source and barcode analyzer for the card scan page and exposes decoded values as
 * LiveData. startCamera builds a camera source that feeds frames to the analyzer, which posts the
 * first barcode's raw value to barcode. Setting isTorchEnabled immediately applies the flash mode
 * to the current source.
 */
package com.cyvenix.app.presentation.pages.cardScan

import android.app.Activity
import android.hardware.Camera
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvenix.app.presentation.custom_views.barcodeScanner.BarcodeAnalyzer
import com.cyvenix.app.presentation.custom_views.barcodeScanner.CameraSource
import com.cyvenix.app.presentation.custom_views.barcodeScanner.CameraSourcePreview
import com.cyvenix.app.presentation.custom_views.barcodeScanner.GraphicOverlay

class CardScanPageViewModel : ViewModel() {
    private val results = arrayListOf<String>()
    /**
     * The setter calls setTorch, so every assignment also updates the camera's flash.
     */
    var isTorchEnabled = false
        set(value) {
            field = value
            setTorch()
        }

    val code = MutableLiveData<Any>()
    val barcode = MutableLiveData<String>()


    private val analyzer = BarcodeAnalyzer(
        {
            // Only the first detected barcode counts; an empty list or a null rawValue posts
            // nothing. postValue can be called from any thread.
            it.firstOrNull()?.rawValue?.let {
                barcode.postValue(it)
            }
        },
        {
            code.postValue(it)
        }
    )

    var cameraSource: CameraSource? = null
    /**
     * Each call builds a new source and replaces the stored reference, so setTorch then acts on
     * the newest camera.
     */
    fun startCamera(owner: LifecycleOwner, activity: Activity, firePreview: CameraSourcePreview, fireFaceOverlay: GraphicOverlay) {

        val source = CameraSource(activity, fireFaceOverlay).apply {
            setMachineLearningFrameProcessor(analyzer)
        }
        cameraSource = source

        firePreview.start(source)
    }

    fun setTorch() {
        // With no camera started, the safe call skips this, and the flag is applied later when the
        // page calls setTorch again.
        cameraSource?.setFlashMode(if (isTorchEnabled) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
    }
}
