/*
 * Home module carrying newspapers; its type gives it order 9.
 */
package com.cyvenix.app.models.home

import com.cyvenix.app.models.newspaper.Newspaper

data class NewspapersHomeModule(
    val items: List<Newspaper>,
) : HomeModule {
    override val type get() = HomeModuleType.Newspapers
}
