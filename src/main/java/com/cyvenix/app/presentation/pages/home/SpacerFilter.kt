/*
 * Type test that returns true only for HomePageAdapter.Spacer instances, subclasses included.
 */
package com.cyvenix.app.presentation.pages.home

private object SpacerFilter : Function1<Any, Boolean> {
    override operator fun invoke(a: Any) = a is HomePageAdapter.Spacer
}
