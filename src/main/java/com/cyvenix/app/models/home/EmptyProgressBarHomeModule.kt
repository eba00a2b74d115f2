/*
 * Singleton module with no data; its type sets order 5.
 */
package com.cyvenix.app.models.home

object EmptyProgressBarHomeModule : HomeModule {
    override val type get() = HomeModuleType.EmptyProgressBar
}
