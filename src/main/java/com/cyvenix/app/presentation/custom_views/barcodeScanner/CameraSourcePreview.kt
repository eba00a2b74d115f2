package com.cyvenix.app.presentation.custom_views.barcodeScanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The area showing the camera picture. It owns the started source until release, which the page
 * calls on every pause.
 */
class CameraSourcePreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var source: CameraSource? = null

    /**
     * A new source replaces the running one.
     */
    fun start(source: CameraSource) {
        release()
        this.source = source
        source.start()
    }

    fun release() {
        source?.release()
        source = null
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
