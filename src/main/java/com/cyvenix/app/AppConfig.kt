package com.cyvenix.app

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object AppConfig {

    object Network {
        /**
         * Logs each call's request line, status and timing, never headers or bodies, which carry the session id,
         * passwords and personal data. Returns the same builder, so it fits in a builder chain.
         */
        fun addLoggingInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder =
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
    }
}
