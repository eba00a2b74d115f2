/*
 * Common contract for home modules; order defaults to the type's order.
 */
package com.cyvenix.app.models.home

interface HomeModule {
    val type: HomeModuleType

    val order: Int
        get() = type.order
}
