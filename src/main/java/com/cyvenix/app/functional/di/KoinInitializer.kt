/*
 * Starts Koin for an Application with Android logging and the application context, then registers
 * the module built by SystemCompatModule.
 */
package com.cyvenix.app.functional.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

object KoinInitializer {
    /**
     * Koin allows only one start per process, so this should be called once.
     */
    fun Application.setUpKoin() {
        startKoin {
            androidLogger()
            androidContext(this@setUpKoin)
            module(SystemCompatModule)
        }
    }
}
