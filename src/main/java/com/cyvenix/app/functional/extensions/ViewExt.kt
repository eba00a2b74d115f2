/*
 * Provides Kotlin extension helpers for Android views, fragments, form fields and lists. Both
 * barcode functions encode text as EAN-13 with ZXing and paint the result into a bitmap column by
 * column; the deprecated variant waits for a global layout pass to learn the view's size. The
 * global-layout helpers run their callback once, then unregister themselves. The other helpers
 * each wrap a single platform call: lazy ViewModel lookup, spanned price text, WebView settings,
 * field colouring, password toggling, inflation and scroll listeners.
 */
package com.cyvenix.app.functional.extensions

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cyvenix.app.R
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.obridex.mod.v2.core.ex
import java.util.Arrays
import kotlin.Lazy

/**
 * The lookup is deferred until first access, so it can be declared as a property before the
 * fragment is attached; the fragment itself is the ViewModel scope.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> {
    return lazy {
        ViewModelProviders.of(this)[T::class.java]
    }
}

@Deprecated("This method might affect app performance")
fun ImageView.loadBarcode(cardBarcodeNumber: String, success: (Boolean) -> Unit) {
    val writer = MultiFormatWriter()
    val finalData = Uri.encode(cardBarcodeNumber)
    val view = this@loadBarcode
    val viewTreeObserver = view.viewTreeObserver
    // Runs once after the next layout, when the view's width is known, and reports through success
    // whether the bitmap was set.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                val height = view.layoutParams.height
                val bitMatrix = writer.encode(finalData, BarcodeFormat.EAN_13, view.width, height)
                val width = bitMatrix.width
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (i in 0 until width) {
                    val column = IntArray(height)
                    // An EAN-13 matrix is one-dimensional, so only row 0 is read and its colour
                    // fills the whole column, producing vertical bars.
                    Arrays.fill(column, if (bitMatrix[i, 0]) Color.BLACK else Color.WHITE)
                    bmp.setPixels(column, 0, 1, i, 0, 1, height)
                }
                view.setImageBitmap(bmp)
                success(true)
            } catch (e: Exception) {
                e.ex()
                success(false)
            }

            // Removing from a dead observer throws IllegalStateException, so a stale captured
            // observer falls back to the view's current one.
            if(viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Runs action on the first global layout only; removal follows the same live-observer check as
 * loadBarcode.
 */
inline fun View.doOnGlobalLayout(crossinline action: (view: View) -> Unit) {
    val view = this
    val vto = view.viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(view)
            if(vto.isAlive) {
                vto.removeOnGlobalLayoutListener(this)
            } else {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Synchronous variant: the caller supplies the size, and with the default height of 1 the image is
 * a one-pixel-tall strip of bars.
 */
fun ImageView.loadBarcode(cardBarcodeNumber: String,width: Int ,height: Int = 1) {
    val writer = MultiFormatWriter()
    val finalData = Uri.encode(cardBarcodeNumber)
    try {
        val bitMatrix = writer.encode(finalData, BarcodeFormat.EAN_13, width, height)
        // The bitmap takes the matrix width rather than the requested width, so each matrix column
        // maps to exactly one pixel column.
        val newWidth = bitMatrix.width
        val bmp = Bitmap.createBitmap(newWidth, height, Bitmap.Config.ARGB_8888)
        for (i in 0 until newWidth) {
            val column = IntArray(height)
            Arrays.fill(column, if (bitMatrix[i, 0]) Color.BLACK else Color.WHITE)
            bmp.setPixels(column, 0, 1, i, 0, 1, height)
        }
        this.setImageBitmap(bmp)
    } catch (e: Exception) {
        e.ex()
    }
}

@SuppressLint("SetTextI18n")
fun TextView.setPriceText(value: String, priceType: String, relativeSuffixSpanSize: Float = 1.0f) {
    // The suffix is scaled relative to the value; for example, ("12.99", "EUR", 0.5f) shows "12.99
    // EUR" with EUR at half size.
    val span2 = SpannableString(priceType).apply {
        setSpan(RelativeSizeSpan(relativeSuffixSpanSize), 0, priceType.length, 0)
    }

    text = TextUtils.concat(value, " ", span2)
}

fun WebView.prepareWebViewSettings() {
    // Turns on wide viewport and overview mode so pages fit the screen width, and allows pinch
    // zoom without on-screen zoom buttons.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    with(settings) {
        loadWithOverviewMode = true
        useWideViewPort = true
        builtInZoomControls = true
        displayZoomControls = false
        domStorageEnabled = true
        setSupportZoom(true)
    }
}

/**
 * The predicate receives the current text. Both the text and the hint switch to the error or
 * normal colour depending on the result.
 */
fun TextInputEditText.validate(errorMessageRes: Int = R.string.error_form_invalid_message_basic, predicate: (String) -> Boolean): Int? {
    val isValid = predicate(this.text.toString())

    val colorError = ContextCompat.getColor(this.context, R.color.formErrorColor)
    val colorValid = ContextCompat.getColor(this.context, R.color.formNormalColor)

    val color = if(isValid) colorValid else colorError
    setTextColor(color)
    setHintTextColor(color)


    return null
}

// Toggles between a visible password and a masked password input type
fun TextInputEditText.switchPasswordMode() {
    // The check is an exact equality, so only the visible-password value switches to masked; any
    // other input type, masked included, becomes visible.
    this.inputType = if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
}

fun ViewBinding.getString(@StringRes resId: Int) = this.root.context.getString(resId)

/**
 * attachToRoot is false, so the parent supplies layout params but the inflated view is not added
 * to it.
 */
fun ViewGroup.inflateItem(@LayoutRes resId: Int) = LayoutInflater.from(this.context).inflate(resId, this, false)

/**
 * The listener is returned so the caller can later pass it to removeOnScrollListener.
 */
fun RecyclerView.addOnScrollChangeListener(listener: (RecyclerView, Int) -> Unit) = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            listener(recyclerView, newState)
        }
    }.also { addOnScrollListener(it) }

fun RecyclerView.addOnScrolledListener(listener: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit) = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener(recyclerView, dx, dy)
    }
}.also { addOnScrollListener(it) }

/**
 * Shortcut to the item view's context.
 */
val RecyclerView.ViewHolder.context
    get() = this.itemView.context
