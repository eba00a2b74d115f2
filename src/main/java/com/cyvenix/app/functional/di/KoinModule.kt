/*
 * Contract for objects that produce a Koin Module through build, consumed by the module helper.
 */
package com.cyvenix.app.functional.di

import org.koin.core.module.Module

interface KoinModule {
    fun build(): Module
}
