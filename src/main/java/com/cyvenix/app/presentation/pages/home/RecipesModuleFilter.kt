/*
 * Type test that returns true only for RecipesHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.RecipesHomeModule

private object RecipesModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is RecipesHomeModule
}
