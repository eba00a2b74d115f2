/*
 * Type test that returns true only for NewspapersHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.NewspapersHomeModule

private object NewspapersModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is NewspapersHomeModule
}
