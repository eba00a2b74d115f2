/*
 * Type test that returns true only for GamesHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.GamesHomeModule

private object GamesModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is GamesHomeModule
}
