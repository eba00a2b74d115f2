package pl.mivolix.messageexpertcore.domain.rest.model

import android.net.Uri

data class HttpRequest<T>(
    val method: String,
    private val url: String,
    val body: T? = null,
    val params: Map<String, String>? = null,
    val headers: Map<String, String>? = null
) {
    // Base url with the encoded query string appended, if any
    fun getUrl(): String {
        return buildString {
            append(url)
            getEncodedQueryParams()?.let {
                append("?")
                append(it)
            }
        }
    }

    /**
     * Null when params is null, so getUrl then appends no "?".
     */
    fun getEncodedQueryParams(): String? {
        return params?.let {
            val uriBuilder = Uri.Builder()
            for (entry in it) {
                // Uri.Builder percent-encodes keys and values, e.g. "a b" becomes "a%20b".
                uriBuilder.appendQueryParameter(
                    entry.key, entry.value
                )
            }
            uriBuilder.build().encodedQuery
        }
    }
}
