/*
 * Type test that returns true only for CurrentShopHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.CurrentShopHomeModule

private object CurrentShopModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is CurrentShopHomeModule
}
