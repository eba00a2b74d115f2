/*
 * Loads the image at url into a Bitmap through Glide, holding the calling thread until it
 * finishes; any exception is logged and yields null.
 */
package com.cyvenix.app.presentation.pages.home

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.obridex.mod.v2.core.Log

internal suspend fun downloadImageBlock(context: Context, url: String): Bitmap? {
    return try {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    } catch (e: Exception) {
        Log.e("ImageDownload", "Błąd pobierania obrazka: ${e.message}")
        null
    }
}
