package com.cyvenix.app.presentation.custom_views.barcodeScanner

import android.app.Activity
import android.graphics.Bitmap
import stubs.camera.DeviceCamera

/**
 * The back camera's preview stream, feeding each frame to the frame processor and redrawing the
 * overlay. Nothing runs until CameraSourcePreview starts it.
 */
class CameraSource(private val activity: Activity, private val overlay: GraphicOverlay) {

    private var processor: BarcodeAnalyzer? = null
    private var flashMode: String = "off"
    private var started = false

    private val onFrame: (Bitmap) -> Unit = { frame ->
        processor?.process(frame)
        overlay.postInvalidate()
    }

    fun setMachineLearningFrameProcessor(processor: BarcodeAnalyzer) {
        this.processor = processor
    }

    /**
     * mode is a Camera.Parameters flash mode ("torch" or "off"); it is kept for the next start
     * when the camera is not open.
     */
    fun setFlashMode(mode: String) {
        flashMode = mode
        if (started) DeviceCamera.setFlashMode(mode)
    }

    fun start() {
        if (started || activity.isFinishing) return
        DeviceCamera.open(onFrame)
        DeviceCamera.setFlashMode(flashMode)
        started = true
    }

    fun release() {
        if (!started) return
        DeviceCamera.release(onFrame)
        started = false
    }
}
