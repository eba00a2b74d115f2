/*
 * Type test that returns true only for BannersHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.BannersHomeModule

private object BannersModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is BannersHomeModule
}
