/*
 * Builds the TLS socket factory and trust manager for an OkHttp client. It trusts only the X.509
 * certificates read from the given raw resource ids and, when a PKCS12 bundle is supplied, also
 * presents its client key. Callers either pass a builder to applyContext, which calls build and
 * installs the pair on it, or call build directly. Each call rereads every resource, so nothing is
 * cached between calls.
 */
package com.cyvenix.app.functional.rest.tls

import android.content.res.Resources
import com.obridex.mod.v2.core.IM
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates

class OkHttpSslContext(private val p12 : P12?, vararg val pemRes : Int) {

    /**
     * Secondary constructor for trusting bundled certificates with no client certificate.
     */
    constructor(vararg pemRes : Int) : this(null, *pemRes)
    private val resources : Resources
        get() {
            return IM.resources()
        }

    fun applyContext(builder : OkHttpClient.Builder) : OkHttpClient.Builder {
        val (socketFactory, trustManager) = build()
        builder.sslSocketFactory(socketFactory, trustManager)
        return builder
    }

    fun build() : Pair<SSLSocketFactory, X509TrustManager> {
        val handshake = HandshakeCertificates.Builder()
        for (pemResource in pemRes) {
            val certificate = getCertificate(pemResource)
            handshake.addTrustedCertificate(certificate)
        }
        val handshakeCertificates = handshake.build()

        // Without a client key, the socket factory from the handshake certificates is enough.
        if (p12 == null) {
            return handshakeCertificates.sslSocketFactory() to handshakeCertificates.trustManager
        } else {
            // Client certificate from the PKCS12 resource, trusting only the bundled PEM certificates
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(
                    getKeyManagers(p12.p12Res, p12.password),
                    arrayOf(handshakeCertificates.trustManager),
                    null
            )

            // The trust manager is returned alongside the factory because
            // OkHttpClient.Builder.sslSocketFactory needs both.
            return sslContext.socketFactory to handshakeCertificates.trustManager
        }
    }

    /**
     * Pairs the raw resource id of a PKCS12 bundle with the password that opens it.
     */
    data class P12(val p12Res: Int, val password : String)

    private fun getCertificate(id: Int): X509Certificate {
        val cf = CertificateFactory.getInstance("X.509")
        return IM.resources().openRawResource(id).use { cf.generateCertificate(it) } as X509Certificate
    }

    private fun getKeyManagers(id: Int, pass : String): Array<KeyManager> {
        val ks = KeyStore.getInstance("PKCS12")
        // The password decrypts the PKCS12 store, and a wrong one makes load throw; use closes the
        // stream either way.
        IM.resources().openRawResource(id).use { ks.load(it, pass.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, null)
        return kmf.keyManagers
    }
}
