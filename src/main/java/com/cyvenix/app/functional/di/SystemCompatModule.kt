/*
 * Supplies an empty Koin module, so registering it adds no definitions.
 */
package com.cyvenix.app.functional.di

import org.koin.core.module.Module
import org.koin.dsl.module

object SystemCompatModule : KoinModule {
    override fun build(): Module = module {}
}
