/*
 * Hands the URI of a WebView navigation to a UrlClickHandler instead of letting the WebView load
 * it. The request-based overload is called on newer API levels, and the string overload acts only
 * on Lollipop and older.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage.html

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class InAppMessageWebClient(
        private val handler: UrlClickHandler
) : WebViewClient() {

    interface UrlClickHandler {
        fun handleWebViewUrlClick(uri: Uri)
    }

    /**
     * Returns true, meaning the navigation is consumed, only when the request carries a URL. A
     * null request or URL lets the WebView load normally and the handler is not called.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.also { uri ->
            handler.handleWebViewUrlClick(uri)
        } != null
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // On API levels above Lollipop this overload returns false and leaves the load to the
        // WebView. Parse failures become null through runCatching, which also yields false.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP && url != null) {
            return url.runCatching {
                Uri.parse(url)
            }.getOrNull()?.also { uri ->
                handler.handleWebViewUrlClick(uri)
            } != null
        }
        return false
    }

}
