/*
 * Type test that returns true only for CouponsHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.CouponsHomeModule

private object CouponsModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is CouponsHomeModule
}
