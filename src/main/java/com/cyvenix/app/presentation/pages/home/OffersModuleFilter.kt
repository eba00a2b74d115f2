/*
 * Type test that returns true only for OffersHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.OffersHomeModule

private object OffersModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is OffersHomeModule
}
