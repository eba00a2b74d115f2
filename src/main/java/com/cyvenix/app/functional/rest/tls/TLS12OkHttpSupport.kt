package com.cyvenix.app.functional.rest.tls

import okhttp3.OkHttpClient

object TLS12OkHttpSupport {
    /**
     * Android before 5.0 (API 21) ships TLS 1.2 switched off. The app's minSdkVersion is 23, where TLS 1.2 is on by
     * default, so the builder is returned as it is.
     */
    fun enableTls12OnPreLollipop(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
