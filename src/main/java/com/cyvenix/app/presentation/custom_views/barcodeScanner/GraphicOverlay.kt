package com.cyvenix.app.presentation.custom_views.barcodeScanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Transparent layer over the camera picture, redrawn after each processed frame.
 */
class GraphicOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
