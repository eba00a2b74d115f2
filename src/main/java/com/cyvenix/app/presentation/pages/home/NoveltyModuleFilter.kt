/*
 * Type test that returns true only for NoveltyHomeModule instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.NoveltyHomeModule

private object NoveltyModuleFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is NoveltyHomeModule
}
