/*
 * Adds the Module built by a KoinModule to a KoinApplication, returning it for chaining.
 */
@file:JvmName("KoinInitializerKt")

package com.cyvenix.app.functional.di

import org.koin.core.KoinApplication

fun KoinApplication.module(module: KoinModule): KoinApplication =
    modules(module.build())
