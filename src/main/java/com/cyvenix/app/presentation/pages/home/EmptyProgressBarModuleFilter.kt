/*
 * Type test that returns true only for EmptyProgressBarHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.EmptyProgressBarHomeModule

private object EmptyProgressBarModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is EmptyProgressBarHomeModule
}
