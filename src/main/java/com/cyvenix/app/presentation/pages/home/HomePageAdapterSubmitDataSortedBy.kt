/*
 * Compares home modules by their order value, so a sort puts smaller orders first.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.HomeModule

import java.util.Comparator

class HomePageAdapterSubmitDataSortedBy<T : Any?> : Comparator<Any?> {
    /**
     * A null or non-HomeModule argument fails the cast and throws; orders 3 and 1 give a positive
     * result, placing 1 first.
     */
    override fun compare(obj1: Any?, obj2: Any?): Int = compareValues((obj1 as HomeModule).order, (obj2 as HomeModule).order)
}
