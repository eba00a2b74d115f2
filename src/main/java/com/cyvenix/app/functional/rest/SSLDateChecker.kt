package com.cyvenix.app.functional.rest

import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

object SSLDateChecker {
    /**
     * How long before a certificate's end date it counts as expiring soon: time enough to renew it on the server.
     */
    private val THRESHOLD_MS = TimeUnit.DAYS.toMillis(30)

    /**
     * Blocking. Connects to [host] with [client]'s TLS settings and tells whether a certificate the server presents
     * ends within the threshold. The client's interceptors are left out: only the handshake matters, and the
     * request must not log in again or report errors. A host without TLS gives false; failures throw.
     */
    fun expiresSoon(host: String, client: OkHttpClient): Boolean {
        val bare = client.newBuilder().apply { interceptors().clear() }.build()
        val certificates = bare.newCall(Request.Builder().url(host).head().build()).execute().use {
            it.handshake?.peerCertificates.orEmpty()
        }
        val limit = System.currentTimeMillis() + THRESHOLD_MS
        return certificates.filterIsInstance<X509Certificate>().any { it.notAfter.time < limit }
    }
}
