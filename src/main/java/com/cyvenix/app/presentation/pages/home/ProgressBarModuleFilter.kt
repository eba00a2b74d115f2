/*
 * Type test that returns true only for ProgressBarHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.ProgressBarHomeModule

private object ProgressBarModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is ProgressBarHomeModule
}
