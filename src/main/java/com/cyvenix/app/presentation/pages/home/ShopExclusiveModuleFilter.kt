/*
 * Type test that returns true only for ShopExclusiveModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.ShopExclusiveModule

private object ShopExclusiveModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is ShopExclusiveModule
}
